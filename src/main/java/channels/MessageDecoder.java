package channels;

import java.nio.ByteBuffer;

/** The codec of a message channel. */
public interface MessageDecoder {
    Object decode(ByteBuffer message);

    ByteBuffer encode(Object message);
}
