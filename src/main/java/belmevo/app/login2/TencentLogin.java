/*
 * Logs in with QQ through the Tencent SDK and keeps the raw JSON token response in app
 * preferences. onAttachActivity creates the Tencent instance that onLogin and onLogout use. The
 * login screen's result comes back through onActivityResult under request code 11101 and is handed
 * to the SDK together with the shared listener. The listener parses the response with Gson; a zero
 * "ret" stores the JSON, loads the access token and open id into the Tencent instance and reports
 * success. Errors, cancel and a non-zero "ret" clear the stored JSON and report failure.
 */
package belmevo.app.login2;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import belmevo.app.AppPreferences;
import belmevo.app.fundamental.Tools.LogTags;
import belmevo.app.fundamental.analytics.Logger;
import belmevo.app.fundamental.contextutil.AppContext2;
import belmevo.app.login.LoginItem;
import belmevo.app.login.LoginManager2;
import belmevo.app.login.OAuthToken;
import belmevo.app.login.ResIds;

public class TencentLogin extends LoginItem {

	/**
	 * Stays null before the first attach and also when createInstance throws in onAttachActivity.
	 */
	private Tencent tencent;
	private AppPreferences appPreferences;

	public TencentLogin(LoginManager2 manager, AppPreferences appPreferences) {
		super(manager);
		this.appPreferences = appPreferences;
	}

	/**
	 * Passed both to tencent.login and to Tencent.handleResultData, so both result paths end in
	 * these callbacks.
	 */
	private IUiListener listener = new IUiListener() {

		@Override
		public void onError(UiError uiError) {
			// Every path except ret 0 clears the stored JSON, so the preference holds a value only
			// after a successful response.
			appPreferences.setTencentJsonToken(null);
			getManager().onLoginFailed(TencentLogin.this, new Exception(uiError.errorMessage), 2);
		}

		@Override
		public void onCancel() {
			appPreferences.setTencentJsonToken(null);
			// Cancel reports failure code 1, while errors and a non-zero ret report 2.
			getManager().onLoginFailed(TencentLogin.this, new Exception("用户取消"), 1);
		}

		@Override
		public void onComplete(Object response) {
			// The response is parsed from its string form, and on success that same string is what
			// gets stored.
			TokenResponse tokenResponse = parseToken(response.toString());
			if (tokenResponse == null) {
				// An unparsable response logs the SDK out and clears the stored token.
				tencent.logout(AppContext2.getContext());
				appPreferences.setTencentJsonToken(null);
			} else {

				if (tokenResponse.ret == 0) {
					appPreferences.setTencentJsonToken(response.toString());
					tencent.setAccessToken(tokenResponse.accessToken, tokenResponse.expiresIn);
					tencent.setOpenId(tokenResponse.openId);
					OAuthToken token = new OAuthToken(TencentLogin.this, tokenResponse.accessToken, null);
					getManager().onLoginSuccess(TencentLogin.this, token, true);
				} else {//登陆失败
					tencent.logout(AppContext2.getContext());
					appPreferences.setTencentJsonToken(null);
					getManager().onLoginFailed(TencentLogin.this, new Exception("登陆失败"), 2);
				}
			}
		}
	};

	/**
	 * Catches any exception from Gson and returns null, which the listener treats as an unusable
	 * response.
	 */
	private TokenResponse parseToken(String responseValue) {
		try {
			Gson gson = new Gson();
			return gson.fromJson(responseValue, TokenResponse.class);
		} catch (Exception e) {
			return null;
		}
	}

	@Override
	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		// request code of the QQ login screen
		if (requestCode == 11101) {
			Log.e(LogTags.tag, "回调" + data);
			Tencent.handleResultData(data, listener);
		}
	}

	@Override
	public void onAttachActivity(Activity activity) {
		super.onAttachActivity(activity);
		// The app id is read through the application context's resources, not the activity's.
		String appId = AppContext2.getContext().getString(ResIds.tencentAppId);
		try {
			tencent = Tencent.createInstance(appId, activity);
		} catch (Exception e) {
			Logger.error(LogTags.tag, "获得腾讯token失败 error:%s,message:%s", e, e.getMessage());
		}
	}

	@Override
	public void onLogout(Activity activity) {
		tencent.logout(activity);
	}

	@Override
	public void onLogin(Activity activity) {
		// The returned code is only logged; the login outcome arrives through the listener.
		int resultCode = tencent.login(activity, "get_user_info", listener, true);
		Log.e(LogTags.tag, "resultCode:" + resultCode);

	}

	@Override
	public int getIconRes() {
		return 0;
	}

	@Override
	public int getTitleRes() {
		return 7;
	}

	/**
	 * Gson fills these private fields by reflection from the "ret", "access_token", "expires_in"
	 * and "openid" keys. A response without "ret" leaves it at 0, which the listener treats as
	 * success.
	 */
	private class TokenResponse {
		@SerializedName("ret")
		private int ret;
		@SerializedName("access_token")
		private String accessToken;
		@SerializedName("expires_in")
		private String expiresIn;
		@SerializedName("openid")
		private String openId;
	}
}
