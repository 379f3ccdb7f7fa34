/*
 * Wires the photo widget's one button to open MainActivity on a fixed photo URI, rebuilding the
 * views for every widget id handed to onUpdate.
 */
package net.melrovio.birdidmaster.widgets;

import kotlin.jvm.internal.Intrinsics;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.RemoteViews;

import net.melrovio.birdidmaster.MainActivity;
import net.melrovio.birdidmaster.R;

public final class PhotoWidgetProvider extends AppWidgetProvider {
    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(appWidgetManager, "appWidgetManager");
        Intrinsics.checkNotNullParameter(appWidgetIds, "appWidgetIds");
        // With several photo widgets placed, each id receives its own RemoteViews, but all of them
        // point at the same target.
        for (int appWidgetId : appWidgetIds) {
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.app_photo_widget);
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://birdid.example/app/aboutbirds/identify/photo"));
            intent.setClass(context, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Request code 1 differs from the listen widget's 0; both intents target MainActivity
            // with the same flags, and the code keeps their PendingIntent entries apart.
            remoteViews.setOnClickPendingIntent(R.id.photoButton, PendingIntent.getActivity(context, 1, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
            appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
        }
    }
}
