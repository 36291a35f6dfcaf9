/*
 * Declares five double-underscore lookup keys for the resource the annotation names. Each is
 * created once, at class load, by passing its string to the ResourceItem constructor, and the
 * field name is the string without its leading underscores.
 */
package belmevo.app.h.resource;

import belmevo.app.resource.ResourceFile;
import belmevo.app.resource.ResourceItem;

@ResourceFile(fileName = "ResUserPSocialBind", folderName = "UserPSocialBind")
public class UserSocialBindKeys extends ResourceItem {
    public UserSocialBindKeys(String lookupKey) {
        super(lookupKey);
    }

    public static final ResourceItem description = new UserSocialBindKeys("__description");

    public static final ResourceItem msgDelete = new UserSocialBindKeys("__msgDelete");

    public static final ResourceItem seoTitle = new UserSocialBindKeys("__seoTitle");

    public static final ResourceItem tipsDelete = new UserSocialBindKeys("__tipsDelete");

    public static final ResourceItem title = new UserSocialBindKeys("__title");
}
