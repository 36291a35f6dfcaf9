/*
 * Action-type and description field keys for message error codes.
 */
package belmevo.app.h.resource;

import belmevo.app.resource.ResourceFile;
import belmevo.app.resource.ResourceItem;

/**
 * Names the file and folder for these two.
 */
@ResourceFile(fileName = "ResMsgErrorCode", folderName = "MsgErrorCode")
public class MsgErrorCodeRes extends ResourceItem {
	/**
	 * Takes one key.
	 */
	public MsgErrorCodeRes(String key)
	{
		// Passes it up.
		super(key);
	}

	/**操作*/
	public static final ResourceItem actionType = new MsgErrorCodeRes( "_actionType");

	/**启用该错误码场景描述*/
	public static final ResourceItem desc = new MsgErrorCodeRes( "_desc");

}
