/*
 * Makes sure the notification channel for tracking pushes exists. The work happens in the
 * constructor, so creating a ChannelHelper is enough to set it up.
 */
package belmevo.app.businesslayer.fcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import belmevo.app.R;

public class ChannelHelper {
    private Context context;

    public ChannelHelper(Context context) {
        this.context = context;
        createNotificationChannel();
    }

    private void createNotificationChannel() {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager == null) {
            return;
        }
        // Channels exist only from Android 8.0 (API 26); on older versions nothing is done, since
        // notifications there need no channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = notificationManager.getNotificationChannel("17_track_no");
            // Created only when missing, so the importance, light and vibration set below apply on
            // first creation and an existing channel is left as it is. The id must match the one
            // FCMMessagingService posts to.
            if (channel == null) {
                CharSequence name = "General notifications";
                String description = "";
                int importance = NotificationManager.IMPORTANCE_DEFAULT;
                channel = new NotificationChannel("17_track_no", name, importance);
                channel.setDescription(description);
                channel.enableLights(true);
                channel.setLightColor(context.getColor(R.color.main_color_300));
                channel.enableVibration(true);
                // Pattern in milliseconds: a 100 ms delay first, then alternating vibrate and
                // pause lengths.
                long[] mVibratePattern1 = new long[]{100L, 200L, 300L, 400L, 500L, 400L, 300L, 200L, 400L};
                channel.setVibrationPattern(mVibratePattern1);
                notificationManager.createNotificationChannel(channel);
            }
        }
    }
}
