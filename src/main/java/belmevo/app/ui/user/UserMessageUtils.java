/*
 * Static helpers for the user screens: turning an API error code into display text, naming a
 * carrier from the country resource, building help-article addresses, checking email syntax and
 * restyling links in HTML text. Error text is chosen first by a few fixed codes, then from the
 * host info's message table, then from the response's own message. Texts come from the app's
 * resource classes, reached through the AppContainer singleton's settings.
 */
package belmevo.app.ui.user;

import android.content.Context;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.style.URLSpan;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import belmevo.app.network.api.request.ApiResponse;
import belmevo.app.resource.IconFormat;
import belmevo.app.h.resource.GlobalErrorOtherRes;
import belmevo.app.h.resource.GlobalLanguageKeys;
import belmevo.app.h.resource.GlobalPunctuationKeys;
import belmevo.app.h.resource.GlobalCountryRes;
import belmevo.app.resource.JsonResource;
import belmevo.app.h.resource.UserBaseInfoRes;
import belmevo.app.h.resource.UserErrorCodeRes;
import belmevo.app.ui.user.component.AppContainer;
import belmevo.app.uikit.utils.UITools;
import belmevo.app.uikit.widget.ClickableUrlSpan;

public class UserMessageUtils {

    public static String getErrorMessage(int errorCode, String errorMsg) {
        // Wraps the bare code and message in an ApiResponse so both entry points share
        // resolveErrorMessage.
        var apiResponse = new ApiResponse<>(errorCode, errorMsg);
        return resolveErrorMessage(apiResponse);
    }

    public static String resolveErrorMessage(ApiResponse apiResponse) {
        int errorCode = apiResponse.getCode();
        switch (errorCode) {
            case -10010102:
                // Fallback value substituted for {0} when the response data is not a map carrying
                // an Arg0 entry.
                String accountRestrictionTime = "60";
                Object data = apiResponse.getData();
                if (data instanceof Map && ((Map)data).containsKey("Arg0")) {
                    accountRestrictionTime = (String)((Map)data).get("Arg0");
                }

                return UserErrorCodeRes.desc.getTextFor(String.valueOf(errorCode)).replace("{0}", accountRestrictionTime);
            case -10000:
                return GlobalErrorOtherRes.errorMsgNetworkOther.getText();
            default:
                // Lookup order is the host info's message for the code, then the response's
                // message, then a generic text; e.g. code 500 with neither gives "Error Code:500".
                String errorMessage = AppContainer.getInstance().getHostInfo().getMessage(errorCode);
                if (!TextUtils.isEmpty(errorMessage)) {
                    return errorMessage;
                } else {
                    return TextUtils.isEmpty(apiResponse.getMessage()) ? ("Error Code:" + errorCode) : apiResponse.getMessage();
                }
        }
    }

    public static String getCarrierName(int carrierCode) {
        JsonResource countryStrings = AppContainer.getInstance().getSettings().getItems(GlobalCountryRes.class);
        // The carrier code is turned into its four-digit key form; if the country resource has no
        // such key, the setCountry text is returned with its period punctuation removed.
        if (countryStrings.getKeys().contains(IconFormat.formatFourDigits(carrierCode))) {
            return GlobalCountryRes.name.getTextFor(IconFormat.formatFourDigits(carrierCode));
        } else {
            return UserBaseInfoRes.setCountry.getText().replace(GlobalPunctuationKeys.period.getText().trim(), "");
        }
    }

    public static String getHelpArticleUrl(String articleId) {
        // Finds the language entry of the app's language, then maps it through codeZendesk to
        // build the path segment.
        String languageCode = AppContainer.getInstance().getSettings()
                .findKey(GlobalLanguageKeys.code, AppContainer.getInstance().getEventBus().getLanguage());
        // articleId is inserted as given, so it must already be safe to place in a path.
        return "https://app.parcels.example/" + GlobalLanguageKeys.codeZendesk.getTextFor(languageCode)
                + "/help/articles/" + articleId + "?from=app";
    }

    /**
     * 邮箱@前可以带有除空白外的任何字符，@后只能是字母、数字、下划线、-和.，如果不满足，则认为不是一个正确的邮箱
     *
     * @param email 邮件地址
     */
    public static boolean isValidEmail(String email) {
        Pattern pattern = Pattern.compile(
                "^[\\S]+@[\\w\\-\\.]+$",
                Pattern.CASE_INSENSITIVE);
        Matcher m = pattern.matcher(email);
        return m.matches();
    }

    public static Spannable styleLinks(Context context, Spannable htmlText) {
        // replace every URLSpan with a colored clickable span
        for (URLSpan chars: htmlText.getSpans(0, htmlText.length(), URLSpan.class)) {
            // getSpans returns an array, so changing spans inside the loop does not disturb it;
            // start and end are read before removeSpan because a removed span no longer reports
            // its bounds.
            int start = htmlText.getSpanStart(chars);
            int end = htmlText.getSpanEnd(chars);

            htmlText.removeSpan(chars);

            ClickableUrlSpan uklick = new ClickableUrlSpan((chars.getURL()), UITools.getColor(context, ColorIds.linkColor));
            htmlText.setSpan(uklick, start, end, 0);
        }
        // The same Spannable is changed in place and returned.
        return htmlText;
    }
}
