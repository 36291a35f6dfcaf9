/*
 * Names two keys, "_actionType" and "_desc", for buyer error codes. This desc is a separate object
 * from GTrackRetStrings.desc, since each has its own class and annotation.
 */
package belmevo.app.h.resource;

import belmevo.app.resource.ResourceFile;
import belmevo.app.resource.ResourceItem;

@ResourceFile(fileName = "ResBuyerErrorCode", folderName = "BuyerErrorCode")
public class BuyerErrorCodeStrings extends ResourceItem {
	public BuyerErrorCodeStrings(String value) {
		super(value);
	}

	public static final ResourceItem actionType = new BuyerErrorCodeStrings("_actionType");
	public static final ResourceItem desc = new BuyerErrorCodeStrings("_desc");
}
