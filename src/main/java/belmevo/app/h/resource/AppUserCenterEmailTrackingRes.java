/*
 * Holds three text keys for an email-linking screen: a tip about unsupported mailboxes, a tip on
 * the limit of linked addresses, and the heading for linked addresses.
 */
package belmevo.app.h.resource;

import belmevo.app.resource.ResourceFile;
import belmevo.app.resource.ResourceItem;

/**
 * Names the file and folder for these keys.
 */
@ResourceFile(fileName = "ResAppUserCenterPEmailTracking", folderName = "V2/App/AppUser/AppUserCenterPEmailTracking")
public class AppUserCenterEmailTrackingRes extends ResourceItem {
	/**
	 * Key string in, with no checks.
	 */
	public AppUserCenterEmailTrackingRes(String key)
	{
		// Superclass call only.
		super(key);
	}

	/**Gmail仅支持Google邮箱，暂不支持 Outlook，Yahoo，163等其他邮箱。*/
	public static final ResourceItem listCannotLinkEmailTips = new AppUserCenterEmailTrackingRes( "__list_cannotLinkEmailTips");

	/**目前支持绑定的邮箱数量最多为 &#123;0&#125; 个，如需更多请联系客服。*/
	public static final ResourceItem listLinkedEmailLimitTips = new AppUserCenterEmailTrackingRes( "__list_linkedEmailLimitTips");

	/**已绑定的邮箱*/
	public static final ResourceItem listLinkedEmailTitle = new AppUserCenterEmailTrackingRes( "__list_linkedEmailTitle");

}
