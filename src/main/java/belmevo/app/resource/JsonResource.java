/*
 * Loads one asset JSON file into memory as a global object of constants and an items array indexed
 * by each item's key. The asset path comes from the ResourceFile annotation and, unless the class
 * is a TempResource, from the locale. Keys keep file order unless a comparator is supplied, in
 * which case they are re-sorted. Load failures are logged and leave the maps empty, so lookups
 * return null or false instead of throwing.
 */
package belmevo.app.resource;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import belmevo.app.fundamental.analytics.LogHelper;
import belmevo.app.fundamental.analytics.Logger;
import belmevo.app.fundamental.contextutil.AppContext2;

public class JsonResource {
    private String path;
    /**
     * Stays null when the file fails to load, which getConstant checks before reading.
     */
    private JSONObject global;
    private Map<String, JSONObject> items = new LinkedHashMap<>(); // use a LinkedHashMap to keep the order
    private ArrayList<String> keys = new ArrayList<>();

    public JsonResource(Class<? extends ResourceItem> rSub, String locale, Comparator<JSONObject> comparator) {
        path = buildPath(rSub, locale);
        try {
            InputStream stream = AppContext2.getContext().getAssets().open(path);
            int size = stream.available();
            byte[] buffer = new byte[size];
            stream.read(buffer);
            stream.close();
            String jsonStr = new String(buffer, "UTF-8");
            JSONObject json = new JSONObject(jsonStr);
            global = json.getJSONObject("global");
            JSONArray itemsList = json.getJSONArray("items");
            for (int i = 0; i < itemsList.length(); i++) {
                JSONObject item = (JSONObject) itemsList.get(i);
                // A repeated key replaces the earlier item in the map but is appended to keys
                // again. When a comparator is given, the re-sort below rebuilds keys from the map
                // and drops the repeat.
                items.put(item.getString("key"), item);
                keys.add(item.getString("key"));
            }
        } catch (IOException e) {
            Logger.debug("ResourceTool", "解析本地文件失败 error: %s path: %s", e.getMessage(), path);
        } catch (JSONException e) {
            Logger.debug("ResourceTool", "解析本地文件失败 error: %s path: %s", e.getMessage(), path);
        }

        // Also runs after a failed load, where it sorts an empty list and leaves keys empty.
        if (comparator != null) {
            keys.clear();
            List<JSONObject> list = new ArrayList<>(items.values());
            Collections.sort(list, comparator);
            for (JSONObject obj : list) {
                try {
                    keys.add(obj.getString("key"));
                } catch (JSONException e) {
                    Logger.debug("ResourceTool", "从JSON中读取出错 list error: %s path: %s", e.getMessage(), path);
                }
            }
        }
    }

    /**
     * With folder "a", file "b" and locale "en", this gives Resource/a/b.en.json, while a
     * TempResource gives temp/a/b.json. The class must carry ResourceFile, or reading rF throws.
     */
    private static String buildPath(Class<? extends ResourceItem> rSub, String locale) {
        String result;
        boolean temp = TempResource.class.isAssignableFrom(rSub);
        if (temp) {
            result = "temp/";
        } else {
            result = "Resource/";
        }

        ResourceFile rF = rSub.getAnnotation(ResourceFile.class);
        result += rF.folderName() + "/" + rF.fileName();

        if (!temp) {
            result += "." + locale;
        }

        result += ".json";
        return result;
    }

    public boolean hasKey(String key) {
        return items.containsKey(key);
    }

    public boolean hasField(String key, String field) {
        JSONObject object = items.get(key);
        return object != null && object.has(field);
    }

    public String getConstant(String constant) {
        if (global != null) {
            try {
                return global.getString(constant);
            } catch (JSONException e) {
                Logger.debug("ResourceTool", "从JSON中读取出错 error: %s path: %s constant: %s", e.getMessage(), path, constant);
            }
        }
        return null;
    }

    public String getItemString(String key, String constant) {
        try {
            if (!items.containsKey(key)) {
                // A missing key logs the whole item map and a stack trace, then returns null.
                Logger.debug("ResourceTool", "从JSON中读取出错 error: map中不包含KEY path: %s key: %s constant: %s,itemMap:%s,stack:%s", path, key, constant,items, LogHelper.getStackTrace());
                return null;
            }
            // getString throws JSONException when the item lacks this field, which the catch below
            // turns into null.
            return items.get(key).getString(constant);
        } catch (JSONException e) {
            Logger.debug("ResourceTool", "从JSON中读取出错 error: map中不包含KEY path: %s key: %s constant: %s,itemMap:%s,stack:%s", path, key, constant,items, LogHelper.getStackTrace());
            return null;
        }
    }

    public List<String> getKeys() {
        // Returns the live list itself, so a caller that changes it changes this resource's key
        // order.
        return keys;
    }
}
