/*
 * Logs in through the VK SDK and reports the account's access token, email and user id to the
 * shared login manager. onReset initializes the SDK, onAttachActivity reports an unexpired cached
 * token at once, and onLogin opens the VK login with the email scope. The SDK's answer comes
 * through onActivityResult into handleLoginResult. That method falls back to the current token and
 * builds an OAuthToken with a one-entry user parameter list.
 */
package belmevo.app.login2;

import android.app.Activity;
import android.content.Intent;

import com.vk.sdk.VKAccessToken;
import com.vk.sdk.VKCallback;
import com.vk.sdk.VKSdk;
import com.vk.sdk.api.VKError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import belmevo.app.fundamental.contextutil.AppContext2;
import belmevo.app.login.LoginItem;
import belmevo.app.login.LoginManager2;
import belmevo.app.login.OAuthToken;

public class VkLogin extends LoginItem {

	public VkLogin(LoginManager2 manager) {
		super(manager);
	}

	/**
	 * With no usable token, result code 0 from the SDK success path becomes failure code 2. The
	 * error path also passes code 2, with the SDK's error message. Only onError calls this with a
	 * non-zero code, so loginError is non-null on that branch.
	 */
	private void handleLoginResult(int resultCode, VKAccessToken token, VKError loginError) {
		token = token != null ? token : VKAccessToken.currentToken();
		if (token != null && !token.isExpired()) {
			OAuthToken oauthToken = new OAuthToken(this, token.accessToken, token.email, buildUserParams(token.userId));
			getManager().onLoginSuccess(this, oauthToken, true);
		} else {
			if (resultCode == 0) {
				Exception ex = new Exception("返回成功但无法获得token");
				getManager().onLoginFailed(this, ex, 2);
			} else {
				Exception ex = new Exception(loginError.errorMessage);
				getManager().onLoginFailed(this, ex, resultCode);
			}
		}
	}

	@Override
	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		// Every activity result is passed to VKSdk regardless of requestCode.
		VKSdk.onActivityResult(requestCode, resultCode, data, new VKCallback<VKAccessToken>() {
			@Override
			public void onError(VKError error) {
				handleLoginResult(2, null, error);
			}

			@Override
			public void onResult(VKAccessToken res) {
				handleLoginResult(0, res, null);
			}
		});
	}

	@Override
	public void onReset() {
		VKSdk.initialize(AppContext2.getContext());
	}

	@Override
	public void onAttachActivity(Activity activity) {
		VKAccessToken token = VKAccessToken.currentToken();
		if (token != null && !token.isExpired()) {
			OAuthToken oauthToken = new OAuthToken(this, token.accessToken, token.email, buildUserParams(token.userId));
			// The last argument false marks this as a cached login, unlike the true used after an
			// interactive one.
			getManager().onLoginSuccess(this, oauthToken, false);
		}
	}

	@Override
	public void onLogout(Activity activity) {
		VKSdk.logout();
	}

	@Override
	public void onLogin(Activity activity) {
		VKSdk.login(activity, "email");
	}

	/**
	 * Builds one map with "Key" set to "user_id" and "Value" set to the id, wrapped in a
	 * single-element list; for user id 12345 the list holds one map with Key=user_id and
	 * Value=12345. The list is returned as a raw List.
	 */
	public List buildUserParams(String userId) {
		Map<String, String> userParam = new HashMap<String, String>();
		userParam.put("Key", "user_id");
		userParam.put("Value", userId);
		List<Map<String, String>> params = new ArrayList<Map<String, String>>();
		params.add(userParam);
		return params;
	}

	@Override
	public int getIconRes() {
		return 0;
	}

	@Override
	public int getTitleRes() {
		return 9;
	}
}
