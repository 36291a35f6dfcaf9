/*
 * Holds resource keys, each an instance of this class carrying the ResourceFile annotation naming
 * ResMsg in folder Msg. Most keys are "__group_name" in the groups gButton, gContent, gShare and
 * gTable, joined in camel case for the field name. seoTitle and title have single-part keys, and
 * the entries run in alphabetical key order.
 */
package belmevo.app.h.resource;

import belmevo.app.resource.ResourceFile;
import belmevo.app.resource.ResourceItem;

/** 消息*/
@ResourceFile(fileName = "ResMsg", folderName = "Msg")
public class MessageWords extends ResourceItem {

    public MessageWords(String key) {
        super(key);
    }

    /**
     * markAllAsUnRead comes before markAsRead because, with case ignored, "markal" sorts before
     * "markas".
     */
    public static final ResourceItem gButtonMarkAllAsUnRead = new MessageWords("__gButton_markAllAsUnRead");

    public static final ResourceItem gButtonMarkAsRead = new MessageWords("__gButton_markAsRead");

    public static final ResourceItem gButtonMarkAsUnRead = new MessageWords("__gButton_markAsUnRead");

    public static final ResourceItem gButtonReadMore = new MessageWords("__gButton_readMore");

    public static final ResourceItem gContentLoadingDetailFailedTips = new MessageWords("__gContent_loadingDetailFailedTips");

    public static final ResourceItem gContentLoadingListFailedTips = new MessageWords("__gContent_loadingListFailedTips");

    public static final ResourceItem gContentLoadingTips = new MessageWords("__gContent_loadingTips");

    public static final ResourceItem gContentNoMessage = new MessageWords("__gContent_noMessage");

    public static final ResourceItem gContentNoUnreadMessage = new MessageWords("__gContent_noUnreadMessage");

    public static final ResourceItem gContentUnreadMessageOverange = new MessageWords("__gContent_unreadMessageOverange");

    public static final ResourceItem gShareOgDesc = new MessageWords("__gShare_ogDesc");

    public static final ResourceItem gShareOgTitle = new MessageWords("__gShare_ogTitle");

    public static final ResourceItem gTableDate = new MessageWords("__gTable_date");

    public static final ResourceItem gTableTitle = new MessageWords("__gTable_title");

    public static final ResourceItem seoTitle = new MessageWords("__seoTitle");

    /**
     * "__title" also appears in AdvancedFilterWords and TrackFilterDialogWords, but each is a
     * separate instance of its own class and annotation.
     */
    public static final ResourceItem title = new MessageWords("__title");
}
