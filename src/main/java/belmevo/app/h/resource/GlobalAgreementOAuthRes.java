/*
 * One key, "_desc", for an authorization agreement's text.
 */
package belmevo.app.h.resource;

import belmevo.app.resource.ResourceFile;
import belmevo.app.resource.ResourceItem;

/**
 * Names its file and folder.
 */
@ResourceFile(fileName = "ResGAgreementOAuth", folderName = "GlobalAgreementOAuth")
public class GlobalAgreementOAuthRes extends ResourceItem {
	/**
	 * Takes the key.
	 */
	public GlobalAgreementOAuthRes(String key)
	{
		// Passed up.
		super(key);
	}

	/**我同意授权协议*/
	public static final ResourceItem desc = new GlobalAgreementOAuthRes( "_desc");

}
