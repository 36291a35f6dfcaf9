/*
 * Adds typed accessors over the shared preference store of the base preferences class: an
 * unavailable auth type string that reads back as "{}" when unset, and a writer for a JSON token.
 */
package belmevo.app;

import android.content.SharedPreferences;

public class AppPreferences extends belmevo.app.fundamental.preferences.AppPreferences {

    public AppPreferences(SharedPreferences share) {

        super(share);
    }

    public String getUnavailableAuthType() {
        return getString("SHARE_PREFERENCES_UNAVAILABLE_AUTH_TYPE", "{}");
    }

    public void setTencentJsonToken(String value) {
        putString("SHARE_PREFERENCES_TENCENT_JSON_TOKEN", value);
    }

    public void setUnavailableAuthType(String value) {
        putString("SHARE_PREFERENCES_UNAVAILABLE_AUTH_TYPE", value);
    }

}
