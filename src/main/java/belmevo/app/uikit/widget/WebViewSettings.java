/*
 * Applies the shared WebView settings: DOM storage and JavaScript are turned on, and mixed content
 * runs in compatibility mode.
 */
package belmevo.app.uikit.widget;

import android.annotation.SuppressLint;
import android.webkit.WebSettings;

/**
 * WebView 相关配置
 */
public class WebViewSettings {


    @SuppressLint("SetJavaScriptEnabled")
    public static void apply(WebSettings settings) {
        //　支持本地存储
        settings.setDomStorageEnabled(true);
        //  允许执行js
        settings.setJavaScriptEnabled(true);

        // In compatibility mode, some HTTP content may load inside an HTTPS page.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

    }
}
