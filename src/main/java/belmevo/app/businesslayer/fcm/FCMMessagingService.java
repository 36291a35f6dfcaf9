/*
 * Receives Firebase Cloud Messaging pushes and turns them into notifications or handler actions.
 * onMessageReceived counts the push and hands it to ThreadUtil.post, after which
 * handleRemoteMessage calls dispatchMessage. When a "TrackNo" key is present the legacy path is
 * taken; otherwise the "payload" JSON is parsed into a PayloadModel for NotificationDispatcher.
 * The legacy path marks the stored record unread and posts a system notification that opens that
 * number's result page. Any false result is recorded as a display failure.
 */
package belmevo.app.businesslayer.fcm;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;

import java.util.Map;

import belmevo.app.R;
import belmevo.app.application.YQApplication;
import belmevo.app.businesslayer.fcm.payload.PayloadModel;
import belmevo.app.fundamental.Tools.ThreadUtil;
import belmevo.app.fundamental.analytics.Logger;
import belmevo.app.fundamental.analytics.Statistics;
import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.trackingdal.TrackingDALRealmManager;

/**
 * FCM messaging service
 */

public class FCMMessagingService extends FirebaseMessagingService {
    protected static final String TAG = FCMMessagingService.class.getName();

    private boolean dispatchMessage(RemoteMessage remoteMessage) {
        Logger.info(TAG, "收到推送： %s", remoteMessage.getData().toString());
        Map<String, String> data = remoteMessage.getData();
        String trackNo = data.get("TrackNo");
        // 兼容老版本的TrackNo推送和新版的PayloadModel
        if (!TextUtils.isEmpty(trackNo)) {
            return handleTrackNoMessage(trackNo, data.get("alert"));
        } else {
            String payload = data.get("payload");
            // Gson returns null for a missing "payload" value, and dispatch rejects that;
            // malformed JSON throws and is caught below. Either case returns false.
            try {
                //新版的Notification处理机制
                PayloadModel payloadModel = new Gson().fromJson(payload,
                        PayloadModel.class);
                // Passes a null activity, which MessageHandler documents as allowed.
                return NotificationDispatcher.dispatch(null, payloadModel);
            } catch (Exception e) {
                Logger.warn(TAG, "解析新版推送内容异常： %s", e);
                return false;
            }
        }
    }

    private boolean handleTrackNoMessage(String trackNoStr, String messageStr) {
        Logger.info(TAG, "收到消息推送,单号:%s ,内容:%s", trackNoStr, messageStr);
        // A push without "alert" text is dropped, since the notification would have nothing to
        // show.
        if (TextUtils.isEmpty(messageStr)) {
            Logger.warn(TAG, "接收到Message为空");
            return false;
        }
        if (!TextUtils.isEmpty(trackNoStr)) {
            TrackingDALRealmManager dalRealmManager = YQApplication.getAppComponent().trackingDalRealmManager();
            TrackingDALModel model = dalRealmManager.getModelByTrackNo(trackNoStr);
            // A number that is no longer stored produces no notification.
            if (model == null) {
                Logger.warn(TAG, "推送单号已删除，单号：" + trackNoStr);
                return false;
            }
            // The record is marked unread and saved before posting, so it stays flagged even if
            // the notification then fails.
            model.setHadRead(false);
            dalRealmManager.updateExisting(model);
            return postNotification(messageStr, trackNoStr);
        }
        return false;
    }

    private void handleRemoteMessage(RemoteMessage remoteMessage) {
        // Any false return, whether from a bad payload, a missing record or a failed post, is
        // counted once as a display failure.
        if (!dispatchMessage(remoteMessage)) {
            Statistics.recordUsage("推送服务", "推送显示失败");
        }
    }

    private boolean postNotification(String messageStr, String trackNoStr) {
        NotificationManager mgr = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (mgr == null) {
            Logger.warn(TAG, "获得NotificationManager为空");
            return false;
        }
        // The current time truncated to an int is the notification id, so separate pushes normally
        // get separate ids and do not replace one another.
        int m = (int) (System.currentTimeMillis());
        Intent in = new Intent();
        in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        in.setAction(Intent.ACTION_VIEW);
        // Without a number the intent opens the app's root deep link. With one it opens that
        // number's result page and is tagged as coming from a notification.
        if (TextUtils.isEmpty(trackNoStr)) {
            in.setData(Uri.parse("belmevo://m.parcels.example/"));
        } else {
            in.setData(Uri.parse("belmevo://m.parcels.example/result?nums=" + trackNoStr));
            in.putExtra("from", "notification");
        }
        int flags = 0;
        // FLAG_IMMUTABLE exists from API 23, and apps targeting Android 12 or later must state a
        // PendingIntent's mutability.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags = PendingIntent.FLAG_IMMUTABLE;
        }
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, in, flags);
        //获取系统通知音
        Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // Posts to the "17_track_no" channel that ChannelHelper creates; on Android 8.0 and later
        // a notification for a channel that does not exist is not shown.
        NotificationCompat.Builder b = new NotificationCompat.Builder(this, "17_track_no")
                .setContentTitle("ShipWatch")
                .setContentText(messageStr)
                .setSmallIcon(R.drawable.ic_logo)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(messageStr).setBigContentTitle("ShipWatch"))
                .setAutoCancel(true)
                .setSound(sound)
                .setContentIntent(pendingIntent);

        // A SecurityException from notify is reported as a failed post instead of ending the
        // service with an exception.
        try {
            mgr.notify(m, b.build());
            return true;
        } catch (SecurityException ex) {
            Logger.warn(TAG, "发送推送失败" + ex);
            return false;
        }
    }

    @Override
    public void onMessageReceived(final RemoteMessage remoteMessage) {
        // Counted before any parsing, so every push shows up in the statistics even if handling it
        // fails later.
        Statistics.recordUsage("推送服务", "收到推送");
        ThreadUtil.post(() -> handleRemoteMessage(remoteMessage));
    }

    @Override
    public void onNewToken(String token) {

        super.onNewToken(token);
        /**
         * 当注册到的token发生变化的时候，就会调用此回调方法
         */
        Logger.info(TAG, "FCM token注册成功");
        // Stores each new token and registers the device with it so the backend can reach this
        // install.
        YQApplication.getAppComponent().userPreferences().setMessagePushToken(token);
        YQApplication.getAppComponent().userSessionManager().refreshDeviceInfo();
    }
}
