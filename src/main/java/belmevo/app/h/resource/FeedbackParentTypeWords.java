/*
 * Holds resource keys, each an instance of this class and so under its own ResourceFile annotation
 * naming ResAppTrackEFeedbackProblemParentType.
 */
package belmevo.app.h.resource;

import belmevo.app.resource.ResourceFile;
import belmevo.app.resource.ResourceItem;

/** 反馈页面根据不同父子分类显示的文案*/
@ResourceFile(fileName = "ResAppTrackEFeedbackProblemParentType", folderName = "V2/App/AppTrack/AppTrackEFeedbackProblemParentType")
public class FeedbackParentTypeWords extends ResourceItem {

    public FeedbackParentTypeWords(String key) {
        super(key);
    }

    /**
     * "_parent" also appears in FeedbackChildTypeWords, but the two are separate instances of
     * different classes.
     */
    public static final ResourceItem parent = new FeedbackParentTypeWords("_parent");

    public static final ResourceItem lookupKey = new FeedbackParentTypeWords("key");
}
