/*
 * Searches the entries of one resource file by typed text. loadCache builds two upper-cased
 * indexes, one on the name field and one on the mnemonic field, each mapping the text to the keys
 * that carry it. search ranks keys whose indexed text starts with the query ahead of keys that
 * only contain it, drops repeats, and returns at most ten.
 */
package belmevo.app.resource;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import belmevo.app.h.resource.GWdCountryStrings;

public class ResourceNameSearch extends CacheBase {
    private Map<String, List<String>> nameIndex = new HashMap<>();
    private Map<String, List<String>> abbrIndex = new HashMap<>();

    public ResourceNameSearch(ResourceManager manager) {
        super(manager);
    }

    private void addToIndex(Map<String, List<String>> index, String key, String value) {
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
            return;
        }
        List<String> v = index.get(key);
        if (v == null) {
            v = new LinkedList<>();
            index.put(key, v);
        }
        v.add(value);
    }

    /**
     * Prefix matches go to startWith and other substring matches to all. Scanning stops once
     * startWith reaches ten, and HashMap order decides which entries are seen first.
     */
    private void collectMatches(List<String> startWith, List<String> all, Map<String, List<String>> index, String mmc) {
        if (startWith.size() >= 10) {
            return;
        }
        for (Map.Entry<String, List<String>> en : index.entrySet()) {
            if (startWith.size() >= 10) {
                break;
            }
            String keyName = en.getKey();
            List<String> valueCodes = en.getValue();
            if (keyName.startsWith(mmc)) {
                addUnique(startWith, valueCodes);
            } else if (keyName.contains(mmc)) {
                addUnique(all, valueCodes);
            }
        }
    }

    /**
     * Appends the entries of from that are not already in to, keeping their order. For example, to
     * [A] and from [B, A] give [A, B].
     */
    private void addUnique(List<String> to, List<String> from) {
        List<String> temp = new LinkedList<>(from);
        temp.removeAll(to);
        to.addAll(temp);
    }

    @Override
    public void clearCache() {
        nameIndex.clear();
        abbrIndex.clear();
    }

    @Override
    public void loadCache() {
        JsonResource resource = manager.getItems(GWdCountryStrings.class);
        List<String> keys = resource.getKeys();
        for (String key : keys) {
            // Both fields are upper-cased with English rules, so search matches regardless of
            // case.
            String name = resource.getItemString(key, GWdCountryStrings.name.key).toUpperCase(Locale.ENGLISH);
            String abbr = resource.getItemString(key, GWdCountryStrings.mnemonic.key).toUpperCase(Locale.ENGLISH);
            addToIndex(nameIndex, name, key);
            addToIndex(abbrIndex, abbr, key);
        }
    }

    public List<String> search(String mnemonic) {
        ensureLoaded();
        mnemonic = mnemonic.toUpperCase(Locale.ENGLISH);
        List<String> all = new LinkedList<>();
        List<String> startWith = new LinkedList<>();
        collectMatches(startWith, all, nameIndex, mnemonic);
        collectMatches(startWith, all, abbrIndex, mnemonic);
        // Contains-only matches are placed after all prefix matches.
        addUnique(startWith, all);
        if (startWith.size() >= 10) {
            // Returns a view of the first ten entries, not a new list.
            return startWith.subList(0, 10);
        }
        return startWith;
    }
}
