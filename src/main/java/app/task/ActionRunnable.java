/*
 * Packs many unrelated one-shot jobs into a single Runnable. The int kind picks a branch of run(),
 * and the one target object is cast to whatever type that branch expects, so a mismatched kind and
 * target only fails, with a ClassCastException, once run() executes. Branches either set a flag
 * and let the target re-evaluate itself, complete or cancel a future, close or flush a resource,
 * or carry out a longer job such as loading emoji font metadata. Both fields are final, and any
 * locking happens on the target's own lock objects.
 */
package app.task;

import android.content.Context;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.os.Trace;
import android.support.v4.media.session.t_2;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import audiosource.AudioSource;

import capture.CaptureBinding;
import capture.CaptureCloser;
import capture.CaptureRunnable;
import capture.ImageDeliverer;
import capture.ImageFrame;
import capture.TimeoutTask;

import effects.VideoEncoderController;

import collect.CompactMap;

import completion.PendingCompletion;

import concurrent.CompleterCallback;
import concurrent.SettableResult;

import core.RetryTask;
import core.SurfaceStatus;

import coroutine.TaskJob;

import device.CameraStateCallback;
import device.ReopenTask;
import cameras.StateUtil;

import emoji.FontMetadataLoader;

import processing.EncoderController;
import encoder.EncoderHolder;
import encoder.EncoderSlot;
import processing.OutputSurface;

import encoding.EncoderPool;

import engine.EngineHost;

import events.EventEmitter;

import fonts.FontResult;

import holder.Holder;

import io.sentry.Node;

import java.nio.MappedByteBuffer;
import java.util.HashSet;
import java.util.Iterator;

import labels.TraceLabels;

import logging.LogUtil;

import metadata.EmojiMetadata;

import pipeline.CaptureListener;
import pipeline.CaptureRequest;

import plugin.PluginBinding;

import queue.SerialQueue;

import recording.AudioController;
import recording.AudioSettings;
import recording.RecordingSession;
import recording.VideoSetupRetry;

import schedule.WorkScheduler;

import store.EntryKey;
import store.KeyedSession;
import store.KeyedStore;
import store.StoreEntry;

import text.TypefaceHelper;

import typeface.Typefaces;

import video.DecoderTracker;
import video.VideoFrameRelay;

import warmup.EngineWarmup;

/**
 * Runs one of several small tasks on a target, chosen by {@code kind}.
 */
public final class ActionRunnable implements Runnable {
    /**
     * Branch selector. Values 0 to 28 have their own case; any other value, negative ones
     * included, runs the default branch, which treats the target as an AudioController.
     */
    public final int kind;
    /**
     * Receiver of the chosen branch. Its required runtime type depends on kind; for example, kind
     * 2 needs an ImageDeliverer and kind 22 a KeyedSession.
     */
    public final Object target;

