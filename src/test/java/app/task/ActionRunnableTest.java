/*
 * Robolectric checks of ActionRunnable, which runs one action on a target object chosen by an
 * integer kind. Each case builds targets, runs kinds through the run helper and inspects the
 * targets' state afterwards. The kinds cover network reports, completers and cancellation, closing
 * and counting, camera close and reopen, emoji font metadata, scheduled work, encoder stops, store
 * refresh, process lifecycle, and audio stop and release. Work posted to the main looper only runs
 * once idle() drains it.
 */
package app.task;

import static android.net.NetworkCapabilities.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.camera2.CameraManager;
import android.net.*;
import android.os.Looper;
import android.support.v4.media.session.t_2;
import android.view.Surface;
import androidx.lifecycle.ProcessLifecycleOwner;
import app.channel.ImageInfoPlugin;
import audiosource.*;
import capture.*;
import collect.CompactMap;
import completion.PendingCompletion;
import concurrent.*;
import core.SurfaceStatus;
import coroutine.TaskJob;
import device.*;
import emoji.FontMetadataLoader;
import encoder.*;
import encoding.EncoderPool;
import engine.*;
import events.EventEmitter;
import fonts.FontResult;
import holder.Holder;
import io.sentry.Node;
import io.sentry.internal.debugmeta.c_2;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.*;
import messaging.MethodCall;
import messenger.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import pipeline.*;
import plugin.PluginBinding;
import plugins.FlutterPluginBinding;
import processing.EncoderController;
import processing.OutputSurface;
import queue.SerialQueue;
import recording.*;
import schedule.WorkScheduler;
import store.*;
import text.TypefaceHelper;
import video.DecoderTracker;
import video.FrameSink;
import video.VideoFrameRelay;
import warmup.EngineWarmup;

@RunWith(RobolectricTestRunner.class)
public class ActionRunnableTest {
    final Context app = RuntimeEnvironment.getApplication();

    /**
     * Runs the given kind against target and returns the same target, so assertions can chain on
     * it.
     */
    static <T> T run(T target, int kind) {
        new ActionRunnable(target, kind).run();
        return target;
    }

