package net.melrovio.birdidmaster.tiles;

import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.service.quicksettings.TileService;

import net.melrovio.birdidmaster.MainActivity;

public final class ListenTileService extends TileService {
    @Override
    public final void onClick() {
        super.onClick();
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://birdid.example/app/aboutbirds/identify/listen"));
        // Explicit class keeps the link inside MainActivity rather than any browser or app
        // registered for the same https URL; NEW_TASK below is needed since a service has no task.
        intent.setClass(getApplicationContext(), MainActivity.class);
        // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP
        intent.addFlags(335544320);
        if (Build.VERSION.SDK_INT >= 34) {
            // FLAG_IMMUTABLE | FLAG_UPDATE_CURRENT
            startActivityAndCollapse(PendingIntent.getActivity(getApplicationContext(), 0, intent, 201326592));
        } else {
            startActivityAndCollapse(intent);
        }
    }
}
