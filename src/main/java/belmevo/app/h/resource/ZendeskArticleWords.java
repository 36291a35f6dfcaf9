/*
 * Holds resource keys, each an instance of this class under the ResourceFile annotation naming
 * ResGZendeskArticle.
 */
package belmevo.app.h.resource;

import belmevo.app.resource.ResourceFile;
import belmevo.app.resource.ResourceItem;

/** zendesk的文章内容表*/
@ResourceFile(fileName = "ResGZendeskArticle", folderName = "GlobalZendeskArticle")
public class ZendeskArticleWords extends ResourceItem {

    public ZendeskArticleWords(String key) {
        super(key);
    }

    public static final ResourceItem title = new ZendeskArticleWords("_title");

    /**
     * Single-underscore keys such as "_sectionKey" map to field names by dropping the underscore.
     */
    public static final ResourceItem sectionKey = new ZendeskArticleWords("_sectionKey");
}
