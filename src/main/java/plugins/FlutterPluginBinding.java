/*
 * An immutable holder of one messenger, fixed at construction.
 */
package plugins;

public class FlutterPluginBinding {
    public final messenger.Messenger binaryMessenger;

    public FlutterPluginBinding(messenger.Messenger binaryMessenger) {
        this.binaryMessenger = binaryMessenger;
    }
}
