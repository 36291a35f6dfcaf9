/*
 * Action-type and description field keys for payment error codes.
 */
package belmevo.app.h.resource;

import belmevo.app.resource.ResourceFile;
import belmevo.app.resource.ResourceItem;

/**
 * Its own file and folder.
 */
@ResourceFile(fileName = "ResPayErrorCode", folderName = "PayErrorCode")
public class PayErrorCodeRes extends ResourceItem {
	/**
	 * Single key argument.
	 */
	public PayErrorCodeRes(String key)
	{
		// Superclass handles it.
		super(key);
	}

	/**操作*/
	public static final ResourceItem actionType = new PayErrorCodeRes( "_actionType");

	/**启用该错误码场景描述*/
	public static final ResourceItem desc = new PayErrorCodeRes( "_desc");

}
