/*
 * Stores which track number each widget shows, as one string per widget id in the private
 * "belmevo.app.widget" preferences file. Keys are "ONE_TRACK_" followed by the id, so widget 42
 * uses "ONE_TRACK_42".
 */
package belmevo.app.ui.track.page.widgetconfig.utils;

import android.content.Context;

import belmevo.app.fundamental.contextutil.AppContext2;
import belmevo.app.fundamental.preferences.BasePreferences;

/**
 * 数据存储
 */
public class OneTrackWidgetPrefs extends BasePreferences {
    /**
     * All entries live in the private "belmevo.app.widget" preferences file.
     */
    protected OneTrackWidgetPrefs() {
        super(AppContext2.getContext().getSharedPreferences("belmevo.app.widget", Context.MODE_PRIVATE));
    }

    public String getTrackNo(int widgetId) {
        // Returns null when no number has been saved for this id.
        return getString(String.format("%s_%s", "ONE_TRACK", widgetId), null);
    }

    public void saveTrackNo(int widgetId, String trackNo) {
        // Saving again for the same id overwrites the previous number.
        putString(String.format("%s_%s", "ONE_TRACK", widgetId), trackNo);
    }

    public void removeTrackNo(int widgetId) {
        remove(String.format("%s_%s", "ONE_TRACK", widgetId));
    }
}
