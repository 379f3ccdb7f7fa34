/*
 * Two lifecycle callbacks, each given the FlutterPluginBinding being attached or detached.
 */
package plugins;

public interface FlutterPlugin {
    void onAttachedToEngine(FlutterPluginBinding binding);

    void onDetachedFromEngine(FlutterPluginBinding binding);
}
