package holders;

import org.json.JSONArray;
import org.json.JSONObject;

import io.sentry.i1_2;
import messaging.FfmpegResult;
import messaging.MethodCall;
import messaging.MethodCallHandler;

/**
 * Kind 9 handles the flutter/platform calls of its owner, kind 10 the flutter/platform_views ones;
 * source, when set, holds the keyboard responders.
 */
public class Holder implements MethodCallHandler {
    public final i1_2 owner;
    public final int kind;
    public Object source;

    public Holder(i1_2 owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    /** Answers a system-chrome call with its parsed arguments, a bad argument with an error. */
    @Override
    public void onMethodCall(MethodCall call, FfmpegResult result) {
        Object args = call.arguments;
        Object parsed;
        try {
            switch (kind == 9 ? call.method : "") {
                case "SystemChrome.setPreferredOrientations":
                    parsed = i1_2.a(owner, (JSONArray) args);
                    break;
                case "SystemChrome.setEnabledSystemUIOverlays":
                    parsed = i1_2.b(owner, (JSONArray) args);
                    break;
                case "SystemChrome.setEnabledSystemUIMode":
                    parsed = i1_2.c(owner, (String) args);
                    break;
                case "SystemChrome.setSystemUIOverlayStyle":
                    parsed = i1_2.d(owner, (JSONObject) args);
                    break;
                default:
                    result.notImplemented();
                    return;
            }
        } catch (Exception e) {
            result.error("error", e.getMessage(), null);
            return;
        }
        result.success(parsed);
    }
}
