/*
 * Declares three lookup keys for the resource the annotation names. Each is built once at class
 * load by passing its double-underscore string to the ResourceItem constructor.
 */
package belmevo.app.h.resource;

import belmevo.app.resource.ResourceFile;
import belmevo.app.resource.ResourceItem;

@ResourceFile(fileName = "ResAppUserCenterPMember", folderName = "V2/App/AppUser/AppUserCenterPMember")
public class UserCenterMemberKeys extends ResourceItem {
    public UserCenterMemberKeys(String lookupKey) {
        super(lookupKey);
    }

    public static final ResourceItem actionManage = new UserCenterMemberKeys("__actionManage");

    public static final ResourceItem notSupportSubscriptionTips = new UserCenterMemberKeys("__notSupportSubscriptionTips");

    public static final ResourceItem title = new UserCenterMemberKeys("__title");
}
