/*
 * Refreshes the home screen widgets of two providers whenever any activity of the application
 * pauses. It does this by sending each provider an update broadcast that lists all its widget ids.
 * The constructor registers the instance itself, so creating it is enough to activate it.
 */
package belmevo.app.ui.widget;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import belmevo.app.application.YQApplication;
import belmevo.app.fundamental.lifecycle.ActivityLifecycleAdapter;
import belmevo.app.ui.track.page.widgetconfig.OneTrackWidgetProvider;

public class WidgetRefreshLifecycleCallbacks extends ActivityLifecycleAdapter {
    public WidgetRefreshLifecycleCallbacks(Context context) {
        // The context must be the YQApplication instance; any other context fails this cast with a
        // ClassCastException.
        YQApplication application = (YQApplication) context;
        application.registerActivityLifecycleCallbacks(this);
    }

    private void updateWidgets(final Activity activity, Class<?> providerClass) {
        Intent intent = new Intent(activity, providerClass);
        intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(activity);
        // Returns an empty array when no widget of this provider is placed.
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(activity, providerClass));
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds);
        // The intent names the provider class, so only that provider receives the update.
        activity.sendBroadcast(intent);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        updateWidgets(activity, YqWidgetProvider.class);
        updateWidgets(activity, OneTrackWidgetProvider.class);
    }
}
