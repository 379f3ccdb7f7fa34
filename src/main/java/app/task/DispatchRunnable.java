/*
 * Like ActionRunnable, this class bundles many one-shot callbacks into one Runnable, but each
 * branch takes two operands, a receiver and an argument, both cast according to kind. Branches
 * mostly forward a value to an observer or callback, complete a future, or hand a result on to
 * another executor. Capture branches 11, 12 and 14 re-post follow-up work onto the capture
 * target's executor, either as new DispatchRunnable instances of kinds 16 and 17 or as a
 * CaptureResultTask; kind 13 posts a CaptureResultTask. The whole switch sits in one try, so any
 * Throwable, checked ones included, leaves run() unchanged through sneakyThrow. Kind 27 runs an
 * ActionRunnable and then counts down a latch.
 */
package app.task;

import analytics.AnalyticsDispatcher;
import analytics.EventLambda;
import analytics.EventStamp;

import android.graphics.Bitmap;
import android.support.v4.media.session.t_2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import arch.LinkedEntry;
import arch.SafeLinkedMap;

import capture.CameraExecutor;
import capture.CameraRuntime;
import capture.CaptureFailure;
import capture.CaptureInfo;
import capture.CaptureState;
import capture.ImageFrame;
import capture.ReleasableSurface;
import capture.SurfaceRequest;
import capture.SurfaceRequestHandler;

import checks.StateChecks;

import concurrent.CompleterCallback;
import concurrent.SettableResult;

import core.ActiveUseRegistry;
import core.CameraHandle;
import core.CaptureCallbackEntry;
import core.ControlHandle;
import core.FutureSource;
import core.ObservedValue;
import core.ObserverAdapter;
import core.ResultConsumer;
import core.StateObserver;
import core.StreamState;
import core.SurfaceStatus;

import coroutine.PendingResume;

import device.CameraFactory;

import dispatch.HandlerDispatcher;

import func.ValueForwarder;

import io.sentry.hints.i_2;
import io.sentry.Node;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

import live.SourceMediator;

import logging.LogUtil;

import media.FlowCollectorWrapper;
import media.FrameSize;

import org.apache.tika.embedder.ExternalEmbedder;

import pipeline.CaptureListener;
import pipeline.CaptureQueue;
import pipeline.CaptureRequest;
import pipeline.CaptureResultTask;
import pipeline.CaptureTarget;

import player.DecoderStats;
import player.PlayerCore;
import player.PlayerListener;
import player.PlayerMarker;
import player.SizeChangeEvent;

import plugin.EventRelay;
import plugin.ResultCallback;
import plugin.TaskCompletion;

import registry.CameraStateTable;

import source.PeriodId;

