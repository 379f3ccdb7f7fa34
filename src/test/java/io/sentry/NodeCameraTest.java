/*
 * Robolectric tests that build Node objects over camera, capture and surface collaborators and
 * check what they leave behind. streamSpecs calls n.j on a hand-built combination table and camera
 * details for four cases: only attached use cases, one new use case, a feature flag set, and an
 * unknown camera id. captureFailures sends success and failure callbacks and then checks the
 * shared RequestState, a cancellation signal and the outcomes that a consumer collects.
 * surfaceNodes checks the log lines written for surface failures, and whether a delivered output
 * surface is kept depending on whether its controller is closed.
 */
package io.sentry;

import static org.junit.Assert.*;

import android.graphics.*;
import android.os.CancellationSignal;
import android.support.v4.media.session.t_2;
import android.util.Size;
import android.view.Surface;
import callbacks.CaptureSink;
import cameras.*;
import capture.*;
import core.*;
import effects.*;
import io.sentry.internal.debugmeta.c_2;
import java.util.*;
import java.util.concurrent.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import processing.*;
import registry.RequestState;
import streamconfig.*;
import streams.SessionStreams;
import surface.SurfaceNode;

@RunWith(RobolectricTestRunner.class)
public class NodeCameraTest {
    /**
     * HD is both the settings resolution and the largest configured size, so the new use case is
     * expected to get exactly this size.
     */
    static final Size HD = new Size(1920, 1080);
    /**
     * PRIVATE is the only format key used, in the configs, the camera sizes and both
     * MergedConfigs.
     */
    static final int P = ImageFormat.PRIVATE;

    /**
     * Returns the call's result, or the exception's message if it throws, so several failing calls
     * can be compared in one List.of; a call that unexpectedly succeeds puts its result object
     * into the list and fails the assertion.
     */
    static Object err(Callable<?> c) {
        try { return c.call(); } catch (Exception e) { return e.getMessage(); }
    }

    @Test
    public void streamSpecs() {
        SupportedCombination sc = new SupportedCombination();
        // For format P, the configured sizes are 640x480 and HD; the two rows added next are the
        // only stream combinations the table holds.
        sc.configs.put(P, new StreamConfigs(new Size(640, 480), HD));
        sc.combinations.add(new SurfaceStream[]{new SurfaceStream(0, 2)});
        sc.combinations.add(new SurfaceStream[]{new SurfaceStream(0, 1), new SurfaceStream(0, 1)});
        CombinationTable table = new CombinationTable();
        // The table is keyed by camera id "0"; later, switching cam.cameraId to "9" makes this
        // lookup miss.
        table.combinationsByCamera.put("0", sc);
        Node n = new Node(new CameraSupport());
        n.s = table;
        CameraDetails cam = new CameraDetails();
        cam.cameraId = "0";
        cam.sensorRect = new Rect(0, 0, 4000, 3000);
        cam.sizes.put(P, List.of(new Size(4000, 3000), HD));
        StreamSettings spec = new StreamSettings(HD, "view", "set");
        CaptureUseCase a = new CaptureUseCase(), v = new VideoUseCase();
        a.config = new MergedConfig(P);
        v.config = new MergedConfig(P);
        a.streamSpec = spec;
        // Returns the supplied default for every key.
        CameraSettings cs = (k, d) -> d;
        // Raw lists: none is empty, att holds a (already attached) and nu holds v (new). The third
        // argument of n.j takes new use cases and the fourth takes attached ones.
        ArrayList none = new ArrayList(), att = new ArrayList<>(List.of(a)), nu = new ArrayList<>(List.of(v));
        // attached only: the resolver is skipped
        SessionStreams r = n.j(0, cam, none, att, cs, null, false);
        // With no new use cases, the expected session type is Integer.MAX_VALUE and a keeps its
        // existing spec.
        assertEquals(Integer.MAX_VALUE, r.sessionType);
        assertEquals(Map.of(a, spec), r.specs);
        // a new use case gets the largest size that fits a row with the attached one
        r = n.j(0, cam, nu, att, cs, null, false);
        // Session type 1 is expected. Copying the key set into a list also checks the order:
        // attached a first, then v.
        assertEquals(1, r.sessionType);
        assertEquals(List.of(a, v), new ArrayList<>(r.specs.keySet()));
        // assertSame shows a's spec object passes through untouched when no feature flag is set.
        assertSame(spec, r.specs.get(a));
        assertEquals(HD, ((StreamSettings) r.specs.get(v)).resolution);
        // on a feature check the resolver re-specs the attached one
        v.config.options.put(MergedConfig.FLAG_OPTION, true);
        r = n.j(0, cam, nu, att, cs, null, false);
        // With the flag set, a gets a fresh StreamSettings object, but its viewSpec value "view"
        // is carried over.
        assertNotSame(spec, r.specs.get(a));
        assertEquals("view", ((StreamSettings) r.specs.get(a)).viewSpec);
        cam.cameraId = "9";
        String id = "No such camera id in supported combination list: 9";
        // The expected messages in order: v listed as attached has no streamSpec, so the null-spec
        // check fires before the camera lookup. The attached-only call still fails on the unknown
        // id "9", and so does the new-only call.
        assertEquals(List.of("Attached stream spec cannot be null for already attached use cases.", id, id),
                List.of(err(() -> n.j(0, cam, none, nu, cs, null, false)), err(() -> n.j(0, cam, none, att, cs, null, false)),
                        err(() -> n.j(0, cam, nu, none, cs, null, false))));
    }

