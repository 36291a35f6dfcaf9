/*
 * Holds one SharedPreferences and exposes typed reads with caller-supplied defaults and single-key
 * writes, for subclasses that define the keys.
 */
package belmevo.app.fundamental.preferences;

import android.content.SharedPreferences;

/**
 * 对SharedPreferences进行一次封装，使API方便调用
 */
public abstract class BasePreferences {
    /**
     * Always holds the BasePreferences name, even in subclasses, because it uses the class literal
     * rather than getClass().
     */
    public final String className = BasePreferences.class.getName();
    private final SharedPreferences preferences;

    protected BasePreferences(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        // SharedPreferences throws ClassCastException when a key was stored with a different type
        // than the one read.
        return preferences.getBoolean(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        // Each put opens its own editor and uses apply, which updates the in-memory values at once
        // and writes to disk in the background without reporting failure; several puts make
        // several separate edits.
        preferences.edit().putBoolean(key, value).apply();
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }
}
