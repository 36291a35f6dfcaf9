/*
 * Persists translation results per tracking number and language as JSON strings in a private
 * SharedPreferences file, under keys of the form trackNo|language. Construction first prunes the
 * file. It drops malformed keys, entries whose language differs from the current translate code,
 * and entries whose tracking number has no record in TrackingDALRealmManager. get decodes one
 * entry back into a string map, and put encodes and stores one.
 */
package belmevo.app.commonbusinesslayer.translate.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;

import belmevo.app.fundamental.analytics.Logger;
import belmevo.app.fundamental.preferences.AppPreferences;
import belmevo.app.trackingdal.TrackingDALRealmManager;

class TranslateCache {
    public static final String TAG = "belmevo.app.commonbusinesslayer.d.c.c";
    private final SharedPreferences preferences;
    private final Gson gson;

    TranslateCache( Context context, TrackingDALRealmManager trackingDALRealmManager, AppPreferences appPreferences) {
        this(context.getSharedPreferences("belmevo.app.commonbusinesslayer.translate", Context.MODE_PRIVATE), trackingDALRealmManager, appPreferences, null);
    }

    TranslateCache(SharedPreferences preferences, TrackingDALRealmManager trackingDALRealmManager, AppPreferences appPreferences, Gson gson) {

        this.preferences = preferences;
        if (null == gson) gson = new Gson();
        this.gson = gson;

        //清理语言为不当前语言的缓存，以及找不到对应单号的缓存
        String language = appPreferences.getTranslateCode();
        if (TextUtils.isEmpty(language)) {
            language = "";
        }
        Map<String, ?> all = preferences.getAll();
        SharedPreferences.Editor editor = preferences.edit();
        for (String key : all.keySet()) {
            // A key splits into exactly two parts only when the tracking number has no '|' and the
            // language is not empty. "RR1|en" gives two parts, while "RR1|" gives one because
            // split drops trailing empty strings, so entries saved under an empty language are
            // removed at the next construction.
            String[] split = key.split("\\|");
            if (split.length != 2) {
                Logger.error(TAG, "key异常,key:" + key);
                editor.remove(key);
                continue;
            }

            // Case is ignored here, so an entry saved under "EN" survives when the current code is
            // "en".
            if (!language.equalsIgnoreCase(split[1])) {
                editor.remove(key);
            }
            if (trackingDALRealmManager.getModelByTrackNo(split[0]) == null) {
                editor.remove(key);
            }

        }
        editor.apply();
    }

    private static final Type mapType = new TypeToken<Map<String, String>>() {
    }.getType();

    private String makeKey(String withTrackNo, String withTranslateLanguage) {
        return withTrackNo + "|" + withTranslateLanguage;
    }

    Map<String, String> get(String withTrackNo, String withTranslateLanguage) {
        //提供根据快递单号、翻译语言的查询
        String key = makeKey(withTrackNo, withTranslateLanguage);
        String json = preferences.getString(key, null);
        // A missing entry, an empty entry and JSON that Gson cannot decode all return null.
        if (TextUtils.isEmpty(json)) {
            return null;
        } else {
            try {
                return gson.fromJson(json, mapType);
            } catch (Exception e) {
                Logger.error(TAG, json + "");
            }
            return null;
        }
    }

    boolean put(String trackNumber, String language, Map<String, String> translateResult) {
        //提供保存翻译结果的方法，接受快递单号、翻译语言、翻译结果
        //持久化存储

        String key = makeKey(trackNumber, language);
        try {
            String json = gson.toJson(translateResult, mapType);
            // false comes back only when serialization or the edit throws. apply writes in the
            // background, so true does not mean the value has reached disk.
            preferences.edit().putString(key, json).apply();
        } catch (Exception e) {
            Logger.error(TAG, "");
            return false;
        }

        return true;
    }


}
