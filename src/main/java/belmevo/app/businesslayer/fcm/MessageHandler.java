/*
 * Callback that NotificationDispatcher invokes for one registered payload type; returns whether
 * the push was handled.
 */
package belmevo.app.businesslayer.fcm;

import android.app.Activity;

import belmevo.app.businesslayer.fcm.payload.PayloadData;

public interface MessageHandler {
    /**PayloadData具体推送实体
     * @param currentActivity 当前activity 可以为空
     */
    boolean handle(Activity currentActivity, PayloadData payload);
}
