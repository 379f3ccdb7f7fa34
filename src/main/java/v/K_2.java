package v;

/** Function; kind 11 passes each element through unchanged. */
public class K_2 implements v4.d_2 {
    public final int g;

    public K_2(int i) {
        g = i;
    }

    @Override
    public Object apply_2(Object obj) {
        return obj;
    }
}
