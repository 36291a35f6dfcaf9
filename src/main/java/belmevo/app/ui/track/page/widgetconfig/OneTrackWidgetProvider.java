/*
 * Drives a home-screen widget that shows one tracking record, chosen per widget id, with the track
 * number stored in OneTrackWidgetPrefs. updateWidget loads that number, reads the record, treats
 * archived records as absent, and fills RemoteViews with content, empty state and click intents
 * before pushing them to AppWidgetManager. onUpdate redraws each id, onDeleted drops the stored
 * number, and onRestored moves numbers from old ids to new ones. onReceive logs and swallows
 * exceptions raised while handling system widget broadcasts.
 */
package belmevo.app.ui.track.page.widgetconfig;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.RemoteViews;

import java.util.Map;

import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.model.TrackResult;
import belmevo.app.fundamental.Tools.UrlTools;
import belmevo.app.fundamental.analytics.Logger;
import belmevo.app.h.resource.AppWidgetMainPageKeys;
import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.ui.track.TrackDrawables;
import belmevo.app.ui.track.TrackResourceIds;
import belmevo.app.ui.track.TrackViewIds;
import belmevo.app.ui.track.di.TrackDependencies;
import belmevo.app.ui.track.display.CarrierNameFormatter;
import belmevo.app.ui.track.display.TrackItemUtils;
import belmevo.app.ui.track.display.TrackingDALModelExtKt;
import belmevo.app.ui.track.page.widgetconfig.utils.OneTrackWidgetPrefs;

/**
 * 单个关联单号的widget提供者
 */
public class OneTrackWidgetProvider extends AppWidgetProvider {

    public static void updateWidget(Context context, int appWidgetId) {
        //无效的widget id
        if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) return;

