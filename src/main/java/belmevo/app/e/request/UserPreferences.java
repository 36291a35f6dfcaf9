/*
 * Typed getters and setters over keys stored through AppPreferences, built around the given
 * SharedPreferences. The keys hold the serialized user model, the push token and push switch, the
 * last signed-in email, and the message read and dismissed flags. Each setter writes one key, and
 * each getter reads one key with a fixed default.
 */
package belmevo.app.e.request;

import android.content.SharedPreferences;

import belmevo.app.fundamental.preferences.AppPreferences;

public class UserPreferences extends AppPreferences {

    private static final String SHARE_PREFERENCES_USER_MODEL = "SHARE_PREFERENCES_USER_MODEL";

    private static final String SHARE_PREFERENCES_MESSAGE_PUSH_TOKEN = "SHARE_PREFERENCES_MESSAGE_PUSH_TOKEN";

    private static final String SHARE_PREFERENCES_MESSAGE_PUSH_IS_ACTIVE = "SHARE_PREFERENCES_MESSAGE_PUSH_IS_ACTIVE";

    /**
     * 存储上次登陆的用户的账号
     */
    private static final String SHARE_PREFERENCES_LAST_USER_EMAIL = "SHARE_PREFERENCES_LAST_USER_EMAIL";

    /**
     * Whether the user's account message has been read / dismissed; reset on sign-out and when
     * an update brings a message of another level than 4020.
     */
    private static final String SHARE_PREFERENCES_USER_MESSAGE_READ = "SHARE_PREFERENCES_USER_MESSAGE_READ";

    /**
     * Written by setMessageDismissed; no getter for it is defined in this class.
     */
    private static final String SHARE_PREFERENCES_USER_MESSAGE_DISMISSED = "SHARE_PREFERENCES_USER_MESSAGE_DISMISSED";

    public UserPreferences(SharedPreferences preferences) {
        super(preferences);
    }

    public String getUserModel() {
        // Returns an empty string, not null, when no user model has been saved.
        return getString(SHARE_PREFERENCES_USER_MODEL, "");
    }

    public void setUserModel(String userModel) {
        putString(SHARE_PREFERENCES_USER_MODEL, userModel);
    }

    public String getMessagePushToken() {
        // Defaults to null rather than empty, so callers must handle null;
        // createDeviceRegisterRequest does so with TextUtils.isEmpty.
        return getString(SHARE_PREFERENCES_MESSAGE_PUSH_TOKEN, null);
    }

    public void setMessagePushToken(String messagePushToken) {
        putString(SHARE_PREFERENCES_MESSAGE_PUSH_TOKEN, messagePushToken);
    }

    public boolean isMessagePushActive() {
        // Defaults to true: push counts as active until false has been stored.
        return getBoolean(SHARE_PREFERENCES_MESSAGE_PUSH_IS_ACTIVE, true);
    }

    public void setMessagePushActive(boolean isMessagePushActive) {
        putBoolean(SHARE_PREFERENCES_MESSAGE_PUSH_IS_ACTIVE, isMessagePushActive);
    }

    /**
     * 获得上次登陆用户Email
     *
     * @return 上次登陆用户Email
     */
    public String getLastUserEmail() {
        // Returns an empty string when no email has been stored.
        return getString(SHARE_PREFERENCES_LAST_USER_EMAIL, "");
    }

    /**
     * 设置上次登陆用户Email
     */
    public void setLastUserEmail(String lastUsereMail) {
        putString(SHARE_PREFERENCES_LAST_USER_EMAIL, lastUsereMail);
    }

    public void setMessageRead(boolean read) {
        putBoolean(SHARE_PREFERENCES_USER_MESSAGE_READ, read);
    }

    public void setMessageDismissed(boolean dismissed) {
        putBoolean(SHARE_PREFERENCES_USER_MESSAGE_DISMISSED, dismissed);
    }
}
