package androidx.lifecycle;

/** A mediator's source: the source live value and the observer its values go to. */
public class B_2 implements D_2 {
    public final C_2 a;
    public final D_2 b;

    public B_2(C_2 source, D_2 observer) {
        a = source;
        b = observer;
    }

    @Override
    public void onChanged(Object value) {
        b.onChanged(value);
    }
}
