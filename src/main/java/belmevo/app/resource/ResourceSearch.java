/*
 * Finds product category codes whose name contains a query, ignoring case. loadCache maps each
 * item's name to its key, so when two items share a name only the later key is kept.
 */
package belmevo.app.resource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import belmevo.app.h.resource.ProductCategoryWords;

public class ResourceSearch extends CacheBase {
    private Map<String, String> codes = new HashMap<>();

    public ResourceSearch(ResourceManager manager) {
        super(manager);
    }

    @Override
    public void clearCache() {
        codes.clear();
    }

    @Override
    public void loadCache() {
        JsonResource resource = manager.getItems(ProductCategoryWords.class);
        List<String> keys = resource.getKeys();
        for (String key : keys) {
            codes.put(ProductCategoryWords.name.getTextFor(key), key);
        }
    }

    /**
     * 根据名称搜索匹配的代码列表,最多返回10项
     *
     * @param query 部分或完整的名称
     */
    public List<Integer> searchCodes(String query) {
        String q = query.toLowerCase(Locale.ENGLISH);
        ensureLoaded();
        List<Integer> result = new ArrayList<>();
        // Iteration follows HashMap order, so which ten matches are kept does not follow name or
        // code order.
        for (String name : codes.keySet()) {
            String codeName = name.toLowerCase(Locale.ENGLISH);
            if (codeName.contains(q)) {
                // Keys must be numeric, or Integer.parseInt throws NumberFormatException.
                result.add(Integer.parseInt(codes.get(name)));
            }
            if(result.size() >= 10) {
                break;
            }
        }
        return result;
    }
}
