/*
 * Holds the single resource key "_text" as an instance of this class, so that it carries the
 * ResourceFile annotation naming ResBuyerSKUDetailsGeneral.
 */
package belmevo.app.h.resource;

import belmevo.app.resource.ResourceFile;
import belmevo.app.resource.ResourceItem;

/** 商品规格细节*/
@ResourceFile(fileName = "ResBuyerSKUDetailsGeneral", folderName = "BuyerSKUDetailsGeneral")
public class BuyerSkuDetailsWords extends ResourceItem {

    public BuyerSkuDetailsWords(String key) {
        super(key);
    }

    public static final ResourceItem text = new BuyerSkuDetailsWords("_text");
}
