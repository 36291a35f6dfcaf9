/*
 * Holds Android string resource ids for login error messages and for the app ids of three login
 * services; the private constructor keeps the class from being instantiated.
 */
package belmevo.app.login;

import belmevo.app.R;

public final class ResIds {
    private ResIds(){

    }

    public static final int loginFailedRes = R.string.login_failed;
    public static final int tokenInvalidRes = R.string.token_invalid;
    public static final int alipayNotInstalledRes = R.string.alipay_is_not_installed;
    public static final int alipayAppId = R.string.alipay_app_id;
    public static final int tencentAppId = R.string.tencent_app_id;
    public static final int wechatAppId = R.string.wechat_app_id;
}
