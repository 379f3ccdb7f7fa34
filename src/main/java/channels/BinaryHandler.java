/*
 * Callback that takes a raw ByteBuffer message and a ReplySink.
 */
package channels;

import java.nio.ByteBuffer;

import messenger.ReplySink;

public interface BinaryHandler {
    void handleMessage(ByteBuffer message, ReplySink reply);
}
