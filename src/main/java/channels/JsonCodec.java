/*
 * Holds one shared instance of a codec that has no state or methods of its own.
 */
package channels;

public final class JsonCodec {
    public static final JsonCodec INSTANCE = new JsonCodec();
}
