/*
 * Keeps three user-center flags in SharedPreferences through the AppPreferences helpers, with one
 * getter and setter pair per key. The login-button and email-tracking flags read as true until
 * false is stored. The settings flag reads as false by default. So on a fresh install the first
 * two already report true.
 */
package belmevo.app.ui.user.usercenter;

import android.content.SharedPreferences;

import belmevo.app.fundamental.preferences.AppPreferences;

public class UserCenterPreferences extends AppPreferences {

    public UserCenterPreferences(SharedPreferences sp) {
        super(sp);
    }

    /**
     * Each key string equals its constant name. Changing a string would orphan values already
     * stored under the old key.
     */
    private static final String USER_CENTER_LOGIN_BUTTON_CLICK =
            "USER_CENTER_LOGIN_BUTTON_CLICK";

    private static final String USER_CENTER_SETTING_CLICK =
            "USER_CENTER_SETTING_CLICK";
    private final static String USER_CENTER_NEW_FUNCTION_EMAIL_TRACKING_SERVICE =
            "USER_CENTER_NEW_FUNCTION_EMAIL_TRACKING_SERVICE";

    public Boolean getLoginButtonClicked() {
        return getBoolean(USER_CENTER_LOGIN_BUTTON_CLICK, true);
    }

    public void setLoginButtonClicked(boolean money) {
        putBoolean(USER_CENTER_LOGIN_BUTTON_CLICK, money);
    }

    public Boolean getSettingClicked() {
        return getBoolean(USER_CENTER_SETTING_CLICK, false);
    }

    public void setSettingClicked(boolean clicked) {
        putBoolean(USER_CENTER_SETTING_CLICK, clicked);
    }

    public Boolean getNewFunctionEmailTracking() {
        return getBoolean(USER_CENTER_NEW_FUNCTION_EMAIL_TRACKING_SERVICE, true);
    }

    public void setNewFunctionEmailTracking(boolean clicked) {
        putBoolean(USER_CENTER_NEW_FUNCTION_EMAIL_TRACKING_SERVICE, clicked);
    }
}
