/*
 * Three field keys for summary entries: icon background color, name and tip.
 */
package belmevo.app.h.resource;

import belmevo.app.resource.ResourceFile;
import belmevo.app.resource.ResourceItem;

/**
 * Its file and folder.
 */
@ResourceFile(fileName = "ResGISSummary", folderName = "GlobalISSummary")
public class GlobalISSummaryRes extends ResourceItem {
	/**
	 * Takes the key.
	 */
	public GlobalISSummaryRes(String key)
	{
		// Forwards it.
		super(key);
	}

	/**图标颜色*/
	public static final ResourceItem iconBgColor = new GlobalISSummaryRes( "_iconBgColor");

	/**汇总名称*/
	public static final ResourceItem name = new GlobalISSummaryRes( "_name");

	/**提示语*/
	public static final ResourceItem tips = new GlobalISSummaryRes( "_tips");

}
