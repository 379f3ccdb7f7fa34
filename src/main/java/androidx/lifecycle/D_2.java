package androidx.lifecycle;

/** An observer of a live value. */
public interface D_2 {
    void onChanged(Object value);
}
