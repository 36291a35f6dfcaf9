/*
 * Keeps recent search keywords, newest first, as a JSON string array in shared preferences under
 * one key.
 */
package belmevo.app.uikit.preferences;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import belmevo.app.fundamental.preferences.AppPreferences;

public class SearchHistoryStore extends AppPreferences {


    public SearchHistoryStore(SharedPreferences preferences) {
        super(preferences);
    }


    /**
     * Example: adding b to [a,b] removes b and reinserts it at the front, giving [b,a]. A list
     * already holding eight entries drops its last one first, so additions keep it at eight.
     */
    public void addHistory(String keyword) {
        ArrayList<String> histories = getHistory();
        if (histories.contains(keyword)){
            histories.remove(keyword);
        }
        if (histories.size() == 8) {
            histories.remove(7);
        }
        histories.add(0, keyword);
        putString("SHARE_PREFERENCES_LATEST_DEAL_SEARCH", new GsonBuilder().create().toJson(histories));
    }

    public ArrayList<String> getHistory() {
        String histories = getString("SHARE_PREFERENCES_LATEST_DEAL_SEARCH", "");
        // With nothing stored yet, returns a fresh empty list; callers may modify either result,
        // as addHistory does.
        if (TextUtils.isEmpty(histories)) {
            return new ArrayList<>();
        } else {
            Type dataType = new TypeToken<ArrayList<String>>() {
            }.getType();
            ArrayList<String> latest = new GsonBuilder().create().fromJson(histories, dataType);
            return latest;
        }
    }
}
