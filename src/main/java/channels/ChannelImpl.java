package channels;

import java.util.LinkedList;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.ResultKt;
import kotlin.Unit;

import selection.SelectRequest;
import suspension.ResumeCallback;

/** Unbounded channel: sends never wait; receive waits for an element or the close. */
public class ChannelImpl {
    public static final AtomicReferenceFieldUpdater<ChannelImpl, Object> closeHandlerUpdater =
            AtomicReferenceFieldUpdater.newUpdater(ChannelImpl.class, Object.class, "closeHandler");
    /** Null, a registered SelectClause, or a ChannelStates value. */
    public volatile Object closeHandler;
    final LinkedList<Object> queue = new LinkedList<>();
    boolean closed;
    Throwable cause;

    /** Only the first close counts; cancel also drops the queued elements. */
    public boolean closeOrCancel(Throwable cause, boolean cancel) {
        synchronized (this) {
            if (closed) return false;
            closed = true;
            this.cause = cause;
            if (cancel) queue.clear();
            notifyAll();
        }
        Object h = closeHandlerUpdater.getAndUpdate(this, v -> v == null ? ChannelStates.HANDLER_WAITING : ChannelStates.HANDLER_INVOKED);
        if (h != null) ((SelectClause) h).invoke(cause);
        return true;
    }

    public boolean close(Throwable cause) {
        return closeOrCancel(cause, false);
    }

    public synchronized Throwable closeCause() {
        return cause;
    }

    /** Like receive, but answers the closed failure instead of throwing it. */
    public static Object selectImpl(ChannelImpl c, SelectRequest request) {
        synchronized (c) {
            return c.hasElement() ? c.queue.poll() : c.failure();
        }
    }

    public Object send(Object element, ResumeCallback callback) {
        Object r = trySend(element);
        ResultKt.throwOnFailure(r);
        return r;
    }

    /** Unit, or a kotlin Result failure when the channel is closed. */
    public synchronized Object trySend(Object element) {
        if (closed) return failure();
        queue.add(element);
        notifyAll();
        return Unit.INSTANCE;
    }

    public synchronized Object receive() {
        if (!hasElement()) ResultKt.throwOnFailure(failure());
        return queue.poll();
    }

    /** Waits until an element is queued (true) or the channel is closed and empty (false). */
    synchronized boolean hasElement() {
        while (queue.isEmpty() && !closed) {
            try {
                wait();
            } catch (InterruptedException e) {
                throw new CancellationException("Interrupted");
            }
        }
        return !queue.isEmpty();
    }

    Object failure() {
        return ResultKt.createFailure(new IllegalStateException("Channel was closed", cause));
    }
}
