/*
 * Gathers five keys from a price page's main section: a title, a description and three SEO
 * entries. Each key starts with "__pMain_", which the field names turn into a pMain prefix.
 */
package belmevo.app.h.resource;

import belmevo.app.resource.ResourceFile;
import belmevo.app.resource.ResourceItem;

@ResourceFile(fileName = "ResBuyerPPrice", folderName = "BuyerPPrice")
public class BuyerPPriceStrings extends ResourceItem {
	public BuyerPPriceStrings(String value) {
		super(value);
	}

	public static final ResourceItem pMainDesc = new BuyerPPriceStrings("__pMain_desc");
	public static final ResourceItem pMainSeoDesc = new BuyerPPriceStrings("__pMain_seoDesc");
	public static final ResourceItem pMainSeoKeyword = new BuyerPPriceStrings("__pMain_seoKeyword");
	public static final ResourceItem pMainSeoTitle = new BuyerPPriceStrings("__pMain_seoTitle");
	public static final ResourceItem pMainTitle = new BuyerPPriceStrings("__pMain_title");
}
