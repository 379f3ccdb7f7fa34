package androidx.lifecycle;

/** A mediator's source entry: hands the source's values to observer b. */
public class B_2 implements D_2 {
    public final D_2 b;

    public B_2(C_2 source, D_2 observer) {
        b = observer;
    }

    @Override
    public void onChanged(Object value) {
        b.onChanged(value);
    }
}
