/*
 * Runs a channel as a coroutine job. Sending, receiving, iteration and select all forward to the
 * wrapped ChannelImpl, while the job's lifecycle events close or cancel that same channel.
 * Completion closes it with no cause, and cancellation closes or cancels it with the cancellation
 * cause. registerHandler installs at most one close handler in the channel's shared handler slot.
 */
package channels;

import coroutines.BaseCoroutine;
import coroutines.CoroutineExceptions;
import coroutines.JobCancelledException;

import java.util.concurrent.CancellationException;

import selection.SelectRequest;

import suspension.ExecutionContext;
import suspension.ResumeCallback;

public final class ChannelHandle extends BaseCoroutine implements SenderApi , ReceiverApi
{
    public final ChannelImpl channel;
    public ChannelHandle(final ExecutionContext context , final ChannelImpl channel)
    {
        super(context , true);
        this.channel = channel;
    }

    @Override
    public final void onCancellation(final Throwable e1 , final boolean b1)
    {
	// When the channel does not take the cause and the flag is false, the exception goes to the
	// context's handler so it is not lost.
	if(!this.channel.closeOrCancel(e1, false) && !b1) CoroutineExceptions.handle(e1 , this.context);
    }

    @Override
    public final void onCompleted(final Object t1)
    {
        this.channel.close(null);
    }

    @Override
    public final void cancel(final CancellationException c1)
    {
	// Repeated cancellation is ignored. A null cause is replaced by a JobCancelledException that
	// carries the default message and this job.
	if (this.isCancelled()) return;
	this.cancelInternal((c1 != null) ? c1 : new JobCancelledException(this.defaultCancellationMessage(), null, this));
    }

    @Override
    public final void cancelInternal(final CancellationException c1)
    {
	// The channel is closed or cancelled with the cause before the job itself is cancelled.
	this.channel.closeOrCancel(c1, true);
	this.cancelImpl(c1);
    }

    public final void registerHandler(final SelectClause c4)
    {
	ChannelImpl chanRegHand = this.channel;
	// Install the handler while the slot is still empty
	do {
	    if (ChannelImpl.closeHandlerUpdater.compareAndSet(chanRegHand, null, c4)) {
		return;
	    }
	} while (ChannelImpl.closeHandlerUpdater.get(chanRegHand) == null);
	Object clause;
	while (true) {
	    clause = ChannelImpl.closeHandlerUpdater.get(chanRegHand);
	    Object channelStateWaiting = ChannelStates.HANDLER_WAITING;
	    // If the slot holds HANDLER_WAITING, this handler claims it by swapping in HANDLER_INVOKED
	    // and is called at once with the current close cause. Only one caller can win that swap.
	    if (clause != channelStateWaiting) break;
	    Object channelStateRegistered = ChannelStates.HANDLER_INVOKED;
	    do {
		if (ChannelImpl.closeHandlerUpdater.compareAndSet(chanRegHand, channelStateWaiting, channelStateRegistered)) {
		    c4.invoke(chanRegHand.closeCause());
		    return;
		}
	    } while (ChannelImpl.closeHandlerUpdater.get(chanRegHand) == channelStateWaiting);
	}
	// Any other slot value means a handler was already set, so a second registration fails with a
	// message that depends on whether the earlier one ran.
	if (clause == ChannelStates.HANDLER_INVOKED) {
	    throw new IllegalStateException("Another handler was already registered and successfully invoked");
	}
	throw new IllegalStateException(("Another handler is already registered: " + clause).toString());
    }

    @Override
    public final ChannelIterator iterator()
    {
        return new ChannelIterator(this.channel);
    }

    @Override
    public final Object select(final SelectRequest n2)
    {
	return ChannelImpl.selectImpl(this.channel, n2);
    }

    @Override
    public final Object send(final Object o, final ResumeCallback c3)
    {
        return this.channel.send(o, c3);
    }

    @Override
    public final Object trySend(final Object o)
    {
        return this.channel.trySend(o);
    }

    @Override
    public final Object receive()
    {
        return this.channel.receive();
    }
}
