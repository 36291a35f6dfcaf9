/*
 * Three text keys for an account-binding page: SEO title, tips and page title.
 */
package belmevo.app.h.resource;

import belmevo.app.resource.ResourceFile;
import belmevo.app.resource.ResourceItem;

/**
 * Its file and folder.
 */
@ResourceFile(fileName = "ResUserPBindAccount", folderName = "UserPBindAccount")
public class UserBindAccountRes extends ResourceItem {
	/**
	 * Takes the key.
	 */
	public UserBindAccountRes(String key)
	{
		// Forwards it.
		super(key);
	}

	/**登录与安全 - 绑定第三方账户，轻松实现第三方登录*/
	public static final ResourceItem seoTitle = new UserBindAccountRes( "__seoTitle");

	/**
	 * Key for the tip text on the binding page.
	 */
	public static final ResourceItem tips = new UserBindAccountRes( "__tips");

	/**绑定第三方账户*/
	public static final ResourceItem title = new UserBindAccountRes( "__title");

}
