/*
 * Lists key constants for SKU details under the BuyerPrice folder. Unlike the double-underscore
 * keys elsewhere, these keys start with a single underscore or with none.
 */
package belmevo.app.h.resource;

import belmevo.app.resource.ResourceFile;
import belmevo.app.resource.ResourceItem;

@ResourceFile(fileName = "ResBuyerESKUDetails", folderName = "V2/Buyer/BuyerPrice/BuyerESKUDetails")
public class BuyerESkuDetailsStrings extends ResourceItem {
	public BuyerESkuDetailsStrings(String value) {
		super(value);
	}

	public static final ResourceItem parent = new BuyerESkuDetailsStrings("_parent");
	public static final ResourceItem text = new BuyerESkuDetailsStrings("_text");
	/**
	 * The field is named key2, but the key it holds is just "key", with no underscore prefix.
	 */
	public static final ResourceItem key2 = new BuyerESkuDetailsStrings("key");
}
