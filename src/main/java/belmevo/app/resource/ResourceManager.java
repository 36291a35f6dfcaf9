/*
 * Holds the current locale and hands out parsed resource files per ResourceItem subclass, caching
 * each through a weak reference so it is re-read after collection. setLocale normalizes the
 * language tag, checks that a matching asset exists, empties the cache and posts
 * LocaleChangedEvent to every observer registered on its event bus. findKey and findKeys scan a
 * file's items for a field value. The constructor also installs the instance as the static manager
 * that ResourceItem uses.
 */
package belmevo.app.resource;

import android.text.TextUtils;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import de.greenrobot.event.EventBus;
import belmevo.app.fundamental.analytics.Logger;
import belmevo.app.fundamental.contextutil.AppContext2;
import belmevo.app.h.resource.DealAreaRes;
import belmevo.app.h.resource.GlobalBisPlatformRes;
import belmevo.app.h.resource.GlobalLanguageKeys;
import belmevo.app.h.resource.V6AppKeys;

public class ResourceManager {
    public final static String TAG = "belmevo.app.h.k";
    /**
     * Static, so every manager instance shares it. Entries are keyed by subclass, and the garbage
     * collector may clear their values at any time.
     */
    private static Map<Class<? extends ResourceItem>, WeakReference<JsonResource>> itemCache = new HashMap<>();
    private boolean localeSet = false;
    private String locale;
    private EventBus eventBus;

    /**
     * Package-private, so instances come from ResourceManagerProvider. Each new manager replaces
     * the static one in ResourceItem.
     */
    ResourceManager() {
        ResourceItem.setManager(this);
        eventBus = new EventBus();
    }

    /**
     * Only these three classes get their keys sorted, each by its order field, and all others keep
     * file order.
     */
    private Comparator<JSONObject> comparatorFor(Class<? extends ResourceItem> rSub) {
        if (rSub.equals(GlobalLanguageKeys.class)) {
            return createComparator(GlobalLanguageKeys.order);
        } else if (rSub.equals(DealAreaRes.class)) {
            return createComparator(DealAreaRes.order);
        } else if (rSub.equals(GlobalBisPlatformRes.class)) {
            return createComparator(GlobalBisPlatformRes.order);
        }
        return null;
    }

    /**
     * Support depends on whether the V6AppKeys file exists for the language. For example, "ZH-cn"
     * is normalized to "zh-CN" and "EN" to "en" before the asset check.
     */
    public static boolean isSupportedLocale(String lang) {
        lang = lang.toLowerCase(Locale.ENGLISH);
        if (lang.equals("zh-cn")) {
            lang = "zh-CN";
        } else if (lang.equals("zh-hk")) {
            lang = "zh-HK";
        }
        try {
            ResourceFile rF = V6AppKeys.class.getAnnotation(ResourceFile.class);
            String path = "Resource/" + rF.folderName() + "/" + rF.fileName() + "." + lang + ".json";
            InputStream is = AppContext2.getContext().getAssets().open(path);
            is.close();
            return true;
        } catch (IOException ignored) {

        }
        return false;
    }

    private Comparator<JSONObject> createComparator(final ResourceItem item) {
        return new Comparator<JSONObject>() {
            @Override
            public int compare(JSONObject o1, JSONObject o2) {
                try {
                    // Compares the field as text, so "10" sorts before "9".
                    return o1.getString(item.key).compareTo(o2.getString(item.key));
                } catch (JSONException e) {
                    Logger.debug(TAG, "排序比对失败");
                    return -1;
                }
            }
        };
    }

    public String getLocale() {
        return locale;
    }

    public String findKey(ResourceItem item, String val) {
        JsonResource items = getItems(item.getClass());
        for (String key : items.getKeys()) {
            // Only the language code field is matched without regard to case, and all other fields
            // need an exact match.
            if (item.key.equals(GlobalLanguageKeys.code.key)) {
                if (TextUtils.equals(items.getItemString(key, item.key).toLowerCase(Locale.ENGLISH), val.toLowerCase(Locale.ENGLISH))) {
                    return key;
                }
            } else {
                if (TextUtils.equals(items.getItemString(key, item.key), val)) {
                    return key;
                }
            }
        }
        return null;
    }

    public List<String> findKeys(ResourceItem item, String val) {
        JsonResource items = getItems(item.getClass());
        List<String> keys = items.getKeys();
        List<String> result = new ArrayList<>();
        for (String key : keys) {
            if (item.key.equals(GlobalLanguageKeys.code.key)) {
                if (TextUtils.equals(items.getItemString(key, item.key).toLowerCase(Locale.ENGLISH), val.toLowerCase(Locale.ENGLISH))) {
                    result.add(key);
                }
            } else {
                if (TextUtils.equals(items.getItemString(key, item.key), val)) {
                    result.add(key);
                }
            }
        }
        return result;
    }

    public JsonResource getItems(Class<? extends ResourceItem> rSub) {
        WeakReference<JsonResource> reference = itemCache.get(rSub);
        JsonResource items = null;
        if (reference != null) {
            items = reference.get();
        }
        if (items == null) {
            // On a miss, or when the entry was collected, the file is parsed again with the
            // current locale and this class's sort.
            items = new JsonResource(rSub, locale, comparatorFor(rSub));
            WeakReference<JsonResource> newRef = new WeakReference<>(items);
            itemCache.put(rSub, newRef);
        }
        return items;
    }

    public boolean setLocale(String lang) {
        if (!isSupportedLocale(lang)) {
            return false;
        }
        // A repeat call with the same language, in any letter case, returns early without clearing
        // caches or posting an event.
        if (localeSet && locale.equalsIgnoreCase(lang)) {
            return true;
        }
        lang = lang.toLowerCase(Locale.ENGLISH);
        if (lang.equals("zh-cn")) {
            lang = "zh-CN";
        } else if (lang.equals("zh-hk")) {
            lang = "zh-HK";
        }
        locale = lang;
        // Cleared before the event is posted, so any reload triggered by listeners reads the new
        // locale's files.
        itemCache.clear();
        localeSet = true;
        eventBus.post(new LocaleChangedEvent());
        return true;
    }

    public void register(Object observer) {
        // Observers receive LocaleChangedEvent through an onEventMainThread method, as CacheBase
        // defines.
        eventBus.register(observer);
    }

    public static class LocaleChangedEvent {
        LocaleChangedEvent() {
        }
    }
}