/**
 * Runs one of several small tasks on a receiver and an argument, chosen by {@code kind}.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * Values 0 to 28 have dedicated branches; any other value runs the default branch, which
     * resumes a PendingResume on a HandlerDispatcher.
     */
    public final int kind;
    public final Object receiver;
    /**
     * Second operand, cast according to kind. It is checked for null only in branches that allow
     * it, such as kind 3's second surface.
     */
    public final Object argument;

    /**
     * Builds a kind-8 task that stores the format on the player and reports it to analytics; the
     * marker is not kept.
     */
    public DispatchRunnable(VideoEventDispatcher dispatcher, FlowCollectorWrapper format, PlayerMarker marker) {
        this.kind = 8;
        this.receiver = dispatcher;
        this.argument = format;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Every branch runs inside this try, so any Throwable reaches the catch and is rethrown as
        // is.
        try {
            switch (this.kind) {
                case 0:
                    ConnectivityListener connectivityListener = (ConnectivityListener) this.receiver;
                    connectivityListener.events.emit((ArrayList) this.argument);
                    return;
                case 1:
                    CaptureInfo captureInfo = (CaptureInfo) this.receiver;
                    // getClass() forces a NullPointerException for a null receiver before the
                    // consumer sees it; kinds 4, 8 and later branches use the same idiom.
                    captureInfo.getClass();
                    ((ResultConsumer) this.argument).accept(captureInfo);
                    return;
                case 2:
                    CameraRuntime runtime = (CameraRuntime) this.receiver;
                    CompleterCallback shutdownCompleter = (CompleterCallback) this.argument;
                    CameraFactory factory = runtime.factory;
                    CameraStateTable stateTable = factory.stateTable;
                    // Empties all four registry tables and zeroes the open count under a single
                    // lock, so no reader sees a half-cleared registry, and does this before the
                    // devices are closed.
                    synchronized (stateTable.lock) {
                        stateTable.registered.clear();
                        stateTable.listeners.clear();
                        stateTable.pending.clear();
                        stateTable.active.clear();
                        stateTable.openCount = 0;
                    }
                    factory.deviceManager.closeAll();
                    // The executor shutdown and the thread quit happen only when a handler thread
                    // exists. An executor that is not a CameraExecutor is not shut down here. The
                    // isShutdown check runs under the executor's lock, so shutdown is requested at
                    // most once.
                    if (runtime.handlerThread != null) {
                        Executor executor = runtime.executor;
                        if (executor instanceof CameraExecutor) {
                            CameraExecutor cameraExecutor = (CameraExecutor) executor;
                            synchronized (cameraExecutor.lock) {
                                if (!cameraExecutor.delegate.isShutdown()) {
                                    cameraExecutor.delegate.shutdown();
                                }
                            }
                        }
                        runtime.handlerThread.quit();
                    }
                    // The completer is set last, so anything waiting on it sees a runtime that is
                    // already torn down.
                    shutdownCompleter.set(null);
                    return;
                case 3:
                    ((ReleasableSurface) this.receiver).release();
                    ReleasableSurface secondSurface = (ReleasableSurface) this.argument;
                    // The second surface is optional; null skips it.
                    if (secondSurface != null) {
                        secondSurface.release();
                    }
                    return;
                case 4:
                    CaptureState captureState = (CaptureState) this.receiver;
                    captureState.getClass();
                    ((ResultConsumer) this.argument).accept(captureState);
                    return;
                case 5:
                    ((SurfaceRequestHandler) this.receiver).onSurfaceRequested((SurfaceRequest) this.argument);
                    return;
                case 6:
                    VideoFrameRelay frameRelay = (VideoFrameRelay) ((io.sentry.internal.debugmeta.c_2) this.receiver).s;
                    frameRelay.sink.deliverSize((FrameSize) this.argument);
                    return;
                case 7:
                    VideoEventDispatcher sizeDispatcher = (VideoEventDispatcher) this.receiver;
                    sizeDispatcher.getClass();
                    PlayerCore sizePlayer = sizeDispatcher.listener.player;
                    // The size is stored before event 25 is queued, so a listener reading the
                    // player sees the same size as the event carries.
                    sizePlayer.videoSize = (FrameSize) this.argument;
                    sizePlayer.listeners.queueEvent(25, new SizeChangeEvent((FrameSize) this.argument));
                    return;
                case 8:
                    VideoEventDispatcher formatDispatcher = (VideoEventDispatcher) this.receiver;
                    formatDispatcher.getClass();
                    PlayerCore formatPlayer = formatDispatcher.listener.player;
                    formatPlayer.videoFormat = (FlowCollectorWrapper) this.argument;
                    AnalyticsDispatcher formatAnalytics = formatPlayer.analytics;
                    formatAnalytics.sendEvent(formatAnalytics.currentEventTime(), 1017, new EventLambda(28));
                    return;
                case 9:
                    VideoEventDispatcher disableDispatcher = (VideoEventDispatcher) this.receiver;
                    DecoderStats decoderStats = (DecoderStats) this.argument;
                    disableDispatcher.getClass();
                    // Taking the stats' lock makes their latest values visible to this thread.
                    synchronized (decoderStats) {
                    }
                    PlayerListener playerListener = disableDispatcher.listener;
                    PlayerCore disablePlayer = playerListener.player;
                    AnalyticsDispatcher disableAnalytics = disablePlayer.analytics;
                    // The event is stamped with the reading period's time rather than the current
                    // time, and the stored format is cleared only after event 1020 has been sent.
                    EventStamp eventStamp = disableAnalytics.eventTimeFor((PeriodId) disableAnalytics.periodQueue.readingPeriod);
                    disableAnalytics.sendEvent(eventStamp, 1020, new EventRelay(eventStamp, decoderStats, 29));
                    disablePlayer.videoFormat = null;
                    return;
                case 10:
                    ExternalEmbedder.a((InputStream) this.receiver, (OutputStream) this.argument);
                    return;
                case 11:
                    CaptureRequest imageRequest = ((CaptureListener) this.receiver).request;
                    // Capture callbacks must run on the main thread. An aborted request still
                    // closes the delivered image, so the frame is released even though nobody
                    // receives it.
                    io.sentry.config.CameraUtil.checkMainThread();
                    if (imageRequest.aborted) {
                        ((ImageFrame) this.argument).close();
                        return;
                    }
                    // The capture completer's future must already be done, or the check fails.
                    // Only then is the request marked completed and the image handed to a kind-0
                    // CaptureResultTask on the target's executor.
                    StateChecks.check("onImageCaptured() must be called before onFinalResult()", imageRequest.captureCompleter.future.isDone());
                    imageRequest.markCompleted();
                    CaptureTarget imageTarget = imageRequest.target;
                    CaptureResultTask imageTask = new CaptureResultTask(imageTarget, (ImageFrame) this.argument, 0);
                    imageTarget.executor.execute(imageTask);
                    return;
                case 12:
                    CaptureRequest savedRequest = ((CaptureListener) this.receiver).request;
                    io.sentry.config.CameraUtil.checkMainThread();
                    if (savedRequest.aborted) {
                        return;
                    }
                    StateChecks.check("onImageCaptured() must be called before onFinalResult()", savedRequest.captureCompleter.future.isDone());
                    savedRequest.markCompleted();
                    CaptureTarget savedTarget = savedRequest.target;
                    // Re-posts as a kind-17 task, so the saved-file callback runs on the target's
                    // executor rather than on the main thread.
                    DispatchRunnable savedTask = new DispatchRunnable(savedTarget, 17, (i_2) this.argument);
                    savedTarget.executor.execute(savedTask);
                    return;
                case 13:
                    CaptureRequest bitmapRequest = ((CaptureListener) this.receiver).request;
                    io.sentry.config.CameraUtil.checkMainThread();
                    // Unlike kinds 11, 12 and 14, this branch neither checks the completion future
                    // nor marks the request completed, so the bitmap is forwarded while the
                    // request stays open.
                    if (bitmapRequest.aborted) {
                        return;
                    }
                    CaptureTarget bitmapTarget = bitmapRequest.target;
                    CaptureResultTask bitmapTask = new CaptureResultTask(bitmapTarget, (Bitmap) this.argument, 1);
                    bitmapTarget.executor.execute(bitmapTask);
                    return;
                case 14:
                    CaptureRequest failedRequest = ((CaptureListener) this.receiver).request;
                    io.sentry.config.CameraUtil.checkMainThread();
                    if (failedRequest.aborted) {
                        return;
                    }
                    StateChecks.check("onImageCaptured() must be called before onFinalResult()", failedRequest.captureCompleter.future.isDone());
                    failedRequest.markCompleted();
                    CaptureFailure captureFailure = (CaptureFailure) this.argument;
                    io.sentry.config.CameraUtil.checkMainThread();
                    CaptureTarget failedTarget = failedRequest.target;
                    // The failure goes to a kind-16 task on the target's executor, after the
                    // request has been marked completed.
                    DispatchRunnable failureTask = new DispatchRunnable(failedTarget, 16, captureFailure);
                    failedTarget.executor.execute(failureTask);
                    return;
                case 15:
                    ((CaptureQueue) this.receiver).pendingRequests.remove((CaptureRequest) this.argument);
                    return;
                case 16:
                    Node errorCallback = ((CaptureTarget) this.receiver).callback;
                    // A missing callback throws IllegalStateException; otherwise the failure is
                    // reported through the callback.
                    if (errorCallback == null) {
                        throw new IllegalStateException("One and only one callback is allowed.");
                    }
                    TaskCompletion.reportError((CaptureFailure) this.argument, (ResultCallback) errorCallback.s);
                    return;
                case 17:
                    Node savedCallback = ((CaptureTarget) this.receiver).callback;
                    Objects.requireNonNull(savedCallback);
                    Objects.requireNonNull((i_2) this.argument);
                    // Reports the absolute path of the callback's file. The argument is only
                    // null-checked and is not otherwise read.
                    TaskCompletion.reportSaved(((File) savedCallback.r).getAbsolutePath(), (ResultCallback) savedCallback.s);
                    return;
                case 18:
                    CameraHandle observedCamera = (CameraHandle) this.receiver;
                    observedCamera.info().state().detach((Observer) this.argument);
                    return;
                case 19:
                    ControlHandle controlHandle = (ControlHandle) this.receiver;
                    controlHandle.control().remove((CaptureCallbackEntry) this.argument);
                    return;
                case 20:
                    ActiveUseRegistry useRegistry = (ActiveUseRegistry) this.receiver;
                    CameraHandle releasedCamera = (CameraHandle) this.argument;
                    synchronized (useRegistry.lock) {
                        // The completer fires only when the last active camera is removed. With
                        // two cameras, the first removal completes nothing and the second empties
                        // the set, completes the completer, and clears both it and the future so
                        // the next release starts fresh. Reaching empty with a null completer
                        // throws.
                        useRegistry.active.remove(releasedCamera);
                        if (useRegistry.active.isEmpty()) {
                            Objects.requireNonNull(useRegistry.releaseCompleter);
                            useRegistry.releaseCompleter.set(null);
                            useRegistry.releaseCompleter = null;
                            useRegistry.releaseFuture = null;
                        }
                    }
                    return;
                case 21:
                    StateObserver futureObserver = (StateObserver) this.argument;
                    FutureSource futureSource = (FutureSource) this.receiver;
                    futureSource.getClass();
                    try {
                        // The value is already resolved; these keep the error path of reading a future.
                        if (false) {
                            throw (ExecutionException) null;
                        }
                        if (false) {
                            throw (InterruptedException) null;
                        }
                        // Passes the already-resolved value straight to the observer; only a read
                        // error would go to onError.
                        futureObserver.onValue(futureSource.result.resolved);
                        return;
                    } catch (ExecutionException | InterruptedException readError) {
                        futureObserver.onError(readError);
                        return;
                    }
                case 22:
                    SurfaceStatus surfaceStatus = (SurfaceStatus) this.receiver;
                    String creationTrace = (String) this.argument;
                    surfaceStatus.getClass();
                    try {
                        // Blocks until the surface's termination future completes. On success, the
                        // global used count drops by one and is logged alongside the total.
                        surfaceStatus.terminationFuture.get();
                        surfaceStatus.logCounts("Surface terminated", SurfaceStatus.USED_COUNT.decrementAndGet(), SurfaceStatus.TOTAL_COUNT.get());
                        return;
                    } catch (Exception terminationError) {
                        // On failure, the creation stack trace passed as the argument is logged.
                        // The exception message then reads the closed flag and the use count under
                        // the surface lock, so the two values are consistent with each other.
                        LogUtil.error("DeferrableSurface", "Unexpected surface termination for " + surfaceStatus + "\nStack Trace:\n" + creationTrace);
                        synchronized (surfaceStatus.lock) {
                            throw new IllegalArgumentException(String.format("DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.", surfaceStatus, surfaceStatus.closed, Integer.valueOf(surfaceStatus.useCount)), terminationError);
                        }
                    }
                case 23:
                    ((StateObserver) ((Map.Entry) this.receiver).getKey()).onValue(((ObservedValue) this.argument).value);
                    return;
                case 24:
                    ObservedValue currentValue = (ObservedValue) ((LiveData) ((t_2) this.receiver).r).getValue();
                    // Nothing is delivered while the live data holds no value yet.
                    if (currentValue != null) {
                        StreamState streamState = currentValue.value;
                        ((StateObserver) this.argument).onValue(streamState);
                        return;
                    }
                    return;
                case 25:
                    ObservedValue latestValue = (ObservedValue) ((LiveData) ((t_2) this.receiver).r).getValue();
                    CompleterCallback valueCompleter = (CompleterCallback) this.argument;
                    // A missing value completes the future exceptionally instead of with null, so
                    // callers can tell "not initialized" apart from a real value.
                    if (latestValue == null) {
                        valueCompleter.setException(new IllegalStateException("Observable has not yet been initialized with a value."));
                        return;
                    } else {
                        valueCompleter.set(latestValue.value);
                        return;
                    }
                case 26:
                    SourceMediator mediator = (SourceMediator) this.receiver;
                    // A fresh observer is created on every run, so a source that is already
                    // registered always fails the identity check below with
                    // IllegalArgumentException.
                    ValueForwarder forwarder = new ValueForwarder(mediator, 1);
                    ObserverAdapter observer = new ObserverAdapter(forwarder, 1);
                    mediator.getClass();
                    LiveData liveSource = (LiveData) this.argument;
                    if (liveSource == null) {
                        throw new NullPointerException("source cannot be null");
                    }
                    androidx.lifecycle.MediatorSource sourceEntry = new androidx.lifecycle.MediatorSource(liveSource, observer);
                    SafeLinkedMap sources = mediator.sources;
                    LinkedEntry existingEntry = sources.getEntry(liveSource);
                    androidx.lifecycle.MediatorSource existing = null;
                    if (existingEntry != null) {
                        existing = (androidx.lifecycle.MediatorSource) existingEntry.value;
                    } else {
                        // Not registered yet: append the new entry at the end of the linked map.
                        LinkedEntry addedEntry = new LinkedEntry(liveSource, sourceEntry);
                        // The size is raised before the entry is linked. In an empty map (end is
                        // null), the new entry becomes both start and end.
                        sources.size++;
                        LinkedEntry lastEntry = sources.end;
                        if (lastEntry == null) {
                            sources.start = addedEntry;
                            sources.end = addedEntry;
                        } else {
                            lastEntry.next = addedEntry;
                            addedEntry.previous = lastEntry;
                            sources.end = addedEntry;
                        }
                    }
                    if (existing != null && existing.observer != observer) {
                        throw new IllegalArgumentException("This source was already added with the different observer");
                    }
                    // A new source is observed forever only while the mediator has active
                    // observers; otherwise it is only recorded in the map.
                    if (existing == null && mediator.activeCount > 0) {
                        liveSource.observeForever(sourceEntry);
                    }
                    return;
                case 27:
                    ActionRunnable action = (ActionRunnable) this.receiver;
                    CountDownLatch latch = (CountDownLatch) this.argument;
                    // countDown sits in finally, so a thread awaiting the latch is released even
                    // when the action throws.
                    try {
                        action.run();
                        return;
                    } finally {
                        latch.countDown();
                    }
                case 28:
                    CompleterCallback cancelCompleter = (CompleterCallback) this.receiver;
                    // The completer is completed before the result is cancelled.
                    cancelCompleter.set(null);
                    ((SettableResult) this.argument).cancel(true);
                    return;
                default:
                    ((PendingResume) this.receiver).resumeOn((HandlerDispatcher) this.argument);
                    return;
            }
        } catch (Throwable thrown) {
            // Rethrows the original Throwable without wrapping it. sneakyThrow always throws
            // itself, so the throw keyword here is never reached.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * General constructor. The operands' types are not checked until run() casts them for the
     * given kind.
     */
    public DispatchRunnable(Object receiver, int kind, Object argument) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    // Rethrows checked exceptions of the wrapped calls without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original exception object is thrown unchanged
        // even when it is a checked exception.
        throw (T) thrown;
    }
}
