/*
 * Offers three text keys for a pay-method dialog: an agreement line, one pay-method entry and a
 * title.
 */
package belmevo.app.h.resource;

import belmevo.app.resource.ResourceFile;
import belmevo.app.resource.ResourceItem;

/**
 * Names the file and folder for the three keys.
 */
@ResourceFile(fileName = "ResAppUserCenterCDialogPayMethod", folderName = "V2/App/AppUser/AppUserCenterCDialogPayMethod")
public class AppUserCenterDialogPayMethodRes extends ResourceItem {
	/**
	 * Key strings are taken as written, such as "__agreement" with no section part.
	 */
	public AppUserCenterDialogPayMethodRes(String key)
	{
		// No extra state.
		super(key);
	}

	/**&#60;p style&#61;&quot;margin-bottom: 8px&quot;&#62;&#123;0&#125;&#60;/p&#62;&#60;text style&#61;&quot;color: gray&quot;&#62;&#123;1&#125;&#60;/text&#62;*/
	public static final ResourceItem agreement = new AppUserCenterDialogPayMethodRes( "__agreement");

	/**Google Pay*/
	public static final ResourceItem listPayMethodGooglePay = new AppUserCenterDialogPayMethodRes( "__list_payMethod_googlePay");

	/**选择支付方式*/
	public static final ResourceItem title = new AppUserCenterDialogPayMethodRes( "__title");

}
