/*
 * Holds a single key constant for a search placeholder, tied by the class annotation to its
 * resource file name and folder.
 */
package belmevo.app.h.resource;

import belmevo.app.resource.ResourceFile;
import belmevo.app.resource.ResourceItem;

@ResourceFile(fileName = "ResAppCSearch", folderName = "V2/App/AppGlobal/AppCSearch")
public class AppCSearchStrings extends ResourceItem {
	public AppCSearchStrings(String value) {
		super(value);
	}

	public static final ResourceItem searchPlaceholder = new AppCSearchStrings("__searchPlaceholder");
}
