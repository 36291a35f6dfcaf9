/*
 * Two field keys, action type and description, for global error-code entries.
 */
package belmevo.app.h.resource;

import belmevo.app.resource.ResourceFile;
import belmevo.app.resource.ResourceItem;

/**
 * File and folder for these two fields.
 */
@ResourceFile(fileName = "ResGErrorCode", folderName = "GlobalErrorCode")
public class GlobalErrorCodeRes extends ResourceItem {
	/**
	 * Takes the field key.
	 */
	public GlobalErrorCodeRes(String key)
	{
		// Hands it to ResourceItem.
		super(key);
	}

	/**操作类型*/
	public static final ResourceItem actionType = new GlobalErrorCodeRes( "_actionType");

	/**描述*/
	public static final ResourceItem desc = new GlobalErrorCodeRes( "_desc");

}
