/*
 * Supplies keys for a translation feature in the tracking area: five msg entries for outcomes such
 * as an error, no content or text too long, and four other entries. Each constant is one instance,
 * made through the public constructor when the class initializes.
 */
package belmevo.app.h.resource;

import belmevo.app.resource.ResourceFile;
import belmevo.app.resource.ResourceItem;

@ResourceFile(fileName = "ResGTrackTrans", folderName = "GlobalTrackTrans")
public class GTrackTransStrings extends ResourceItem {
	public GTrackTransStrings(String value) {
		super(value);
	}

	public static final ResourceItem msgBingError = new GTrackTransStrings("__msg_bingError");
	public static final ResourceItem msgError = new GTrackTransStrings("__msg_error");
	public static final ResourceItem msgNoContent = new GTrackTransStrings("__msg_noContent");
	public static final ResourceItem msgNotSupport = new GTrackTransStrings("__msg_notSupport");
	public static final ResourceItem msgTooLong = new GTrackTransStrings("__msg_tooLong");
	/**
	 * The fields in the other group keep "other" as a prefix, so "__other_aim" becomes otherAim.
	 */
	public static final ResourceItem otherAction = new GTrackTransStrings("__other_action");
	public static final ResourceItem otherAim = new GTrackTransStrings("__other_aim");
	public static final ResourceItem otherTitle = new GTrackTransStrings("__other_title");
	public static final ResourceItem otherTranslating = new GTrackTransStrings("__other_translating");
}