        TrackDependencies component = TrackDependencies.getInstance();
        OneTrackWidgetPrefs widgetPrefs = component.getWidgetConfigHelper();
        String trackNo = widgetPrefs.getTrackNo(appWidgetId);
        // trackNo may be null when nothing was saved for this id; a null record leads to the empty
        // view.
        TrackingDALModel model = component.getTrackingDal().getModelByTrackNo(trackNo);
        if (model != null && model.getArchived()) {
            //如果被归档了则显示为空白
            model = null;
        }
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), TrackResourceIds.widgetLayout);

        // Exactly one of the content view and the empty view is shown, decided by whether a
        // non-archived record exists.
        remoteViews.setViewVisibility(TrackViewIds.contentView, model == null ? View.GONE : View.VISIBLE);
        remoteViews.setViewVisibility(TrackViewIds.emptyView, model == null ? View.VISIBLE : View.GONE);
        bindTrackContent(remoteViews, model);
        bindClickIntents(context, remoteViews, appWidgetId, trackNo);

        AppWidgetManager.getInstance(context).updateAppWidget(appWidgetId, remoteViews);
    }

    private static void bindClickIntents(Context context, RemoteViews remoteViews, int appWidgetId, String trackNo) {
        // FLAG_IMMUTABLE only exists from API 23 (M), so older releases pass no flags.
        int pendingIntentFlags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0;
        Intent startConfigIntent = new Intent(context, OneTrackWidgetConfig.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        // The widget id is the request code, so each widget gets its own PendingIntent. Without
        // FLAG_UPDATE_CURRENT, a matching existing PendingIntent would keep its old extras,
        // including another widget's id.
        remoteViews.setOnClickPendingIntent(TrackViewIds.iconView, PendingIntent.getActivity(context, appWidgetId, startConfigIntent, pendingIntentFlags));
        remoteViews.setOnClickPendingIntent(TrackViewIds.emptyView, PendingIntent.getActivity(context, appWidgetId, startConfigIntent, pendingIntentFlags));

        // With no saved track number, the link view gets no click action.
        if (trackNo != null) {
            Intent jumpToWebLink = new Intent(Intent.ACTION_VIEW, Uri.parse(UrlTools.getUrl(trackNo)))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Request code 0 is shared across widgets, but the intents differ by their data URI,
            // which Intent matching compares, so different track numbers get distinct
            // PendingIntents.
            remoteViews.setOnClickPendingIntent(TrackViewIds.trackLinkView,
                    PendingIntent.getActivity(context, 0, jumpToWebLink, pendingIntentFlags));
        }
    }

    private static void bindTrackContent(RemoteViews remoteViews, TrackingDALModel model) {
        if (model == null) {
            remoteViews.setTextViewText(TrackViewIds.emptyTextView, AppWidgetMainPageKeys.emptyTips.getText());
            return;
        }

        StringBuilder statusBuilder = new StringBuilder();
        // A filled diamond marks an unread record and a hollow one a read record, prefixing the
        // status line.
        statusBuilder.append(model.getHadRead() ? "◇ " : "◆ ");

        //widget上显示最新一条信息
        TrackResult.TrackEvent e = TrackItemUtils.parseLatestEvent(model);
        String latestDescription = "";
        if (e != null) {
            // The detail line shows the latest event's time and stays empty when no event can be
            // parsed.
            latestDescription = e.getTime();
        }

        if (e != null) {
            Map<String, String> translations = TrackDependencies.getInstance().getDataRepository().getCachedTranslations(model);
            // Translations are passed only when the record is set to show translated results;
            // otherwise the formatter gets null.
            String verboseDescription = CarrierNameFormatter.format(e, model.getShowTranslateResult() ? translations : null);
            statusBuilder.append(verboseDescription);
        } else {
            statusBuilder.append(TrackItemUtils.getStatusText(model));
        }

        remoteViews.setImageViewResource(TrackViewIds.iconView, TrackDrawables.iconResource);
        remoteViews.setImageViewBitmap(TrackViewIds.packageIcon, TrackItemUtils.createPackageIcon(model));

        boolean isUnread = !model.getHadRead();
        // Read and unread states use separate views: one set is shown and the other hidden.
        remoteViews.setViewVisibility(TrackViewIds.unreadLabel, isUnread ? View.VISIBLE : View.GONE);
        remoteViews.setViewVisibility(TrackViewIds.readIcon, isUnread ? View.GONE : View.VISIBLE);
        remoteViews.setViewVisibility(TrackViewIds.unreadIcon, isUnread ? View.VISIBLE : View.GONE);
        // Text goes only into the set matching the state, so an unread record fills
        // unreadTrackNoView, unreadStatusView and unreadDetailView.
        remoteViews.setTextViewText(isUnread ? TrackViewIds.unreadTrackNoView : TrackViewIds.readTrackNoView, TrackingDALModelExtKt.getDisplayTrackNo(model));
        remoteViews.setTextViewText(isUnread ? TrackViewIds.unreadStatusView : TrackViewIds.readStatusView, statusBuilder);
        remoteViews.setTextViewText(isUnread ? TrackViewIds.unreadDetailView : TrackViewIds.readDetailView, latestDescription);
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        // Removes the stored number for each deleted id, so no mapping remains for a removed
        // widget.
        for (int appWidgetId : appWidgetIds) {
            TrackDependencies component = TrackDependencies.getInstance();
            OneTrackWidgetPrefs appWidgetPrefs = component.getWidgetConfigHelper();
            appWidgetPrefs.removeTrackNo(appWidgetId);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only actions with the system app-widget prefix are wrapped; an exception there is logged
        // and swallowed, while any other action goes to the superclass unguarded.
        if (intent.getAction() != null &&
                intent.getAction().startsWith("android.appwidget.action")) {
            try {
                super.onReceive(context, intent);
            } catch (Exception e) {
                Logger.debug("OneTrackWidgetProvider", "onReceive throw exception\uff1a %s", e);
            }
        } else {
            super.onReceive(context, intent);
        }
    }

    @Override
    public void onRestored(Context context, int[] oldWidgetIds, int[] newWidgetIds) {
        super.onRestored(context, oldWidgetIds, newWidgetIds);
        if (newWidgetIds == null) return;
        TrackDependencies component = TrackDependencies.getInstance();
        OneTrackWidgetPrefs appWidgetPrefs = component.getWidgetConfigHelper();

        // Ids are paired by index. With old [5,6] and new [12], the number for 5 is saved under 12
        // and removed from 5, while 6 keeps its entry because it has no partner.
        for (int i = 0 ; i < oldWidgetIds.length; i++) {
            String trackNo = appWidgetPrefs.getTrackNo(oldWidgetIds[i]);
            if (i < newWidgetIds.length) {
                // Saving before removing matters because trackNo was read from the old id, which
                // the next line clears.
                appWidgetPrefs.saveTrackNo(newWidgetIds[i], trackNo);
                appWidgetPrefs.removeTrackNo(oldWidgetIds[i]);

                // On API 30 (R) and later, sets OPTION_APPWIDGET_RESTORE_COMPLETED in each
                // restored widget's options, starting from an empty Bundle when there are none.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    Bundle newOptions = AppWidgetManager.getInstance(context).getAppWidgetOptions(newWidgetIds[i]);
                    if (newOptions == null) {
                        newOptions = new Bundle();
                    }
                    newOptions.putBoolean(AppWidgetManager.OPTION_APPWIDGET_RESTORE_COMPLETED, true);
                    AppWidgetManager.getInstance(context).updateAppWidgetOptions(newWidgetIds[i], newOptions);
                }
            }
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        for (int appWidgetId : appWidgetIds) {
            // updateWidget returns early for INVALID_APPWIDGET_ID, so such an id is skipped.
            updateWidget(context, appWidgetId);
        }
    }
}
