package holders;

import org.json.JSONArray;
import org.json.JSONObject;

import io.sentry.Node;
import embedding.Result;
import messaging.MethodCall;
import messaging.MethodCallHandler;

/**
 * Kind 9 handles the flutter/platform calls of its owner, kind 10 the flutter/platform_views ones;
 * source, when set, holds the keyboard responders.
 */
public class Holder implements MethodCallHandler {
    public final Node owner;
    public final int kind;
    public Object source;

    public Holder(Node owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    /** Answers a system-chrome call with its parsed arguments, a bad argument with an error. */
    @Override
    public void onMethodCall(MethodCall call, Result result) {
        Object args = call.arguments;
        Object parsed;
        try {
            switch (kind == 9 ? call.method : "") {
                case "SystemChrome.setPreferredOrientations":
                    parsed = Node.a(owner, (JSONArray) args);
                    break;
                case "SystemChrome.setEnabledSystemUIOverlays":
                    parsed = Node.b(owner, (JSONArray) args);
                    break;
                case "SystemChrome.setEnabledSystemUIMode":
                    parsed = Node.c(owner, (String) args);
                    break;
                case "SystemChrome.setSystemUIOverlayStyle":
                    parsed = Node.d(owner, (JSONObject) args);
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
