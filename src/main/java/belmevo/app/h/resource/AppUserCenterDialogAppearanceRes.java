/*
 * Supplies five text keys for a theme picker dialog: dark, light and follow-system choices, a
 * cancel action and a title.
 */
package belmevo.app.h.resource;

import belmevo.app.resource.ResourceFile;
import belmevo.app.resource.ResourceItem;

/**
 * Its folder sits under the user-center part of the V2 tree.
 */
@ResourceFile(fileName = "ResAppUserCenterCDialogAppearance", folderName = "V2/App/AppUser/AppUserCenterCDialogAppearance")
public class AppUserCenterDialogAppearanceRes extends ResourceItem {
	/**
	 * Takes one key string.
	 */
	public AppUserCenterDialogAppearanceRes(String key)
	{
		// Passes it to ResourceItem.
		super(key);
	}

	/**取消*/
	public static final ResourceItem actionsActionCancel = new AppUserCenterDialogAppearanceRes( "__actions_actionCancel");

	/**夜间模式*/
	public static final ResourceItem menuDark = new AppUserCenterDialogAppearanceRes( "__menu_dark");

	/**跟随系统*/
	public static final ResourceItem menuFollowSystem = new AppUserCenterDialogAppearanceRes( "__menu_followSystem");

	/**经典模式*/
	public static final ResourceItem menuLight = new AppUserCenterDialogAppearanceRes( "__menu_light");

	/**主题风格*/
	public static final ResourceItem title = new AppUserCenterDialogAppearanceRes( "__title");

}
