/*
 * Lists six single-underscore keys for country entries under the GlobalWDCountry folder, among
 * them a name, an area and a continent. Each field name is its key without the underscore, so
 * "_isComm" gives isComm.
 */
package belmevo.app.h.resource;

import belmevo.app.resource.ResourceFile;
import belmevo.app.resource.ResourceItem;

@ResourceFile(fileName = "ResGWDCountry", folderName = "GlobalWDCountry")
public class GWdCountryStrings extends ResourceItem {
	public GWdCountryStrings(String value) {
		super(value);
	}

	public static final ResourceItem gArea = new GWdCountryStrings("_gArea");
	public static final ResourceItem gContinent = new GWdCountryStrings("_gContinent");
	public static final ResourceItem isComm = new GWdCountryStrings("_isComm");
	public static final ResourceItem mnemonic = new GWdCountryStrings("_mnemonic");
	public static final ResourceItem firstCode = new GWdCountryStrings("_firstCode");
	public static final ResourceItem name = new GWdCountryStrings("_name");
}
