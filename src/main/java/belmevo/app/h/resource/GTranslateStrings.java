/*
 * Names two keys, "_code" and "_name". This name is separate from GWdCountryStrings.name because
 * each belongs to its own class and annotation.
 */
package belmevo.app.h.resource;

import belmevo.app.resource.ResourceFile;
import belmevo.app.resource.ResourceItem;

@ResourceFile(fileName = "ResGTranslate", folderName = "GlobalTranslate")
public class GTranslateStrings extends ResourceItem {
	public GTranslateStrings(String value) {
		super(value);
	}

	public static final ResourceItem code = new GTranslateStrings("_code");
	public static final ResourceItem name = new GTranslateStrings("_name");
}
