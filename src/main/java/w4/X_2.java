package w4;

/** An immutable list over an array; u is empty. */
public class X_2 extends G_2 {
    public static final X_2 u = new X_2(new Object[0]);
    final Object[] a;

    X_2(Object[] a) {
        this.a = a;
    }

    @Override
    public Object get(int i) {
        return a[i];
    }

    @Override
    public int size() {
        return a.length;
    }
}
