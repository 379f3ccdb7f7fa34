/*
 * Handles a tap on a Quick Settings tile by opening MainActivity on a fixed listen URI and
 * collapsing the notification shade, so the user lands straight on that screen.
 */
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
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://birdid.example/app/aboutbirds/identify/listen"));
        // setClass makes the intent explicit, so the URI goes to MainActivity itself rather than
        // being resolved against other apps that handle the same link.
        intent.setClass(getApplicationContext(), MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The PendingIntent overload of startActivityAndCollapse exists only from API 34, so older
        // releases fall back to passing the raw Intent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            startActivityAndCollapse(PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
        } else {
            startActivityAndCollapse(intent);
        }
    }
}
