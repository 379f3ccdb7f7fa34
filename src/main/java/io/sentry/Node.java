/*
 * Bundles many unrelated behaviours in one class: the int g, set by the constructor, picks which
 * branch the switch-based callbacks (onFailure, onSuccess, onMethodCall, toString) run, and the
 * two Object slots r and s hold whatever that behaviour needs. The static helpers turn
 * platform-channel JSON into orientation codes, overlay lists, UI-mode codes and an OverlayStyle.
 * The instance methods cover camera stream resolution, message serialization, document-tree
 * browsing, motion-event lookup, primitive registration and listener dispatch. Each instance
 * method casts r and s to the types that one particular constructor stored, so a Node must be
 * built with the matching constructor before that method is called, or the cast throws
 * ClassCastException.
 */
package io.sentry;

import android.app.ActivityManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.FeatureInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;
import android.util.Log;
import android.util.LongSparseArray;
import android.util.Pair;
import android.util.Range;
import android.util.Size;
import android.view.MotionEvent;

import com.google.android.gms.common.api.Status;

import app.task.ActionRunnable;
import api.ApiResult;
import bindings.Binding;
import callbacks.CaptureSink;
import cameras.CameraSupport;
import cameras.CombinationTable;
import cameras.StateUtil;
import cameras.SupportedCombination;
import capture.CaptureHandler;
import capture.CaptureJob;
import capture.CaptureOutcome;
import capture.CaptureState;
import capture.Dispatcher;
import channels.BinaryHandler;
import channels.CallChannel;
import embedding.Result;
import S5.MessageHandler;
import messaging.MethodCall;
import messaging.MethodCallHandler;
import channels.JsonCodec;
import channels.MessageDecoder;
import channels.StandardCodec;
import channels.StreamSink;
import kotlin.jvm.internal.Intrinsics;
import common.Channel;
import common.WrapperEntry;
import conditions.Requirements;
import core.CaptureException;
import core.CaptureUseCase;
import core.VideoUseCase;
import datasources.DataSource;
import datasources.DataSourceImpl;
import datasources.DataSourceProvider;
import effects.VideoEncoderController;
import editing.EditableFactory;
import editing.TextWatcherImpl;
import extractors.StreamExtractor;
import futures.ResultCallback;
import geometry.RectUtil;
import holders.Holder;
import input.KeyResponder;
import input.KeyboardResponder;
import input.TrackedEvent;
import listeners.ResultListener;
import loaders.ExtractorLoader;
import logging.LogUtil;
import lookup.LookupResult;
import lookup.LookupSource;
import messenger.Messenger;
import messenger.ReplySink;
import metadata.Message;
import platform.ConfigGeneration;
import platform.OverlayStyle;
import platform.UiOverlay;
import primitives.KeyPrimitive;
import providers.ContextHolder;
import providers.ValueProvider;
import registry.ConstructorEntry;
import registry.Registry;
import registry.RegistryKey;
import registry.RequestState;
import resolvers.Resolver;
import scopes.Scope;
import searchview.SearchEditText;
import sharing.UseCaseUtil;
import streamconfig.BasicDefaults;
import streamconfig.CameraDetails;
import streamconfig.CameraSettings;
import streamconfig.CaptureArg;
import streamconfig.ConfigDefaults;
import streamconfig.DynamicRangeSpec;
import streamconfig.Keys;
import streamconfig.MergedConfig;
import streamconfig.ResolvedConfigs;
import streamconfig.StreamConfigs;
import streamconfig.StreamInfo;
import streamconfig.StreamSettings;
import streamconfig.SurfaceStream;
import streamconfig.TableType;
import streams.ConfigMerger;
import streams.SessionStreams;
import streams.SizeEntry;
import streams.SizeSelector;
import kotlin.text.StringsKt;
import processing.EncoderController;
import processing.OutputSurface;
import surface.SurfaceNode;
import dispatch.TaskRunnable;
import text.StringUtil;
import utils.CollectionSizes;
import kotlin.collections.ArraysKt;
import utils.DocumentQueries;
import work.Event;
import work.ListenerRegistry;
import workers.OrderedExecutor;
import workers.WorkStarter;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.PriorityQueue;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The role of each slot depends on the constructor, so r and s stay Object and every method casts
 * them where it uses them; changing what a constructor stores means checking every method that
 * reads that slot.
 */
public final class Node implements BinaryHandler, ResultCallback, ValueProvider, MethodCallHandler, StreamSink {
    /**
     * Volatile so that q's double-checked locking never hands another thread a reference to a Node
     * that is not yet fully constructed.
     */
    public static volatile Node t;
    public static Node u;
    /**
     * Behaviour selector read by the switch statements; for example 4 and 5 pick capture-request
     * handling in onFailure and onSuccess, 18 picks the surface-processor branch, 1 picks
     * device-info replies and 29 picks the custom toString.
     */
    public int g;
    /**
     * First state slot; its type depends on the constructor, e.g. a context, a PackageManager, a
     * HashMap of constructors or a LongSparseArray of events.
     */
    public Object r;
    /**
     * Second state slot, paired with r in the same way, e.g. a document Uri, an ActivityManager, a
     * PriorityQueue of ids or a CombinationTable.
     */
    public Object s;

    /**
     * Sets only the selector; r and s stay null, so any method that casts them needs them assigned
     * first.
     */
    public Node(int i, boolean z) {
        g = i;
    }

