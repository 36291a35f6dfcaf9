/*
 * Receives the broadcast that OneTrackWidgetPinHelper requested for when a widget is pinned. It
 * reads the track number from the data URI and the new widget id from the intent extras, saves
 * that pairing through the widget config helper, and refreshes the widget. After about 100 ms it
 * confirms to the user with a prompt over the top activity if there is one; otherwise it shows a
 * toast, except on one manufacturer.
 */
package belmevo.app.ui.track.page.widgetconfig.utils;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import belmevo.app.fundamental.Tools.ThreadUtil;
import belmevo.app.h.resource.GlobalWords;
import belmevo.app.ui.base.view.OperationDonePrompt;
import belmevo.app.ui.track.di.TrackDependencies;
import belmevo.app.ui.track.page.widgetconfig.OneTrackWidgetProvider;
import belmevo.app.uikit.utils.ToastUtils;

/**
 * 小组件添加成功时的广播接收器
 */
public class OneTrackWidgetPinReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Without data there is no track number to read, so the broadcast is ignored.
        if (intent.getData() == null) {
            return;
        }
        String trackNo = intent.getData().getQueryParameter("trackNo");
        int widgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        // Both the number and a valid id are required; if either is missing, nothing is saved or
        // refreshed.
        if (trackNo != null && widgetId != AppWidgetManager.INVALID_APPWIDGET_ID) {
            TrackDependencies trackDependencies = TrackDependencies.getInstance();

            // The number is saved before updateWidget, so it is already stored when the widget is
            // redrawn.
            trackDependencies.getWidgetConfigHelper().saveTrackNo(widgetId, trackNo);
            OneTrackWidgetProvider.updateWidget(context, widgetId);
            ThreadUtil.postDelayed(() -> {
                Activity activity = trackDependencies.getTools().getTopActivity();
                if (activity != null) {
                    new OperationDonePrompt(activity).show();
                } else if (!"samsung".equalsIgnoreCase(Build.MANUFACTURER)) {
                    ToastUtils.showMessage(GlobalWords.otherMsgOperationDone.getText());
                }
            }, 100L);
        }
    }
}
