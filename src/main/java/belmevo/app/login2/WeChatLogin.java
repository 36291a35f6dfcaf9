/*
 * Sends a WeChat authorization request through the WeChat open SDK. onAttachActivity must run
 * first to create the API object and register it with the app id from resources. onLogin then
 * checks that WeChat is installed and sends an auth request for the user-info scope.
 */
package belmevo.app.login2;

import android.app.Activity;
import android.content.Intent;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import belmevo.app.login.LoginItem;
import belmevo.app.login.LoginManager2;
import belmevo.app.login.ResIds;

public class WeChatLogin extends LoginItem {

	private IWXAPI api;

	public WeChatLogin(LoginManager2 manager) {
		super(manager);
	}

	@Override
	public void onAttachActivity(Activity activity) {
		super.onAttachActivity(activity);
		String appId = activity.getString(ResIds.wechatAppId);
		api = WXAPIFactory.createWXAPI(activity.getApplicationContext(), appId, true);
		api.registerApp(appId);
	}

	@Override
	public void onLogin(Activity activity) {
		if (!api.isWXAppInstalled()) {
			// Without WeChat installed no request is sent, and failure code 2 is reported with no
			// exception.
			getManager().onLoginFailed(this, null, 2);
			return;
		}

		SendAuth.Req req = new SendAuth.Req();
		req.scope = "snsapi_userinfo";
		req.state = "App";
		api.sendReq(req);
	}

	@Override
	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {

	}

	@Override
	public int getIconRes() {
		return 1;
	}

	@Override
	public void onLogout(Activity activity) {

	}

	@Override
	public int getTitleRes() {
		return 8;
	}
}
