package plugin;

import plugins.FlutterPlugin;
import plugins.FlutterPluginBinding;

/** A plugin attached to the engine. */
public class PluginBinding {
    public FlutterPlugin plugin;
    public FlutterPluginBinding binding;

    public void detach() {
        plugin.onDetachedFromEngine(binding);
    }
}
