/*
 * Picks the app's display language at startup: the language saved in preferences wins, otherwise
 * the device's first system locale is reduced to a language code, and any value ResourceManager
 * does not support becomes "en". The chosen value is applied to ResourceManager and written back
 * to preferences, after which setUpLocale asks the component graph for the carrier manager.
 */
package belmevo.app.application;

import android.app.Application;
import android.content.res.Configuration;
import android.os.Build;
import android.text.TextUtils;

import java.util.Locale;

import belmevo.app.fundamental.analytics.Logger;
import belmevo.app.fundamental.preferences.AppPreferences;
import belmevo.app.resource.ResourceManager;

public class LocaleHelper {
    private static final String TAG = "a";

    private void applyLocale(Application application, ResourceManager resourceManager, AppPreferences appPreferences) {
        String locale = appPreferences.getLanguage();
        if (TextUtils.isEmpty(locale)) {
            locale = getSystemLanguage(application);
        }
        if (!ResourceManager.isSupportedLocale(locale)) {
            locale = "en";
        }
        resourceManager.setLocale(locale);
        // Stores the locale ResourceManager reports back rather than the local variable, so
        // preferences hold its form of the value.
        appPreferences.setLanguage(resourceManager.getLocale());
        Logger.debug(TAG, "设置用户语言%s", locale);
    }

    public String getSystemLanguage(Application application) {
        Configuration config = application.getResources().getConfiguration();
        String language;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            language = config.getLocales().get(0).toString().toLowerCase(Locale.ENGLISH);
        } else {
            language = config.locale.toString().toLowerCase(Locale.ENGLISH);
        }

        Logger.debug(TAG, "用户语言:%s", language);

        //如果语言包含_，说明需要转下
        if (!language.contains("_")) return language;
        // Example: "zh_cn" gives "zh-CN", "zh_tw" or "zh_tw_#hant" give "zh-HK", "en_us" gives
        // "en"; a code without an underscore, such as "fr", is returned unchanged.
        String[] strings = language.split("_");

        //如果是中文，简体配到zh-CN，其余配到zh-HK；否则只取语言部分
        if (TextUtils.equals(strings[0], "zh")) {
            if (strings.length > 1 && TextUtils.equals(strings[1], "cn")) {
                return "zh-CN";
            } else {
                return "zh-HK";
            }
        }
        return strings[0];
    }

    public void setUpLocale(YQApplication application, AppPreferences appPreferences, ResourceManager resourceManager) {
        applyLocale(application, resourceManager, appPreferences);
        //刷新公共语言，主要是合作方
        YQApplication.getAppComponent().carrierManager();
    }
}
