/*
 * Tests TaskRunnable, which selects one behaviour by its integer kind and applies it to a target
 * and an argument. The tests cover executors and a job service, and surface processors whose input
 * work must run on their own executor. They also cover an audio source lifecycle, handler-posted
 * transforms and network type codes from connectivity state. Recording jobs, listener fan-out and
 * reply or event handoffs are covered too. The gl helper runs work on a processor's executor and
 * waits for it, and got collects values within one test.
 */
package dispatch;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import activity.*;
import android.app.Application;
import android.content.*;
import android.graphics.SurfaceTexture;
import android.media.*;
import android.net.*;
import android.os.*;
import android.telephony.TelephonyManager;
import android.util.Size;
import android.view.Surface;
import audio.AudioManagerHolder;
import audiosource.*;
import buffers.AudioBuffer;
import camera.*;
import capture.SurfaceRequest;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import common.Channel;
import concurrent.CompleterCallback;
import consumers.ConsumerCallback;
import effects.*;
import events.EventEmitter;
import executors.SerialExecutor;
import functional.SurfaceConsumer;
import io.sentry.Node;
import java.io.IOException;
import java.util.*;
import java.util.concurrent.*;
import listeners.ResultListener;
import media.MediaPacket;
import messaging.MessageListener;
import messenger.Reply;
import network.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.*;
import pending.PendingFuture;
import plugin.EventSink;
import processing.*;
import receivers.ConnectivityReceiver;
import recording.*;
import results.ResultEvent;
import services.ServiceHolder;
import surfaces.SurfaceRegistryEntry;
import tasks.ResultCallback;
import transform.Transformer;
import values.CompletedValue;
import work.*;
import workers.OrderedExecutor;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnableTest {
    /**
     * JUnit creates a fresh instance per test, so this list starts empty each time.
     */
    final List<Object> got = new ArrayList<>();
    final Application app = RuntimeEnvironment.getApplication();

    static void run(Object target, int kind, Object arg) {
        new TaskRunnable(target, kind, arg).run();
    }

    /**
     * Blocks up to 5 seconds; an exception thrown by r resurfaces from get wrapped in
     * ExecutionException, and assertions after the call see r's effects.
     */
    static void gl(EncoderController c, Runnable r) throws Exception {
        FutureTask<Object> f = new FutureTask<>(r, null);
        c.executor.execute(f);
        f.get(5, SECONDS);
    }

    /**
     * dualProcessor sends one primary and one secondary request and expects each to get its own
     * texture.
     */
    static SurfaceRequest request(boolean primary) {
        SurfaceRequest r = new SurfaceRequest();
        r.resolution = new Size(1920, 1080);
        r.isPrimary = primary;
        return r;
    }

    static Surface surface() {
        return new Surface(new SurfaceTexture(0));
    }

    static NetworkInfo info(int type, int subtype) {
        // Builds a connected NetworkInfo with the given type and subtype for the connectivity
        // shadow.
        return ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, subtype, true, NetworkInfo.State.CONNECTED);
    }

    @Test
    public void imageReleaseSerialExecutorAndJob() {
        ImageWriter writer = Shadow.newInstanceOf(ImageWriter.class);
        // The serial executor's delegate is got::add, so the release job is queued as a Runnable
        // and the writer arrives only when that runnable is run by hand.
        new ImageReleaseListener(new SerialExecutor(got::add), got::add).onImageReleased(writer);
        assertFalse(got.contains(writer));
        ((Runnable) got.remove(0)).run();
        // Kind 12 runs the argument through the serial executor.
        run(new SerialExecutor(Runnable::run), 12, (Runnable) () -> got.add(12));
        assertEquals(List.of(writer, 12), got);
        JobInfoSchedulerService service = Robolectric.setupService(JobInfoSchedulerService.class);
        // Kind 1 finishes the job without asking for a reschedule.
        run(service, 1, null);
        assertTrue(shadowOf(service).getIsJobFinished());
        assertFalse(shadowOf(service).getIsRescheduleNeeded());
    }

    @Test
    public void surfaceProcessor() throws Exception {
        EncoderController c = new EncoderController(new EncoderHolder());
        EncoderListener listener = new EncoderListener() {};
        // Kind 2 adds the listener; kind 3 registers the output surface in the map and with the
        // renderer.
        run(c, 2, listener);
        assertEquals(List.of(listener), c.listeners);
        OutputSurface os = new OutputSurface(surface());
        run(c, 3, os);
        assertSame(os.surface, c.outputSurfaces.get(os));
        assertTrue(c.renderer.outputs.contains(os.surface));
        SurfaceRequest req = request(true);
        // On the test thread, kind 4 throws because it is off the controller's executor; the same
        // task succeeds through gl.
        assertThrows(IllegalStateException.class, () -> run(c, 4, req));
        gl(c, new TaskRunnable(c, 4, req));
        assertEquals(2, c.inputCount); // raised before the thread check, too
        // Cancelling via SurfaceAction kind 8 and then running the request's release frees the
        // input once; the empty gl task waits until the queued work has finished.
        new actions.SurfaceAction(c, 8, req).run();
        req.release.run();
        gl(c, () -> { });
        assertEquals(1, c.inputCount); // cancel, then release: freed once
        // Kind 5 removes the output surface from both the map and the renderer.
        run(os, 5, os.listener);
        assertTrue(c.outputSurfaces.isEmpty() && c.renderer.outputs.isEmpty());
    }

    @Test
    public void dualProcessor() throws Exception {
        VideoEncoderController c = new VideoEncoderController(new VideoEncoderResources());
        // Both inputs must run on the executor; the primary and secondary requests get separate
        // textures.
        gl(c, new TaskRunnable(c, 6, request(true)));
        gl(c, new TaskRunnable(c, 6, request(false)));
        assertEquals(2, c.inputCount);
        assertNotSame(c.primaryTexture, c.secondaryTexture);
        OutputSurface os = new OutputSurface(surface());
        run(c, 7, os);
        assertSame(os.surface, c.outputSurfaces.get(os));
    }

    @Test
    public void audioSource() throws Exception {
        // Kind 17 runs the action after the audio manager is set, so the action sees a non-null
        // manager.
        run(app, 17, (PendingAction) () -> got.add(AudioManagerHolder.audioManager));
        assertNotNull(got.remove(0));
        AudioSourceException error = new AudioSourceException("mic");
        Node node = new Node(new ConsumerCallback((SurfaceConsumer) got::add, 0, null), 0, null);
        // Kind 18 passes only the AudioSourceException to the consumer; the IOException does not
        // reach got.
        run(node, 18, error);
        run(node, 18, new IOException());
        assertEquals(List.of(error), got);
        AudioSource src = new AudioSource(new AudioSourceState(got::add, null));
        AudioBuffer buffer = new AudioBuffer();
        run(src, 19, buffer);
        assertSame(buffer, src.buffer);
        // With state 2 set directly, kind 20 releases: the future completes with null, state
        // becomes 3, the buffer is cleared and the recorder is stopped.
        src.state = 2;
        CompleterCallback done = new CompleterCallback();
        run(src, 20, done);
        assertNull(done.future.get());
        assertEquals(3, src.state);
        assertNull(src.buffer);
        assertTrue(src.recorder.stopped.get());
        // After release, kind 19 fails an assertion with the message checked here.
        assertEquals("AudioSource is released", assertThrows(AssertionError.class, () -> run(src, 19, buffer)).getMessage());
        CompleterCallback failed = new CompleterCallback();
        // Releasing a source whose state has a null consumer completes the future exceptionally
        // instead of throwing.
        run(new AudioSource(new AudioSourceState(null, null)), 20, failed);
        assertTrue(failed.future.isCompletedExceptionally());
        src.amplitude = 0.5;
        AudioSettings settings = new AudioSettings();
        // Kind 21 copies the source's amplitude into the settings carried by the Node.
        run(src, 21, new Node(null, 0, settings));
        assertEquals(0.5, settings.amplitude, 0);
    }

    @Test
    public void transformIsPostedWhileTheThreadLives() throws Exception {
        TransformHolder h = new TransformHolder();
        h.value = 1;
        h.observer = got::add;
        h.handler = new MainThreadHandler(new Handler(Looper.getMainLooper()));
        Transformer inc = v -> (int) v + 1;
        // Kind 22 applies the transformer and posts the result to the observer; once the handler's
        // thread has quit, the value still becomes 3 but nothing new reaches got.
        run(h, 22, inc);
        shadowOf(Looper.getMainLooper()).idle();
        HandlerThread dead = new HandlerThread("dead");
        dead.start();
        h.handler = new MainThreadHandler(new Handler(dead.getLooper()));
        dead.quit();
        dead.join();
        run(h, 22, inc);
        assertEquals(3, h.value);
        assertEquals(List.of(2), got);
    }

    @Test
    public void networkType() {
        NetworkStateTracker tracker = new NetworkStateTracker(Runnable::run);
        ShadowConnectivityManager cm = shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE));
        cm.setActiveNetworkInfo(info(1, 0));
        // Kind 23 registers the tracker for connectivity broadcasts, so the broadcast below
        // updates it and network type 1 yields code 2.
        run(tracker, 23, app);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, tracker.networkType);
        ConnectivityReceiver receiver = new ConnectivityReceiver(tracker, 1);
        // LTE is settled by the telephony callback
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setTelephonyDisplayInfo(ShadowTelephonyManager.createTelephonyDisplayInfo(13, 0));
        // {type, subtype, code}
        int[][] cases = {{0, 1, 3}, {0, 3, 4}, {4, 20, 9}, {5, 16, 6}, {9, 0, 7}, {7, 0, 8}, {0, 13, 5}};
        // Each case sets the active network, runs kind 24 and expects the code in the third
        // column.
        for (int[] c : cases) {
            cm.setActiveNetworkInfo(info(c[0], c[1]));
            run(receiver, 24, app);
            assertEquals(c[2], tracker.networkType);
        }
        // No active network yields 1; no connectivity service at all yields 0.
        cm.setActiveNetworkInfo(null);
        run(receiver, 24, app);
        assertEquals(1, tracker.networkType);
        shadowOf(app).removeSystemService(Context.CONNECTIVITY_SERVICE);
        run(receiver, 24, app);
        assertEquals(0, tracker.networkType);
    }

    @Test
    public void recordingJobs() throws Exception {
        RecordingHost host = new RecordingHost();
        host.eventConsumer = got::add;
        RecordingEvent event = new RecordingEvent();
        // Kind 13 passes the event to the host's consumer.
        run(host, 13, event);
        assertEquals(List.of(event), got);
        RecordingSession session = new RecordingSession();
        session.surfaceStatus = new EncoderState();
        // Kind 14 refreshes only for the session's own surface status object; a different
        // EncoderState is ignored.
        run(session, 14, new EncoderState());
        assertEquals(0, session.refreshes);
        run(session, 14, session.surfaceStatus);
        assertEquals(1, session.refreshes);
        SurfaceRegistryEntry entry = new SurfaceRegistryEntry(new SurfaceRegistryEntry.Registry());
        SurfaceListener listener = new SurfaceListener() {};
        entry.registry.observers.add(listener);
        entry.listeners.add(listener);
        // Kind 15 removes the listener from both the registry's observers and the entry's list.
        run(listener, 15, entry);
        assertTrue(entry.registry.observers.isEmpty() && entry.listeners.isEmpty());
        EncoderHolder holder = new EncoderHolder();
        VideoRecorder recorder = new VideoRecorder();
        recorder.encoder = MediaCodec.createEncoderByType("video/avc");
        holder.videoRecorder = recorder;
        // the codec takes only a persistent input surface
        assertThrows(IllegalArgumentException.class, () -> run(holder, 16, surface()));
        SurfaceConfig config = new SurfaceConfig();
        assertThrows(NullPointerException.class, () -> run(new config.ConfigHolder(), 11, config));
    }

    @Test
    public void listeners() {
        ListenerRegistry registry = new ListenerRegistry();
        MediaPacket packet = new MediaPacket();
        for (String tag : new String[] {"a", "b"})
            registry.listeners.add((MessageListener) (p, r) -> got.add(tag + r + (p == packet)));
        // Kind 8 calls each listener in order with the packet, and the expected strings show r is
        // false both times.
        run(registry, 8, packet);
        Event work = new Event();
        registry.running.put(work, new FutureTask<>(() -> null));
        Channel channel = new Channel();
        channel.executor = (OrderedExecutor) Runnable::run;
        ServiceHolder service = new ServiceHolder();
        service.node = new Node(registry, channel);
        // Kind 9 stops the running work through the node's channel, recording stop reason 3.
        run(service, 9, work);
        assertEquals(3, work.stopReason);
        // Kind 25 takes a list of listeners as its target and calls each with the event's value.
        run(List.<ResultListener>of(v -> got.add("x" + v), v -> got.add("y" + v)), 25, new ResultEvent(1));
        assertEquals(List.of("afalsetrue", "bfalsetrue", "x1", "y1"), got);
        ResultCallback callback = new ResultCallback() {
            public void onSuccess(Object value) {
                got.add(value);
            }

            public void onFailure(Exception error) {
                got.add(error.getCause());
            }
        };
        PendingFuture ok = new PendingFuture(), bad = new PendingFuture();
        ok.complete(new CompletedValue());
        bad.completeExceptionally(new IOException());
        // Kind 10 sends a successful future's value to onSuccess; a failure arrives wrapped, so
        // the callback records its cause, the IOException.
        run(ok, 10, callback);
        run(bad, 10, callback);
        assertTrue(got.get(4) instanceof CompletedValue && got.get(5) instanceof IOException);
    }

    @Test
    public void flutterRepliesEventsAndActivityTasks() {
        Reply reply = new Reply();
        // Kind 27 replies success with the argument, as the reply's string form shows.
        run(reply, 27, "done");
        assertEquals("success done", reply.toString());
        run((EventSink) got::add, 26, "event");
        EventEmitter emitter = new EventEmitter();
        emitter.sink = got::add;
        // Kinds 26 and 28 hand their argument to an event sink, directly or through the emitter's
        // sink.
        run(emitter, 28, "now");
        assertEquals(List.of("event", "now"), got);
        DialogHost host = new DialogHost(got::add);
        ActivityState state = new ActivityState();
        // Kind 29 makes the host emit an ActivityTask linking host and state, the third item in
        // got after the two events.
        run(host, 29, state);
        ActivityTask task = (ActivityTask) got.get(2);
        assertSame(state, task.state);
        assertSame(host, task.host);
    }
}
