/*
 * Action-type and description field keys for user error codes.
 */
package belmevo.app.h.resource;

import belmevo.app.resource.ResourceFile;
import belmevo.app.resource.ResourceItem;

/**
 * Names the file and folder.
 */
@ResourceFile(fileName = "ResUserErrorCode", folderName = "UserErrorCode")
public class UserErrorCodeRes extends ResourceItem {
	/**
	 * One key string in.
	 */
	public UserErrorCodeRes(String key)
	{
		// Sent straight to ResourceItem.
		super(key);
	}

	/**操作*/
	public static final ResourceItem actionType = new UserErrorCodeRes( "_actionType");

	/**启用该错误码场景描述*/
	public static final ResourceItem desc = new UserErrorCodeRes( "_desc");

}
