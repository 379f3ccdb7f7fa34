/*
 * Untyped immutable pair whose two fields are fixed at construction.
 */
package streams;

public class SizeEntry {
    public final Object first;
    public final Object second;

    public SizeEntry(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
