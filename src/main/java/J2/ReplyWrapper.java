/*
 * Wraps a success result as a one-element reply list.
 */
package J2;

import java.util.Collections;
import java.util.List;

public class ReplyWrapper {
    /** The success reply: [value]. */
    public static List<Object> wrapResult(Object result) {
        return Collections.singletonList(result);
    }
}
