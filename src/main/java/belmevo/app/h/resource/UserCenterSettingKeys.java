/*
 * Lists lookup keys for the settings resource the annotation names, mostly grouped under the
 * list_appearance segment plus two clipboard entries. Each constant is built once at class load
 * from its string and is typed as ResourceItem.
 */
package belmevo.app.h.resource;

import belmevo.app.resource.ResourceFile;
import belmevo.app.resource.ResourceItem;

@ResourceFile(fileName = "ResAppUserCenterPSetting", folderName = "V2/App/AppUser/AppUserCenterPSetting")
public class UserCenterSettingKeys extends ResourceItem {
    public UserCenterSettingKeys(String lookupKey) {
        super(lookupKey);
    }

    /**
     * The field name joins the segments in camel case: "__list_appearance_dark" becomes
     * listAppearanceDark.
     */
    public static final ResourceItem listAppearanceDark = new UserCenterSettingKeys("__list_appearance_dark");

    public static final ResourceItem listAppearanceDisableDealsNotSupportTips = new UserCenterSettingKeys("__list_appearance_disableDealsNotSupportTips");

    public static final ResourceItem listAppearanceEnableBeta = new UserCenterSettingKeys("__list_appearance_enableBeta");

    public static final ResourceItem listAppearanceEnableDeals = new UserCenterSettingKeys("__list_appearance_enableDeals");

    public static final ResourceItem listAppearanceFollowSystem = new UserCenterSettingKeys("__list_appearance_followSystem");

    public static final ResourceItem listAppearanceLight = new UserCenterSettingKeys("__list_appearance_light");

    public static final ResourceItem listAppearanceTitle = new UserCenterSettingKeys("__list_appearance_title");

    /**
     * These two keys sit directly under list with no appearance segment, so their fields begin
     * with listClipboard and listDisable.
     */
    public static final ResourceItem listClipboardAccessibility = new UserCenterSettingKeys("__list_clipboardAccessibility");

    public static final ResourceItem listDisableClipboardTips = new UserCenterSettingKeys("__list_disableClipboardTips");
}
