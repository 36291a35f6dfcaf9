/*
 * Wraps the app preference store with one buyer setting, the maximum activate count, kept as an
 * int under a fixed key.
 */
package belmevo.app.buyer;

import android.content.SharedPreferences;

import belmevo.app.fundamental.preferences.AppPreferences;

/**
 * buyer的设置值
 */
public class BuyerPreferences extends AppPreferences {

    /**
     * 构造函数
     *
     * @param pref sharedpreference
     */
    public BuyerPreferences(SharedPreferences pref) {
        super(pref);
    }

    private static final String SHARE_PREFERENCES_KEY_MAX_ACTIVATE_COUNT = "SHARE_PREFERENCES_KEY_MAX_ACTIVATE_COUNT";

    public int getMaxActivateCount(){
        // Passes 0 as the fallback for when no count has been stored yet.
        return getInt(SHARE_PREFERENCES_KEY_MAX_ACTIVATE_COUNT,0);
    }
    public void setMaxActivateCount(int count){
        putInt(SHARE_PREFERENCES_KEY_MAX_ACTIVATE_COUNT,count);
    }
}
