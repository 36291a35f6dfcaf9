/*
 * Routes new-style push payloads to handlers registered by type in a process-wide static map.
 * register stores one handler per type. dispatch checks the payload's app-version window, finds
 * the handler for its type and passes that handler the payload data.
 */
package belmevo.app.businesslayer.fcm;

import android.annotation.SuppressLint;
import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

import belmevo.app.businesslayer.fcm.payload.PayloadData;
import belmevo.app.businesslayer.fcm.payload.PayloadModel;
import belmevo.app.fundamental.analytics.Logger;

public class NotificationDispatcher {
    private static final String TAG = "f";
    /**
     * 用于注册APP推送的具体模块的处理Handler。
     * Key为Type类型，Value为对应的处理Handler
     */
    @SuppressLint("UseSparseArrays")
    private static Map<Integer, MessageHandler> handlers = new HashMap<>();

    public static void register(int type, MessageHandler messageHandler) {
        // A second registration for the same type throws in debug builds. In other builds it is
        // ignored with a warning, so the first handler stays in place.
        if (handlers.containsKey(type)) {
            if (Logger.isDebug()) {
                throw new IllegalArgumentException(String.format("重复注册%s", type));
            } else {
                Logger.warn(TAG, "重复注册%s", type);
                return;
            }
        }
        handlers.put(type, messageHandler);
    }

    public static boolean dispatch(Activity currentActivity, PayloadModel payload) {
        if (payload == null) {
            Logger.warn(TAG, "FCM新版推送内容为空");
            return false;
        }

        int minVer = payload.getMinVer();
        int maxVer = payload.getMaxVer();
        // 8486 为当前app的版本号
        if (!(8486 >= minVer || minVer == 0) || !(8486 <= maxVer || maxVer == 0)) {
            Logger.info(TAG, "该推送不支持本app。appVer:%s, minVer:%s, maxVer:%s", 8486, minVer, maxVer);
            return false;
        }
        int type = payload.getType();
        // Handlers are added only through register, so a type nobody registered, or a dispatch
        // made before registration ran, returns false here.
        MessageHandler messageHandler = handlers.get(type);
        if (messageHandler == null) {
            Logger.warn(TAG, "没有注册的module。type:%s", type);
            return false;
        }

        PayloadData data = payload.getData();
        if (data == null) {
            Logger.warn(TAG, "FCM新版具体推送内容为空");
            return false;
        }
        return messageHandler.handle(currentActivity, data);
    }
}
