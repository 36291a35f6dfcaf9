/*
 * A single field key, "_name", for the name of a user level.
 */
package belmevo.app.h.resource;

import belmevo.app.resource.ResourceFile;
import belmevo.app.resource.ResourceItem;

/**
 * Names its file and folder.
 */
@ResourceFile(fileName = "ResGBisUserLevel", folderName = "GlobalBisUserLevel")
public class GlobalBisUserLevelRes extends ResourceItem {
	/**
	 * Takes the key.
	 */
	public GlobalBisUserLevelRes(String key)
	{
		// No other work.
		super(key);
	}

	/**用户等级名称*/
	public static final ResourceItem name = new GlobalBisUserLevelRes( "_name");

}
