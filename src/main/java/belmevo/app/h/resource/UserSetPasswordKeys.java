/*
 * Declares two double-underscore lookup keys for the resource the annotation names. Each is built
 * once when the class loads and is exposed as a ResourceItem.
 */
package belmevo.app.h.resource;

import belmevo.app.resource.ResourceFile;
import belmevo.app.resource.ResourceItem;

@ResourceFile(fileName = "ResUserPSetPassword", folderName = "UserPSetPassword")
public class UserSetPasswordKeys extends ResourceItem {
    public UserSetPasswordKeys(String lookupKey) {
        super(lookupKey);
    }

    public static final ResourceItem seoTitle = new UserSetPasswordKeys("__seoTitle");

    public static final ResourceItem title = new UserSetPasswordKeys("__title");
}
