package v;

import com.google.common.base.Function;

/** Function; kind 11 passes each element through unchanged. */
public class K_2 implements Function<Object, Object> {
    public final int g;

    public K_2(int i) {
        g = i;
    }

    @Override
    public Object apply(Object obj) {
        return obj;
    }
}
