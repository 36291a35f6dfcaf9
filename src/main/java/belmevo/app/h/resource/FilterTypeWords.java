/*
 * Holds resource keys, each an instance of this class under its ResourceFile annotation naming
 * ResAppTrackEFilterType.
 */
package belmevo.app.h.resource;

import belmevo.app.resource.ResourceFile;
import belmevo.app.resource.ResourceItem;

/** 筛选类型的key*/
@ResourceFile(fileName = "ResAppTrackEFilterType", folderName = "V2/App/AppTrack/AppTrackEFilterType")
public class FilterTypeWords extends ResourceItem {

    public FilterTypeWords(String key) {
        super(key);
    }

    public static final ResourceItem text = new FilterTypeWords("_text");

    /**
     * Only the string "key" reaches ResourceItem; the field name lookupKey is not part of it.
     */
    public static final ResourceItem lookupKey = new FilterTypeWords("key");

    public static final ResourceItem param = new FilterTypeWords("_param");
}
