/*
 * Holds user keys grouped as logout, orderSync and signup. The orderSync group has one button key
 * and three tips keys, for fail, loading and success. Each key goes unchanged to the ResourceItem
 * constructor.
 */
package belmevo.app.h.resource;

import belmevo.app.resource.ResourceFile;
import belmevo.app.resource.ResourceItem;

@ResourceFile(fileName = "ResV6APPUser", folderName = "V6APPUser")
public class V6AppUserStrings extends ResourceItem {
	public V6AppUserStrings(String value) {
		super(value);
	}

	public static final ResourceItem logoutDlgContent = new V6AppUserStrings("__logout_dlgContent");
	/**
	 * Three-part keys join every segment in camel case, so "__orderSync_btn_sync" gives
	 * orderSyncBtnSync.
	 */
	public static final ResourceItem orderSyncBtnSync = new V6AppUserStrings("__orderSync_btn_sync");
	public static final ResourceItem orderSyncTipsFail = new V6AppUserStrings("__orderSync_tips_fail");
	public static final ResourceItem orderSyncTipsLoading = new V6AppUserStrings("__orderSync_tips_loading");
	public static final ResourceItem orderSyncTipsSuccess = new V6AppUserStrings("__orderSync_tips_success");
	public static final ResourceItem signupUiContentForBuyer = new V6AppUserStrings("__signup_uiContent_forBuyer");
	public static final ResourceItem signupUiContentNoLogin = new V6AppUserStrings("__signup_uiContent_noLogin");
}
