/*
 * Asks the launcher to pin a new single-tracking widget from inside the app and carries a track
 * number to the callback. requestPinWidget first checks isPinSupported. It then builds a broadcast
 * PendingIntent aimed at OneTrackWidgetPinReceiver, with the number in a "trackNo" query parameter
 * of the data URI. It returns false when pinning is unsupported or any exception is thrown, and
 * true once the request is handed to AppWidgetManager.
 */
package belmevo.app.ui.track.page.widgetconfig.utils;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import belmevo.app.fundamental.analytics.Logger;
import belmevo.app.fundamental.contextutil.AppContext2;
import belmevo.app.ui.track.page.widgetconfig.OneTrackWidgetProvider;

public class OneTrackWidgetPinHelper {
    @SuppressLint({"WrongConstant", "NewApi"})
    public static boolean requestPinWidget(String trackNo) {
        if (!isPinSupported()) {
            return false;
        }
        try{
            Context context = AppContext2.getContext();
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);

            ComponentName myWidget = new ComponentName(context, OneTrackWidgetProvider.class);

            Intent intent = new Intent(context, OneTrackWidgetPinReceiver.class);
            // The data URI differs per track number, and intent data counts in PendingIntent
            // matching, so requests for different numbers get separate PendingIntents despite the
            // fixed request code 0.
            intent.setAction("belmevo.app.action.ACTION_WIDGET_PINNED");
            // 可以在这个intent中传递值到PinReceiver中, 这里传了单号
            intent.setData(Uri.EMPTY.buildUpon().appendQueryParameter("trackNo", trackNo).build());

            // API 31 及以上使用 PendingIntent.FLAG_MUTABLE 创建 PendingIntent
            PendingIntent successCallback = PendingIntent.getBroadcast(context, 0, intent, Build.VERSION.SDK_INT >= 31 ? 0x02000000 : 0);
            // No extras bundle is passed. A true result below only means the request was made, not
            // that the user placed the widget.
            appWidgetManager.requestPinAppWidget(myWidget, null, successCallback);
        }
        catch (Exception e)
        {
            Logger.debug("OneTrackWidgetPinHelper","固定小组件异常：%s", e);
            return false;
        }

        return true;
    }

    /**
     * Pinning needs API 26 or later and is turned off for one manufacturer matched by name.
     * Otherwise the answer comes from the launcher's own support flag.
     */
    public static boolean isPinSupported() {
        if (Build.VERSION.SDK_INT < 26) {
            return false;
        }

        if (Build.MANUFACTURER.equalsIgnoreCase("xiaomi")) {
            return false;
        }

        return AppWidgetManager.getInstance(AppContext2.getContext()).isRequestPinAppWidgetSupported();
    }
}
