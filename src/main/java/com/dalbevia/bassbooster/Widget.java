/*
 * Provides a home-screen widget whose button opens BassBoosterActivity. onUpdate gives each widget
 * instance a button that launches that activity when tapped. onReceive starts the activity
 * directly for any broadcast with no action, and hands every other broadcast to AppWidgetProvider,
 * which routes update broadcasts to onUpdate.
 */
package com.dalbevia.bassbooster;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.RemoteViews;

public class Widget extends AppWidgetProvider {
    
    @Override
    public void onReceive(Context context, Intent intent) {
        final String action = intent.getAction();
        // An intent without an action opens the main screen
        if (action == null) {
            Intent ii = new Intent(context,BassBoosterActivity.class);
            // NEW_TASK is required because the launch starts from a receiver context, not from an
            // activity.
            ii.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(ii);
        } else {
                super.onReceive(context, intent);
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {

        for(int n=0; n<appWidgetIds.length; ++n) { 

            Intent launchIntent = new Intent(context,BassBoosterActivity.class);
            PendingIntent launchPIntent;
            // With request code 0 and an identical intent, every widget id receives the same
            // PendingIntent.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                launchPIntent =  PendingIntent.getActivity(context, 0, launchIntent, PendingIntent.FLAG_MUTABLE);
            } else {
                launchPIntent =  PendingIntent.getActivity(context, 0, launchIntent, PendingIntent.FLAG_IMMUTABLE);
            }

            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.wlayout);
            views.setOnClickPendingIntent(R.id.widget_button, launchPIntent);
            // This replaces the whole layout shown for this widget id.
            appWidgetManager.updateAppWidget(appWidgetIds[n], views);
        }
    }
}
