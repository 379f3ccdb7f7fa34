package w4;

import java.util.ArrayList;
import java.util.List;

public class q_2 {
    /** The list with f applied to each element. */
    public static List<Object> u(List<?> items, v4.d_2 f) {
        List<Object> out = new ArrayList<>();
        for (Object item : items) {
            out.add(f.apply_2(item));
        }
        return out;
    }
}
