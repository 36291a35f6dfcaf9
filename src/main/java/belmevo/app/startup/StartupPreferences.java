/*
 * Stores two integers through AppPreferences: the version at which the privacy agreement was last
 * shown and the version at which the guide page was last shown. Both read as 0 when never written,
 * and values from different keys never mix.
 */
package belmevo.app.startup;

import android.content.SharedPreferences;

import belmevo.app.fundamental.preferences.AppPreferences;

public class StartupPreferences extends AppPreferences {

    /**
     * These key strings are what gets persisted, so renaming one loses the value already stored
     * under it.
     */
    private static final String SHARE_PREFERENCES_PRIVACY_AGREEMENT_SHOW_VERSION =
        "SHARE_PREFERENCES_PRIVACY_AGREEMENT_SHOW_VERSION";
    private static final String SHARE_PREFERENCES_GUIDE_PAGE_SHOW_VERSION =
        "SHARE_PREFERENCES_GUIDE_PAGE_SHOW_VERSION";

    public StartupPreferences(SharedPreferences preferences) {
        super(preferences);
    }

    /**
     * 隐私协议显示的版本号，默认为0
     */
    public int getPrivacyAgreementShowVersion() {
        return getInt(SHARE_PREFERENCES_PRIVACY_AGREEMENT_SHOW_VERSION, 0);
    }

    /**
     * 隐私协议显示的版本号，默认为0
     */
    public void setPrivacyAgreementShowVersion(int version) {
        putInt(SHARE_PREFERENCES_PRIVACY_AGREEMENT_SHOW_VERSION, version);
    }

    /**
     * Like the privacy version, this returns 0 when nothing has been stored yet.
     */
    public int getGuidePageShowVersion() {
        return getInt(SHARE_PREFERENCES_GUIDE_PAGE_SHOW_VERSION, 0);
    }

    public void setGuidePageShowVersion(int version) {
        putInt(SHARE_PREFERENCES_GUIDE_PAGE_SHOW_VERSION, version);
    }
}
