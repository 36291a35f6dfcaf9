/*
 * Holds resource keys, each an instance of this class and so under its ResourceFile annotation
 * naming ResAppTrackEFeedbackProblemChildType.
 */
package belmevo.app.h.resource;

import belmevo.app.resource.ResourceFile;
import belmevo.app.resource.ResourceItem;

/** 反馈页面根据不同父子分类显示的文案*/
@ResourceFile(fileName = "ResAppTrackEFeedbackProblemChildType", folderName = "V2/App/AppTrack/AppTrackEFeedbackProblemChildType")
public class FeedbackChildTypeWords extends ResourceItem {

    public FeedbackChildTypeWords(String key) {
        super(key);
    }

    public static final ResourceItem child = new FeedbackChildTypeWords("_child");

    public static final ResourceItem parent = new FeedbackChildTypeWords("_parent");

    /**
     * Unlike its neighbours, this key is the bare "key" with no underscores, and the field name
     * does not follow it.
     */
    public static final ResourceItem lookupKey = new FeedbackChildTypeWords("key");
}