    /**
     * Runs every task queued on Robolectric's paused main looper.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void networkTypesReachTheSink() {
        var cm = app.getSystemService(ConnectivityManager.class);
        var l = new ConnectivityListener();
        (l.connectivity = new Connectivity()).manager = cm;
        // The listener reads capabilities through its Connectivity and reports through an
        // EventEmitter whose sink appends to got.
        var got = new ArrayList<>();
        (l.events = new EventEmitter()).sink = got::add;
        // The first run sees no capabilities and reports none; after internet and Wi-Fi are added,
        // the second reports wifi and mobile.
        run(l, 0);
        var caps = shadowOf(cm.getNetworkCapabilities(cm.getActiveNetwork()));
        caps.addCapability(NET_CAPABILITY_INTERNET);
        caps.addTransportType(TRANSPORT_WIFI);
        run(l, 0);
        // Draining the main looper lets both reports reach got before the check.
        idle();
        assertEquals(List.of(List.of("none"), List.of("wifi", "mobile")), got);
    }

    @Test
    public void completers() {
        var p = new PendingCompletion();
        var c = p.completer = new CompleterCallback();
        // Kind 1 completes the pending completer and clears the field, so the second run, with
        // completer null, must not throw.
        run(p, 1);
        run(p, 1);
        assertTrue(c.future.isDone() && p.completer == null);
        var h = new EncoderHolder();
        h.releaseCompleter = c = new CompleterCallback();
        // Kind 25 completes the holder's release completer.
        run(h, 25);
        assertTrue(c.future.isDone());
        // Kind 9 cancels a SettableResult, kind 3 completes the timeout task's completer
        // exceptionally, and kind 20 sets a TaskJob's cancellation and does nothing on null.
        assertTrue(run(new SettableResult<Object>(), 9).isCancelled());
        assertTrue(run(new TimeoutTask(), 3).completer.future.isCompletedExceptionally());
        assertNotNull(run(new TaskJob(), 20).cancellation);
        run(null, 20);
        var d = new ImageDeliverer();
        var got = new ArrayList<ImageFrame>();
        d.consumer = got::add;
        d.pendingTask = new Object();
        var f = d.pendingImage = new ImageFrame();
        // Kind 2 hands the pending image to the consumer and clears the pending task, so the
        // second run delivers nothing and got holds f once.
        run(d, 2);
        run(d, 2);
        assertEquals(List.of(f), got);
        assertNull(d.pendingTask);
        // The two-argument constructor with a Node and true must run without throwing.
        new ActionRunnable(new Node(0), true).run();
        // Kind 28 throws NullPointerException on a null target.
        assertThrows(NullPointerException.class, () -> run(null, 28));
    }

    @Test
    public void closersAndCounters() {
        var relay = new VideoFrameRelay();
        (relay.sink = new FrameSink()).pending.add(1);
        // Kind 4 flushes the relay's sink, emptying its pending list.
        run(relay, 4);
        var dt = new DecoderTracker();
        dt.pendingCount = 2;
        // Kind 5 lowers the pending count by one, from 2 to 1.
        run(dt, 5);
        // Kind 15 closes the capture closer, and kind 24 finishes the recording session.
        var cc = run(new CaptureCloser(), 15);
        var rs = run(new RecordingSession(), 24);
        var w = new EngineWarmup();
        EngineHost host = (EngineHost) (w.host = new EngineHost());
        // Kind 11 has the warmup's host prefetch the font manager.
        run(w, 11);
        assertTrue(relay.sink.pending.isEmpty() && dt.pendingCount == 1 && cc.closed && rs.finished && host.jni.fontManagerPrefetched);
        // Kind 13 releases the output surface, so it is no longer valid.
        assertFalse(run(new OutputSurface(new Surface(new android.graphics.SurfaceTexture(0))), 13).surface.isValid());
        var s = new SurfaceStatus();
        s.useCount = 1;
        // With a use count of 1, kind 16 marks the status closed but leaves its termination future
        // pending.
        run(s, 16);
        assertTrue(s.closed && !s.terminationFuture.isDone());
        // Kinds 14 and 18 set the closed flags of the encoder controller and the video encoder
        // controller.
        var c = run(new EncoderController(new processing.EncoderHolder()), 14);
        var v = run(new effects.VideoEncoderController(new effects.VideoEncoderResources()), 18);
        assertTrue(c.closed.get() && v.closed.get());
        var messenger = new Messenger();
        var pb = new PluginBinding();
        pb.plugin = new ImageInfoPlugin();
        pb.plugin.onAttachedToEngine(pb.binding = new FlutterPluginBinding(messenger));
        // After kind 21, a getImageInfo call on the plugin's channel is answered with
        // notImplemented.
        run(pb, 21);
        var reply = new Reply();
        messenger.invokeMethod("net.melrovio.birdidmaster.ImageInfoPlugin", new MethodCall("getImageInfo", null), reply);
        assertEquals("notImplemented", reply.kind);
    }

    @Test
    public void cameraClosesAndReopens() {
        var cam = new CameraImpl();
        cam.manager = app.getSystemService(CameraManager.class);
        shadowOf(cam.manager).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        cam.id = "0";
        (cam.callback = new CameraStateCallback()).camera = cam;
        var reopen = new ReopenTask();
        reopen.owner = cam;
        cam.state = 5;
        run(cam.callback, 7);
        // Each pass sets state 10, runs the reopen task and drains the looper, then runs the
        // callback in state 4 or 3 and reopens again; only the state 3 pass ends with an open
        // device.
        for (int state : new int[] {4, 3}) {
            cam.state = 10;
            run(reopen, 8);
            idle();
            cam.state = state;
            run(cam.callback, 7);
            run(reopen, 8);
            idle();
            assertEquals(state == 3, cam.device != null);
        }
        var b = new CaptureBinding();
        var h = new Holder();
        b.holder = h;
        // With nothing in the holder, kind 6 must not throw; an aborted request is left unstarted,
        // and once it is no longer aborted it is started.
        run(b, 6);
        var l = new CaptureListener();
        h.content = l;
        l.request = new CaptureRequest();
        l.request.aborted = true;
        run(b, 6);
        assertFalse(l.request.started);
        l.request.aborted = false;
        run(b, 6);
        assertTrue(l.request.started);
    }

    @Test
    public void emojiFont() throws Exception {
        var font = ByteBuffer.allocate(60);
        // one 'meta' table at 28, whose 'Emji' map gives 4 bytes at 28 past it
        font.putShort(4, (short) 1).putInt(12, 0x6D657461).putInt(20, 28);
        font.putInt(40, 1).putInt(44, 0x456D6A69).putInt(48, 28).putInt(52, 4).putInt(56, 0x01020304);
        // The buffer is written to a temp file so the loader can open it through a file Uri.
        var file = Files.write(Files.createTempFile("emoji", ".ttf"), font.array());
        var fr = new FontResult();
        fr.uri = Uri.fromFile(file.toFile());
        var loader = new FontMetadataLoader();
        loader.context = app;
        int[] fetches = {0};
        loader.fontHelper = () -> {
            fetches[0]++;
            return new FontResult[] {fr};
        };
        // Without a callback, kind 10 returns before fetching, so fetches stays 0.
        run(loader, 10);
        assertEquals(0, fetches[0]);
        var cb = loader.callback = new TypefaceHelper();
        // With a callback, the loader passes the parsed metadata to onLoaded and then clears its
        // callback field; the loaded buffer starts with the value written at offset 56.
        run(loader, 10);
        assertNull(loader.callback);
        assertEquals(0x01020304, cb.loaded.metadata.getInt(0));
        fr.status = 3;
        cb = loader.callback = new TypefaceHelper();
        run(loader, 10);
        // Status 3 on the font result makes onFailed receive an exception whose message includes
        // the status.
        assertEquals("fetchFonts result is not OK. (3)", cb.failure.getMessage());
    }

    @Test
    public void scheduledWork() {
        var got = new ArrayList<>();
        var s = new WorkScheduler();
        s.queue = new SerialQueue(Looper.getMainLooper());
        s.work = () -> got.add("work");
        // Kind 12 posts the work to the serial queue on the main looper, so it runs only at
        // idle().
        run(s, 12);
        assertTrue(got.isEmpty());
        idle();
        var retry = new VideoSetupRetry();
        // The retry's setupVideo records its request and timebase as a pair.
        retry.setupVideo = (request, timebase) -> got.add(List.of(request, timebase));
        retry.request = "request";
        retry.timebase = "timebase";
        retry.settings = new AudioSettings();
        retry.settings.executor = Runnable::run;
        retry.cancelled = true;
        var holder = new c_2(retry, null, 0, false);
        // Run through holder, kind 23 does nothing while the retry is cancelled; once it is
        // uncancelled, setupVideo runs only after the settings' setup future completes, on the
        // direct executor.
        run(holder, 23);
        retry.cancelled = false;
        run(holder, 23);
        assertEquals(List.of("work"), got);
        retry.settings.setup.complete(null);
        assertEquals(List.of("work", List.of("request", "timebase")), got);
    }

    @Test
    public void encodersStop() {
        // Kinds 17 and 19 first run before their maps are set and must not throw.
        var session = run(new t_2(), 17);
        var pool = run(new EncoderPool(), 19);
        // Two slots go to the session's map and two to the pool's; merging the maps afterwards
        // checks all four stopped flags at once.
        CompactMap<Integer, EncoderSlot> m = new CompactMap<>(), n = new CompactMap<>();
        for (int i = 0; i < 4; i++) {
            (i < 2 ? m : n).put(i, new EncoderSlot());
        }
        session.t = m;
        pool.encoders = n;
        run(session, 17);
        run(pool, 19);
        m.putAll(n);
        assertTrue(m.values().stream().allMatch(slot -> slot.stopped));
    }

    @Test
    public void storeRefresh() {
        var store = new KeyedStore();
        EntryKey k1 = new EntryKey(), k2 = new EntryKey(), gone = new EntryKey();
        StoreEntry e1 = new StoreEntry(), e2 = new StoreEntry();
        store.entries.putAll(Map.of(k1, e1, k2, e2));
        var session = new KeyedSession();
        session.store = store;
        session.keys = new HashSet<>(List.of(k1, gone));
        // Kind 22 marks the session prepared and refreshes only entries whose keys are listed,
        // skipping keys missing from the store; a null key set refreshes every entry, so e1
        // reaches 2 and e2 reaches 1.
        run(session, 22);
        assertTrue(session.prepared && e1.refreshes == 1 && e2.refreshes == 0);
        session.keys = null;
        run(session, 22);
        assertTrue(e1.refreshes == 2 && e2.refreshes == 1);
    }

    @Test
    public void processPauseAndStop() {
        var o = new ProcessLifecycleOwner();
        o.r = 1;
        o.s = o.t = false;
        // With r = 1 kind 26 leaves v.state INITIALIZED; r = 0 with g = 1 sets s and gives
        // STARTED; g = 0 then sets t and gives CREATED.
        run(o, 26);
        assertEquals("INITIALIZED", o.v.state);
        o.r = 0;
        o.g = 1;
        run(o, 26);
        assertTrue(o.s && o.v.state.equals("STARTED"));
        o.g = 0;
        run(o, 26);
        assertTrue(o.t && o.v.state.equals("CREATED"));
    }

    @Test
    public void audioStopAndRelease() {
        var queued = new ArrayList<Runnable>();
        var src = new AudioSource(new AudioSourceState(queued::add, null));
        for (int state = 1; state <= 3; state++) {
            src.state = state;
            src.sending = true;
            // For states 1 and 3, kind 27 changes neither state nor sending; state 2 becomes 1 and
            // sending is cleared.
            run(src, 27);
            assertEquals(state == 2 ? 1 : state, src.state);
            assertEquals(state != 2, src.sending);
        }
        var c = new AudioController();
        c.source = src;
        // With the source left in state 3 by the loop, kind 29 only marks a release pending; in
        // state 2 it moves to state 3 and stops the recorder, and the first task queued on the
        // source's executor is a ReleaseTask.
        run(c, 29);
        assertTrue(src.releasePending);
        src.state = 2;
        run(c, 29);
        assertTrue(src.state == 3 && src.recorder.stopped.get());
        assertEquals(ReleaseTask.class, queued.get(0).getClass());
    }
}
