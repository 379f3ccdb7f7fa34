/*
 * Interface with a single method that accepts a reply as a ByteBuffer.
 */
package messenger;

import java.nio.ByteBuffer;

public interface ReplySink {
    void reply(ByteBuffer reply);
}
