/*
 * Five field keys for country records: area and continent names, a first-assignment code, a
 * mnemonic and the display name.
 */
package belmevo.app.h.resource;

import belmevo.app.resource.ResourceFile;
import belmevo.app.resource.ResourceItem;

/**
 * Its file and folder.
 */
@ResourceFile(fileName = "ResGCountry", folderName = "GlobalCountry")
public class GlobalCountryRes extends ResourceItem {
	/**
	 * Single-underscore field keys go in here.
	 */
	public GlobalCountryRes(String key)
	{
		// Superclass only.
		super(key);
	}

	/**国家馆的名字*/
	public static final ResourceItem gArea = new GlobalCountryRes( "_gArea");

	/**全球区所在大洲*/
	public static final ResourceItem gContinent = new GlobalCountryRes( "_gContinent");

	/**首次用户分配*/
	public static final ResourceItem firstCode = new GlobalCountryRes( "_firstCode");

	/**国家助记符&quot;,&quot;用于和埋点的codekey对应*/
	public static final ResourceItem mnemonic = new GlobalCountryRes( "_mnemonic");

	/**国家&quot;,&quot;地区名称*/
	public static final ResourceItem name = new GlobalCountryRes( "_name");

}
