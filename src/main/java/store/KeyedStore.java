/*
 * Maps EntryKey to StoreEntry alongside a lock object. refresh only increments the given entry's
 * counter.
 */
package store;

import java.util.HashMap;
import java.util.Map;

public class KeyedStore {
    public final Object lock = new Object();
    public final Map<EntryKey, StoreEntry> entries = new HashMap<>();

    public void refresh(StoreEntry entry) {
        entry.refreshes++;
    }
}
