/*
 * Holds a single lookup key for the resource the annotation names, built at class load from its
 * double-underscore string.
 */
package belmevo.app.h.resource;

import belmevo.app.resource.ResourceFile;
import belmevo.app.resource.ResourceItem;

@ResourceFile(fileName = "ResAppUserCenterPMain", folderName = "V2/App/AppUser/AppUserCenterPMain")
public class UserCenterMainKeys extends ResourceItem {
    public UserCenterMainKeys(String lookupKey) {
        super(lookupKey);
    }

    public static final ResourceItem supportReportBug = new UserCenterMainKeys("__support_reportBug");
}
