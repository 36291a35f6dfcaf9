/*
 * Holds resource keys, each an instance of this class under its ResourceFile annotation naming
 * ResBuyerProductCategory.
 */
package belmevo.app.h.resource;

import belmevo.app.resource.ResourceFile;
import belmevo.app.resource.ResourceItem;

/** 商品的分类*/
@ResourceFile(fileName = "ResBuyerProductCategory", folderName = "BuyerProductCategory")
public class ProductCategoryWords extends ResourceItem {

    public ProductCategoryWords(String key) {
        super(key);
    }

    public static final ResourceItem level = new ProductCategoryWords("_level");

    /**
     * "_order" and "_name" match keys in BuyerSkuWords, but those are distinct instances of
     * another class.
     */
    public static final ResourceItem order = new ProductCategoryWords("_order");

    public static final ResourceItem name = new ProductCategoryWords("_name");
}
