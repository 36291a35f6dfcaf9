/*
 * Stores version-control data in SharedPreferences through BasePreferences under three keys: the
 * feature JSON, the minimum version and the newest version. The accessors are package-private, so
 * only this package reads or writes them.
 */
package belmevo.app.commonbusinesslayer.VersionControl;

import android.content.SharedPreferences;

import belmevo.app.fundamental.preferences.BasePreferences;

public class VersionPreferences extends BasePreferences {

    protected VersionPreferences(SharedPreferences defaultPreferences) {
        super(defaultPreferences);
    }

    private String SHARE_PREFERENCES_FEATURE_JSON = "SHARE_PREFERENCES_FEATURE_JSON";

    String getFeatureJson() {
        return getString(SHARE_PREFERENCES_FEATURE_JSON, null);
    }

    void setFeatureJson(String json) {
        putString(SHARE_PREFERENCES_FEATURE_JSON, json);
    }

    private String SHARE_PREFERENCES_MIN_VERSION = "SHARE_PREFERENCES_MIN_VERSION";

    /**
     * Returns -1 when the key was never written. VersionChecker treats -1 as "no minimum
     * configured"; getNewVersion uses the same default.
     */
    int getMinVersion() {
        return getInt(SHARE_PREFERENCES_MIN_VERSION, -1);
    }

    void setMinVersion(int minVersion) {
        putInt(SHARE_PREFERENCES_MIN_VERSION, minVersion);
    }

    private String SHARE_PREFERENCES_NEW_VERSION = "SHARE_PREFERENCES_NEW_VERSION";

    int getNewVersion() {
        return getInt(SHARE_PREFERENCES_NEW_VERSION, -1);
    }

    void setNewVersion(int newVersion) {
        putInt(SHARE_PREFERENCES_NEW_VERSION, newVersion);
    }

}