    /**
     * Converts a JSON array of orientation names into one int code by OR-ing one bit per name into
     * a mask and mapping the mask through a switch; unknown names throw NoSuchFieldException,
     * rethrown unchecked through sneakyThrow.
     */
    public static int a(Node node, JSONArray array) {
        try {
            int landscape = 0;
            int index = 0;
            // Bit mask of all requested orientations; the first requested one decides mixed cases.
            int mask = 0;
            int firstMask = 0;
            outer:
            while (index < array.length()) {
                String entry = array.getString(index);
                // Each of the four values is turned into its wire name and compared with the entry
                // by exact, case-sensitive equals.
                for (int value : StateUtil.valuesOf(4)) {
                    String name;
                    if (value != 1) {
                        if (value != 2) {
                            if (value != 3) {
                                if (value != 4) {
                                    throw null;
                                }
                                name = "DeviceOrientation.landscapeRight";
                            } else {
                                name = "DeviceOrientation.landscapeLeft";
                            }
                        } else {
                            name = "DeviceOrientation.portraitDown";
                        }
                    } else {
                        name = "DeviceOrientation.portraitUp";
                    }
                    if (name.equals(entry)) {
                        // The ordinal picks the bit: 0 sets 1, 1 sets 4, 2 sets 2 and 3 sets 8;
                        // repeated names set the same bit again, so duplicates do not change the
                        // result.
                        int ordinal = StateUtil.indexOf(value);
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                if (ordinal != 2) {
                                    if (ordinal == 3) {
                                        mask |= 8;
                                    }
                                } else {
                                    mask |= 2;
                                }
                            } else {
                                mask |= 4;
                            }
                        } else {
                            mask |= 1;
                        }
                        // Before the first match mask is 0, so firstMask captures exactly the
                        // first entry's bit and keeps it for the tie-break below.
                        if (firstMask == 0) {
                            firstMask = mask;
                        }
                        index++;
                        continue outer;
                    }
                }
                throw new NoSuchFieldException(StringUtil.concat("No such DeviceOrientation: ", entry));
            }
            if (mask != 0) {
                // Single bits map directly (2 gives 0, 4 gives 9, 8 gives 8, and 1 falls to
                // default and returns 1); some combinations have fixed answers, e.g. 5 gives 12,
                // 10 gives 11, 11 gives 2 and 15 gives 13.
                switch (mask) {
                    case 2:
                        return landscape;
                    case 3:
                    case 6:
                    case 7:
                    case 9:
                    case 12:
                    case 13:
                    case 14:
                        // For the mixed masks listed above, the first requested orientation
                        // decides: firstMask 2 gives 0, 4 gives 9, 8 gives 8, and 1 breaks out to
                        // return 1; e.g. a mask of 6 whose first bit was 4 returns 9.
                        if (firstMask != 2) {
                            if (firstMask != 4) {
                                if (firstMask != 8) {
                                    break;
                                }
                                return 8;
                            }
                            return 9;
                        }
                        // landscape is never reassigned, so this and the case 2 return are both 0.
                        return landscape;
                    case 4:
                        return 9;
                    case 5:
                        return 12;
                    case 8:
                        return 8;
                    case 10:
                        return 11;
                    case 11:
                        return 2;
                    case 15:
                        return 13;
                    default:
                        break;
                }
                return 1;
            }
            // Reached only when the array is empty, since any accepted entry sets a bit.
            return -1;
        } catch (Throwable thrown) {
            // Lets JSONException and NoSuchFieldException leave a method that declares no checked
            // exceptions.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Maps each name in the array to a UiOverlay by its wireName, keeping input order; ordinal 0
     * adds TOP_OVERLAYS and 1 adds BOTTOM_OVERLAYS, while a match on any other ordinal adds
     * nothing, and repeated names are added again.
     */
    public static ArrayList b(Node node, JSONArray array) throws NoSuchFieldException, JSONException {
        ArrayList arrayList = new ArrayList<>();
        int i = 0;
        outer:
        while (i < array.length()) {
            String string = array.getString(i);
            for (UiOverlay systemUiOverlay : UiOverlay.values()) {
                if (systemUiOverlay.wireName.equals(string)) {
                    int ordinal = systemUiOverlay.ordinal();
                    if (ordinal == 0) {
                        arrayList.add(UiOverlay.TOP_OVERLAYS);
                    } else if (ordinal == 1) {
                        arrayList.add(UiOverlay.BOTTOM_OVERLAYS);
                    }
                    i++;
                    continue outer;
                }
            }
            // An entry that matches no wireName aborts the whole conversion, so callers never
            // receive a partial list.
            throw new NoSuchFieldException(StringUtil.concat("No such SystemUiOverlay: ", string));
        }
        return arrayList;
    }

    /**
     * Maps a mode name to a code from 1 to 4 by the ordinal of the matching value: 0 gives 1, 1
     * gives 2, 2 gives 3 and any other gives 4; an unknown name throws NoSuchFieldException
     * unchecked.
     */
    public static int c(Node node, String str) {
        try {
            for (int i : StateUtil.valuesOf(4)) {
                String name;
                if (i != 1) {
                    if (i != 2) {
                        if (i != 3) {
                            if (i != 4) {
                                throw null;
                            }
                            name = "SystemUiMode.edgeToEdge";
                        } else {
                            name = "SystemUiMode.immersiveSticky";
                        }
                    } else {
                        name = "SystemUiMode.immersive";
                    }
                } else {
                    name = "SystemUiMode.leanBack";
                }
                if (name.equals(str)) {
                    int indexOf = StateUtil.indexOf(i);
                    if (indexOf != 0) {
                        if (indexOf != 1) {
                            if (indexOf != 2) {
                                return 4;
                            }
                            return 3;
                        }
                        return 2;
                    }
                    return 1;
                }
            }
            throw new NoSuchFieldException(StringUtil.concat("No such SystemUiMode: ", str));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds an OverlayStyle from optional keys; org.json's isNull is true for both a missing key
     * and an explicit null, so either case yields null for the colours and contrast flags and 0
     * for the two brightness values.
     */
    public static OverlayStyle d(Node node, JSONObject jSONObject) throws JSONException {
        // getInt throws JSONException when the value is present but not a number, and that
        // exception propagates to the caller.
        Integer statusBarColor = !jSONObject.isNull("statusBarColor")
                ? Integer.valueOf(jSONObject.getInt("statusBarColor")) : null;
        int statusBarFlag = !jSONObject.isNull("statusBarIconBrightness")
                ? StringUtil.brightnessOf(jSONObject.getString("statusBarIconBrightness")) : 0;
        Boolean statusBarContrast = !jSONObject.isNull("systemStatusBarContrastEnforced")
                ? Boolean.valueOf(jSONObject.getBoolean("systemStatusBarContrastEnforced")) : null;
        Integer navigationBarColor = !jSONObject.isNull("systemNavigationBarColor")
                ? Integer.valueOf(jSONObject.getInt("systemNavigationBarColor")) : null;
        int navigationBarFlag = !jSONObject.isNull("systemNavigationBarIconBrightness")
                ? StringUtil.brightnessOf(jSONObject.getString("systemNavigationBarIconBrightness")) : 0;
        Integer dividerColor = !jSONObject.isNull("systemNavigationBarDividerColor")
                ? Integer.valueOf(jSONObject.getInt("systemNavigationBarDividerColor")) : null;
        Boolean navigationBarContrast = !jSONObject.isNull("systemNavigationBarContrastEnforced")
                ? Boolean.valueOf(jSONObject.getBoolean("systemNavigationBarContrastEnforced")) : null;
        return new OverlayStyle(statusBarColor, statusBarFlag, statusBarContrast, navigationBarColor, navigationBarFlag, dividerColor, navigationBarContrast);
    }

    /**
     * Lazily creates the shared instance with the double-checked pattern; Node(0) takes the
     * constructor's default branch, so the singleton holds two CopyOnWriteArraySets and suits f
     * but not e, which needs an ArrayList in r.
     */
    public static Node q() {
        if (t == null) {
            synchronized (Node.class) {
                if (t == null) {
                    t = new Node(0);
                }
            }
        }
        return t;
    }

    /**
     * Records a "key=value" entry for toString in mode 29; e.g. e(5, "count") adds "count=5", and
     * a null value is rendered as "null" by String.valueOf.
     */
    public void e(Object obj, String str) {
        String entry = StringUtil.join(str, "=", String.valueOf(obj));
        ((ArrayList) r).add(entry);
    }

    /**
     * Adds a name/version entry to the set in s; CopyOnWriteArraySet skips an entry equal to one
     * already present and allows concurrent readers while it is added.
     */
    public void f(String str, String str2) {
        io.sentry.protocol.SentryPackage entry = new io.sentry.protocol.SentryPackage(str, str2);
        ((CopyOnWriteArraySet) this.s).add(entry);
    }

    /**
     * Decodes the incoming buffer with the channel's codec and forwards it to the handler in r
     * with a reply wrapper.
     */
    @Override
    public void handleMessage(ByteBuffer buffer, ReplySink reply) {
        Channel channel = (Channel) this.s;
        try {
            ((MessageHandler) r).onMessage(((MessageDecoder) channel.codec).decode(buffer),
                    new io.sentry.internal.debugmeta.c_2(this, reply, 18, false));
        } catch (RuntimeException e) {
            Log.e("BasicMessageChannel#" + (String) channel.name, "Failed to handle message", e);
            reply.reply(null);
        }
    }

    /**
     * Creates a new DataSourceImpl on every call from the context held by r and a data source
     * freshly obtained from the provider in s; nothing is cached.
     */
    @Override
    public Object get() {
        Context context = (Context) ((ContextHolder) r).context;
        Object dataSource = ((DataSourceProvider) s).get();
        return new DataSourceImpl(context, (DataSource) dataSource);
    }

    @Override
    public void onFailure(Throwable th) {
        // Failure handling depends on g: 4 drops a stale capture request, 5 reports a failed
        // capture, and 18 and the default log downstream surface failures under different tags.
        switch (g) {
            case 4: {
                io.sentry.config.CameraUtil.checkMainThread();
                RequestState state = (RequestState) this.s;
                CaptureJob captureRequest = (CaptureJob) state.request;
                // Only acts when the failed job is still the state's current request; a failure
                // for a request already replaced leaves the state untouched.
                if ((CaptureJob) this.r == captureRequest) {
                    LogUtil.debug("CaptureNode", "request aborted, id=" + ((CaptureJob) state.request).id);
                    io.sentry.internal.debugmeta.c_2 pendingCallback = (io.sentry.internal.debugmeta.c_2) state.pendingCallback;
                    if (pendingCallback != null) {
                        // Clears the s field of the pending callback and then the current request,
                        // so the state no longer points at the aborted job.
                        pendingCallback.s = null;
                    }
                    state.request = null;
                }
                return;
            }
            case 5: {
                io.sentry.internal.debugmeta.c_2 callback = (io.sentry.internal.debugmeta.c_2) this.r;
                // Once the capture state is closed nothing is reported or cancelled, because the
                // result would go to a consumer that is no longer active.
                if (!((CaptureState) callback.s).closed) {
                    // The failure is reported against the id of the first capture argument, so
                    // that list must not be empty here or get(0) throws.
                    int id = ((CaptureArg) ((ArrayList) callback.r).get(0)).getId();
                    boolean isCaptureException = th instanceof CaptureException;
                    CaptureHandler handler = (CaptureHandler) this.s;
                    // A CaptureException is passed on as it is; any other throwable is wrapped in
                    // a new CaptureException with a fixed message, so the consumer always receives
                    // a CaptureException.
                    if (isCaptureException) {
                        CaptureSink captureSink = handler.sink;
                        CaptureException exception = (CaptureException) th;
                        CaptureOutcome captureResult = new CaptureOutcome(id, exception);
                        io.sentry.config.CameraUtil.checkMainThread();
                        ((Dispatcher) captureSink.owner).consumer.accept(captureResult);
                    } else {
                        CaptureSink captureSink = handler.sink;
                        CaptureException exception = new CaptureException("Failed to submit capture request", th);
                        CaptureOutcome captureResult = new CaptureOutcome(id, exception);
                        io.sentry.config.CameraUtil.checkMainThread();
                        ((Dispatcher) captureSink.owner).consumer.accept(captureResult);
                    }
                    // The handler's cancellable is cancelled after reporting, matching what
                    // onSuccess does in mode 5.
                    handler.cancellable.cancel();
                }
                return;
            }
            case 18: {
                int target = ((SurfaceNode) this.r).surfaceTarget;
                // A CancellationException from target 2 is logged at info level only; every other
                // failure is logged as an error with the target name and the throwable.
                if (target == 2 && th instanceof CancellationException) {
                    LogUtil.info("SurfaceProcessorNode", "Downstream VideoCapture failed to provide Surface.");
                } else {
                    LogUtil.error("SurfaceProcessorNode",
                            "Downstream node failed to provide Surface. Target: " + io.sentry.config.CameraUtil.targetNames(target), th);
                }
                return;
            }
            default: {
                int target = ((SurfaceNode) this.r).surfaceTarget;
                if (target == 2 && th instanceof CancellationException) {
                    LogUtil.info("DualSurfaceProcessorNode", "Downstream VideoCapture failed to provide Surface.");
                } else {
                    LogUtil.error("DualSurfaceProcessorNode",
                            "Downstream node failed to provide Surface. Target: " + io.sentry.config.CameraUtil.targetNames(target), th);
                }
                return;
            }
        }
    }

    @Override
    public void onSuccess(Object obj) {
        // Success handling mirrors onFailure: 4 needs nothing, 5 cancels the handler's
        // cancellable, and 18 and the default hand the new surface to an encoder controller.
        switch (g) {
            case 4: {
                Void voidR = (Void) obj;
                return;
            }
            case 5: {
                Void voidR = (Void) obj;
                ((CaptureHandler) s).cancellable.cancel();
                return;
            }
            case 18: {
                OutputSurface outputSurface = (OutputSurface) obj;
                EncoderController encoderController = (EncoderController) ((android.support.v4.media.session.t_2) s).r;
                // If the controller is already closed the surface is closed at once, since nothing
                // will take ownership of it.
                if (encoderController.closed.get()) {
                    outputSurface.close();
                } else {
                    // Mode 18 posts task code 3 to an EncoderController, the default branch posts
                    // code 7 to a VideoEncoderController, and both pass post a second runnable
                    // built over the same surface.
                    TaskRunnable taskRunnable = new TaskRunnable(encoderController, 3, outputSurface);
                    encoderController.post(taskRunnable, new ActionRunnable(outputSurface, 13));
                }
                return;
            }
            default: {
                OutputSurface outputSurface = (OutputSurface) obj;
                VideoEncoderController encoderController = (VideoEncoderController) ((CaptureSink) s).target;
                if (encoderController.closed.get()) {
                    outputSurface.close();
                } else {
                    TaskRunnable taskRunnable = new TaskRunnable(encoderController, 7, outputSurface);
                    encoderController.post(taskRunnable, new ActionRunnable(outputSurface, 13));
                }
                return;
            }
        }
    }

    /**
     * Works out the stream spec of every use case for one camera session: attached use cases are
     * first described as StreamInfo entries, then new use cases in list are merged, sized and
     * resolved together with them, and the result maps each use case to its spec with a session
     * type.
     */
    public SessionStreams j(int i, CameraDetails cameraInfoInternal, ArrayList list, ArrayList attachedUseCases,
            CameraSettings cameraConfig, Range targetFrameRate, boolean z) {
        ArrayList streamInfos = new ArrayList<>();
        String cameraId = cameraInfoInternal.getCameraId();
        Map streamSpecMap = new LinkedHashMap<>();
        Map useCaseMap = new LinkedHashMap<>();
        for (CaptureUseCase useCase : (ArrayList<CaptureUseCase>) attachedUseCases) {
            StreamSettings streamSpec = useCase.streamSpec;
            // Attached use cases must already carry a stream spec and a resolution; either being
            // null throws IllegalArgumentException before any resolution is attempted.
            if (streamSpec == null) {
                throw new IllegalArgumentException("Attached stream spec cannot be null for already attached use cases.");
            }
            // s must hold a CombinationTable before j is called; Node(CameraSupport) leaves it
            // null, and then this throws IllegalStateException.
            CombinationTable combinationTable = (CombinationTable) this.s;
            if (combinationTable == null) {
                throw new IllegalStateException("Required value was null.");
            }
            int targetFormat = useCase.config.getTargetFormat();
            Size resolution = useCase.getResolution();
            if (resolution == null) {
                throw new IllegalArgumentException("Attached surface resolution cannot be null for already attached use cases.");
            }
            DynamicRangeSpec dynamicRange = useCase.config.getDynamicRange();
            SupportedCombination supportedCombination = (SupportedCombination) combinationTable.combinationsByCamera.get(cameraId);
            boolean found = supportedCombination != null;
            // The camera id must be present in the table; the check message names the missing id.
            Requirements.check("No such camera id in supported combination list: ".concat(cameraId), found);
            StreamConfigs streamConfigs = supportedCombination.streamConfigsFor(targetFormat);
            TableType tableType = TableType.CAPTURE_SESSION_TABLES;
            DynamicRangeSpec defaultRange = SurfaceStream.DEFAULT_RANGE;
            // Classifies the attached stream's format and resolution against this camera's
            // configurations, using the session mode i and the capture-session tables.
            SurfaceStream surfaceStream = Resolver.resolve(targetFormat, resolution, streamConfigs, i, tableType, dynamicRange);
            int targetFormat2 = useCase.config.getTargetFormat();
            Size resolution2 = useCase.getResolution();
            Intrinsics.checkNotNull(resolution2);
            ArrayList captureTypes = UseCaseUtil.getCaptureTypes(useCase);
            Integer zero = 0;
            // Options missing from the config fall back to 0, the default frame rate and false
            // respectively.
            int intValue = (Integer) useCase.config.retrieve(MergedConfig.INTEGER_OPTION, zero);
            Range frameRate = (Range) useCase.config.retrieve(MergedConfig.FRAME_RATE_OPTION, StreamSettings.DEFAULT_FRAME_RATE);
            if (frameRate == null) {
                throw new IllegalArgumentException("Required value was null.");
            }
            Boolean flag = (Boolean) useCase.config.retrieve(MergedConfig.FLAG_OPTION, Boolean.FALSE);
            boolean booleanValue = flag;
            StreamInfo streamInfo = new StreamInfo(surfaceStream, targetFormat2, resolution2, streamSpec.viewSpec, captureTypes,
                    streamSpec.settings, intValue, frameRate, booleanValue);
            streamInfos.add(streamInfo);
            // Two LinkedHashMaps record info to use case and use case to spec, so later steps can
            // map resolved infos back to use cases in attachment order.
            useCaseMap.put(streamInfo, useCase);
            streamSpecMap.put(useCase, streamSpec);
        }
        Pair pair = new Pair<>(streamSpecMap, useCaseMap);
        Map attachedByInfo = (Map) pair.second;
        BasicDefaults cameraDefaultConfig = ConfigDefaults.DEFAULT;
        // Resolves candidate sizes for each new use case using the camera's default config (or
        // BasicDefaults when none is set), the camera support in r and the target frame rate.
        HashMap resolveSizes = ConfigMerger.resolveSizes(list,
                (ConfigDefaults) cameraConfig.retrieve(Keys.DEFAULTS, cameraDefaultConfig), (CameraSupport) r, targetFrameRate);
        String cameraId2 = cameraInfoInternal.getCameraId();
        Map resolvedSpecs = new LinkedHashMap<>();
        int sessionType;
        if (!list.isEmpty()) {
            LinkedHashMap configToUseCase = new LinkedHashMap<>();
            LinkedHashMap configToSizes = new LinkedHashMap<>();
            Size size = null;
            Rect rect = null;
            // A NullPointerException from getSensorRect is swallowed, leaving the sensor size null
            // for SizeSelector.
            try {
                rect = cameraInfoInternal.getSensorRect();
            } catch (NullPointerException unused) {
            }
            Size sensorSize = rect != null ? RectUtil.toSize(rect) : size;
            SizeSelector sizeSelector = new SizeSelector(cameraInfoInternal, sensorSize);
            boolean isTenBit = false;
            for (CaptureUseCase useCase : (ArrayList<CaptureUseCase>) list) {
                Object sizes = resolveSizes.get(useCase);
                // Every new use case must have a size entry from resolveSizes, otherwise
                // IllegalArgumentException.
                if (sizes == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                SizeEntry sizeEntry = (SizeEntry) sizes;
                MergedConfig mergeConfigs = useCase.mergeConfigs(cameraInfoInternal, sizeEntry.first, sizeEntry.second);
                configToUseCase.put(mergeConfigs, useCase);
                configToSizes.put(mergeConfigs, sizeSelector.select(mergeConfigs));
                // isTenBit is overwritten for each video-type use case, so the last such use case
                // in list order decides; a dynamic range format of 2 makes it true.
                if (useCase instanceof VideoUseCase || useCase instanceof UseCaseUtil) {
                    isTenBit = mergeConfigs.getDynamicRangeFormat() == 2;
                }
            }
            CombinationTable combinationTable = (CombinationTable) this.s;
            if (combinationTable == null) {
                throw new IllegalStateException("Required value was null.");
            }
            Set keySet = attachedByInfo.keySet();
            ArrayList attachedInfos = new ArrayList<>(keySet);
            Iterator iterator = list.iterator();
            boolean needsFeatureCheck;
            // Scans the new use cases and stops at the first that needs a feature check; the flag
            // stays false if none does.
            while (true) {
                if (!iterator.hasNext()) {
                    needsFeatureCheck = false;
                    break;
                }
                if (ConfigMerger.needsFeatureCheck((CaptureUseCase) iterator.next())) {
                    needsFeatureCheck = true;
                    break;
                }
            }
            Requirements.check("No new use cases to be bound.", !configToSizes.isEmpty());
            SupportedCombination supportedCombination = (SupportedCombination) combinationTable.combinationsByCamera.get(cameraId2);
            boolean found = supportedCombination != null;
            Requirements.check("No such camera id in supported combination list: ".concat(cameraId2), found);
            // The combination resolves new configs and attached infos together; byKey maps merged
            // configs to specs for new use cases, and byValue maps attached infos to possibly
            // updated specs.
            ResolvedConfigs resolve = supportedCombination.resolve(i, attachedInfos, configToSizes, isTenBit, needsFeatureCheck, z);
            for (Map.Entry entry : (Set<Map.Entry>) configToUseCase.entrySet()) {
                Object useCase = entry.getValue();
                Object config = entry.getKey();
                Object spec = resolve.byKey.get(config);
                // A new config without a resolved spec is an error, so every new use case is
                // guaranteed an entry in resolvedSpecs.
                if (spec == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                resolvedSpecs.put(useCase, spec);
            }
            for (Map.Entry entry : (Set<Map.Entry>) resolve.byValue.entrySet()) {
                // Only byValue keys that belong to an attached use case are copied; any other keys
                // are ignored.
                if (attachedByInfo.containsKey(entry.getKey())) {
                    Object useCase = attachedByInfo.get(entry.getKey());
                    if (useCase == null) {
                        throw new IllegalArgumentException("Required value was null.");
                    }
                    resolvedSpecs.put(useCase, entry.getValue());
                }
            }
            sessionType = resolve.sessionType;
        } else {
            // With no new use cases nothing is resolved, the session type is Integer.MAX_VALUE and
            // the result holds only the attached specs.
            sessionType = Integer.MAX_VALUE;
        }
        Map attachedSpecs = (Map) pair.first;
        // Attached specs are copied first and resolved ones put over them, so re-resolution wins;
        // e.g. attached A with spec S1 that resolves to S2 ends up as A to S2.
        AbstractMap result = new LinkedHashMap<>(attachedSpecs);
        result.putAll(resolvedSpecs);
        return new SessionStreams(sessionType, result);
    }

    @Override
    public void onGenerationDone(Object obj) {
        android.support.v4.media.session.t_2 sessionHolder = (android.support.v4.media.session.t_2) this.s;
        ConcurrentLinkedQueue queue = (ConcurrentLinkedQueue) sessionHolder.r;
        ConfigGeneration generation = (ConfigGeneration) this.r;
        queue.remove(generation);
        if (!((ConcurrentLinkedQueue) sessionHolder.r).isEmpty()) {
            Log.e("SettingsChannel", "The queue becomes empty after removing config generation " + String.valueOf(generation.id));
        }
    }

    /**
     * Serializes a message into one array: title, a 0 byte, category, a 0 byte, two 8-byte
     * big-endian times, then the raw data; e.g. title "ab", category "c" and 3 data bytes give
     * 2+1+1+1+8+8+3 = 24 bytes.
     */
    public byte[] l(Message message) {
        ByteArrayOutputStream byteArrayOutputStream = (ByteArrayOutputStream) this.r;
        // The buffer and stream are reused across calls, so reset clears the previous message;
        // concurrent calls would mix their output.
        byteArrayOutputStream.reset();
        DataOutputStream dataOutputStream = (DataOutputStream) this.s;
        try {
            // DataOutputStream.writeBytes keeps only the low 8 bits of each char, and the 0 byte
            // after each string marks where it ends.
            dataOutputStream.writeBytes(message.title);
            dataOutputStream.writeByte(0);
            dataOutputStream.writeBytes(message.category);
            dataOutputStream.writeByte(0);
            dataOutputStream.writeLong(message.startTime);
            dataOutputStream.writeLong(message.endTime);
            dataOutputStream.write(message.data);
            dataOutputStream.flush();
            return byteArrayOutputStream.toByteArray();
        } catch (IOException e) {
            // IOException is rethrown unchecked so callers need not declare it.
            throw new RuntimeException(e);
        }
    }

    /**
     * Reports whether the document at the Uri in s exists, using the Context in r.
     */
    public boolean m() {
        return DocumentQueries.exists((Context) r, (Uri) s);
    }

    public LookupResult n(String str) {
        LookupSource source = (LookupSource) ((HashMap) this.s).get(str);
        return null;
    }

    /**
     * Creates an extractor through a lazily found constructor and returns null when the extension
     * class is unavailable.
     */
    public StreamExtractor o(Object... args) {
        AtomicBoolean lock = (AtomicBoolean) this.s;
        Constructor constructor;
        // Looking up the constructor happens under the flag's lock, so concurrent callers do not
        // race to set the flag; the constructor itself is not cached and is looked up again on
        // each call while the flag is false.
        synchronized (lock) {
            if (((AtomicBoolean) this.s).get()) {
                constructor = null;
            } else {
                try {
                    constructor = ((ExtractorLoader) r).getConstructor();
                } catch (ClassNotFoundException e) {
                    // The extension is not available; remember that and stop trying.
                    ((AtomicBoolean) this.s).set(true);
                    constructor = null;
                } catch (Exception e) {
                    throw new RuntimeException("Error instantiating extension", e);
                }
            }
        }
        if (constructor == null) {
            return null;
        }
        // Instantiation runs outside the lock, and a failing constructor surfaces as
        // IllegalStateException.
        try {
            return (StreamExtractor) constructor.newInstance(args);
        } catch (Exception e) {
            throw new IllegalStateException("Unexpected error creating extractor", e);
        }
    }

    @Override
    public void onMethodCall(MethodCall methodCall, Result result) {
        int i = 0;
        // Mode 1 answers getDeviceInfo with a map of build and OS details; every other mode serves
        // keyboard state from the Holder in s.
        switch (g) {
            case 1:
                if (methodCall.method.equals("getDeviceInfo")) {
                    HashMap hashMap = new HashMap<>();
                    String board = Build.BOARD;
                    hashMap.put("board", board);
                    String bootloader = Build.BOOTLOADER;
                    hashMap.put("bootloader", bootloader);
                    String brand = Build.BRAND;
                    hashMap.put("brand", brand);
                    String device = Build.DEVICE;
                    hashMap.put("device", device);
                    String display = Build.DISPLAY;
                    hashMap.put("display", display);
                    String fingerprint = Build.FINGERPRINT;
                    hashMap.put("fingerprint", fingerprint);
                    String hardware = Build.HARDWARE;
                    hashMap.put("hardware", hardware);
                    String host = Build.HOST;
                    hashMap.put("host", host);
                    String id = Build.ID;
                    hashMap.put("id", id);
                    String manufacturer = Build.MANUFACTURER;
                    hashMap.put("manufacturer", manufacturer);
                    String model = Build.MODEL;
                    hashMap.put("model", model);
                    String product = Build.PRODUCT;
                    hashMap.put("product", product);
                    String[] abis32 = Build.SUPPORTED_32_BIT_ABIS;
                    hashMap.put("supported32BitAbis", ArraysKt.toList(Arrays.copyOf(abis32, abis32.length)));
                    String[] abis64 = Build.SUPPORTED_64_BIT_ABIS;
                    hashMap.put("supported64BitAbis", ArraysKt.toList(Arrays.copyOf(abis64, abis64.length)));
                    String[] abis = Build.SUPPORTED_ABIS;
                    hashMap.put("supportedAbis", ArraysKt.toList(Arrays.copyOf(abis, abis.length)));
                    String tags = Build.TAGS;
                    hashMap.put("tags", tags);
                    String type = Build.TYPE;
                    hashMap.put("type", type);
                    // isPhysicalDevice is false if any emulator marker matches, e.g. product
                    // "sdk_gphone64" contains "sdk"; the false argument makes every test
                    // case-sensitive, and the brand test counts only when the device also starts
                    // with "generic".
                    boolean genericBrand = StringsKt.startsWith(brand, "generic", false);
                    // Default reported when getSerial throws SecurityException.
                    String serial = "unknown";
                    hashMap.put("isPhysicalDevice",
                            !(genericBrand && StringsKt.startsWith(device, "generic", false)
                            || StringsKt.startsWith(fingerprint, "generic", false)
                            || StringsKt.startsWith(fingerprint, "unknown", false)
                            || StringsKt.contains(hardware, "goldfish", false)
                            || StringsKt.contains(hardware, "ranchu", false)
                            || StringsKt.contains(model, "google_sdk", false)
                            || StringsKt.contains(model, "Emulator", false)
                            || StringsKt.contains(model, "Android SDK built for x86", false)
                            || StringsKt.contains(manufacturer, "Genymotion", false)
                            || StringsKt.contains(product, "sdk", false)
                            || StringsKt.contains(product, "vbox86p", false)
                            || StringsKt.contains(product, "emulator", false)
                            || StringsKt.contains(product, "simulator", false)));
                    // Features with a null name are skipped, so systemFeatures lists only named
                    // features, in the order the PackageManager in r returns them.
                    FeatureInfo[] systemAvailableFeatures = ((PackageManager) this.r).getSystemAvailableFeatures();
                    ArrayList arrayList = new ArrayList<>();
                    int length = systemAvailableFeatures.length;
                    for (; i < length; i++) {
                        FeatureInfo featureInfo = systemAvailableFeatures[i];
                        if (featureInfo.name != null) {
                            arrayList.add(featureInfo);
                        }
                    }
                    // sizeOrDefault only sizes the new list up front; the loop below adds one name
                    // per kept feature.
                    ArrayList arrayList2 = new ArrayList<>(CollectionSizes.sizeOrDefault(arrayList, 10));
                    for (FeatureInfo featureInfo : (ArrayList<FeatureInfo>) arrayList) {
                        arrayList2.add(featureInfo.name);
                    }
                    hashMap.put("systemFeatures", arrayList2);
                    HashMap hashMap2 = new HashMap<>();
                    int sdkInt = Build.VERSION.SDK_INT;
                    String baseOs = Build.VERSION.BASE_OS;
                    hashMap2.put("baseOS", baseOs);
                    hashMap2.put("previewSdkInt", Build.VERSION.PREVIEW_SDK_INT);
                    String securityPatch = Build.VERSION.SECURITY_PATCH;
                    hashMap2.put("securityPatch", securityPatch);
                    String codename = Build.VERSION.CODENAME;
                    hashMap2.put("codename", codename);
                    String incremental = Build.VERSION.INCREMENTAL;
                    hashMap2.put("incremental", incremental);
                    String release = Build.VERSION.RELEASE;
                    hashMap2.put("release", release);
                    hashMap2.put("sdkInt", sdkInt);
                    hashMap.put("version", hashMap2);
                    // The low-RAM flag comes from the ActivityManager stored in s.
                    hashMap.put("isLowRamDevice", ((ActivityManager) this.s).isLowRamDevice());
                    // From API 26 the serial is read through Build.getSerial, falling back to
                    // "unknown" when permission is missing; older versions read Build.SERIAL
                    // directly.
                    if (sdkInt >= Build.VERSION_CODES.O) {
                        try {
                            serial = Build.getSerial();
                        } catch (SecurityException unused) {
                        }
                        Intrinsics.checkNotNull(serial);
                        hashMap.put("serialNumber", serial);
                    } else {
                        String legacySerial = Build.SERIAL;
                        hashMap.put("serialNumber", legacySerial);
                    }
                    result.success(hashMap);
                } else {
                    // Any method name other than getDeviceInfo is answered as not implemented.
                    result.notImplemented();
                }
                return;
            default: {
                Holder holder = (Holder) this.s;
                // Without a source the current map in r is returned for any method; in
                // Node(Holder) r starts as an empty HashMap.
                if ((android.support.v4.media.session.t_2) holder.source == null) {
                    Map state = (Map) this.r;
                    result.success(state);
                } else {
                    String method = methodCall.method;
                    if (!method.equals("getKeyboardState")) {
                        result.notImplemented();
                    } else {
                        try {
                            // Stores a read-only view of the first responder's pressed keys, so
                            // later key changes show through in the map handed out.
                            this.r = Collections.unmodifiableMap(((KeyboardResponder) ((KeyResponder[])
                                    ((android.support.v4.media.session.t_2) holder.source).r)[0]).pressedKeys);
                        } catch (IllegalStateException e) {
                            String message = e.getMessage();
                            result.error("error", message, null);
                        }
                        Map state = (Map) this.r;
                        result.success(state);
                    }
                }
                return;
            }
        }
    }

    /**
     * Returns a snapshot of the list in r taken under its lock, so callers can iterate while other
     * threads change the list; an empty list yields the shared immutable empty list without
     * copying.
     */
    public List p() {
        if (((ArrayList) r).isEmpty()) {
            return Collections.EMPTY_LIST;
        }
        synchronized ((ArrayList) r) {
            return new ArrayList<>((ArrayList) r);
        }
    }

    public Uri r() {
        return (Uri) s;
    }

    /**
     * True only when the document's MIME type equals the directory MIME type, so a null query
     * result gives false.
     */
    public boolean s() {
        return DocumentsContract.Document.MIME_TYPE_DIR.equals(DocumentQueries.queryString((Context) r, (Uri) s, DocumentsContract.Document.COLUMN_MIME_TYPE));
    }

    /**
     * Lists the direct children of the tree document in s as new Node instances with the same
     * context.
     */
    public Node[] t() {
        Context context = (Context) this.r;
        ContentResolver contentResolver = context.getContentResolver();
        Uri treeUri = (Uri) this.s;
        Uri childrenUri = DocumentsContract.buildChildDocumentsUriUsingTree(treeUri, DocumentsContract.getDocumentId(treeUri));
        ArrayList uriList = new ArrayList<>();
        Cursor cursor = null;
        try {
            // Requests only the document id column and builds each child Uri from the tree Uri
            // plus that id.
            cursor = contentResolver.query(childrenUri, new String[]{DocumentsContract.Document.COLUMN_DOCUMENT_ID}, null, null, null);
            while (cursor.moveToNext()) {
                uriList.add(DocumentsContract.buildDocumentUriUsingTree(treeUri, cursor.getString(0)));
            }
        } catch (Exception e) {
            // Any query failure, including a null cursor, is logged and yields the children found
            // so far, possibly none.
            Log.w("DocumentFile", "Failed query: " + e);
        } finally {
            if (cursor != null) {
                // A RuntimeException from close is rethrown, while checked exceptions from close
                // are ignored.
                try {
                    cursor.close();
                } catch (RuntimeException e) {
                    throw e;
                } catch (Exception ignored) {
                }
            }
        }
        Uri[] uris = (Uri[]) uriList.toArray(new Uri[uriList.size()]);
        Node[] children = new Node[uris.length];
        for (int i = 0; i < uris.length; i++) {
            // Each child uses the document constructor, so m, r, s and t work on it as on this
            // node.
            children[i] = new Node(this, context, uris[i]);
        }
        return children;
    }

    @Override
    public String toString() {
        // Mode 29 renders the simple class name of s and the entries added by e; e.g. s a String
        // with entries "x=1" and "y=2" gives "String{x=1, y=2}".
        switch (g) {
            case 29: {
                StringBuilder sb = new StringBuilder(100);
                sb.append(s.getClass().getSimpleName());
                sb.append('{');
                ArrayList arrayList = (ArrayList) this.r;
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    sb.append((String) arrayList.get(i));
                    if (i < size - 1) {
                        sb.append(", ");
                    }
                }
                return sb.append('}').toString();
            }
            default:
                return super.toString();
        }
    }

    /**
     * Takes the MotionEvent stored for the tracked id out of the tracker, returning null if none
     * is stored; the PriorityQueue in s holds pending ids smallest first, the LongSparseArray in r
     * maps ids to events.
     */
    public MotionEvent u(TrackedEvent trackedEvent) {
        PriorityQueue pendingIds = (PriorityQueue) this.s;
        LongSparseArray events = (LongSparseArray) this.r;
        long id = trackedEvent.id;
        // Drop events older than the requested one.
        while (!pendingIds.isEmpty() && (Long) pendingIds.peek() < id) {
            events.remove((Long) pendingIds.poll());
        }
        // If the requested id is pending it is removed from the queue too; e.g. pending 3, 5 and 8
        // with request 5 drops 3 and its event, polls 5 and leaves 8.
        if (!pendingIds.isEmpty() && ((Long) pendingIds.peek()).longValue() == id) {
            pendingIds.poll();
        }
        MotionEvent event = (MotionEvent) events.get(id);
        events.remove(id);
        return event;
    }

    /**
     * Registers a primitive constructor under the pair of its key class and KeyPrimitive;
     * registering an equal constructor again is a no-op.
     */
    public void v(ConstructorEntry primitiveConstructor) throws GeneralSecurityException {
        RegistryKey key = new RegistryKey(primitiveConstructor.keyClass, KeyPrimitive.class);
        HashMap hashMap = (HashMap) this.r;
        if (hashMap.containsKey(key)) {
            ConstructorEntry existing = (ConstructorEntry) hashMap.get(key);
            // Equality is checked in both directions so that an asymmetric equals cannot let a
            // different constructor replace the stored one.
            if (!existing.equals(primitiveConstructor) || !primitiveConstructor.equals(existing)) {
                throw new GeneralSecurityException("Attempt to register non-equal PrimitiveConstructor object for already existing object of type: "
                        + key);
            }
            return;
        }
        hashMap.put(key, primitiveConstructor);
    }

    /**
     * Registers a wrapper by its input class with the same rules: null is rejected, an equal
     * duplicate is ignored and a different one throws GeneralSecurityException.
     */
    public void w(WrapperEntry primitiveWrapper) throws GeneralSecurityException {
        if (primitiveWrapper == null) {
            throw new NullPointerException("wrapper must be non-null");
        }
        Class cls = primitiveWrapper.getInputClass();
        HashMap hashMap = (HashMap) this.s;
        if (hashMap.containsKey(cls)) {
            WrapperEntry existing = (WrapperEntry) hashMap.get(cls);
            if (!existing.equals(primitiveWrapper) || !primitiveWrapper.equals(existing)) {
                throw new GeneralSecurityException("Attempt to register non-equal PrimitiveWrapper object or input class object for already existing object of type"
                        + cls);
            }
            return;
        }
        hashMap.put(cls, primitiveWrapper);
    }

    /**
     * Wraps the work id and the int i in a WorkStarter for the registry in r and runs it on the
     * ordered executor of the channel in s.
     */
    public void x(Event workSpecId, int i) {
        WorkStarter workStarter = new WorkStarter((ListenerRegistry) r, workSpecId, false, i);
        ((OrderedExecutor) ((Channel) s).executor).execute(workStarter);
    }

    /**
     * Sends the status to registered listeners: when z is true every listener in both maps is
     * called, otherwise only those whose Boolean value is true; e.g. z false with L1 true and L2
     * false calls only L1.
     */
    public void y(boolean z, Status status) {
        HashMap hashMap;
        // Each synchronized map is copied under its own lock, as iterating such a map requires, so
        // listeners run without holding a lock and may change the maps while being called.
        synchronized ((Map) r) {
            hashMap = new HashMap<>((Map) r);
        }
        HashMap hashMap2;
        synchronized ((Map) s) {
            hashMap2 = new HashMap<>((Map) s);
        }
        for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
            if (z || (Boolean) entry.getValue()) {
                ((ResultListener) entry.getKey()).onResult(new ApiResult(status));
            }
        }
        for (Map.Entry entry : (Set<Map.Entry>) hashMap2.entrySet()) {
            if (!z && !(Boolean) entry.getValue()) {
                continue;
            }
            ((ResultListener) entry.getKey()).onResult(new ApiResult(status));
        }
    }

    /**
     * General form: first goes to r and second to s, with i as the mode.
     */
    public Node(Object first, int i, Object second) {
        g = i;
        r = first;
        s = second;
    }

    /**
     * The order is reversed here: obj goes to s and obj2 to r.
     */
    public Node(Object obj, Object obj2, int i, boolean z) {
        g = i;
        s = obj;
        r = obj2;
    }

    /**
     * Mode 29, used by e and toString: s is the subject whose class name leads the output and r
     * collects the entries.
     */
    public Node(Object obj) {
        g = 29;
        this.s = obj;
        r = new ArrayList<>();
    }

    /**
     * Mode 24: the string goes to s and the binding to r.
     */
    public Node(String str, Binding binding, Scope scope) {
        g = 24;
        this.s = str;
        this.r = binding;
    }

    /**
     * Mode 14, used by the default branch of onMethodCall: the Holder goes to s, and the empty map
     * in r is what is returned while the holder has no source.
     */
    public Node(Holder holder) {
        g = 14;
        this.s = holder;
        r = new HashMap<>();
    }

    /**
     * Mode 8 document node: r holds the Context and s the Uri that m, r, s and t use.
     */
    public Node(Node parent, Context context, Uri uri) {
        g = 8;
        this.r = context;
        this.s = uri;
    }

    /**
     * Creates the containers each mode needs: 6 for the registries, 7 for motion-event tracking,
     * 12 for serialization (512-byte start, growing as needed), 13 a list and map, 27 thread-safe
     * weak maps for y; any other mode gets two CopyOnWriteArraySets.
     */
    public Node(int i) {
        g = i;
        switch (i) {
            case 6:
                r = new HashMap<>();
                s = new HashMap<>();
                return;
            case 7:
                r = new LongSparseArray<>();
                s = new PriorityQueue<>();
                return;
            case 12: {
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(512);
                r = byteArrayOutputStream;
                s = new DataOutputStream(byteArrayOutputStream);
                return;
            }
            case 13:
                r = new ArrayList<>();
                s = new HashMap<>();
                return;
            case 27:
                // Weak keys let listeners be garbage-collected without being removed, and the
                // synchronized wrappers are what y locks on.
                r = Collections.synchronizedMap(new WeakHashMap<>());
                s = Collections.synchronizedMap(new WeakHashMap<>());
                return;
            default:
                r = new CopyOnWriteArraySet<>();
                s = new CopyOnWriteArraySet<>();
                return;
        }
    }

    /**
     * Copies the registry's maps so that later v and w calls change only this node's maps, not the
     * registry's; the copies are shallow.
     */
    public Node(Registry registry) {
        g = 6;
        r = new HashMap<>(registry.constructors);
        s = new HashMap<>(registry.wrappers);
    }

    /**
     * Mode 22, used by x: the listener registry goes to r and the channel that holds the executor
     * to s.
     */
    public Node(ListenerRegistry processor, Channel workTaskExecutor) {
        g = 22;
        this.r = processor;
        this.s = workTaskExecutor;
    }

    /**
     * Mode 10: s starts null and must be given a CombinationTable before j is called.
     */
    public Node(CameraSupport cameraSupport) {
        g = 10;
        this.r = cameraSupport;
        s = null;
    }

    /**
     * Opens a method channel on the messenger and installs a Holder built over this node as its
     * handler: mode 16 uses "flutter/platform_views" with the standard codec, any other mode uses
     * "flutter/platform" with the JSON codec; the channel is kept in r.
     */
    public Node(Messenger binaryMessenger, int i) {
        g = i;
        switch (i) {
            case 16: {
                Holder holder = new Holder(this, 10);
                CallChannel platformViewChannel = new CallChannel(binaryMessenger, "flutter/platform_views", StandardCodec.INSTANCE, null);
                r = platformViewChannel;
                platformViewChannel.setHandler(holder);
                return;
            }
            default: {
                Holder holder = new Holder(this, 9);
                CallChannel platformChannel = new CallChannel(binaryMessenger, "flutter/platform", JsonCodec.INSTANCE, null);
                r = platformChannel;
                platformChannel.setHandler(holder);
                return;
            }
        }
    }

    public Node(SearchEditText searchEditText) {
        g = 11;
        this.r = searchEditText;
        TextWatcherImpl textWatcherImpl = new TextWatcherImpl(searchEditText);
        s = textWatcherImpl;
        // The watcher is added before the factory is set, and the shared EditableFactory is
        // created once under its lock with a second null check so that racing constructors install
        // the same instance.
        searchEditText.addTextChangedListener(textWatcherImpl);
        if (EditableFactory.INSTANCE == null) {
            Object lock = EditableFactory.LOCK;
            synchronized (lock) {
                if (EditableFactory.INSTANCE == null) {
                    EditableFactory factory = new EditableFactory();
                    try {
                        // If the ChangeWatcher class cannot be loaded the error is swallowed and
                        // the factory is still installed, with changeWatcherClass left unset.
                        EditableFactory.changeWatcherClass = Class.forName("android.text.DynamicLayout$ChangeWatcher", false,
                                EditableFactory.class.getClassLoader());
                    } catch (Throwable unused) {
                    }
                    EditableFactory.INSTANCE = factory;
                }
            }
        }
        searchEditText.setEditableFactory(EditableFactory.INSTANCE);
    }

    public Node(ExtractorLoader extractorLoader) {
        g = 2;
        this.r = extractorLoader;
        // Mode 2, used by o: the flag starts false so the first call tries to load the extension.
        s = new AtomicBoolean(false);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so checked exceptions pass through unchanged; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...), as this
        // line always throws.
        throw (T) thrown;
    }
}
