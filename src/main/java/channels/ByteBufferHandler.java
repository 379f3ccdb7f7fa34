package channels;

/** A method-call handler of a channel. */
public interface ByteBufferHandler extends messaging.MethodCallHandler {
}
