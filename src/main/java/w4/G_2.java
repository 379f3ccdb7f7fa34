package w4;

import java.util.Collection;

/** An immutable list; r is empty. */
public abstract class G_2 extends E_2 {
    public static final G_2 r = new X_2(new Object[0]);

    public static G_2 n(Collection<?> items) {
        return new X_2(items.toArray());
    }

    public static G_2 t(Collection<?> items) {
        return n(items);
    }
}
