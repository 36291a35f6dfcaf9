/*
 * Declares a pair of lookup keys for the resource the annotation names, one per action segment.
 * Each is built as a ResourceItem when the class loads.
 */
package belmevo.app.h.resource;

import belmevo.app.resource.ResourceFile;
import belmevo.app.resource.ResourceItem;

@ResourceFile(fileName = "ResAppUserCenterPSocialAccount", folderName = "V2/App/AppUser/AppUserCenterPSocialAccount")
public class UserSocialAccountKeys extends ResourceItem {
    public UserSocialAccountKeys(String lookupKey) {
        super(lookupKey);
    }

    public static final ResourceItem actionLink = new UserSocialAccountKeys("__action_link");

    public static final ResourceItem actionUnlink = new UserSocialAccountKeys("__action_unlink");
}
