/*
 * Splits product category codes into top-level entries and their children. loadCache reads each
 * key's level. Level 1 keys become singles, and all others are filed under the code formed by
 * their first three characters plus "000". getGroupedMap returns, for each single that has
 * children, a copy of its list.
 */
package belmevo.app.resource;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import belmevo.app.h.resource.ProductCategoryWords;

public class ResourceGroups extends CacheBase {
    private List<String> singles = new ArrayList<>();
    private Map<String, List<String>> groups = new HashMap<>();

    public ResourceGroups(ResourceManager manager) {
        super(manager);
    }

    /**
     * Ignores an empty hook or segment. Otherwise it appends to the hook's list, creating that
     * list on first use.
     */
    private void addIfValid(Map<String, List<String>> map, String singleHook, String segment) {
        if (TextUtils.isEmpty(singleHook) || TextUtils.isEmpty(segment)) {
            return;
        }
        List<String> segList = map.get(singleHook);
        if (segList != null) {
            segList.add(segment);
        } else {
            segList = new ArrayList<>();
            segList.add(segment);
            map.put(singleHook, segList);
        }
    }

    @Override
    public void clearCache() {
        singles.clear();
        groups.clear();
    }

    @Override
    public void loadCache() {
        JsonResource resource = manager.getItems(ProductCategoryWords.class);
        List<String> keys = resource.getKeys();
        for (String k : keys) {
            // Integer.parseInt throws if the level field is missing or not numeric.
            int level = Integer.parseInt(ProductCategoryWords.level.getTextFor(k));
            if (level == 1) {
                singles.add(k);
            } else {
                // For example, key 123456 is filed under 123000. A key shorter than three
                // characters makes substring throw.
                String singleHook = k.substring(0, 3) + "000";
                addIfValid(groups, singleHook, k);
            }
        }
    }

    public List<String> getSingles() {
        ensureLoaded();
        return new ArrayList<>(singles);
    }

    public Map<String, List<String>> getGroupedMap() {
        ensureLoaded();
        Map<String, List<String>> res = new HashMap<>();
        for (String s : singles) {
            // Children whose derived hook is not a level 1 key never reach the result.
            List<String> grp = groups.get(s);
            if (grp != null && grp.size() != 0) {
                res.put(s, new ArrayList<>(grp));
            }
        }
        return res;
    }
}
