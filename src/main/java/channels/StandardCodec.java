/*
 * Holds one shared instance of a codec that has no state or methods of its own.
 */
package channels;

public final class StandardCodec {
    public static final StandardCodec INSTANCE = new StandardCodec();
}
