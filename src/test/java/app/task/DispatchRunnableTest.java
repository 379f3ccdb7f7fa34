/*
 * Exercises DispatchRunnable, which takes a target, an integer kind and an argument and, when run,
 * carries out the behaviour that the kind selects. Each test wires the target's collaborators by
 * hand and runs one or more kinds through the static run helper. It then checks the side effects:
 * values recorded, collections emptied, futures completed or exceptions thrown. The Robolectric
 * runner provides the main looper, HandlerThread and log capture, so main-thread posts can be
 * drained with idle(). Tests share no state, and each builds its own recorder.
 */
package app.task;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import analytics.*;
import android.graphics.Bitmap;
import android.os.HandlerThread;
import android.os.Looper;
import android.support.v4.media.session.t_2;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import arch.LinkedEntry;
import capture.*;
import concurrent.*;
import core.*;
import coroutine.PendingResume;
import device.CameraFactory;
import dispatch.HandlerDispatcher;
import events.EventEmitter;
import io.sentry.hints.i_2;
import io.sentry.Node;
import io.sentry.internal.debugmeta.c_2;
import java.io.*;
import java.util.*;
import java.util.concurrent.*;
import live.SourceMediator;
import media.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import pipeline.*;
import player.*;
import plugin.*;
import registry.CameraStateTable;
import source.PeriodId;

@RunWith(RobolectricTestRunner.class)
public class DispatchRunnableTest {
    /**
     * Records every value handed to any of its callbacks in arrival order; errors are wrapped in a
     * one-element list so they stay distinguishable from ordinary values, as captureResults checks
     * with List.of(fail).
     */
    static class Rec extends ArrayList<Object> implements StateObserver, ResultCallback {
        public void onValue(Object v) { add(v); }
        public void onSuccess(Object v) { add(v); }
        public void onError(Throwable e) { add(List.of(e)); }
    }

    /**
     * Runs synchronously on the test thread, so an exception from the selected kind reaches
     * assertThrows directly.
     */
    static void run(Object r, int kind, Object a) { new DispatchRunnable(r, kind, a).run(); }

    @Test
    public void handOvers() {
        Rec rec = new Rec();
        ConnectivityListener l = new ConnectivityListener();
        (l.events = new EventEmitter()).sink = rec::add;
        ArrayList<String> types = new ArrayList<>(List.of("wifi"));
        run(l, 0, types);
        // Drains whatever kind 0 posted to the main looper before the next run, since the final
        // order check expects types to arrive first.
        shadowOf(Looper.getMainLooper()).idle();
        ResultConsumer rc = rec::add;
        CaptureInfo info = new CaptureInfo();
        run(info, 1, rc);
        // A null target with kind 1 or 4 throws NullPointerException rather than being skipped.
        assertThrows(NullPointerException.class, () -> run(null, 1, rc));
        CaptureState st = new CaptureState();
        run(st, 4, rc);
        assertThrows(NullPointerException.class, () -> run(null, 4, rc));
        SurfaceRequest req = new SurfaceRequest();
        run((SurfaceRequestHandler) rec::add, 5, req);
        VideoFrameRelay relay = new VideoFrameRelay();
        relay.sink = rec::add;
        FrameSize size = new FrameSize();
        // The size given to kind 6 is expected to come out through relay's sink, which is bound to
        // the recorder.
        run(new c_2(relay, null, 0, false), 6, size);
        HandlerDispatcher hd = new HandlerDispatcher();
        run((PendingResume) rec::add, 29, hd);
        assertEquals(List.of(types, info, st, req, size, hd), rec);
    }

