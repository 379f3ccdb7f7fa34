/*
 * A class with no fields. Its instances compare by identity.
 */
package store;

public class EntryKey {
}
