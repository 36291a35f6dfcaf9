/*
 * Logs in through the Facebook SDK and forwards the resulting access token to the shared login
 * manager. onAttachActivity must run before any activity result arrives: it reports a cached,
 * unexpired token at once and creates the CallbackManager that onActivityResult feeds. onLogin
 * asks for the email read permission. The SDK then routes cancel, error and success through the
 * registered callback into handleLoginResult, which maps each to a success or a coded failure.
 */
package belmevo.app.login2;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.Collections;

import belmevo.app.login.LoginItem;
import belmevo.app.login.LoginManager2;
import belmevo.app.login.OAuthToken;

public class FacebookLogin extends LoginItem {
	private CallbackManager callbackManager;

	public FacebookLogin(LoginManager2 manager) {
		super(manager);

	}

	/**
	 * Falls back to the SDK's current token when the result has none, so even a cancel or an error
	 * reports success if a valid token is already cached. With no usable token, code 0 from the
	 * success path becomes failure code 2 with a new exception, while cancel (1) and error (2)
	 * pass their own code and the SDK exception through.
	 */
	private void handleLoginResult(int resultCode, LoginResult loginResult, FacebookException exception) {
		AccessToken token = loginResult != null ? loginResult.getAccessToken() : null;
		if (token == null) {
			token = AccessToken.getCurrentAccessToken();
		}
		if (token != null && !token.isExpired()) {
			OAuthToken oauthToken = new OAuthToken(this, token.getToken(), null);
			getManager().onLoginSuccess(this, oauthToken, true);
		} else {
			if (resultCode == 0) {
				Exception ex = new Exception("返回成功但无法获得token");
				getManager().onLoginFailed(this, ex, 2);
			} else {
				getManager().onLoginFailed(this, exception, resultCode);
			}
		}
	}

	/**
	 * Reports a cached login with the last argument false, unlike the true used after an
	 * interactive login.
	 */
	private void checkCachedToken() {
		AccessToken token = AccessToken.getCurrentAccessToken();
		if (token != null && !token.isExpired()) {
			OAuthToken oauthToken = new OAuthToken(this, token.getToken(), null);
			getManager().onLoginSuccess(this, oauthToken, false);
		}
	}

	@Override
	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		callbackManager.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onAttachActivity(Activity activity) {
		checkCachedToken();
		// A fresh CallbackManager is created on every attach and registered with the SDK
		// singleton, replacing the one onActivityResult forwards to.
		callbackManager = CallbackManager.Factory.create();
		LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
			@Override
			public void onCancel() {
				//取消
				handleLoginResult(1, null, null);
			}

			@Override
			public void onError(FacebookException error) {
				handleLoginResult(2, null, error);
			}

			@Override
			public void onSuccess(LoginResult loginResult) {
				handleLoginResult(0, loginResult, null);
			}
		});
	}

	@Override
	public void onLogout(Activity activity) {
		LoginManager.getInstance().logOut();
	}

	@Override
	public void onLogin(Activity activity) {
		LoginManager.getInstance().logInWithReadPermissions(activity, Collections.singletonList("email"));
	}

	@Override
	public void onReset() {
	}

	@Override
	public int getIconRes() {
		return 0;
	}

	@Override
	public int getTitleRes() {
		return 0;
	}
}
