/*
 * Counts how many times its entry was refreshed, starting from zero.
 */
package store;

public class StoreEntry {
    public int refreshes;
}
