/*
 * Wraps the injected SharedPreferences with typed getters and setters for the tracking screens,
 * each reading or writing one fixed key through the AppPreferences helpers. The recent categories
 * and recent carriers are kept as comma-joined strings. The get methods split them into mutable
 * lists, and the add methods reorder, cap and write them back. Clipboard text is wrapped in a
 * small JSON object on write and unwrapped on read, and the review check compares the stored shown
 * version with the running app version.
 */
package belmevo.app.ui.track.preferences;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import belmevo.app.fundamental.contextutil.AppContext2;
import belmevo.app.fundamental.preferences.AppPreferences;

public class TrackPreferences extends AppPreferences {

    public TrackPreferences(SharedPreferences preferences) {
        super(preferences);
    }

    public Boolean isTrackInputMode() {
        return getBoolean("trackInputMode", false);
    }

    /**
     * Moves the category to the front of the recent list, dropping any earlier copy and, when six
     * are already stored, the oldest one; e.g. adding "c" to [a, b, c] gives [c, a, b], and adding
     * "g" to [a, b, c, d, e, f] gives [g, a, b, c, d, e].
     */
    public void addLatestCategory(String category) {
        ArrayList<String> latestCategoryList = getLatestCategories();
        if (latestCategoryList.contains(category)) {
            latestCategoryList.remove(category);
        }
        // Tested after the duplicate is removed, so re-adding a stored category never costs
        // another entry.
        if (latestCategoryList.size() == 6) {
            latestCategoryList.remove(5);
        }
        latestCategoryList.add(0, category);

        // Stored comma-joined and split on commas by getLatestCategories, so a category must not
        // itself contain a comma.
        putString("SHARE_PREFERENCES_LATEST_CATEGORY", TextUtils.join(",", latestCategoryList));
    }



    public String getClipboardText() {
        String text = getString("SHARE_PREFERENCES_CLIPBOARDTEXT", null);
        if (text != null) {
            try {
                // Values written by setClipboardText are JSON objects with a "text" field; any
                // parse failure or missing field is swallowed and the raw stored string is
                // returned instead.
                JsonElement json = new JsonParser().parse(text);
                JsonObject object = json.getAsJsonObject();
                text = object.get("text").getAsString();
            } catch (Exception ignored) {
            }
        }

        return text;
    }

    public boolean isDonateEnabled() {
        return getBoolean("SHARE_PREFERENCES_DONATE_ENABLE", true);
    }

    public ArrayList<String> getLatestCarriers() {
        String carrierString = getString("SHARE_PREFERENCES_LATEST_CARRIER", "");
        if (TextUtils.isEmpty(carrierString)) {
            return new ArrayList<>();
        }

        // Arrays.asList gives a fixed-size list, so it is copied into an ArrayList that
        // addLatestCarrier can remove from and insert into.
        return new ArrayList<>(Arrays.asList(carrierString.split(",")));
    }

    public ArrayList<String> getLatestCategories() {
        String categoryString = getString("SHARE_PREFERENCES_LATEST_CATEGORY", "");
        if (TextUtils.isEmpty(categoryString)) {
            return new ArrayList<>();
        }

        return new ArrayList<>(Arrays.asList(categoryString.split(",")));
    }

    public String getLatestTrackFilterType() {
        return getString("SHARE_PREFERENCES_LATEST_TRACK_FILTER_TYPE", null);
    }

    public boolean isRateUs() {
        return getBoolean("SHARE_PREFERENCES_RATE_US", false);
    }

    /**
     * The locale segment of the app's web page addresses (".../v5/<segment>/app/<page>"): the app
     * language in lower case, e.g. "zh-cn".
     */
    public String getPathSegment() {
        return getRecommendedLanguage().toLowerCase(Locale.ENGLISH);
    }

    public int getRateUsShowVersion() {
        return getInt("SHARE_PREFERENCES_RATE_US_SHOW_VERSION", 0);
    }

    public void setClipboardText(String text) {
        JsonObject object = new JsonObject();
        object.addProperty("text", text);
        putString("SHARE_PREFERENCES_CLIPBOARDTEXT", object.toString());
    }

    public void setDonateEnabled(boolean enabled) {
        putBoolean("SHARE_PREFERENCES_DONATE_ENABLE", enabled);
    }

    public void setTrackInputMode(boolean trackInputMode) {
        putBoolean("trackInputMode", trackInputMode);
    }

    public void setV6FirstArchived(boolean isV6FirstArchived) {
        putBoolean("isV6FirstArchived", isV6FirstArchived);
    }

    public void addLatestCarrier(int carrierCode) {
        ArrayList<String> latestCategoryList = getLatestCarriers();
        // Codes are held as decimal strings, and passing a String picks remove(Object), not
        // remove(int index).
        if (latestCategoryList.contains(String.valueOf(carrierCode))) {
            latestCategoryList.remove(String.valueOf(carrierCode));
        }
        // Same scheme as the category list but capped at eight: a ninth distinct code pushes out
        // the oldest.
        if (latestCategoryList.size() == 8) {
            latestCategoryList.remove(7);
        }
        latestCategoryList.add(0, String.valueOf(carrierCode));

        putString("SHARE_PREFERENCES_LATEST_CARRIER", TextUtils.join(",", latestCategoryList));
    }

    public void setLatestTrackFilterType(String filterType) {
        putString("SHARE_PREFERENCES_LATEST_TRACK_FILTER_TYPE", filterType);
    }

    public void setRateUs(boolean isRateUs) {
        putBoolean("SHARE_PREFERENCES_RATE_US", isRateUs);
    }

    public void setRateUsShowVersion(int versionCode) {
        putInt("SHARE_PREFERENCES_RATE_US_SHOW_VERSION", versionCode);
    }


    /**
     * The advanced filter last applied on the advanced filter page (TrackMetaInfo JSON, type 4), or
     * null when it was reset.
     */
    public String getAdvancedFilter() {
        return getString("SHARE_PREFERENCES_ADVANCED_FILTER", null);
    }

    public void saveAdvancedFilter(String filter) {
        putString("SHARE_PREFERENCES_ADVANCED_FILTER", filter);
    }

    /**
     * The review prompt is asked at most once for each version of the app: true while the version
     * it was last shown for is not the running one.
     */
    public boolean shouldShowReview() {
        int versionCode = AppContext2.getVersionCode();
        // A version code of zero or less never shows the prompt; e.g. running 312 with the default
        // stored 0 gives true, and after setRateUsShowVersion(312) it gives false.
        return versionCode > 0 && getRateUsShowVersion() != versionCode;
    }

}
