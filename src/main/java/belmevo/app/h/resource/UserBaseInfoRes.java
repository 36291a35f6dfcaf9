/*
 * Collects thirteen text keys for a profile page: two labels, six keys for the email change form,
 * an SEO title, three edit actions and the page title. Each is a static constant created once at
 * class initialization.
 */
package belmevo.app.h.resource;

import belmevo.app.resource.ResourceFile;
import belmevo.app.resource.ResourceItem;

/**
 * Page file and folder. Unlike the app pages, the folder sits at the top level rather than under
 * V2.
 */
@ResourceFile(fileName = "ResUserPBaseInfo", folderName = "UserPBaseInfo")
public class UserBaseInfoRes extends ResourceItem {
	/**
	 * Keys use the __lab, __modifyEmail_ and __set prefixes. The two explain keys differ only by
	 * their trailing digit.
	 */
	public UserBaseInfoRes(String key)
	{
		// Passes the key.
		super(key);
	}

	/**国家地区*/
	public static final ResourceItem labCountry = new UserBaseInfoRes( "__labCountry");

	/**昵称*/
	public static final ResourceItem labNickname = new UserBaseInfoRes( "__labNickname");

	/**确认修改*/
	public static final ResourceItem modifyEmailModify = new UserBaseInfoRes( "__modifyEmail_modify");

	/**邮箱将会变成您的用户名，我们会发送验证邮件到新邮箱，只有通过验证后，更换才真正成功。*/
	public static final ResourceItem modifyEmailModifyExplain1 = new UserBaseInfoRes( "__modifyEmail_modifyExplain1");

	/**如果您目前有绑定第三方，变更后将使您之前的绑定信息失效&quot;,&quot;请注意。*/
	public static final ResourceItem modifyEmailModifyExplain2 = new UserBaseInfoRes( "__modifyEmail_modifyExplain2");

	/**新邮箱*/
	public static final ResourceItem modifyEmailNewEmailTitle = new UserBaseInfoRes( "__modifyEmail_newEmailTitle");

	/**原邮箱*/
	public static final ResourceItem modifyEmailOldEmailTitle = new UserBaseInfoRes( "__modifyEmail_oldEmailTitle");

	/**发送验证邮件*/
	public static final ResourceItem modifyEmailSendVerification = new UserBaseInfoRes( "__modifyEmail_sendVerification");

	/**编辑基本资料 | 修改你的昵称、邮箱、头像或国家地区*/
	public static final ResourceItem seoTitle = new UserBaseInfoRes( "__seoTitle");

	/**修改头像*/
	public static final ResourceItem setAvatar = new UserBaseInfoRes( "__setAvatar");

	/**修改国家地区*/
	public static final ResourceItem setCountry = new UserBaseInfoRes( "__setCountry");

	/**修改昵称*/
	public static final ResourceItem setNickname = new UserBaseInfoRes( "__setNickname");

	/**基本资料*/
	public static final ResourceItem title = new UserBaseInfoRes( "__title");

}
