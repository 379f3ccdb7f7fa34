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
     * Builds an explicit VIEW intent for MainActivity with the URI as its data; NEW_TASK is needed
     * because a widget click starts it from outside any activity.
     */
    public static Intent createViewIntent(Context context, String uri) {
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(uri));
        intent.setClass(context, MainActivity.class);
        intent.addFlags(335544320);
        return intent;
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(appWidgetManager, "appWidgetManager");
        Intrinsics.checkNotNullParameter(appWidgetIds, "appWidgetIds");
        // An empty id array updates nothing; each widget id gets its own freshly built
        // RemoteViews.
        for (int appWidgetId : appWidgetIds) {
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.app_combined_widget);
            // Request codes 0–3 give each button its own PendingIntent, so FLAG_UPDATE_CURRENT
            // refreshes only its own match.
            remoteViews.setOnClickPendingIntent(R.id.homeButton, PendingIntent.getActivity(context, 0, createViewIntent(context, "https://birdid.example/app/aboutbirds/home"), 201326592));
            remoteViews.setOnClickPendingIntent(R.id.searchButton, PendingIntent.getActivity(context, 1, createViewIntent(context, "https://birdid.example/app/aboutbirds/search"), 201326592));
            remoteViews.setOnClickPendingIntent(R.id.listenButton, PendingIntent.getActivity(context, 2, createViewIntent(context, "https://birdid.example/app/aboutbirds/identify/listen"), 201326592));
            remoteViews.setOnClickPendingIntent(R.id.photoButton, PendingIntent.getActivity(context, 3, createViewIntent(context, "https://birdid.example/app/aboutbirds/identify/photo"), 201326592));
            appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
        }
    }
}
