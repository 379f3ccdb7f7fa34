/*
 * Builds one widget layout whose four buttons each open MainActivity on a different fixed URI:
 * home, search, listen and photo. onUpdate rebuilds the views for every widget id it receives and
 * attaches one PendingIntent per button, each made from createViewIntent so all four share the
 * same explicit target and task flags.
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

public final class CombinedWidgetProvider extends AppWidgetProvider {
    /**
     * Parses the given string as the intent data and points it at MainActivity; CLEAR_TOP drops
     * any activities stacked above an existing MainActivity so the link opens on it.
     */
    public static Intent createViewIntent(Context context, String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.setClass(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(appWidgetManager, "appWidgetManager");
        Intrinsics.checkNotNullParameter(appWidgetIds, "appWidgetIds");
        // An empty id array updates nothing; otherwise each widget gets a freshly built
        // RemoteViews carrying identical click targets.
        for (int appWidgetId : appWidgetIds) {
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.app_combined_widget);
            // Each button gets its own request code, 0 to 3, so the four PendingIntents are kept
            // as separate entries; FLAG_UPDATE_CURRENT refreshes a matching entry on later updates
            // instead of leaving it unchanged.
            remoteViews.setOnClickPendingIntent(R.id.homeButton, PendingIntent.getActivity(context, 0, createViewIntent(context, "https://birdid.example/app/aboutbirds/home"), PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
            remoteViews.setOnClickPendingIntent(R.id.searchButton, PendingIntent.getActivity(context, 1, createViewIntent(context, "https://birdid.example/app/aboutbirds/search"), PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
            remoteViews.setOnClickPendingIntent(R.id.listenButton, PendingIntent.getActivity(context, 2, createViewIntent(context, "https://birdid.example/app/aboutbirds/identify/listen"), PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
            remoteViews.setOnClickPendingIntent(R.id.photoButton, PendingIntent.getActivity(context, 3, createViewIntent(context, "https://birdid.example/app/aboutbirds/identify/photo"), PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
            appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
        }
    }
}
