/*
 * Holds resource keys, each an instance of this class under the ResourceFile annotation naming
 * ResAppTrackCDialogFilter.
 */
package belmevo.app.h.resource;

import belmevo.app.resource.ResourceFile;
import belmevo.app.resource.ResourceItem;

/** 筛选对话框*/
@ResourceFile(fileName = "ResAppTrackCDialogFilter", folderName = "V2/App/AppTrack/AppTrackCDialogFilter")
public class TrackFilterDialogWords extends ResourceItem {

    public TrackFilterDialogWords(String key) {
        super(key);
    }

    public static final ResourceItem actionsActionCancel = new TrackFilterDialogWords("__actions_actionCancel");

    /**
     * The same "__title" key exists in AdvancedFilterWords and MessageWords, as separate
     * instances.
     */
    public static final ResourceItem title = new TrackFilterDialogWords("__title");
}
