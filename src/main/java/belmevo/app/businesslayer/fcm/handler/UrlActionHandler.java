/*
 * Opens the payload's URL through an ACTION_VIEW intent in a new task, started from the given
 * Activity, and returns true once startActivity returns.
 */
package belmevo.app.businesslayer.fcm.handler;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import belmevo.app.businesslayer.fcm.MessageHandler;
import belmevo.app.businesslayer.fcm.payload.PayloadData;
import belmevo.app.fundamental.analytics.Logger;

public class UrlActionHandler implements MessageHandler {
    private final static String TAG = "a";

    @Override
    public boolean
    handle(Activity activity,PayloadData data) {
        if (!TextUtils.isEmpty(data.getUrl())) {
            // A null Activity with a non-empty URL still returns true without opening anything.
            // Only an empty URL or a failed start yields false.
            if (activity != null) {
                final Intent intent = new Intent();
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction("android.intent.action.VIEW");
                intent.setData(Uri.parse(data.getUrl()));
                try {
                    activity.startActivity(intent);
                    return true;
                } catch (Exception e) {
                    Logger.debug(TAG, "无法使用URL打开页面. %s", e);
                }
            } else {
                return true;
            }
        } else {
            Logger.debug(TAG, "url为空，无法打开页面 %s", data.toString());
        }
        return false;
    }
}
