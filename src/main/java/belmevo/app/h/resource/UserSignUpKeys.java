/*
 * Holds one lookup key for the resource the annotation names, built at class load from its
 * double-underscore string.
 */
package belmevo.app.h.resource;

import belmevo.app.resource.ResourceFile;
import belmevo.app.resource.ResourceItem;

@ResourceFile(fileName = "ResAppUserCenterPSignUp", folderName = "V2/App/AppUser/AppUserCenterPSignUp")
public class UserSignUpKeys extends ResourceItem {
    public UserSignUpKeys(String lookupKey) {
        super(lookupKey);
    }

    public static final ResourceItem listAlreadyHaveAccount = new UserSignUpKeys("__list_alreadyHaveAccount");
}
