/*
 * Holds resource keys, each an instance of this class under the ResourceFile annotation naming
 * ResV7APPTrackPResult in folder V7APPTrackPResult.
 */
package belmevo.app.h.resource;

import belmevo.app.resource.ResourceFile;
import belmevo.app.resource.ResourceItem;

/** 物流追踪结果*/
@ResourceFile(fileName = "ResV7APPTrackPResult", folderName = "V7APPTrackPResult")
public class TrackResultWords extends ResourceItem {

    public TrackResultWords(String key) {
        super(key);
    }

    /**
     * Keys are "__group_name" in two groups, eventTitle and zexTagField, and each field joins both
     * parts in camel case, as in eventTitleFirstCarrier.
     */
    public static final ResourceItem eventTitleFirstCarrier = new TrackResultWords("__eventTitle_firstCarrier");

    public static final ResourceItem eventTitleInitialCarrier = new TrackResultWords("__eventTitle_initialCarrier");

    public static final ResourceItem eventTitleSecondCarrier = new TrackResultWords("__eventTitle_secondCarrier");

    public static final ResourceItem zexTagFieldOrgChannel = new TrackResultWords("__zexTagField_orgChannel");

    public static final ResourceItem zexTagFieldOrgNumber = new TrackResultWords("__zexTagField_orgNumber");
}
