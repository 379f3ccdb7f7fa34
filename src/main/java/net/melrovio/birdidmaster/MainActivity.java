/*
 * Runs the Android activity. It keeps the URL of any VIEW intent it is started with or later
 * handed, and registers handlers on one shared messenger. onCreate sets up two io.sentry.Node
 * instances and then three MethodCallRouter handlers that share this activity. It also adds a
 * device-info handler built from the package and activity managers, then attaches the image-info
 * plugin through a binding over the same messenger. onDestroy detaches that plugin before the
 * activity is torn down.
 */
package net.melrovio.birdidmaster;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Intent;
import android.os.Bundle;

import app.channel.ImageInfoPlugin;
import app.channel.MethodCallRouter;
import messaging.MethodChannel;
import plugins.FlutterPluginBinding;

/** Hosts the Flutter UI and registers the app's method channels on its engine's messenger. */
public class MainActivity extends Activity {
    public static final String CAMERA = "net.melrovio.birdidmaster/camera";
    public static final String SHORTCUTS = "net.melrovio.birdidmaster/shortcuts";
    public static final String INTENT = "net.melrovio.birdidmaster/intent";
    public static final String DEVICE_INFO = "dev.fluttercommunity.plus/device_info";

    /** The URL of the VIEW intent that started this activity, until the Flutter side takes it. */
    public String initialViewIntent;

    public final messenger.Messenger messenger = new messenger.Messenger();
    private final ImageInfoPlugin imageInfoPlugin = new ImageInfoPlugin();
    private final FlutterPluginBinding binding = new FlutterPluginBinding(messenger);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs first, so initialViewIntent already holds any launch VIEW URL before a channel
        // handler is registered.
        takeViewIntent(getIntent());
        // The engine's own platform and platform-views channels.
        new io.sentry.Node(messenger, 0);
        new io.sentry.Node(messenger, 16);
        // Each router gets this same activity, so the index (0, 1, 2) is the only thing that tells
        // the three routers apart.
        new MethodChannel(messenger, CAMERA).setMethodCallHandler(new MethodCallRouter(this, 0));
        new MethodChannel(messenger, SHORTCUTS).setMethodCallHandler(new MethodCallRouter(this, 1));
        new MethodChannel(messenger, INTENT).setMethodCallHandler(new MethodCallRouter(this, 2));
        ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        new MethodChannel(messenger, DEVICE_INFO).setMethodCallHandler(new io.sentry.Node(getPackageManager(), 1, activityManager));
        imageInfoPlugin.onAttachedToEngine(binding);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this intent instead of the launch one.
        setIntent(intent);
        takeViewIntent(intent);
    }

    @Override
    protected void onDestroy() {
        // Detaches with the same binding object used to attach in onCreate, before super.onDestroy
        // runs.
        imageInfoPlugin.onDetachedFromEngine(binding);
        super.onDestroy();
    }

    private void takeViewIntent(Intent intent) {
        // Only VIEW intents with non-null data count. Any other intent leaves the earlier URL in
        // place rather than clearing it.
        if (intent != null && Intent.ACTION_VIEW.equals(intent.getAction()) && intent.getData() != null) {
            initialViewIntent = intent.getDataString();
        }
    }
}
