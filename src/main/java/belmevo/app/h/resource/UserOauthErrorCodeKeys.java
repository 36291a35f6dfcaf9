/*
 * Declares three lookup keys for the resource the annotation names, built once at class load.
 */
package belmevo.app.h.resource;

import belmevo.app.resource.ResourceFile;
import belmevo.app.resource.ResourceItem;

@ResourceFile(fileName = "ResUserROauthErrorCode", folderName = "V2/User/UserOauth/UserROauthErrorCode")
public class UserOauthErrorCodeKeys extends ResourceItem {
    public UserOauthErrorCodeKeys(String lookupKey) {
        super(lookupKey);
    }

    public static final ResourceItem actionType = new UserOauthErrorCodeKeys("_actionType");

    public static final ResourceItem desc = new UserOauthErrorCodeKeys("_desc");

    /**
     * This string has no leading underscore and its field is keyName, so the bare string "key" is
     * passed as is.
     */
    public static final ResourceItem keyName = new UserOauthErrorCodeKeys("key");
}
