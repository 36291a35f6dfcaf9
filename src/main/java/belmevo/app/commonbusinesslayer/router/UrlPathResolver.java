package belmevo.app.commonbusinesslayer.router;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Locale;

import belmevo.app.fundamental.analytics.Logger;
import belmevo.app.resource.ResourceManager;

/**
 * url预处理器 去除url路径中开头的locale部分 如/zh-cn/
 */

public class UrlPathResolver {
    public static final String TAG = "belmevo.app.commonbusinesslayer.e.c";
    /**
     * @param url 原url
     * @return 去除locale前缀后的url, 无需处理时返回原url
     */
    public String stripPathPrefix(String url) {
        String lowerCaseUrl = url.toLowerCase(Locale.ENGLISH);
        // The "http" check already covers "https"; anything else, such as the belmevo scheme,
        // passes through untouched.
        if (!lowerCaseUrl.startsWith("http") && !lowerCaseUrl.startsWith("https")) {
            return url;
        }

        try {
            URI uri = new URI(url);
            String[] pathSegments = uri.getPath().split("/");
            // A path of "/" or empty splits into fewer than two segments, so there is no first
            // segment to test.
            if (pathSegments.length < 2) {
                return url;
            }
            String possibleLocaleStr = pathSegments[1];
            // 第一段路径不是支持的locale时不处理
            if (!ResourceManager.isSupportedLocale(possibleLocaleStr)) {
                return url;
            }

            possibleLocaleStr = "/" + possibleLocaleStr;

            // Example: "/zh-cn/track" becomes "/track". replaceFirst takes a regex, so the locale
            // text is matched as a pattern.
            String newPath = uri.getRawPath().replaceFirst(possibleLocaleStr, "");
            // The raw authority, query and fragment are passed on as they were, so port, user info
            // and escaped characters are kept in the rebuilt url.
            URI newUri = new URI(uri.getScheme() + ":"
                    + (uri.getRawAuthority() != null ? "//" + uri.getRawAuthority() : "")
                    + newPath
                    + (uri.getRawQuery() != null ? "?" + uri.getRawQuery() : "")
                    + (uri.getRawFragment() != null ? "#" + uri.getRawFragment() : ""));

            Logger.info(TAG, "预解析URL成功,原URL:%s,解析后URL:%s", url, newUri);
            url = newUri.toString();

        } catch (URISyntaxException e) {
            Logger.warn(TAG, "解析路径出错:%s Error:%s", url, e);
        }
        return url;
    }

}
