/*
 * Pairs a channel name with a messenger. Setting a handler only forwards it to that messenger,
 * registered under this channel's name.
 */
package messaging;

/** A named method channel on the messenger. */
public class MethodChannel {
    public final messenger.Messenger messenger;
    public final String name;

    public MethodChannel(messenger.Messenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setMethodCallHandler(MethodCallHandler handler) {
        messenger.setMethodCallHandler(name, handler);
    }
}
