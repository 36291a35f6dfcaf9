/*
 * Gives a title key plus three uiContent keys that differ only in their suffixes I1, I2 and I3.
 * Each is a separate constant, and its suffix carries over into the field name unchanged.
 */
package belmevo.app.h.resource;

import belmevo.app.resource.ResourceFile;
import belmevo.app.resource.ResourceItem;

@ResourceFile(fileName = "ResV6APPTrackError", folderName = "V6APPTrackError")
public class V6AppTrackErrorStrings extends ResourceItem {
	public V6AppTrackErrorStrings(String value) {
		super(value);
	}

	public static final ResourceItem title = new V6AppTrackErrorStrings("__title");
	public static final ResourceItem uiContentI1 = new V6AppTrackErrorStrings("__uiContent_I1");
	public static final ResourceItem uiContentI2 = new V6AppTrackErrorStrings("__uiContent_I2");
	public static final ResourceItem uiContentI3 = new V6AppTrackErrorStrings("__uiContent_I3");
}
