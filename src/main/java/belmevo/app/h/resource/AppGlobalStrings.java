/*
 * Wraps one key, "__ship", as a ResourceItem constant, with the class annotation naming its
 * resource file and folder.
 */
package belmevo.app.h.resource;

import belmevo.app.resource.ResourceFile;
import belmevo.app.resource.ResourceItem;

@ResourceFile(fileName = "ResAppGlobal", folderName = "V2/App/AppGlobal/AppGlobal")
public class AppGlobalStrings extends ResourceItem {
	public AppGlobalStrings(String value) {
		super(value);
	}

	public static final ResourceItem ship = new AppGlobalStrings("__ship");
}
