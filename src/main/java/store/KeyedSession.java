package store;

/** Refreshes some keys of a store: the KeyedStore, and a HashSet of EntryKey (null for all). */
public class KeyedSession {
    public Object store;
    public Object keys;
    public boolean prepared;

    public void prepare() {
        prepared = true;
    }
}
