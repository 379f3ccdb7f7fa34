package net.melrovio.birdidmaster;

import android.content.Intent;
import android.net.Uri;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import messaging.MethodCall;
import messenger.Reply;

/**
 * The README's start command: launches MainActivity (from the VIEW URL in -Durl, if given) and plays
 * the Flutter side, sending each call of -Dcalls ("channel#method?key=value&..." separated by spaces;
 * a channel without a dot is taken under net.melrovio.birdidmaster/) and printing its reply.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() {
        String url = System.getProperty("url", "");
        Intent intent = url.isEmpty() ? new Intent(Intent.ACTION_MAIN)
                : new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        System.out.println("MainActivity started" + (url.isEmpty() ? "" : " on " + url));
        org.robolectric.Shadows.shadowOf(activity.getPackageManager()).addSystemAvailableFeature(new android.content.pm.FeatureInfo());
        for (String call : System.getProperty("calls", "intent#getInitialViewIntent").trim().split("\\s+")) {
            String[] channelRest = call.split("#", 2);
            String[] methodQuery = channelRest[1].split("\\?", 2);
            Map<String, String> arguments = new LinkedHashMap<>();
            if (methodQuery.length > 1) {
                for (String pair : methodQuery[1].split("&")) {
                    String[] keyValue = pair.split("=", 2);
                    arguments.put(keyValue[0], keyValue[1]);
                }
            }
            String channel = channelRest[0].contains(".") ? channelRest[0] : "net.melrovio.birdidmaster/" + channelRest[0];
            Reply reply = new Reply();
            activity.messenger.invokeMethod(channel, new MethodCall(methodQuery[0], arguments), reply);
            System.out.println(call + " -> " + reply);
        }
    }
}
