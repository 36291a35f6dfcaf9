/*
 * Lists six field keys for platform records: code, name, order and three flags for authorization
 * binding, site building and support.
 */
package belmevo.app.h.resource;

import belmevo.app.resource.ResourceFile;
import belmevo.app.resource.ResourceItem;

/**
 * Names the file and folder these fields belong to.
 */
@ResourceFile(fileName = "ResGBisPlatform", folderName = "GlobalBisPlatform")
public class GlobalBisPlatformRes extends ResourceItem {
	/**
	 * Field keys here all start with a single underscore.
	 */
	public GlobalBisPlatformRes(String key)
	{
		// Passes the key up.
		super(key);
	}

	/**代码*/
	public static final ResourceItem code = new GlobalBisPlatformRes( "_code");

	/**是否绑定授权*/
	public static final ResourceItem isOAuth = new GlobalBisPlatformRes( "_isOAuth");

	/**是建站*/
	public static final ResourceItem isSiteBuilder = new GlobalBisPlatformRes( "_isSiteBuilder");

	/**是否支持*/
	public static final ResourceItem isSupport = new GlobalBisPlatformRes( "_isSupport");

	/**名称*/
	public static final ResourceItem name = new GlobalBisPlatformRes( "_name");

	/**排序*/
	public static final ResourceItem order = new GlobalBisPlatformRes( "_order");

}
