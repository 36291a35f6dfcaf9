/*
 * Three text keys for a forgotten-password page: a link back to login, an SEO title and a heading.
 */
package belmevo.app.h.resource;

import belmevo.app.resource.ResourceFile;
import belmevo.app.resource.ResourceItem;

/**
 * Names the file and folder.
 */
@ResourceFile(fileName = "ResUserPForgetPassword", folderName = "UserPForgetPassword")
public class UserForgetPasswordRes extends ResourceItem {
	/**
	 * Takes the key.
	 */
	public UserForgetPasswordRes(String key)
	{
		// Forwards it.
		super(key);
	}

	/**登录&quot;,&quot;返回已有账号，前往>&quot;,&quot;*/
	public static final ResourceItem loginLink = new UserForgetPasswordRes( "__loginLink");

	/**忘记密码 | 重置您的密码*/
	public static final ResourceItem seoTitle = new UserForgetPasswordRes( "__seoTitle");

	/**忘记密码*/
	public static final ResourceItem title = new UserForgetPasswordRes( "__title");

}
