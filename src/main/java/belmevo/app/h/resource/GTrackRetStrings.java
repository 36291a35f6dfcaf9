/*
 * Defines two keys, "_canRefresh" and "_desc", for the GlobalTrackRet folder. Each field name is
 * its key with the single leading underscore dropped.
 */
package belmevo.app.h.resource;

import belmevo.app.resource.ResourceFile;
import belmevo.app.resource.ResourceItem;

@ResourceFile(fileName = "ResGTrackRet", folderName = "GlobalTrackRet")
public class GTrackRetStrings extends ResourceItem {
	public GTrackRetStrings(String value) {
		super(value);
	}

	public static final ResourceItem canRefresh = new GTrackRetStrings("_canRefresh");
	public static final ResourceItem desc = new GTrackRetStrings("_desc");
}
