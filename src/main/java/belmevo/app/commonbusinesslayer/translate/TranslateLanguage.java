/*
 * Holds the chosen translation language code and keeps it in step with AppPreferences. On
 * construction it loads the saved code. If that code is empty, or the ResourceManager cannot map
 * it to a key in the GTranslateStrings code table, it falls back to the recommended language or a
 * fixed table entry and persists the result. getTranslatedLanguage maps the held code to its key
 * on each call, and setLanguage updates both the field and the preferences.
 */
package belmevo.app.commonbusinesslayer.translate;

import android.text.TextUtils;

import belmevo.app.fundamental.analytics.Logger;
import belmevo.app.fundamental.preferences.AppPreferences;
import belmevo.app.resource.ResourceManager;
import belmevo.app.h.resource.GTranslateStrings;

public class TranslateLanguage {
    public static final String TAG = "belmevo.app.commonbusinesslayer.d.a";
    private final ResourceManager resourceManager;
    private final AppPreferences preferences;
    private String language;

    public TranslateLanguage(ResourceManager resourceManager, AppPreferences preferences) {
        this.resourceManager = resourceManager;
        this.preferences = preferences;
        language = preferences.getTranslateCode();

        // The inner ternary keeps findKey from being called with an empty code, so an empty saved
        // code and an unknown one both land in this branch.
        if (TextUtils.isEmpty(TextUtils.isEmpty(language) ? null : resourceManager.findKey(GTranslateStrings.code, language))){
            //没有保留或保留内容不可用则使用推荐的
            String recommitLanguage = preferences.getRecommendedLanguage();

            if (recommitLanguage.equals("")){
                recommitLanguage = GTranslateStrings.code.getTextFor("04");
            } else if (recommitLanguage.equals("")){
                recommitLanguage = GTranslateStrings.code.getTextFor("05");
            }

            String findkey = resourceManager.findKey(GTranslateStrings.code, recommitLanguage);
            if (TextUtils.isEmpty(findkey)){
                recommitLanguage = "";
            }
            setLanguage(recommitLanguage);
            Logger.debug(TAG, "设置翻译语言: %s 对应key %s ", recommitLanguage, findkey);
        }
    }

    /**
     * 已配置的翻译语言，语言不支持时返回为空
     */
    public String getTranslatedLanguage() {
        return this.resourceManager.findKey(GTranslateStrings.code, this.language);
    }

    public void setLanguage(String language) {
        this.language = language;
        preferences.setTranslateCode(language);
    }
}
