/*
 * Receiving side of a channel: cancel, iterate, select and receive.
 */
package channels;

import java.util.concurrent.CancellationException;

import selection.SelectRequest;

public interface ReceiverApi
{
    void cancel(CancellationException c);

    ChannelIterator iterator();

    Object select(SelectRequest n2);

    Object receive();
}
