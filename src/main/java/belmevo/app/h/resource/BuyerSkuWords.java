/*
 * Holds single-underscore resource keys, each built as an instance of this class so that it
 * carries its ResourceFile annotation naming ResBuyerSKU.
 */
package belmevo.app.h.resource;

import belmevo.app.resource.ResourceFile;
import belmevo.app.resource.ResourceItem;

/** 商品规格表*/
@ResourceFile(fileName = "ResBuyerSKU", folderName = "BuyerSKU")
public class BuyerSkuWords extends ResourceItem {

    public BuyerSkuWords(String key) {
        super(key);
    }

    public static final ResourceItem colorPrice = new BuyerSkuWords("_colorPrice");

    public static final ResourceItem colorTitle = new BuyerSkuWords("_colorTitle");

    public static final ResourceItem colorTitleFont = new BuyerSkuWords("_colorTitleFont");

    /**
     * ProductCategoryWords reuses "_order" and "_name" as separate instances of its own class.
     */
    public static final ResourceItem order = new BuyerSkuWords("_order");

    public static final ResourceItem name = new BuyerSkuWords("_name");
}
