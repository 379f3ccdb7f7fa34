package messenger;

import java.util.HashMap;
import java.util.Map;

import embedding.Result;
import messaging.MethodCall;
import messaging.MethodCallHandler;

/**
 * Stand-in for the Flutter engine's binary messenger: keeps the method-call handlers by channel
 * name and delivers the calls that the Flutter side sends.
 */
public class Messenger {
    private final Map<String, MethodCallHandler> handlers = new HashMap<>();

    public void setMethodCallHandler(String channel, MethodCallHandler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    /** Sends one call as the Flutter side would; with no handler the reply is notImplemented. */
    public void invokeMethod(String channel, MethodCall call, Result reply) {
        MethodCallHandler handler = handlers.get(channel);
        if (handler == null) {
            reply.notImplemented();
        } else {
            handler.onMethodCall(call, reply);
        }
    }
}