    @Test
    public void captureFailures() {
        // The shared state that every Node below reads: the current request and its pending
        // callback.
        RequestState st = new RequestState();
        CaptureJob job = new CaptureJob();
        c_2 pending = new c_2("cb", null, 0, false);
        st.request = job;
        st.pendingCallback = pending;
        // This job is not st.request; the assertSame two lines down shows the state survived both
        // this failure and the success that follows.
        new Node(new CaptureJob(), 4, st).onFailure(new Exception()); // a stale job
        new Node(job, 4, st).onSuccess(null);
        assertSame(job, st.request);
        // A failure for the current job clears both the request and the pending callback's s
        // field.
        new Node(job, 4, st).onFailure(new Exception());
        assertNull(st.request);
        assertNull(pending.s);
        // One CaptureState is shared by all four passes; its closed flag is changed between them.
        CaptureState state = new CaptureState();
        List<CaptureOutcome> got = new ArrayList<>();
        CaptureException ce = new CaptureException("m", null);
        Exception re = new Exception();
        // Trace: ce and re fail while the state is open, so each cancels the signal and adds an
        // outcome. null is a success while open, so it cancels but adds nothing, and then closed
        // is set. The final ce fails after the close, so it neither cancels nor adds.
        for (Throwable t : new Throwable[]{ce, re, null, ce}) {
            Dispatcher d = new Dispatcher();
            d.consumer = o -> got.add((CaptureOutcome) o);
            CaptureHandler h = new CaptureHandler();
            h.sink = new CaptureSink();
            h.sink.owner = d;
            h.cancellable = new CancellationSignal();
            // CaptureArg(7) supplies the id 7 seen in every outcome.
            Node node = new Node(new c_2(state, new ArrayList<>(List.of(new CaptureArg(7))), 0, false), 5, h);
            if (t == null) node.onSuccess(null); else node.onFailure(t);
            // The signal must be canceled exactly when the state is open, on the success pass as
            // well.
            assertEquals(!state.closed, h.cancellable.isCanceled());
            state.closed = t == null; // the last failure comes after the close
        }
        // Only two outcomes are expected, from the ce and re passes.
        assertEquals(List.of(7, 7), got.stream().map(o -> o.id).toList());
        assertSame(ce, got.get(0).exception);
        // A failure that is not a CaptureException is expected to arrive wrapped, with this
        // message and the original as its cause.
        assertEquals("Failed to submit capture request", got.get(1).exception.getMessage());
        assertSame(re, got.get(1).exception.getCause());
    }

    @Test
    public void surfaceNodes() throws Exception {
        SurfaceNode node = new SurfaceNode();
        String f = "Downstream node failed to provide Surface. Target: ";
        // Mode 0 expects the tag DualSurfaceProcessorNode and mode 18 expects
        // SurfaceProcessorNode.
        for (int mode : new int[]{18, 0}) {
            // The log is cleared per mode so each pass compares only its own three lines.
            ShadowLog.clear();
            for (int target : new int[]{2, 1}) {
                node.surfaceTarget = target;
                // Cancellation on target 2 is expected to log at INFO (4) naming VideoCapture.
                // Cancellation on target 1 logs at ERROR (6) with target PREVIEW.
                new Node(node, mode, null).onFailure(new CancellationException());
            }
            node.surfaceTarget = 2;
            // A plain failure on target 2 logs at ERROR with target VIDEO_CAPTURE, the third
            // expected line.
            new Node(node, mode, null).onFailure(new Exception());
            List<String> logs = new ArrayList<>();
            // Each entry is recorded as priority, tag and message joined, keeping only tags that
            // contain "Surface".
            for (ShadowLog.LogItem l : ShadowLog.getLogs()) if (l.tag.contains("Surface")) logs.add(l.type + l.tag + l.msg);
            String t = (mode == 0 ? "Dual" : "") + "SurfaceProcessorNode";
            assertEquals(List.of(4 + t + "Downstream VideoCapture failed to provide Surface.", 6 + t + f + "PREVIEW",
                    6 + t + f + "VIDEO_CAPTURE"), logs);
        }
        for (int mode : new int[]{18, 0}) for (boolean closed : new boolean[]{false, true}) {
            // Mode 18 pairs an EncoderController reached through holder; mode 0 pairs a
            // VideoEncoderController reached through sink.
            EncoderController e = mode == 18 ? new EncoderController(new EncoderHolder()) : new VideoEncoderController(new VideoEncoderResources());
            e.closed.set(closed);
            t_2 holder = new t_2();
            CaptureSink sink = new CaptureSink();
            holder.r = sink.target = e;
            OutputSurface os = new OutputSurface(new Surface(new SurfaceTexture(0)));
            new Node(null, mode, mode == 18 ? holder : sink).onSuccess(os);
            // An empty task is queued on the controller's executor and waited on for up to 5
            // seconds before asserting, so that work posted to the executor earlier has had the
            // chance to run first.
            FutureTask<Object> done = new FutureTask<>(() -> {}, null);
            e.executor.execute(done);
            done.get(5, TimeUnit.SECONDS);
            // An open controller is expected to keep the surface and leave it valid; a closed one
            // is expected to neither keep it nor leave it valid.
            assertEquals(!closed, e.outputSurfaces.containsKey(os));
            assertEquals(!closed, os.surface.isValid());
            // Quits each controller's GL thread so passes do not leave threads running.
            e.glThread.quit();
        }
    }
}
