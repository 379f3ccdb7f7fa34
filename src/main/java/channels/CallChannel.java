package channels;

import messaging.MethodCallHandler;
import messaging.MethodChannel;
import messenger.Messenger;

/** A method channel with a codec; the messenger stand-in carries calls as objects, so no codec is applied. */
public class CallChannel extends MethodChannel {
    public CallChannel(Messenger messenger, String name, Object codec, Object taskQueue) {
        super(messenger, name);
    }

    public void setHandler(MethodCallHandler handler) {
        setMethodCallHandler(handler);
    }
}
