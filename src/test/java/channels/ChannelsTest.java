/*
 * Tests ChannelHandle over a ChannelImpl, covering sending, receiving, iteration and closing
 * through onCompleted. They also cover cancellation, which records one JobCancelledException as
 * the close cause, and the single-registration rule for close handlers. The last test checks that
 * ReceiverDelegate copies segment and index into a CancellableTask and checks WaiterWrapper's
 * string form.
 */
package channels;

import static org.junit.Assert.*;

import coroutines.CancellableTask;
import coroutines.JobCancelledException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import org.junit.Test;
import structures.QueueSegment;
import suspension.ExecutionContext;

public class ChannelsTest {
    @Test
    public void sendReceiveIterateAndClose() {
        ChannelImpl ch = new ChannelImpl();
        ChannelHandle h = new ChannelHandle(null, ch);
        h.send(1, null);
        h.trySend(2);
        h.trySend(3);
        assertEquals(1, h.receive());
        // After onCompleted, sends fail, but the buffered 2 and 3 can still be drained; receive
        // throws once the buffer is empty.
        h.onCompleted(null);
        assertThrows(IllegalStateException.class, () -> h.send(4, null));
        List<Object> rest = new ArrayList<>();
        h.iterator().forEachRemaining(rest::add);
        assertEquals(List.of(2, 3), rest);
        assertThrows(IllegalStateException.class, h::receive);
    }

    @Test
    public void cancelClosesOnce() {
        Ctx ctx = new Ctx();
        ChannelImpl ch = new ChannelImpl();
        ChannelHandle h = new ChannelHandle(ctx, ch);
        h.trySend(1);
        // cancel(null) creates the JobCancelledException itself; a second cancel with its own
        // cause keeps the first close cause.
        h.cancel(null);
        assertTrue(h.isCancelled());
        Throwable cause = ch.closeCause();
        assertTrue(cause instanceof JobCancelledException);
        assertEquals("Job was cancelled", cause.getMessage());
        h.cancel(new CancellationException("again"));
        assertSame(cause, ch.closeCause());
        assertSame(cause, assertThrows(IllegalStateException.class, h::receive).getCause());
        assertTrue(ctx.seen.isEmpty());
        RuntimeException e = new RuntimeException();
        // Of these two calls, exactly one forwards e to the context's uncaught handler.
        h.onCancellation(e, true);
        h.onCancellation(e, false);
        assertEquals(List.of(e), ctx.seen);
    }

    @Test
    public void registerHandler() {
        List<Throwable> calls = new ArrayList<>();
        SelectClause c = calls::add;
        RuntimeException cause = new RuntimeException();
        ChannelHandle h = new ChannelHandle(null, new ChannelImpl());
        h.registerHandler(c);
        // A second registration fails while one is pending; after closing invokes the handler with
        // the cause, registration fails with a different message.
        assertEquals("Another handler is already registered: " + c, assertThrows(IllegalStateException.class, () -> h.registerHandler(calls::add)).getMessage());
        h.channel.close(cause);
        assertEquals(List.of(cause), calls);
        assertEquals("Another handler was already registered and successfully invoked", assertThrows(IllegalStateException.class, () -> h.registerHandler(c)).getMessage());
        ChannelHandle h2 = new ChannelHandle(null, new ChannelImpl());
        h2.channel.close(cause);
        // Registering on an already closed channel invokes the handler immediately and leaves the
        // HANDLER_INVOKED marker.
        h2.registerHandler(c);
        assertEquals(List.of(cause, cause), calls);
        assertSame(ChannelStates.HANDLER_INVOKED, h2.channel.closeHandler);
    }

    @Test
    public void delegateAndWrapper() {
        CancellableTask t = new CancellableTask();
        QueueSegment s = new QueueSegment();
        new ReceiverDelegate(t).onEvent(s, 5);
        assertSame(s, t.segment);
        assertEquals(5, t.index);
        assertEquals("WaiterEB(" + t + ")", new WaiterWrapper(t).toString());
    }

    /**
     * Context whose uncaught-exception handler records each throwable, letting the test count
     * forwarded errors.
     */
    static class Ctx implements ExecutionContext, Thread.UncaughtExceptionHandler {
        final List<Throwable> seen = new ArrayList<>();

        @Override
        public void uncaughtException(Thread t, Throwable e) {
            seen.add(e);
        }
    }
}
