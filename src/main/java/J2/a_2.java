package J2;

import java.util.Collections;
import java.util.List;

public class a_2 {
    /** The success reply: [value]. */
    public static List<Object> t(Object obj) {
        return Collections.singletonList(obj);
    }
}
