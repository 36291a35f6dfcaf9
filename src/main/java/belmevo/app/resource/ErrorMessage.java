/*
 * Maps numeric error codes to localized message text and fills numbered placeholders with
 * arguments. loadCache reads the desc field of every item in each listed resource class into one
 * map keyed by code string. On a duplicate key, a later class overwrites an earlier class's entry.
 * getErrorMessage flattens an argument map, formatMessage substitutes the placeholders, and
 * getRawMessage triggers the lazy load through ensureLoaded.
 */
package belmevo.app.resource;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import belmevo.app.fundamental.analytics.Logger;
import belmevo.app.h.resource.BuyerErrorCodeStrings;
import belmevo.app.h.resource.DealErrorCodeRes;
import belmevo.app.h.resource.GlobalErrorCodeRes;
import belmevo.app.h.resource.MsgErrorCodeRes;
import belmevo.app.h.resource.PayErrorCodeRes;
import belmevo.app.h.resource.UserErrorCodeRes;
import belmevo.app.h.resource.UserOauthErrorCodeKeys;

public class ErrorMessage extends CacheBase {
    public final static String TAG = "belmevo.app.h.b";
    private final Map<String, String> cache = new HashMap<>();
    private static final Class[] resourceClasses = {
            GlobalErrorCodeRes.class,
            UserErrorCodeRes.class,
            BuyerErrorCodeStrings.class,
            MsgErrorCodeRes.class,
            PayErrorCodeRes.class,
            DealErrorCodeRes.class,
            UserOauthErrorCodeKeys.class
    };

    private final ResourceManager manager2;

    public ErrorMessage(ResourceManager manager) {
        super(manager);
        manager2 = manager;
    }

    @Override
    public void clearCache() {
        cache.clear();
    }

    @Override
    public void loadCache() {
        for (Class aClass : resourceClasses) {
            JsonResource items = manager2.getItems(aClass);
            for (String key : items.getKeys()) {
                // Stores null when an item lacks the desc field, because getItemString returns
                // null then. getMessage later yields null for that code, as if it were absent.
                cache.put(key, items.getItemString(key, GlobalErrorCodeRes.desc.key));
            }
        }
    }

    public String getMessage(int code) {
        // Converts the int to its decimal string, so 1001 looks up the item keyed "1001".
        return getRawMessage(code + "");
    }

    /**
     * returns "Error Code:" followed by the code if neither a message nor a remote string is available
     *
     * @param errorCode         remote error
     * @param remoteErrorString remote error string, used when no local message is found
     * @param args              args for format
     * @return processed string
     */
    public String getErrorMessage(int errorCode, String remoteErrorString, Map args) {
        // Arguments are ordered with Arg0 first, then the entries of the args list. For example,
        // {Arg0: "x", args: ["y"]} gives [x, y] for placeholders {0} and {1}.
        List<Object> argsNew = new ArrayList<>();
        if (args != null) {
            Object arg0 = args.get("Arg0");
            if (arg0 != null) {
                argsNew.add(arg0);
            }
            // The cast throws ClassCastException if the map holds a non-List value under args.
            List argsRest = (List) args.get("args");
            if (argsRest != null) {
                argsNew.addAll(argsRest);
            }
        }
        String result = formatMessage(errorCode, argsNew.toArray());
        if (!TextUtils.isEmpty(result)) {
            return result;
        } else if (!TextUtils.isEmpty(remoteErrorString)) {
            return remoteErrorString;
        } else {
            return "Error Code:" + errorCode;
        }
    }

    public String formatMessage(int errorCode, Object... args) {
        String fmt = getMessage(errorCode);
        if (fmt == null) {
            return null;
        }
        // The digit inside the braces decides which argument fills a placeholder; a repeated
        // index is filled with the same argument each time.
        Pattern p = Pattern.compile("\\{(\\d+)\\}");
        Matcher m = p.matcher(fmt);
        int needed = 0;
        // needed ends as one more than the highest placeholder index. For example, "{0} of {2}"
        // needs 3 arguments even though {1} never appears.
        while (m.find()) {
            needed = Math.max(needed, Integer.parseInt(m.group(1)) + 1);
        }
        if (needed != args.length) {
            Logger.debug(TAG, "参数长度不匹配");
            // Too few arguments returns the template unfilled. Too many only logs and proceeds,
            // and the extras go unused.
            if (args.length < needed) {
                return fmt;
            }
        }
        // The counting pass consumed the matcher, so it must be reset before substituting.
        m.reset();
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            // quoteReplacement keeps any $ or backslash in argument text literal. A null argument
            // becomes the text "null".
            m.appendReplacement(sb, Matcher.quoteReplacement(args[Integer.parseInt(m.group(1))] + ""));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    public String getRawMessage(String key) {
        ensureLoaded();
        return cache.get(key);
    }
}
