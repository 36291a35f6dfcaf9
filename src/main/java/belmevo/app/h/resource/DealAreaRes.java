/*
 * Gives five single-underscore field keys for area records: country code, language, order, route
 * and name.
 */
package belmevo.app.h.resource;

import belmevo.app.resource.ResourceFile;
import belmevo.app.resource.ResourceItem;

/**
 * A flat folder, with no V2 path.
 */
@ResourceFile(fileName = "ResDealArea", folderName = "DealArea")
public class DealAreaRes extends ResourceItem {
	/**
	 * Takes the field key.
	 */
	public DealAreaRes(String key)
	{
		// Defers to ResourceItem.
		super(key);
	}

	/**国家码*/
	public static final ResourceItem countryCode = new DealAreaRes( "_countryCode");

	/**预设的语言id*/
	public static final ResourceItem language = new DealAreaRes( "_language");

	/**排序*/
	public static final ResourceItem order = new DealAreaRes( "_order");

	/**对应站点路由*/
	public static final ResourceItem route = new DealAreaRes( "_route");

	/**名称*/
	public static final ResourceItem name = new DealAreaRes( "_name");

}