    /**
     * Builds a kind-28 task around the given Node; the boolean argument is not stored in any
     * field.
     */
    public ActionRunnable(Node callbackHolder, boolean flag) {
        this.kind = 28;
        this.target = callbackHolder;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ConnectivityListener connectivityListener = (ConnectivityListener) this.target;
                EventEmitter eventEmitter = connectivityListener.events;
                ConnectivityManager connectivityManager = (ConnectivityManager) connectivityListener.connectivity.manager;
                // Reads the capabilities of whatever network is active at run time, not when the
                // task was created, and emits the list that NetworkTypes derives from them.
                eventEmitter.emit(NetworkTypes.fromCapabilities(connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork())));
                return;
            case 1:
                PendingCompletion pendingCompletion = (PendingCompletion) this.target;
                CompleterCallback completer = pendingCompletion.completer;
                // Completes the pending future at most once: the completer is cleared right after
                // set, so a second run of the same task finds null and does nothing.
                if (completer != null) {
                    completer.set(null);
                    pendingCompletion.completer = null;
                    return;
                }
                return;
            case 2:
                ImageDeliverer deliverer = (ImageDeliverer) this.target;
                // Under the deliverer's lock, the scheduled-task marker is cleared before the
                // waiting image is taken. A frame arriving after this point therefore schedules a
                // fresh task instead of relying on this one. The slot is nulled before delivery,
                // so each buffered frame is handed over once.
                synchronized (deliverer.lock) {
                    deliverer.pendingTask = null;
                    ImageFrame pendingImage = deliverer.pendingImage;
                    if (pendingImage != null) {
                        deliverer.pendingImage = null;
                        deliverer.deliver(pendingImage);
                    }
                }
                return;
            case 3:
                ((TimeoutTask) this.target).expire();
                return;
            case 4:
                ((VideoFrameRelay) this.target).sink.flush();
                return;
            case 5:
                ((DecoderTracker) this.target).pendingCount--;
                return;
            case 6:
                CaptureListener captureListener = (CaptureListener) ((Holder) ((CaptureBinding) this.target).holder).content;
                if (captureListener != null) {
                    CaptureRequest captureRequest = captureListener.request;
                    // The request flags are read and written without a lock, so this branch must
                    // run on the main thread.
                    io.sentry.config.CameraUtil.checkMainThread();
                    // Marks the request started once only, and never after an abort; later runs
                    // leave both flags untouched.
                    if (captureRequest.aborted || captureRequest.started) {
                        return;
                    }
                    captureRequest.started = true;
                    return;
                }
                return;
            case 7:
                CameraStateCallback stateCallback = (CameraStateCallback) this.target;
                // The camera is closed only while its state code is 4 or 5 when the task runs; any
                // other state ignores this callback.
                if (stateCallback.camera.state == 4 || stateCallback.camera.state == 5) {
                    stateCallback.camera.closeCamera(false);
                    return;
                }
                return;
            case 8:
                ReopenTask reopenTask = (ReopenTask) this.target;
                // The state is checked when the task runs, not when it was scheduled, so a change
                // away from state 10 in between skips the reopen.
                if (reopenTask.owner.state == 10) {
                    reopenTask.owner.reopen();
                    return;
                }
                return;
            case 9:
                ((SettableResult) this.target).cancel(true);
                return;
            case 10:
                FontMetadataLoader fontLoader = (FontMetadataLoader) this.target;
                // Returns early when the callback is already gone, which avoids a font fetch whose
                // result nobody would receive. The lock is released before the slow fetch below.
                synchronized (fontLoader.lock) {
                    if (fontLoader.callback == null) {
                        return;
                    }
                }
                try {
                    FontResult fontResult = fontLoader.fetchFont();
                    int fetchStatus = fontResult.status;
                    if (fetchStatus == 2) {
                        // Taking the lock makes the loader's latest state visible to this thread.
                        synchronized (fontLoader.lock) {
                        }
                    }
                    // Any status other than 0 aborts the load. For example, status 1 throws
                    // "fetchFonts result is not OK. (1)", which the catch below hands to onFailed.
                    if (fetchStatus != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + fetchStatus + ")");
                    }
                    EmojiMetadata emojiMetadata;
                    try {
                        // The outer trace section opened here is closed by the outermost finally,
                        // and the inner sections nest inside it, so sections end in reverse order
                        // even when an exception escapes.
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        fontLoader.fontHelper.getClass();
                        Context fontContext = fontLoader.context;
                        FontResult[] fontResults = new FontResult[]{fontResult};
                        TypefaceHelper typefaceHelper = Typefaces.IMPL;
                        Trace.beginSection(TraceLabels.shorten("TypefaceCompat.createFromFontInfo"));
                        Typeface loadedTypeface;
                        try {
                            // Builds the typeface from the single fetched result, passing style 0.
                            // The finally closes this inner trace section even if creation throws.
                            loadedTypeface = typefaceHelper.createFromFontInfo(fontContext, fontResults, 0);
                        } finally {
                            Trace.endSection();
                        }
                        // Memory-maps the fetched font file. A null mapping or a null typeface
                        // both end in the same "Unable to open file." error.
                        MappedByteBuffer buffer = LogUtil.mapFile(fontLoader.context, fontResult.uri);
                        if (buffer == null || loadedTypeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create");
                            // Combines the typeface with the metadata read from the mapped buffer
                            // into the object that the callback receives.
                            emojiMetadata = new EmojiMetadata(loadedTypeface, LogUtil.readMetadata(buffer));
                        } finally {
                            Trace.endSection();
                        }
                    } finally {
                        Trace.endSection();
                    }
                    // Delivery happens under the lock, so the callback cannot be cleared between
                    // the null check and the onLoaded call.
                    synchronized (fontLoader.lock) {
                        TypefaceHelper loadedCallback = fontLoader.callback;
                        if (loadedCallback != null) {
                            loadedCallback.onLoaded(emojiMetadata);
                        }
                    }
                    // cleanUp runs on both the success path and the failure path, each time after
                    // the callback has been notified.
                    fontLoader.cleanUp();
                    return;
                } catch (Throwable loadError) {
                    synchronized (fontLoader.lock) {
                        TypefaceHelper failedCallback = fontLoader.callback;
                        if (failedCallback != null) {
                            failedCallback.onFailed(loadError);
                        }
                    }
                    fontLoader.cleanUp();
                    return;
                }
            case 11:
                ((EngineHost) ((EngineWarmup) this.target).host).jni.prefetchDefaultFontManager();
                return;
            case 12:
                WorkScheduler scheduler = (WorkScheduler) this.target;
                // Defers the work: the scheduler is wrapped in a kind-11 CaptureRunnable and
                // posted to its serial queue, so the work runs in order with other queued items
                // rather than on this thread.
                CaptureRunnable scheduledTask = new CaptureRunnable(scheduler, 11);
                ((SerialQueue) scheduler.queue).post(scheduledTask);
                return;
            case 13:
                ((OutputSurface) this.target).close();
                return;
            case 14:
                EncoderController encoderController = (EncoderController) this.target;
                // The stop request is recorded before applyState runs, so the state evaluation
                // already sees it; the reverse order would act on the old flag.
                encoderController.stopPending = true;
                encoderController.applyState();
                return;
            case 15:
                ((CaptureCloser) this.target).closeNow();
                return;
            case 16:
                ((SurfaceStatus) this.target).close();
                return;
            case 17:
                Object sessionEncoders = ((t_2) this.target).t;
                // A null map means there are no encoder slots, so there is nothing to stop;
                // otherwise every slot in the map is stopped.
                if (((CompactMap) sessionEncoders) != null) {
                    Iterator encoderIterator = ((CompactMap) sessionEncoders).values().iterator();
                    while (encoderIterator.hasNext()) {
                        ((EncoderSlot) encoderIterator.next()).stopEncoder();
                    }
                    return;
                }
                return;
            case 18:
                VideoEncoderController videoEncoderController = (VideoEncoderController) this.target;
                // As in kind 14, the flag is set first so that advanceState acts on the stop
                // request.
                videoEncoderController.stopRequested = true;
                videoEncoderController.advanceState();
                return;
            case 19:
                Object poolEncoders = ((EncoderPool) this.target).encoders;
                if (((CompactMap) poolEncoders) != null) {
                    Iterator poolIterator = ((CompactMap) poolEncoders).values().iterator();
                    while (poolIterator.hasNext()) {
                        ((EncoderSlot) poolIterator.next()).stopEncoder();
                    }
                    return;
                }
                return;
            case 20:
                TaskJob job = (TaskJob) this.target;
                // A null job is tolerated; cancel is called with no cause.
                if (job != null) {
                    job.cancel(null);
                    return;
                }
                return;
            case 21:
                ((PluginBinding) this.target).detach();
                return;
            case 22:
                KeyedSession session = (KeyedSession) this.target;
                // prepare runs before the store's lock is taken. Everything after it, until the
                // block ends, runs under that lock.
                session.prepare();
                KeyedStore keyedStore = (KeyedStore) session.store;
                HashSet keys = (HashSet) session.keys;
                synchronized (keyedStore.lock) {
                    // A null key set means every entry in the store is refreshed; otherwise only
                    // the session's keys are.
                    Iterator keyIterator = (keys == null ? keyedStore.entries.keySet() : keys).iterator();
                    while (keyIterator.hasNext()) {
                        EntryKey key = (EntryKey) keyIterator.next();
                        // Keys that are no longer in the store are skipped instead of passing a
                        // null entry to refresh.
                        if (keyedStore.entries.containsKey(key)) {
                            keyedStore.refresh((StoreEntry) keyedStore.entries.get(key));
                        }
                    }
                }
                return;
            case 23:
                VideoSetupRetry retry = (VideoSetupRetry) ((io.sentry.internal.debugmeta.c_2) this.target).s;
                // A retry cancelled after it was scheduled stops here and never touches the audio
                // settings.
                if (retry.cancelled) {
                    return;
                }
                LogUtil.debug("Recorder", "Retry setupVideo #" + retry.attempt);
                AudioSettings audioSettings = retry.settings;
                // Chains the next attempt onto the settings' setup future. Once that future
                // completes, a kind-11 RetryTask runs on the settings' executor with the same
                // request and timebase.
                audioSettings.setupFuture().addListener(new RetryTask(retry, retry.request, retry.timebase, 11), audioSettings.executor);
                return;
            case 24:
                ((RecordingSession) this.target).finish();
                return;
            case 25:
                ((CompleterCallback) ((EncoderHolder) this.target).releaseCompleter).set(null);
                return;
            case 26:
                ProcessLifecycleOwner processLifecycleOwner = (ProcessLifecycleOwner) this.target;
                processLifecycleOwner.getClass();
                int resumedCount = processLifecycleOwner.r;
                androidx.lifecycle.LifecycleRegistry lifecycleRegistry = processLifecycleOwner.v;
                // ON_PAUSE is dispatched only when r is zero, and that same path sets s.
                if (resumedCount == 0) {
                    processLifecycleOwner.s = true;
                    lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                }
                // ON_STOP needs g at zero and s set, whether s was set just above or earlier; t is
                // set only after ON_STOP is dispatched.
                if (processLifecycleOwner.g == 0 && processLifecycleOwner.s) {
                    lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                    processLifecycleOwner.t = true;
                    return;
                }
                return;
            case 27:
                AudioSource audioSource = (AudioSource) this.target;
                // The state is mapped to an index. Index 1 performs the stop (state set to 1, then
                // stop listeners notified), index 2 only logs a warning, and any other index is a
                // silent no-op.
                int stateIndex = StateUtil.indexOf(audioSource.state);
                if (stateIndex != 1) {
                    if (stateIndex == 2) {
                        LogUtil.warn("AudioSource", "AudioSource is released. Calling stop() is a no-op.");
                        return;
                    }
                    return;
                } else {
                    audioSource.setState(1);
                    audioSource.notifyStopped();
                    return;
                }
            case 28:
                ((Node) this.target).getClass();
                return;
            default:
                // The pending-release flag is always set first. If the source is already in state
                // 2, the release finishes now; otherwise only the flag is left set.
                AudioSource controlledSource = ((AudioController) this.target).source;
                controlledSource.releasePending = true;
                if (controlledSource.state == 2) {
                    controlledSource.finishRelease();
                    return;
                }
                return;
        }
    }

    /**
     * General constructor. Nothing checks that target has the type the kind's branch will cast it
     * to until run() executes.
     */
    public ActionRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
