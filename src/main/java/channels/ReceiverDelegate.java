/*
 * Adapts a CancellableTask to SuspendedWaiter by passing each onEvent segment and version straight
 * to it, unchanged.
 */
package channels;

import coroutines.CancellableTask;
import coroutines.SuspendedWaiter;

import structures.QueueSegment;

public final class ReceiverDelegate implements SuspendedWaiter
{
    public final CancellableTask delegate;
    public ReceiverDelegate(final CancellableTask delegate)
    {
        this.delegate = delegate;
    }

    @Override
    public final void onEvent(final QueueSegment e, final int ver)
    {
        this.delegate.onEvent(e , ver);
    }
}
