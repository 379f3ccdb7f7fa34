/*
 * Stores an int flags value and a formats list, both final. The list reference is kept exactly as
 * passed in.
 */
package l2;

import java.util.List;

/** Payload reader factory settings. */
public class f_2 {
    public final int flags;
    public final List<?> formats;

    public f_2(int flags, List<?> formats) {
        this.flags = flags;
        this.formats = formats;
    }
}
