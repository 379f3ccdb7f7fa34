/*
 * Holds one public mutable list in field g, initially null.
 */
package x1;

import java.util.List;

public class g_2 {
    public List<Object> g;
}
