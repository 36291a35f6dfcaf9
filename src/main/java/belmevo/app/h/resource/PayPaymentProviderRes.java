/*
 * One field key, "_name", for payment provider records.
 */
package belmevo.app.h.resource;

import belmevo.app.resource.ResourceFile;
import belmevo.app.resource.ResourceItem;

/**
 * Names its file and folder.
 */
@ResourceFile(fileName = "ResPayPaymentProvider", folderName = "PayPaymentProvider")
public class PayPaymentProviderRes extends ResourceItem {
	/**
	 * Takes the key.
	 */
	public PayPaymentProviderRes(String key)
	{
		// Forwards it.
		super(key);
	}

	/**名称*/
	public static final ResourceItem name = new PayPaymentProviderRes( "_name");

}
