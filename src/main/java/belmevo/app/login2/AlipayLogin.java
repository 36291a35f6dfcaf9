/*
 * Starts Alipay account authorization through the Alipay SDK and reports the result to the shared
 * login manager. onLogin first checks that the Alipay app is installed. It then builds a request
 * carrying the app id from resources and hands it, with a lazily created callback, to
 * OpenAuthTask. The callback turns a successful result holding a non-empty auth code into an
 * OAuthToken for onLoginSuccess; any other outcome goes to onLoginFailed with the SDK result code.
 */
package belmevo.app.login2;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.sdk.app.OpenAuthTask;

import java.util.HashMap;
import java.util.Map;

import belmevo.app.fundamental.contextutil.AppContext2;
import belmevo.app.login.LoginItem;
import belmevo.app.login.LoginManager2;
import belmevo.app.login.OAuthToken;
import belmevo.app.login.ResIds;

public class AlipayLogin extends LoginItem {
	/**
	 * Created on the first onLogin and reused for later attempts, so every request reports through
	 * the same callback instance.
	 */
	private OpenAuthTask.Callback callback;

	public AlipayLogin(LoginManager2 manager) {
		super(manager);
	}

	/**
	 * getPackageInfo throws NameNotFoundException when the package is absent; the empty catch
	 * leaves info null, so the method returns false instead of failing.
	 */
	private boolean isAlipayInstalled() {
		PackageInfo info = null;
		try {
			info = AppContext2.getContext().getPackageManager().getPackageInfo("com.eg.android.AlipayGphone", 0);
		} catch (PackageManager.NameNotFoundException e) {
		}
		return info != null;
	}

	@Override
	public void onLogin(Activity activity) {
		if (!isAlipayInstalled()) {
			// No exception is passed here, only failure code 2.
			getManager().onLoginFailed(this, null, 2);
			return;
		}
		if (callback == null) {
			callback = new OpenAuthTask.Callback() {
				@Override
				public void onResult(int resultCode, String memo, Bundle bundle) {
					// 9000: the authorization succeeded
					if (resultCode == 9000) {
						String authCode = bundle.getString("auth_code");
						if (!TextUtils.isEmpty(authCode)) {
							OAuthToken token = new OAuthToken(AlipayLogin.this, authCode, null);
							getManager().onLoginSuccess(AlipayLogin.this, token, true);
							return;
						}
					}
					// Reached both for codes other than 9000 and for 9000 with an empty or missing
					// auth code; in the latter case the manager receives 9000 as the failure code.
					getManager().onLoginFailed(AlipayLogin.this, null, resultCode);
				}
			};
		}
		Map<String, String> map = new HashMap<String, String>();
		String appId = activity.getString(ResIds.alipayAppId);
		map.put("url", String.format("https://authweb.alipay.com/auth?auth_type=PURE_OAUTH_SDK&app_id=%s&scope=auth_user&state=init", appId));
		// The app id goes in both as the first argument and inside the "url" map entry, so both
		// come from the same resource.
		new OpenAuthTask(activity).execute(appId, OpenAuthTask.BizType.AccountAuth, map, callback, true);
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
		return 14;
	}
}
