/*
 * Defines a page title key and ten navs keys for a deals page's navigation controls, such as back,
 * forward and refresh, and home, cart, order and account. The pMain key comes first, and the navs
 * group follows in alphabetical order.
 */
package belmevo.app.h.resource;

import belmevo.app.resource.ResourceFile;
import belmevo.app.resource.ResourceItem;

@ResourceFile(fileName = "ResV7APPDealsPLitb", folderName = "V7APPDealsPLitb")
public class V7AppDealsPLitbStrings extends ResourceItem {
	public V7AppDealsPLitbStrings(String value) {
		super(value);
	}

	public static final ResourceItem pMainPTitle = new V7AppDealsPLitbStrings("__pMain_pTitle");
	/**
	 * Each navs field is "navs" plus the capitalized name, so "__navs_qa" becomes navsQa.
	 */
	public static final ResourceItem navsAccount = new V7AppDealsPLitbStrings("__navs_account");
	public static final ResourceItem navsAddress = new V7AppDealsPLitbStrings("__navs_address");
	public static final ResourceItem navsBack = new V7AppDealsPLitbStrings("__navs_back");
	public static final ResourceItem navsCart = new V7AppDealsPLitbStrings("__navs_cart");
	public static final ResourceItem navsForward = new V7AppDealsPLitbStrings("__navs_forward");
	public static final ResourceItem navsHome = new V7AppDealsPLitbStrings("__navs_home");
	public static final ResourceItem navsOrder = new V7AppDealsPLitbStrings("__navs_order");
	public static final ResourceItem navsQa = new V7AppDealsPLitbStrings("__navs_qa");
	public static final ResourceItem navsRefresh = new V7AppDealsPLitbStrings("__navs_refresh");
	public static final ResourceItem navsService = new V7AppDealsPLitbStrings("__navs_service");
}
