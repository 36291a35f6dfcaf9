/*
 * Ten text keys for an email verification page: sent and resend button labels, a mailbox line, a
 * prompt, an SEO title, four numbered tips and a title.
 */
package belmevo.app.h.resource;

import belmevo.app.resource.ResourceFile;
import belmevo.app.resource.ResourceItem;

/**
 * Names the file and folder.
 */
@ResourceFile(fileName = "ResUserPMailVerify", folderName = "UserPMailVerify")
public class UserMailVerifyRes extends ResourceItem {
	/**
	 * The tips keys run from "__tips1" to "__tips4"; a fifth would need its own constant with that
	 * key.
	 */
	public UserMailVerifyRes(String key)
	{
		// Superclass call only.
		super(key);
	}

	/**已发送&quot;,&quot;请在 20:00 后重试*/
	public static final ResourceItem btnHasBeenSent = new UserMailVerifyRes( "__btnHasBeenSent");

	/**重新发送*/
	public static final ResourceItem btnResend = new UserMailVerifyRes( "__btnResend");

	/**请打开 &lt;span="mailAddress"&gt;&lt;/span&gt; 查看验证邮件，进行验证。*/
	public static final ResourceItem mailTitle = new UserMailVerifyRes( "__mailTitle");

	/**发送提示*/
	public static final ResourceItem sendPrompt = new UserMailVerifyRes( "__sendPrompt");

	/**邮箱验证 | 确认验证邮件*/
	public static final ResourceItem seoTitle = new UserMailVerifyRes( "__seoTitle");

	/**产品团队已发送验证邮件至您的绑定邮箱，您需要完成验证后才能继续完成相关操作。*/
	public static final ResourceItem tips1 = new UserMailVerifyRes( "__tips1");

	/**如您在10分钟内未收到验证邮件，可以点击下面的 &quot;&#123;0&#125;&quot; 按钮重新发送验证邮件至您的邮箱。*/
	public static final ResourceItem tips2 = new UserMailVerifyRes( "__tips2");

	/**您也可以复制以下链接并通过代理或VPN登陆确认：*/
	public static final ResourceItem tips3 = new UserMailVerifyRes( "__tips3");

	/**请注意：由于风控系统的存在&quot;,&quot;在您未及时确认邮箱有效性的情况下&quot;,&quot;为了您的信息安全&quot;,&quot;产品团队将暂时无法提供查询服务。*/
	public static final ResourceItem tips4 = new UserMailVerifyRes( "__tips4");

	/**请点击按钮验证邮箱*/
	public static final ResourceItem title = new UserMailVerifyRes( "__title");

}
