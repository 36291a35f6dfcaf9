/*
 * Defines four keys for a member-instruction entry. Unlike the page groups, they mix styles: "__"
 * alone, a bare "key", and the single-underscore "_desc" and "_parent".
 */
package belmevo.app.h.resource;

import belmevo.app.resource.ResourceFile;
import belmevo.app.resource.ResourceItem;

/**
 * Its file name carries an E where page files carry a P.
 */
@ResourceFile(fileName = "ResAppUserCenterEMemberInstruction", folderName = "V2/App/AppUser/AppUserCenterEMemberInstruction")
public class AppUserCenterMemberInstructionRes extends ResourceItem {
	/**
	 * Accepts any key string, even one as short as "__".
	 */
	public AppUserCenterMemberInstructionRes(String key)
	{
		// Passes it up unchanged.
		super(key);
	}

	/**定位外层层级*/
	public static final ResourceItem root = new AppUserCenterMemberInstructionRes( "__");

	/**用于后面给一些子层级定位*/
	public static final ResourceItem key = new AppUserCenterMemberInstructionRes( "key");

	/**说明*/
	public static final ResourceItem desc = new AppUserCenterMemberInstructionRes( "_desc");

	/**父级直接锁定page即可*/
	public static final ResourceItem parent = new AppUserCenterMemberInstructionRes( "_parent");

}
