/*
 * Runs one of many small deferred actions against a target object and a single argument, with an
 * integer kind choosing the action. This lets one Runnable type be posted to executors and
 * handlers across many subsystems. The constructor only stores the three values. run then casts
 * target and argument to the types that kind expects, so a mismatched pairing fails with
 * ClassCastException only when the task runs. Kinds outside 0 to 28 fall through to the
 * dialog-host case.
 */
package dispatch;

import camera.CaptureSessionState;
import camera.ReleaseCallback;
import camera.SurfaceConfig;
import capture.SurfaceRequest;

import surfaces.SurfaceRegistryEntry;
import surfaces.SurfaceStatus;

import executors.SerialExecutor;

import processing.EncoderController;
import processing.EncoderHolder;
import processing.EncoderListener;
import processing.EncoderState;
import processing.OutputSurface;
import processing.ResourceHolder;

import embedding.Result;
import plugin.EventSink;

import effects.EncoderCallback;
import effects.VideoEncoderController;
import effects.VideoEncoderResources;

import threading.SyncUtil;

import work.Event;
import work.ListenerRegistry;
import messaging.MessageListener;

import services.ServiceHolder;

import tasks.ResultCallback;
import tasks.TaskCompletion;

import values.CompletedValue;

import recording.AudioSettings;
import recording.RecordingEvent;
import recording.RecordingHost;
import recording.RecordingSession;
import recording.SurfaceListener;
import recording.VideoRecorder;

import audio.AudioManagerHolder;

import functional.SurfaceConsumer;

import listeners.ResultListener;

import audiosource.AudioSource;
import audiosource.AudioSourceException;

import network.MainThreadHandler;
import network.NetworkStateTracker;
import network.PendingAction;
import network.PhoneStateCallback;
import network.TransformHolder;
import network.TransformRunnable;

import results.ResultEvent;

import events.EventEmitter;

import media.MediaPacket;

import activity.ActivityState;
import activity.ActivityTask;
import activity.DialogHost;

import buffers.AudioBuffer;

import transform.Transformer;

import io.sentry.Node;

import concurrent.CompleterCallback;

import support.ImageReleaseCallback;
import cameras.StateUtil;

import pending.PendingFuture;
import logging.LogUtil;
import consumers.ConsumerCallback;
import config.ConfigHolder;
import actions.SurfaceAction;
import receivers.ConnectivityReceiver;

import android.app.job.JobParameters;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.ImageWriter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.view.Surface;

