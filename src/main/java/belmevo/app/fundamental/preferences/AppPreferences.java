/*
 * Typed getters and setters over the SharedPreferences passed in, each tied to one string key and
 * one default for unset values. The getters for creation time and first launch version write a
 * value on their first read, so later reads return that same value. Writes go through
 * BasePreferences and apply asynchronously, while reads see them at once.
 */
package belmevo.app.fundamental.preferences;

import android.content.SharedPreferences;
import android.os.Build;

import androidx.appcompat.app.AppCompatDelegate;

import java.util.Locale;

import belmevo.app.fundamental.contextutil.AppContext2;

public class AppPreferences extends BasePreferences {

    public AppPreferences(SharedPreferences preferences) {
        super(preferences);
    }

    public void setSampleRate(int value) {
        putInt(SHARE_PREFERENCES_SAMPLE_RATE, value);
    }

    public void setTranslateCode(String translateCode) {
        putString(SHARE_PREFERENCES_TRANSLATE_CODE, translateCode);
    }

    /**
     * Read back by isNewUser, which counts a stored 0 or 1 as a new user.
     */
    public void setVisitCount(int value) {
        putInt(SHARE_PREFERENCES_VISIT_COUNT, value);
    }


    /**
     * 语言信息
     * 设置的语言，未设置时为null
     */
    private static final String KEY_LANGUAGE = "language";

    /**
     * Returns null until setLanguage stores a value; getRecommendedLanguage substitutes the device
     * language in that case.
     */
    public String getLanguage() {
        return getString(KEY_LANGUAGE, null);
    }

    private static final String SHARE_PREFERENCES_CREATE_TIME = "SHARE_PREFERENCES_CREATE_TIME";


    /**
     * -1 marks an unset value. Example: the first call finds no key, gets -1, stores the current
     * epoch milliseconds, say 1000, and returns it; later calls read 1000 back.
     */
    public long getCreateTime() {
        long createTime = getLong(SHARE_PREFERENCES_CREATE_TIME, -1);
        if (createTime == -1) {
            createTime = System.currentTimeMillis();
            putLong(SHARE_PREFERENCES_CREATE_TIME, createTime);
        }
        return createTime;
    }

    private static final String SHARE_PREFERENCES_DEVICE_ID = "SHARE_PREFERENCES_DEVICE_ID";

    public String getDeviceId() {
        return getString(SHARE_PREFERENCES_DEVICE_ID, null);
    }

    private static final String SHARE_PREFERENCES_ISO_COUNTRY = "SHARE_PREFERENCES_ISO_COUNTRY";

    public String getIsoCountry() {
        // The device locale's country is only a fallback and is never written, so it follows
        // locale changes until setIsoCountry stores a value.
        return getString(SHARE_PREFERENCES_ISO_COUNTRY, Locale.getDefault().getCountry());
    }

    private static final String SHARE_PREFERENCES_NIGHT_MODE = "SHARE_PREFERENCES_NIGHT_MODE";

    public int getNightMode() {
        // The unset default depends on the OS: API 28 and above follow the system theme, while
        // older versions use the light theme.
        return getInt(SHARE_PREFERENCES_NIGHT_MODE, Build.VERSION.SDK_INT >= 28 ? AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM : AppCompatDelegate.MODE_NIGHT_NO);
    }

    private static final String SHARE_PREFERENCES_SAMPLE_RATE = "SHARE_PREFERENCES_SAMPLE_RATE";


    private static final String SHARE_PREFERENCES_TRANSLATE_CODE = "SHARE_PREFERENCES_TRANSLATE_CODE";

    public String getTranslateCode() {
        return getString(SHARE_PREFERENCES_TRANSLATE_CODE, "");
    }

    private static final String SHARE_PREFERENCES_VISIT_COUNT = "SHARE_PREFERENCES_VISIT_COUNT";

    public int getVisitCount() {
        return getInt(SHARE_PREFERENCES_VISIT_COUNT, 0);
    }

    private static final String SHARE_PREFERENCES_CLIPBOARD_PARSE = "SHARE_PREFERENCES_CLIPBOARD_PARSE";

    public boolean isClipboardParse() {
        // Clipboard parsing is on unless it is turned off, while both hide flags below default to
        // false.
        return getBoolean(SHARE_PREFERENCES_CLIPBOARD_PARSE, true);
    }

    private static final String SHARE_PREFERENCES_HIDE_DEALS_CAMPAIGN = "SHARE_PREFERENCES_HIDE_DEALS_CAMPAIGN";

    public boolean isHideDealsCampaign() {
        return getBoolean(SHARE_PREFERENCES_HIDE_DEALS_CAMPAIGN, false);
    }

    private static final String SHARE_PREFERENCES_HIDE_DEALS_TAB = "SHARE_PREFERENCES_HIDE_DEALS_TAB";

    public boolean isHideDealsTab() {
        return getBoolean(SHARE_PREFERENCES_HIDE_DEALS_TAB, false);
    }

    public void setClipboardParse(boolean clipbooardParse) {
        putBoolean(SHARE_PREFERENCES_CLIPBOARD_PARSE, clipbooardParse);
    }

    public void setLanguage(String language) {
        putString(KEY_LANGUAGE, language);
    }

    public void setDeviceId(String deviceID) {
        putString(SHARE_PREFERENCES_DEVICE_ID, deviceID);
    }

    public void setHideDealsCampaign(boolean campaign) {
        putBoolean(SHARE_PREFERENCES_HIDE_DEALS_CAMPAIGN, campaign);
    }

    public void setHideDealsTab(boolean hideDealsTab) {
        putBoolean(SHARE_PREFERENCES_HIDE_DEALS_TAB, hideDealsTab);
    }

    public void setIsoCountry(String isoCountry) {
        putString(SHARE_PREFERENCES_ISO_COUNTRY, isoCountry);
    }

    public void setNightMode(int nightMode) {
        putInt(SHARE_PREFERENCES_NIGHT_MODE, nightMode);
    }

    private static final String SHARE_PREFERENCES_FIRST_LAUNCH_VERSION = "SHARE_PREFERENCES_FIRST_LAUNCH_VERSION";

    /**
     * The app version of the first launch, stored by the first call.
     */
    public String getFirstLaunchVersion() {
        // Uses the same lazy pattern as creation time, with null as the unset marker: the version
        // name that AppContext2 reports at the first call is stored and returned from then on.
        String version = getString(SHARE_PREFERENCES_FIRST_LAUNCH_VERSION, null);
        if (version == null) {
            version = AppContext2.getVersionName();
            putString(SHARE_PREFERENCES_FIRST_LAUNCH_VERSION, version);
        }
        return version;
    }

    /**
     * A user on the first launch.
     */
    public boolean isNewUser() {
        // Example: an unset count reads 0 and a stored 1, and both give true; a stored 2 gives
        // false.
        return getVisitCount() <= 1;
    }

    /**
     * The chosen app language, else the device language; never null.
     */
    public String getRecommendedLanguage() {
        String language = getLanguage();
        // Only a missing stored language falls back to the language of Locale.getDefault().
        return language != null ? language : Locale.getDefault().getLanguage();
    }

}
