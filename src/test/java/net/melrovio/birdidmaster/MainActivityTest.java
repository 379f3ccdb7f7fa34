/*
 * Robolectric tests of MainActivity and its ways in. Quick Settings tiles and home-screen widgets
 * must start MainActivity on the right address under URL. The activity's messenger must answer the
 * intent, device-info, camera, shortcuts and image-info channels. clickTile and clickWidget
 * capture the intent that was started, check that it targets MainActivity, and return its data
 * string. call returns the whole Reply, so a test can check its kind, value or error code.
 */
package net.melrovio.birdidmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.FeatureInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.net.Uri;
import android.os.Binder;
import android.os.IBinder;
import android.service.quicksettings.IQSService;
import android.service.quicksettings.TileService;
import android.widget.RemoteViews;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCameraCharacteristics;

import messaging.MethodCall;
import messenger.Reply;
import net.melrovio.birdidmaster.tiles.ListenTileService;
import net.melrovio.birdidmaster.tiles.PhotoTileService;
import net.melrovio.birdidmaster.widgets.CombinedWidgetProvider;
import net.melrovio.birdidmaster.widgets.ListenWidgetProvider;
import net.melrovio.birdidmaster.widgets.PhotoWidgetProvider;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Every expected address is this base plus a path.
     */
    static final String URL = "https://birdid.example/app/aboutbirds/";
    final Application app = RuntimeEnvironment.getApplication();

    static Reply call(MainActivity activity, String channel, String method, Object arguments) {
        Reply reply = new Reply();
        activity.messenger.invokeMethod(channel, new MethodCall(method, arguments), reply);
        return reply;
    }

    static Intent view(String path) {
        // Launch intents are built the same way the widgets build theirs, so the activity sees the
        // same intent form.
        return CombinedWidgetProvider.createViewIntent(RuntimeEnvironment.getApplication(), URL + path);
    }

    String clickTile(Class<? extends TileService> type) {
        // The tile's service connection is faked with a Binder whose local interface records the
        // PendingIntent passed to startActivity. attachInterface makes that Default object the
        // local interface, so calls reach it directly.
        PendingIntent[] started = new PendingIntent[1];
        Binder service = new Binder();
        service.attachInterface(new IQSService.Default() {
            @Override
            public void startActivity(IBinder token, PendingIntent intent) {
                started[0] = intent;
            }
        }, "android.service.quicksettings.IQSService");
        TileService tile = Robolectric.setupService(type);
        // TileService.onBind reads the "service" and "token" IBinder extras; without them the
        // click has no service to start the activity through.
        tile.onBind(new Intent().putExtra("service", (IBinder) service).putExtra("token", (IBinder) new Binder()));
        tile.onClick();
        // The shadow reveals the Intent saved inside the PendingIntent that the tile handed over.
        Intent intent = shadowOf(started[0]).getSavedIntent();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getDataString();
    }

    @Test
    public void tilesOpenIdentifyUrls() {
        assertEquals(URL + "identify/listen", clickTile(ListenTileService.class));
        assertEquals(URL + "identify/photo", clickTile(PhotoTileService.class));
    }

    String clickWidget(Class<? extends android.appwidget.AppWidgetProvider> provider, int layout, int button) {
        // createWidget inflates the given layout. Clicking the button fires its pending intent,
        // and getNextStartedActivity pops the resulting start.
        int id = shadowOf(AppWidgetManager.getInstance(app)).createWidget(provider, layout);
        shadowOf(AppWidgetManager.getInstance(app)).getViewFor(id).findViewById(button).performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getDataString();
    }

    @Test
    public void widgetButtonsOpenTheirUrls() {
        // The combined widget has four buttons; the listen and photo widgets each have one, and
        // the expected URLs match the combined widget's.
        assertEquals(URL + "home", clickWidget(CombinedWidgetProvider.class, R.layout.app_combined_widget, R.id.homeButton));
        assertEquals(URL + "search", clickWidget(CombinedWidgetProvider.class, R.layout.app_combined_widget, R.id.searchButton));
        assertEquals(URL + "identify/listen", clickWidget(CombinedWidgetProvider.class, R.layout.app_combined_widget, R.id.listenButton));
        assertEquals(URL + "identify/photo", clickWidget(CombinedWidgetProvider.class, R.layout.app_combined_widget, R.id.photoButton));
        assertEquals(URL + "identify/listen", clickWidget(ListenWidgetProvider.class, R.layout.app_listen_widget, R.id.listenButton));
        assertEquals(URL + "identify/photo", clickWidget(PhotoWidgetProvider.class, R.layout.app_photo_widget, R.id.photoButton));
    }

    @Test
    public void viewIntentIsHandedOutOnce() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, view("identify/photo")).setup();
        MainActivity activity = controller.get();
        // The first call returns the launch URL; the second returns null, so the URL is handed out
        // only once.
        assertEquals(URL + "identify/photo", call(activity, MainActivity.INTENT, "getInitialViewIntent", null).value);
        assertNull(call(activity, MainActivity.INTENT, "getInitialViewIntent", null).value);
        // A new VIEW intent makes a fresh URL available to the next call.
        controller.newIntent(view("search"));
        assertEquals(URL + "search", call(activity, MainActivity.INTENT, "getInitialViewIntent", null).value);
        MainActivity launched = Robolectric.buildActivity(MainActivity.class).setup().get();
        Reply reply = call(launched, MainActivity.INTENT, "getInitialViewIntent", null);
        // A launch with no data still succeeds, with a null value rather than an error.
        assertEquals("success", reply.kind);
        assertNull(reply.value);
    }

    @Test
    public void unknownMethodsAreNotImplemented() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (String channel : new String[] {MainActivity.CAMERA, MainActivity.SHORTCUTS, MainActivity.INTENT, MainActivity.DEVICE_INFO}) {
            // Each of the four channels answers an unknown method with notImplemented.
            assertEquals("notImplemented", call(activity, channel, "nope", null).kind);
        }
    }

    @Test
    public void deviceInfoListsTheModelAndNamedFeatures() {
        FeatureInfo named = new FeatureInfo();
        named.name = "f";
        // One named and one unnamed feature are registered before the activity starts; only the
        // named "f" is expected in systemFeatures.
        for (FeatureInfo feature : new FeatureInfo[] {named, new FeatureInfo()}) {
            shadowOf(app.getPackageManager()).addSystemAvailableFeature(feature);
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Map<?, ?> info = (Map<?, ?>) call(activity, MainActivity.DEVICE_INFO, "getDeviceInfo", null).value;
        assertEquals(List.of(android.os.Build.MODEL, List.of("f")), List.of(info.get("model"), info.get("systemFeatures")));
    }

    static CameraCharacteristics camera(int facing, float focal) {
        // Each fake camera has a lens facing and a single focal length.
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(characteristics).set(CameraCharacteristics.LENS_FACING, facing);
        shadowOf(characteristics).set(CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS, new float[] {focal});
        return characteristics;
    }

    @Test
    public void ultraWideCameraIsTheShortestBackLens() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Reply none = call(activity, MainActivity.CAMERA, "getUltraWideCameraID", null);
        assertEquals("success", none.kind);
        assertNull(none.value);
        CameraManager manager = app.getSystemService(CameraManager.class);
        shadowOf(manager).addCamera("0", camera(CameraCharacteristics.LENS_FACING_BACK, 4.3f));
        // A single back camera at 4.3 is not reported, so at least two back lenses appear to be
        // needed.
        assertNull(call(activity, MainActivity.CAMERA, "getUltraWideCameraID", null).value);
        shadowOf(manager).addCamera("1", camera(CameraCharacteristics.LENS_FACING_FRONT, 1.5f));
        shadowOf(manager).addCamera("2", camera(CameraCharacteristics.LENS_FACING_BACK, 2.2f));
        // The front lens at 1.5 is shorter but is ignored; of the back lenses, 2.2 is shorter than
        // 4.3, so "2" is expected.
        assertEquals("2", call(activity, MainActivity.CAMERA, "getUltraWideCameraID", null).value);
        Reply failed = new Reply();
        // A router built with null and index 0 is expected to answer the same method with the
        // error code CAMERA_ERROR.
        new app.channel.MethodCallRouter(null, 0).onMethodCall(new MethodCall("getUltraWideCameraID", null), failed);
        assertEquals("CAMERA_ERROR", failed.code);
    }

    @Test
    public void shortcutsArePublished() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(Boolean.TRUE, call(activity, MainActivity.SHORTCUTS, "addShortcuts", null).value);
        assertEquals(Boolean.TRUE, call(activity, MainActivity.SHORTCUTS, "isShortcutSupported", null).value);
        java.util.TreeSet<String> urls = new java.util.TreeSet<>();
        for (android.content.pm.ShortcutInfo shortcut : app.getSystemService(ShortcutManager.class).getDynamicShortcuts()) {
            urls.add(shortcut.getIntent().getDataString());
        }
        // A TreeSet sorts the URLs, so the order in which shortcuts are published does not matter.
        assertEquals("[" + URL + "identify/listen, " + URL + "identify/photo, " + URL + "search]", urls.toString());
        Reply failed = new Reply();
        // With index 1, the failing router is expected to report SHORTCUT_ERROR for addShortcuts.
        new app.channel.MethodCallRouter(null, 1).onMethodCall(new MethodCall("addShortcuts", null), failed);
        assertEquals("SHORTCUT_ERROR", failed.code);
    }

    static String image(Bitmap.CompressFormat format, String name) throws Exception {
        // Writes a 7x5 bitmap at quality 90 to the cache directory and returns the path, so the
        // decoded header size is known.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(7, 5, Bitmap.Config.ARGB_8888).compress(format, 90, out);
        }
        return file.getPath();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void imageInfoReadsTheHeader() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        String channel = "net.melrovio.birdidmaster.ImageInfoPlugin";
        Map<?, ?> png = (Map<?, ?>) call(activity, channel, "getImageInfo", Map.of("path", image(Bitmap.CompressFormat.PNG, "a.png"))).value;
        // Compares the map's string form, which fixes the key order as well as the values.
        assertEquals("{width=7, height=5, mimeType=image/png}", png.toString());
        Map<?, ?> jpeg = (Map<?, ?>) call(activity, channel, "getImageInfo", Map.of("path", image(Bitmap.CompressFormat.JPEG, "a.jpg"))).value;
        assertEquals("image/jpeg", jpeg.get("mimeType"));
        // A call without a path is answered with the error code INVALID_ARGUMENT.
        assertEquals("INVALID_ARGUMENT", call(activity, channel, "getImageInfo", Map.of()).code);
        assertEquals("notImplemented", call(activity, channel, "other", null).kind);
        controller.destroy();
        // After destroy, even a call with a path is expected to be not implemented, so no handler
        // answers on this channel any more.
        assertEquals("notImplemented", call(activity, channel, "getImageInfo", Map.of("path", "x")).kind);
    }
}
