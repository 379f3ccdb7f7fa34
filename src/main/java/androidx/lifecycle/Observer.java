package androidx.lifecycle;

/** An observer of a live value. */
public interface Observer {
    void onChanged(Object value);
}