    @Test
    public void cameraShutdown() throws Exception {
        // Kind 2 must clear all four state-table collections, reset openCount, close the
        // registered device, shut down the executor's delegate, complete the completer and stop
        // the handler thread.
        CameraRuntime rt = new CameraRuntime();
        CameraFactory f = rt.factory = new CameraFactory();
        CameraStateTable t = f.stateTable;
        t.registered.put(1, 2);
        t.listeners.put(1, 2);
        t.pending.add(1);
        // openCount is set to 1 and that same value goes into active, so the reset to 0 is
        // observable.
        t.active.add(t.openCount = 1);
        List<String> closed = new ArrayList<>();
        f.deviceManager.devices.add(() -> closed.add(""));
        CameraExecutor ex = new CameraExecutor();
        rt.executor = ex;
        (rt.handlerThread = new HandlerThread("cam")).start();
        CompleterCallback c = new CompleterCallback();
        run(rt, 2, c);
        assertTrue(t.registered.isEmpty() && t.listeners.isEmpty() && t.pending.isEmpty() && t.active.isEmpty() && t.openCount == 0);
        assertTrue(closed.size() == 1 && ex.delegate.isShutdown() && c.future.isDone());
        // The bounded join waits for the thread to end; if it never quit, isAlive stays true and
        // the next assertion fails.
        rt.handlerThread.join(5000);
        assertFalse(rt.handlerThread.isAlive());
    }

    @Test
    public void releasesAndRemovals() {
        ReleasableSurface a = new ReleasableSurface(), b = new ReleasableSurface(), c = new ReleasableSurface();
        // Kind 3 releases the target and also the argument when one is given; a null argument is
        // accepted, as a shows.
        run(a, 3, null);
        run(b, 3, c);
        assertTrue(a.released && b.released && c.released);
        CaptureQueue q = new CaptureQueue();
        CaptureRequest r = new CaptureRequest();
        q.pendingRequests.add(r);
        // Kinds 15, 18 and 19 each remove the argument from a collection reached through the
        // target: the pending requests, the observers of the LiveData returned by the handle's
        // nested lambdas, and the control's callbacks.
        run(q, 15, r);
        LiveData live = new LiveData();
        Observer o = v -> {};
        live.observers.add(o);
        run((CameraHandle) () -> () -> live, 18, o);
        CameraControl ctl = new CameraControl();
        CaptureCallbackEntry e = new CaptureCallbackEntry();
        ctl.callbacks.add(e);
        run((ControlHandle) () -> ctl, 19, e);
        assertTrue(q.pendingRequests.isEmpty() && live.observers.isEmpty() && ctl.callbacks.isEmpty());
        CompleterCallback done = new CompleterCallback();
        SettableResult<Object> sr = new SettableResult<>();
        // Kind 28 completes the completer and cancels the settable result.
        run(done, 28, sr);
        assertTrue(done.future.isDone() && sr.isCancelled());
    }

    @Test
    public void videoEvents() {
        VideoEventDispatcher d = new VideoEventDispatcher();
        PlayerCore p = (d.listener = new PlayerListener()).player = new PlayerCore();
        FrameSize size = new FrameSize();
        // Kind 7 stores the size on the player and queues an event carrying a SizeChangeEvent that
        // holds the same size object.
        run(d, 7, size);
        assertSame(size, p.videoSize);
        Object[] ev = p.listeners.pending.get(0);
        assertTrue(ev[0].equals(25) && ((SizeChangeEvent) ev[1]).size == size);
        FlowCollectorWrapper fmt = new FlowCollectorWrapper();
        // Unlike the other calls, this uses the constructor taking a PlayerMarker instead of an
        // int kind; it stores the format on the player and queues an analytics event.
        new DispatchRunnable(d, fmt, new PlayerMarker()).run();
        assertSame(fmt, p.videoFormat);
        AnalyticsDispatcher an = p.analytics;
        ev = an.listeners.pending.get(0);
        assertTrue(ev[0].equals(1017) && ((EventLambda) ev[1]).kind == 28);
        // The reading period is set before kind 9 so that the event's stamp can be checked to
        // reference it.
        PeriodId period = an.periodQueue.readingPeriod = new PeriodId();
        DecoderStats stats = new DecoderStats();
        // Kind 9 clears the stored format, so it must run after the format was set above; it
        // appends the second analytics event at index 1.
        run(d, 9, stats);
        assertNull(p.videoFormat);
        ev = an.listeners.pending.get(1);
        EventRelay relay = (EventRelay) ev[1];
        assertTrue(ev[0].equals(1020) && relay.stats == stats && relay.stamp.period == period);
    }

