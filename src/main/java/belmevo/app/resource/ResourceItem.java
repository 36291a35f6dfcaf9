/*
 * Each subclass names a resource file through ResourceFile, and each instance reads one field
 * across that file's items. Lookups go through a shared static ResourceManager that the manager's
 * constructor installs. For two subclasses, numeric keys are zero-padded to a fixed length before
 * lookup.
 */
package belmevo.app.resource;

import android.graphics.Color;

import java.util.Locale;

import belmevo.app.h.resource.DealAreaRes;
import belmevo.app.h.resource.GlobalBisPlatformRes;

/*
 * A field of a resource file: its key names the JSON field
 * that is read from each item of the file.
 */
public class ResourceItem {
    /**
     * Null until a ResourceManager is constructed, and every lookup below depends on it.
     */
    private static ResourceManager manager;

    public final String key;

    public ResourceItem(String key) {
        this.key = key;
    }

    public static ResourceManager getManager() {
        return manager;
    }

    static void setManager(ResourceManager manager) {
        ResourceItem.manager = manager;
    }

    public boolean hasKey(String k) {
        int codeLength = getCodeLength();
        String key;
        // With code length 4, "7" is padded to "0007". A non-numeric key of the wrong length
        // throws NumberFormatException.
        if (codeLength > 0 && k.length() != codeLength) {
            key = IconFormat.formatPadded(Integer.valueOf(k), codeLength);
        } else {
            key = k;
        }
        return manager.getItems(getClass()).hasKey(key);
    }

    // B文件中没有关键字的，用这个取值
    public String getText() {
        // Reads this field from the file's global object, not from an item.
        return manager.getItems(getClass()).getConstant(key);
    }

    public String getTextFor(String k) {
        int codeLength = getCodeLength();
        String key;
        if (codeLength > 0 && k.length() != codeLength) {
            key = IconFormat.formatPadded(Integer.valueOf(k), codeLength);
        } else {
            key = k;
        }
        // getClass picks the file, and this.key picks the field inside the chosen item.
        return manager.getItems(getClass()).getItemString(key, this.key);
    }

    public int getColor(String key) {
        String colString = getTextFor(key);
        return Color.parseColor(String.format(Locale.ENGLISH, "#%s", colString));
    }

    public int getCodeLength() {
        if (this.getClass() == DealAreaRes.class) {
            return 4;
        }
        if (this.getClass() == GlobalBisPlatformRes.class) {
            return 2;
        }
        return 0;
    }
}
