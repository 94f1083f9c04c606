/*
 * Home screen widget whose layout launches the app's MainActivity when tapped. On each update the
 * system passes the ids of the placed widgets, and each one gets the same RemoteViews with the
 * click PendingIntent attached.
 */
package us.ralvovo.voice.changer.funny.smileapps;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

/**
 * Implementation of App Widget functionality.
 */
public class Ahedfs extends AppWidgetProvider {

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {

        for (int i = 0; i < appWidgetIds.length; i++) {
            int appWidgetId = appWidgetIds[i];

            try {
            Intent launchIntent = new Intent(Intent.ACTION_MAIN);
            launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            // The class name is built from the package name, so it resolves only while the
            // application id equals the Java package that holds MainActivity.
            launchIntent.setComponent(new ComponentName(context.getPackageName(), context.getPackageName()+".MainActivity"));
                // Request code 0 and no flags, so every widget id gets an equal PendingIntent for
                // the same explicit launch intent.
                PendingIntent startIntent = PendingIntent.getActivity(context,  0, launchIntent, 0);
                RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.awidget);
                // R.id.layout is the click target inside awidget, and tapping it fires
                // startIntent.
                views.setOnClickPendingIntent(R.id.layout, startIntent);
                appWidgetManager.updateAppWidget(appWidgetId, views);
            } catch (ActivityNotFoundException e) {
            }
        }
    }

}