    @Test
    public void streamCopiedWhole() {
        // A fixed seed makes the 20,000 bytes identical on every run; kind 10 must copy the whole
        // stream, not a prefix.
        byte[] data = new byte[20000];
        new Random(1).nextBytes(data);
        var out = new ByteArrayOutputStream();
        run(new ByteArrayInputStream(data), 10, out);
        assertArrayEquals(data, out.toByteArray());
    }

    @Test
    public void captureResults() {
        Rec rec = new Rec();
        CaptureTarget t = new CaptureTarget();
        t.executor = Runnable::run;
        File file = new File("/data/shot.jpg");
        t.callback = new Node(file, 0, rec);
        CaptureListener l = new CaptureListener();
        CaptureRequest q = l.request = new CaptureRequest();
        q.target = t;
        // While the request is aborted, kinds 11 to 14 only close the frame and deliver nothing to
        // the callback.
        q.aborted = true;
        ImageFrame fr = new ImageFrame();
        for (int k = 11; k < 15; k++) run(l, k, fr);
        assertTrue(fr.closed && rec.isEmpty());
        q.aborted = false;
        Bitmap bmp = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        // Kind 13 delivers the bitmap; until the capture completer is set, kinds 11, 12 and 14
        // then throw with the message checked below.
        run(l, 13, bmp);
        for (int k : new int[] {11, 12, 14}) {
            Exception e = assertThrows(IllegalStateException.class, () -> run(l, k, null));
            assertEquals("onImageCaptured() must be called before onFinalResult()", e.getMessage());
        }
        assertFalse(q.completed);
        // Setting the capture completer unlocks kinds 11, 12 and 14 for the runs that follow.
        q.captureCompleter.set(null);
        ImageFrame fr2 = new ImageFrame();
        run(l, 11, fr2);
        assertTrue(q.completed);
        run(l, 12, new i_2());
        CaptureFailure fail = new CaptureFailure();
        run(l, 14, fail);
        // The recorder holds, in order, the bitmap, the second frame, the file's absolute path
        // from kind 12 and the failure from kind 14 wrapped as an error.
        assertEquals(List.of(bmp, fr2, file.getAbsolutePath(), List.of(fail)), rec);
        // Kind 17 with a null argument throws; once the callback is removed, kind 16 reports that
        // exactly one callback must be present.
        assertThrows(NullPointerException.class, () -> run(t, 17, null));
        t.callback = null;
        Exception e = assertThrows(IllegalStateException.class, () -> run(t, 16, fail));
        assertEquals("One and only one callback is allowed.", e.getMessage());
        assertThrows(NullPointerException.class, () -> run(t, 17, new i_2()));
        // None of the failing kind 16 and 17 calls reach the recorder, so it still holds 4
        // entries.
        assertEquals(4, rec.size());
    }

    @Test
    public void lastCameraReleased() {
        ActiveUseRegistry reg = new ActiveUseRegistry();
        CameraHandle a = () -> null, b = () -> null;
        reg.active.addAll(List.of(a, b));
        CompleterCallback c = reg.releaseCompleter = new CompleterCallback();
        reg.releaseFuture = c.future;
        // Kind 20 removes the argument from the active set and completes the release completer
        // only once the set is empty, then nulls both the completer and future fields.
        run(reg, 20, a);
        assertTrue(!c.future.isDone() && reg.releaseCompleter == c);
        run(reg, 20, b);
        assertTrue(c.future.isDone() && reg.releaseCompleter == null && reg.releaseFuture == null);
        // A further run after the fields were cleared throws NullPointerException.
        assertThrows(NullPointerException.class, () -> run(reg, 20, b));
    }

