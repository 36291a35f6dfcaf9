/*
 * Provides key constants for a carrier-report dialog: one cancel action, two fields and a title.
 * Each constant goes through the public constructor, which passes its key string straight to
 * ResourceItem.
 */
package belmevo.app.h.resource;

import belmevo.app.resource.ResourceFile;
import belmevo.app.resource.ResourceItem;

@ResourceFile(fileName = "ResAppTrackCDialogCarrierReport", folderName = "V2/App/AppTrack/AppTrackCDialogCarrierReport")
public class AppTrackCDialogCarrierReportStrings extends ResourceItem {
	public AppTrackCDialogCarrierReportStrings(String value) {
		super(value);
	}

	public static final ResourceItem actionsActionCancel = new AppTrackCDialogCarrierReportStrings("__actions_actionCancel");
	/**
	 * Each field name joins the key's segments in camel case, so "__fields_trackNo" becomes
	 * fieldsTrackNo.
	 */
	public static final ResourceItem fieldsCarriersite = new AppTrackCDialogCarrierReportStrings("__fields_carriersite");
	public static final ResourceItem fieldsTrackNo = new AppTrackCDialogCarrierReportStrings("__fields_trackNo");
	public static final ResourceItem title = new AppTrackCDialogCarrierReportStrings("__title");
}
