/*
 * A HashMap subclass that adds no members, so it behaves like a plain HashMap.
 */
package collect;

import java.util.HashMap;

public class CompactMap<K, V> extends HashMap<K, V> {
}
