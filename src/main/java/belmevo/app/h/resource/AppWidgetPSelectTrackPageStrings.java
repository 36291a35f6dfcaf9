/*
 * Declares one title key for a track-selection widget page. The class annotation, not the key,
 * names the resource file and folder it belongs to.
 */
package belmevo.app.h.resource;

import belmevo.app.resource.ResourceFile;
import belmevo.app.resource.ResourceItem;

@ResourceFile(fileName = "ResAppWidgetPSelectTrackPage", folderName = "V2/App/AppWidget/AppWidgetPSelectTrackPage")
public class AppWidgetPSelectTrackPageStrings extends ResourceItem {
	public AppWidgetPSelectTrackPageStrings(String value) {
		super(value);
	}

	public static final ResourceItem title = new AppWidgetPSelectTrackPageStrings("__title");
}