import com.antonkarpenko.ffmpegkit.FFmpegKitFlutterMethodResultHandler;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class TaskRunnable implements Runnable
{
    /**
     * Selects the branch in run, and each value fixes the runtime types that target and argument
     * must have.
     */
    public final int kind;
    public final Object target;
    public final Object argument;
    public TaskRunnable(final Object target , final int kind , final Object argument)
    {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void run()
    {
	switch(this.kind)
	{
	    // Posted by ImageReleaseListener, so this call runs on that listener's serial executor.
	    case 0:
	    {
		((ImageReleaseCallback)this.target).onImageReleased((ImageWriter)this.argument);
		return;
	    }
	    case 1:
	    {
		((JobInfoSchedulerService)this.target).jobFinished((JobParameters)this.argument, false);
		return;
	    }
	    case 2:
	    {
		((EncoderController)this.target).listeners.add((EncoderListener)this.argument);
		return;
	    }
	    case 3:
	    {
		EncoderController encoderController = (EncoderController)this.target;
		// The new surface is registered with the renderer and stored in outputSurfaces under its
		// OutputSurface. The ConsumerCallback with kind 1 and the controller's executor are handed
		// to createSurface.
		Surface surface = ((OutputSurface)this.argument).createSurface(encoderController.executor, new ConsumerCallback(encoderController, 1, ((OutputSurface)this.argument)));
		encoderController.renderer.registerOutputSurface(surface);
		encoderController.outputSurfaces.put((OutputSurface)this.argument, surface);
		return;
	    }
	    case 4:
	    {
		EncoderController encoderControllerA = (EncoderController)this.target;
		// Counts this input first. The checks that follow require the renderer's initialized flag
		// to be true and the call to be on its GL thread before a SurfaceTexture is built on its
		// texture id.
		encoderControllerA.inputCount++;
		EncoderHolder encoderHolderG = encoderControllerA.renderer;
		SyncUtil.checkFlag((AtomicBoolean)encoderHolderG.initialized, true);
		Thread threadF = (Thread)encoderHolderG.glThread;
		SyncUtil.checkThread(threadF);
		SurfaceTexture surfaceTexture = new SurfaceTexture(encoderHolderG.textureId);
		SurfaceRequest surfaceRequest = (SurfaceRequest)this.argument;
		// The texture's buffers take the requested resolution; for example, a 1920x1080 request
		// yields 1920x1080 buffers.
		surfaceTexture.setDefaultBufferSize(surfaceRequest.resolution.getWidth(), surfaceRequest.resolution.getHeight());
		Surface surface = new Surface(surfaceTexture);
		// Cancellation of the request is handled on the controller's executor by a SurfaceAction
		// with kind 8. The ResourceHolder passed with the surface keeps the texture and surface
		// for the provideSurface result.
		surfaceRequest.addCancellationListener(encoderControllerA.executor, new SurfaceAction(encoderControllerA, 8, surfaceRequest));
		surfaceRequest.provideSurface(surface, encoderControllerA.executor, new ResourceHolder(encoderControllerA, surfaceRequest, surfaceTexture, surface));
		surfaceTexture.setOnFrameAvailableListener(encoderControllerA, encoderControllerA.handler);
		return;
	    }
	    case 5:
	    {
		OutputSurface outputSurface = (OutputSurface)this.target;
		// getClass throws NullPointerException when the output surface is null. The consumer read
		// from the AtomicReference at run time, not when the task was built, then receives a
		// ReleaseCallback for this surface.
		outputSurface.getClass();
		((SurfaceConsumer)((AtomicReference)this.argument).get()).accept(new ReleaseCallback(outputSurface));
		return;
	    }
	    case 6:
	    {
		VideoEncoderController videoEncoderControllerA = (VideoEncoderController)this.target;
		int iF = videoEncoderControllerA.inputCount;
		videoEncoderControllerA.inputCount = iF+1;
		SurfaceRequest surfaceRequest = (SurfaceRequest)this.argument;
		VideoEncoderResources videoEncoderResources = videoEncoderControllerA.renderer;
		SyncUtil.checkFlag((AtomicBoolean)videoEncoderResources.initialized, true);
		Thread threadF = (Thread)videoEncoderResources.glThread;
		SyncUtil.checkThread(threadF);
		boolean z = surfaceRequest.isPrimary;
		// Primary requests use the primary texture id and others use the secondary one. Only the
		// secondary texture gets a frame-available listener on the controller's handler.
		SurfaceTexture surfaceTexture = new SurfaceTexture(z ? videoEncoderResources.primaryTextureId : videoEncoderResources.secondaryTextureId);
		surfaceTexture.setDefaultBufferSize(surfaceRequest.resolution.getWidth(), surfaceRequest.resolution.getHeight());
		Surface surface = new Surface(surfaceTexture);
		surfaceRequest.provideSurface(surface, videoEncoderControllerA.executor, new EncoderCallback(videoEncoderControllerA, surfaceTexture, surface));
		if (z) {
		    videoEncoderControllerA.primaryTexture = surfaceTexture;
		} else {
		    videoEncoderControllerA.secondaryTexture = surfaceTexture;
		    surfaceTexture.setOnFrameAvailableListener(videoEncoderControllerA, videoEncoderControllerA.handler);
		}
		return;
	    }
	    case 7:
	    {
		VideoEncoderController videoEncoderController = (VideoEncoderController)this.target;
		// Same steps as kind 3, but for the video controller and with ConsumerCallback kind 3.
		Surface surface = ((OutputSurface)this.argument).createSurface(videoEncoderController.executor, new ConsumerCallback(videoEncoderController, 3, ((OutputSurface)this.argument)));
		videoEncoderController.renderer.registerOutputSurface(surface);
		videoEncoderController.outputSurfaces.put((OutputSurface)this.argument, surface);
		return;
	    }
	    case 8:
	    {
		ListenerRegistry listenerRegistry = (ListenerRegistry)this.target;
		MediaPacket mediaPacket = (MediaPacket)this.argument;
		// Each listener is called with the packet and false while the registry lock is held, so
		// any code taking that lock waits until every listener has run.
		synchronized (listenerRegistry.lock) {
		    Iterator it = ((ArrayList)listenerRegistry.listeners).iterator();
		    while (it.hasNext()) {
			((MessageListener)it.next()).onMessage(mediaPacket, false);
		    }
		}
		return;
	    }
	    case 9:
	    {
		ServiceHolder serviceHolder = (ServiceHolder)this.target;
		((Node)(serviceHolder.node)).x((Event)this.argument, 3);
		return;
	    }
	    case 10:
	    {
		PendingFuture future = (PendingFuture)this.target;
		ResultCallback callback = (ResultCallback)this.argument;
		// future.get blocks this thread until the future finishes. Interruption and execution
		// failure both go to the callback's failure path.
		try {
		    TaskCompletion.complete((CompletedValue)future.get(), callback);
		    return;
		} catch (InterruptedException e) {
		    TaskCompletion.fail(e, callback);
		    return;
		} catch (ExecutionException e) {
		    TaskCompletion.fail(e, callback);
		    return;
		}
	    }
	    case 11:
	    {
		HashSet hashSet = new HashSet();
		ConfigHolder configHolder = (ConfigHolder)this.target;
		// A null config is tolerated. The session-state cast and getClass throw only when that
		// state has the wrong type or is null.
		if(configHolder != null) hashSet.addAll(configHolder.entries);
		((CaptureSessionState)((SurfaceConfig)this.argument).sessionState).getClass();
		return;
	    }
	    case 12:
	    {
		SerialExecutor serialExecutor = (SerialExecutor)this.target;
		Runnable runnable = (Runnable)this.argument;
		// Re-dispatches the runnable onto the given serial executor.
		serialExecutor.execute(runnable);
		return;
	    }
	    case 13:
	    {
		RecordingHost recordingHost = (RecordingHost)this.target;
		recordingHost.eventConsumer.accept((RecordingEvent)this.argument);
		return;
	    }
	    case 14:
	    {
		RecordingSession recordingSession = (RecordingSession)this.target;
		SurfaceStatus surfaceStatus = recordingSession.surfaceStatus;
		// Refreshes only when the argument is the very same object as the session's current
		// surface status; an equal but distinct object does nothing.
		if ((EncoderState)this.argument == surfaceStatus) recordingSession.refresh();
		return;
	    }
	    case 15:
	    {
		SurfaceListener surfaceListener = (SurfaceListener)this.target;
		// getClass fails fast on a null listener. The listener is then removed from both the
		// registry's observer list and the entry's own listeners.
		surfaceListener.getClass();
		SurfaceRegistryEntry surfaceRegistryEntry = (SurfaceRegistryEntry)this.argument;
		((ArrayList)surfaceRegistryEntry.registry.observers).remove(surfaceListener);
		surfaceRegistryEntry.listeners.remove(surfaceListener);
		return;
	    }
	    case 16:
	    {
		VideoRecorder videoRecorder = (VideoRecorder)((EncoderHolder)this.target).videoRecorder;
		Surface surface = (Surface)this.argument;
		videoRecorder.encoder.setInputSurface(surface);
		return;
	    }
	    case 17:
	    {
		Context context = (Context)this.target;
		// The static audio manager is set before the pending action runs, so the action sees it
		// already assigned.
		AudioManagerHolder.audioManager = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
		((PendingAction)this.argument).perform();
		return;
	    }
	    case 18:
	    {
		Node dispatchNode = (Node)this.target;
		dispatchNode.getClass();
		Throwable th = (Throwable)this.argument;
		// Every error is logged, but only AudioSourceException instances are passed on to the
		// node's consumer.
		LogUtil.error("Recorder", "Error occurred after audio source started.", th);
		if (th instanceof AudioSourceException) {
		    ((ConsumerCallback)dispatchNode.r).accept(th);
		}
		return;
	    }
	    case 19:
	    {
		AudioSource audioSource = (AudioSource)this.target;
		// States 0 and 1 accept the new buffer, which is set only when it is a different object.
		// State 2 throws AssertionError, and any other state ignores the request.
		int stateIndex = StateUtil.indexOf(audioSource.state);
		if (stateIndex == 0 || stateIndex == 1) {
		    AudioBuffer currentBuffer = audioSource.buffer;
		    AudioBuffer audioBuffer = (AudioBuffer)this.argument;
		    if (currentBuffer != audioBuffer) audioSource.setBuffer(audioBuffer);
		    return;
		} else if (stateIndex == 2) {
		    throw new AssertionError("AudioSource is released");
		} else {
		    return;
		}
	    }
	    case 20:
	    {
		CompleterCallback completerCallback = (CompleterCallback)this.argument;
		AudioSource audioSource = (AudioSource)this.target;
		audioSource.getClass();
		try {
		    // Only states 0 and 1 are released. In any state the completer then receives null,
		    // unless the state lookup or the release throws, in which case the completer gets that
		    // Throwable instead.
		    int stateIndex = StateUtil.indexOf(audioSource.state);
		    if (stateIndex == 0 || stateIndex == 1) {
			audioSource.release();
		    }
		    completerCallback.set(null);
		} catch (Throwable error) {
		    completerCallback.setException(error);
		}
		return;
	    }
	    case 21:
	    {
		((AudioSettings)((Node)this.argument).s).amplitude = ((AudioSource)this.target).amplitude;
		return;
	    }
	    case 22:
	    {
		TransformHolder transformHolder = (TransformHolder)this.target;
		// Replaces the holder's value with the transformer's result, then builds a
		// TransformRunnable of kind 1 that carries that result for the main-thread handler.
		Object obj = transformHolder.value;
		Object objApply = ((Transformer)this.argument).apply(obj);
		transformHolder.value = objApply;
		TransformRunnable transformRunnable = new TransformRunnable(transformHolder, objApply, 1);
		MainThreadHandler mainThreadHandler = (MainThreadHandler)transformHolder.handler;
		// Only post while the handler's thread is still running
		if (mainThreadHandler.handler.getLooper().getThread().isAlive()) {
		    mainThreadHandler.post(transformRunnable);
		}
		return;
	    }
	    case 23:
	    {
		NetworkStateTracker networkStateTracker = (NetworkStateTracker)this.target;
		networkStateTracker.getClass();
		// Registers a ConnectivityReceiver built with kind 1 on the given context for
		// connectivity-change broadcasts.
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		((Context)this.argument).registerReceiver(new ConnectivityReceiver(networkStateTracker, 1), intentFilter);
		return;
	    }
	    case 24:
	    {
		ConnectivityReceiver connectivityReceiver = (ConnectivityReceiver)this.target;
		NetworkStateTracker networkStateTracker = (NetworkStateTracker)connectivityReceiver.tracker;
		networkStateTracker.getClass();
		Context context = (Context)this.argument;
		// Derives the tracker's network type code from the active network. With no connectivity
		// manager, or when a SecurityException is thrown, the code stays 0.
		ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Map the active network to a network type code
		int i = 0;
		if (connectivityManager != null) {
		    try {
			NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
			// If no active network is connected, the code is 1.
			if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
			    int type = activeNetworkInfo.getType();
			    // Types 0, 4 and 5 are ConnectivityManager's mobile connection types, so here the
			    // subtype decides the code. For example, subtype 13 gives 5 and an unlisted
			    // subtype gives 6.
			    if (type == 0 || type == 4 || type == 5) {
				switch (activeNetworkInfo.getSubtype()) {
				    case 1:
				    case 2:
					i = 3;
					break;
				    case 3:
				    case 4:
				    case 5:
				    case 6:
				    case 7:
				    case 8:
				    case 9:
				    case 10:
				    case 11:
				    case 12:
				    case 14:
				    case 15:
				    case 17:
					i = 4;
					break;
				    case 13:
					i = 5;
					break;
				    case 18:
					i = 2;
					break;
				    case 20:
					// Subtype 20 gives 9 only on Android Q or later, and 0 otherwise.
					i = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? 9 : 0;
					break;
				    default:
					i = 6;
					break;
				}
			    } else if (type == 1) {
				i = 2;
			    } else if (type == 6) {
				i = 5;
			    } else if (type == 9) {
				i = 7;
			    } else {
				i = 8;
			    }
			} else {
			    i = 1;
			}
		    } catch (SecurityException unused) {
		    }
		}
		// On Android S or later, a code of 5 is not stored here. Instead, a PhoneStateCallback for
		// the tracker is registered on the tracker's executor and unregistered at once, and only a
		// RuntimeException from that stores 5. For example, type 6 on Android S takes this path,
		// while every other code is stored directly.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && i == 5) {
		    try {
			TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			telephonyManager.getClass();
			PhoneStateCallback phoneStateCallback = new PhoneStateCallback(networkStateTracker);
			telephonyManager.registerTelephonyCallback((Executor) networkStateTracker.executor, phoneStateCallback);
			telephonyManager.unregisterTelephonyCallback(phoneStateCallback);
		    } catch (RuntimeException unused2) {
			networkStateTracker.setNetworkType(5);
		    }
		} else {
		    networkStateTracker.setNetworkType(i);
		}
		return;
	    }
	    case 25:
	    {
		List list = (List)this.target;
		Iterator it = list.iterator();
		while (it.hasNext()) {
		    ((ResultListener)it.next()).onResult(((ResultEvent)this.argument).value);
		}
		return;
	    }
	    case 26:
	    {
		// Kinds 26 and 27 pass the argument to the same static success helper, one through an
		// event sink and the other through a method result.
		FFmpegKitFlutterMethodResultHandler.success((EventSink)this.target, this.argument);
		return;
	    }
	    case 27:
	    {
		FFmpegKitFlutterMethodResultHandler.success((Result)this.target, this.argument);
		return;
	    }
	    case 28:
	    {
		EventEmitter eventEmitter = (EventEmitter)this.target;
		eventEmitter.sink.emit(this.argument);
		return;
	    }
	    default:
	    {
		// Any kind not matched above, including negative values and values above 28, lands here
		// and dispatches an ActivityTask built from the state and the host.
		DialogHost dialogHostJ = (DialogHost)this.target;
		ActivityState activityState = (ActivityState)this.argument;
		dialogHostJ.dispatcher.dispatch(new ActivityTask(activityState, dialogHostJ));
	    }
	}
    }
}
