/*
 * Declares two double-underscore lookup keys for the resource the annotation names, each built as
 * a ResourceItem when the class loads.
 */
package belmevo.app.h.resource;

import belmevo.app.resource.ResourceFile;
import belmevo.app.resource.ResourceItem;

@ResourceFile(fileName = "ResUserPSecurity", folderName = "UserPSecurity")
public class UserSecurityKeys extends ResourceItem {
    public UserSecurityKeys(String lookupKey) {
        super(lookupKey);
    }

    public static final ResourceItem seoTitle = new UserSecurityKeys("__seoTitle");

    public static final ResourceItem title = new UserSecurityKeys("__title");
}
