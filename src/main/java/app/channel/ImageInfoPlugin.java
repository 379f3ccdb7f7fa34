/*
 * A plugin that answers one method call over a MethodChannel: given a file path, it reports the
 * image's width, height and a broad MIME type without decoding pixels. onAttachedToEngine creates
 * the channel and registers this object as its handler; onDetachedFromEngine unregisters it and
 * needs attach to have run first. Each reply goes through the Result passed in, as success with a
 * map, as an error, or as notImplemented.
 */
package app.channel;

import android.graphics.BitmapFactory;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.MapsKt;

public final class ImageInfoPlugin implements plugins.FlutterPlugin, messaging.MethodCallHandler {

    /**
     * Null until onAttachedToEngine runs.
     */
    public messaging.MethodChannel channel;

    @Override
    public final void onAttachedToEngine(plugins.FlutterPluginBinding flutterPluginBinding) {
        Intrinsics.checkNotNullParameter(flutterPluginBinding, "binding");
        messaging.MethodChannel methodChannel = new messaging.MethodChannel(flutterPluginBinding.binaryMessenger, "net.melrovio.birdidmaster.ImageInfoPlugin");
        this.channel = methodChannel;
        methodChannel.setMethodCallHandler(this);
    }

    @Override
    public final void onDetachedFromEngine(plugins.FlutterPluginBinding flutterPluginBinding) {
        Intrinsics.checkNotNullParameter(flutterPluginBinding, "binding");
        messaging.MethodChannel methodChannel = this.channel;
        if (methodChannel != null) {
            methodChannel.setMethodCallHandler(null);
        } else {
            // Detaching before attaching ends here with an exception, because the channel was
            // never set.
            Intrinsics.throwUninitializedPropertyAccessException("channel");
            throw null;
        }
    }

    @Override
    public final void onMethodCall(messaging.MethodCall methodCall, embedding.Result result) {
        Intrinsics.checkNotNullParameter(methodCall, "call");
        if (!Intrinsics.areEqual(methodCall.method, "getImageInfo")) {
            result.notImplemented();
            return;
        }
        String str = (String) methodCall.argument("path");
        if (str == null) {
            // A missing path argument is answered with an error reply instead of an exception.
            result.error("INVALID_ARGUMENT", "Path cannot be null", null);
            return;
        }
        try {
            // Only the header is read to get the size and type.
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(str, options);
            String str2 = options.outMimeType;
            String str3 = "image/*";
            if (str2 != null && kotlin.text.StringsKt.contains(str2, "jpeg", false)) {
                str3 = "image/jpeg";
            } else {
                String str4 = options.outMimeType;
                if (str4 != null && kotlin.text.StringsKt.contains(str4, "png", false)) {
                    str3 = "image/png";
                } else {
                    String str5 = options.outMimeType;
                    if (str5 != null && kotlin.text.StringsKt.contains(str5, "webp", false)) {
                        str3 = "image/webp";
                    }
                }
            }
            Map mapOf = MapsKt.mapOf(
                    new kotlin.Pair("width", Integer.valueOf(options.outWidth)),
                    new kotlin.Pair("height", Integer.valueOf(options.outHeight)),
                    new kotlin.Pair("mimeType", str3));
            result.success(mapOf);
        } catch (Exception e) {
            result.error("DECODE_ERROR", e.getMessage(), null);
        }
    }
}
