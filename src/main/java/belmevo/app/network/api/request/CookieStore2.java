/*
 * Keeps a single cookie string in SharedPreferences through AppPreferences under one fixed key.
 * getCookies passes null as the default, and setCookies replaces any earlier value.
 */
package belmevo.app.network.api.request;

import android.content.SharedPreferences;

import belmevo.app.fundamental.preferences.AppPreferences;

public class CookieStore2 extends AppPreferences {
    public CookieStore2(SharedPreferences preferences) {
        super(preferences);
    }

    public String getCookies() {
        return getString("SHARE_PREFERENCES_COOKIES", null);
    }

    public void setCookies(String token) {
        putString("SHARE_PREFERENCES_COOKIES", token);
    }
}