    @Test
    public void observedValues() throws Exception {
        Rec rec = new Rec();
        FutureSource fs = new FutureSource();
        (fs.result = new ResolvedResult()).resolved = "v";
        // Kind 21 gives the receiver the resolved value of the source's result and throws when
        // there is no result.
        run(fs, 21, rec);
        fs.result = null;
        assertThrows(NullPointerException.class, () -> run(fs, 21, rec));
        ObservedValue v = new ObservedValue();
        v.value = new StreamState();
        // Kind 23 takes a map entry as its target; the recorder receives the observed value's
        // inner value.
        run(Map.entry(rec, 0), 23, v);
        t_2 holder = new t_2();
        LiveData live = (LiveData) (holder.r = new LiveData());
        // Kind 24 delivers nothing while the LiveData has no value; once it holds v, the receiver
        // gets v's inner value, not v itself.
        run(holder, 24, rec);
        assertEquals(List.of("v", v.value), rec);
        CompleterCallback c = new CompleterCallback();
        // Kind 25 fails the completer while the LiveData is unset and completes it with the inner
        // value once set.
        run(holder, 25, c);
        ExecutionException e = assertThrows(ExecutionException.class, c.future::get);
        assertEquals("Observable has not yet been initialized with a value.", e.getCause().getMessage());
        live.value = v;
        run(holder, 24, rec);
        assertEquals(List.of("v", v.value, v.value), rec);
        run(holder, 25, c = new CompleterCallback());
        assertSame(v.value, c.future.getNow(null));
    }

    @Test
    public void surfaceTermination() {
        SurfaceStatus s = new SurfaceStatus();
        // USED_COUNT is static and shared by all instances, so the test compares against a
        // snapshot rather than an absolute number.
        int used = SurfaceStatus.USED_COUNT.get();
        // After close, kind 22 lowers the shared count by one; the final check at used implies
        // that constructing bad added one and its failed termination took none away.
        s.close();
        run(s, 22, "trace");
        assertEquals(used - 1, SurfaceStatus.USED_COUNT.get());
        SurfaceStatus bad = new SurfaceStatus();
        bad.terminationFuture.completeExceptionally(new IOException());
        Exception e = assertThrows(IllegalArgumentException.class, () -> run(bad, 22, "trace"));
        assertEquals("DeferrableSurface " + bad + " [closed: false, use_count: 0] terminated with unexpected exception.", e.getMessage());
        assertTrue(e.getCause() instanceof ExecutionException);
        assertEquals(used, SurfaceStatus.USED_COUNT.get());
        // The surface's error log ends with the trace string passed as the argument.
        assertTrue(ShadowLog.getLogsForTag("DeferrableSurface").stream().anyMatch(x -> x.msg.endsWith(bad + "\nStack Trace:\ntrace")));
    }

    @Test
    public void mediatorSources() {
        SourceMediator m = new SourceMediator();
        LiveData a = new LiveData(), b = new LiveData();
        b.value = "y";
        // With activeCount 0, adding a source does not observe it; with activeCount 1, the source
        // is observed at once and its value copied into the mediator.
        run(m, 26, a);
        assertTrue(a.observers.isEmpty());
        m.activeCount = 1;
        run(m, 26, b);
        assertEquals("y", m.value);
        LinkedEntry s = m.sources.start, e2 = m.sources.end;
        // Sources sit in a doubly linked list in insertion order.
        assertTrue(m.sources.size == 2 && s.key == a && e2.key == b && s.next == e2 && e2.previous == s);
        // Re-adding a present source throws, and so does null; neither failure changes the size of
        // 2.
        Exception e = assertThrows(IllegalArgumentException.class, () -> run(m, 26, a));
        assertEquals("This source was already added with the different observer", e.getMessage());
        e = assertThrows(NullPointerException.class, () -> run(m, 26, null));
        assertEquals("source cannot be null", e.getMessage());
        assertEquals(2, m.sources.size);
    }

    @Test
    public void latchReleased() {
        SettableResult<Object> sr = new SettableResult<>();
        CountDownLatch ok = new CountDownLatch(1), failed = new CountDownLatch(1);
        // Kind 27 counts the latch down even when the action throws, so both latches end at zero.
        run(new ActionRunnable(sr, 9), 27, ok);
        assertTrue(sr.isCancelled());
        assertThrows(NullPointerException.class, () -> run(new ActionRunnable(null, 9), 27, failed));
        assertEquals(0, ok.getCount() + failed.getCount());
    }
}
