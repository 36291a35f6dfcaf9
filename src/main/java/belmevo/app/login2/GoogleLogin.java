/*
 * Signs in with a Google account by letting the user pick an account and then fetching an OAuth
 * access token for the profile scope. onLogin checks Play services, then starts the account picker
 * under request code 9001. onActivityResult builds an Account from the picked name and type and
 * starts TokenFetchTask, which fetches the token on a background thread. Play services problems
 * show a Google error dialog under code 9002, and recoverable auth errors start the SDK's consent
 * intent under 9002; a RESULT_OK for 9002 or 9003 restarts onLogin from the top. Every failure
 * reaches the manager as failure code 2.
 */
package belmevo.app.login2;

import android.accounts.Account;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.google.android.gms.auth.GoogleAuthException;
import com.google.android.gms.auth.GoogleAuthUtil;
import com.google.android.gms.auth.GooglePlayServicesAvailabilityException;
import com.google.android.gms.auth.UserRecoverableAuthException;
import com.google.android.gms.common.AccountPicker;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import java.io.IOException;
import java.util.Locale;

import belmevo.app.fundamental.Tools.ThreadUtil;
import belmevo.app.fundamental.contextutil.AppContext2;
import belmevo.app.login.LoginItem;
import belmevo.app.login.LoginManager2;
import belmevo.app.login.OAuthToken;

public class GoogleLogin extends LoginItem {
	/**
	 * Holds the last account picked; each successful pick overwrites it before the token fetch
	 * starts.
	 */
	private Account account;
	private String scope = "oauth2:https://www.googleapis.com/auth/userinfo.profile";

	public GoogleLogin(LoginManager2 manager) {
		super(manager);
	}

	/**
	 * Creating and showing the dialog must happen on the main thread, and TokenFetchTask's
	 * background thread also calls this method, so the whole body is posted there. The failure is
	 * reported before the dialog is shown, so the manager learns of it even if the user then
	 * resolves the problem through the dialog.
	 */
	private void showPlayServicesError(final Activity activity, final int status) {
		ThreadUtil.runOnMainThread(new Runnable() {
			@Override
			public void run() {
				Dialog dialog = GoogleApiAvailability.getInstance().getErrorDialog(activity, status, 9002);
				getManager().onLoginFailed(GoogleLogin.this, new Exception("谷歌登陆无法使用 code:" + status), 2);
				dialog.show();
			}
		});
	}

	@Override
	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		if (requestCode == 9001) {
			// -1 is Activity.RESULT_OK. Any other result, such as the user backing out of the
			// picker, fails with that result code in the message.
			if (resultCode == -1) {
				// The picker returns the chosen account in the "authAccount" and "accountType"
				// extras; both must be non-empty to build an Account.
				String accountName = data.getStringExtra("authAccount");
				String accountType = data.getStringExtra("accountType");
				if (!TextUtils.isEmpty(accountName) && !TextUtils.isEmpty(accountType)) {
					account = new Account(accountName, accountType);
					new TokenFetchTask(activity, account, scope).execute();
				} else {
					String error = String.format(Locale.ENGLISH, "无法获得账号名称及类别 名称：%s 类别：%s", accountName, accountType);
					getManager().onLoginFailed(this, new Exception(error), 2);
				}
			} else {
				getManager().onLoginFailed(this, new Exception("获得账号失败 code:" + resultCode), 2);
			}
		} else if (requestCode == 9003 || requestCode == 9002) {
			if (resultCode == -1) {
				// After the user fixes Play services or grants consent, the whole flow runs again,
				// including a new account pick.
				onLogin(activity);
			} else {
				String error = String.format(Locale.ENGLISH, "第三方认证失败 requestCode：%d resultCode：%d", requestCode, resultCode);
				getManager().onLoginFailed(this, new Exception(error), 2);
			}
		}
	}

	@Override
	public void onAttachActivity(Activity activity) {
		super.onAttachActivity(activity);
	}

	@Override
	public void onLogin(Activity activity) {
		int status = AppContext2.getPlayServicesAvailability();
		if (status != ConnectionResult.SUCCESS) {
			showPlayServicesError(activity, status);
			return;
		}
		// Restricting the allowed account types to "com.google" limits the picker to Google
		// accounts.
		Intent intent = AccountPicker.newChooseAccountIntent(null, null, new String[]{"com.google"}, false, null, null, null, null);
		activity.startActivityForResult(intent, 9001);
	}

	@Override
	public int getIconRes() {
		return 0;
	}

	@Override
	public void onLogout(Activity activity) {

	}

	@Override
	public int getTitleRes() {
		return 2;
	}

	/**
	 * Runs GoogleAuthUtil.getToken off the main thread. The manager callbacks for success, an
	 * empty token, and IO or auth failures are called from that background thread, while UI work
	 * is posted to the main thread.
	 */
	public class TokenFetchTask extends AsyncTask<Void, Void, Void> {
		String scope;
		Activity activity;
		Account account;

		TokenFetchTask(Activity activity, Account account, String scope) {
			this.activity = activity;
			this.scope = scope;
			this.account = account;
		}

		@Override
		protected Void doInBackground(Void... params) {
			try {
				String token = GoogleAuthUtil.getToken(activity, account, scope);
				if (!TextUtils.isEmpty(token)) {
					OAuthToken oauthToken = new OAuthToken(GoogleLogin.this, token, null);
					getManager().onLoginSuccess(GoogleLogin.this, oauthToken, true);
				} else {
					getManager().onLoginFailed(GoogleLogin.this, new Exception("获得token为空"), 2);
				}
			} catch (GooglePlayServicesAvailabilityException playEx) {
				showPlayServicesError(activity, playEx.getConnectionStatusCode());
			} catch (UserRecoverableAuthException userAuthEx) {
				final UserRecoverableAuthException exception = userAuthEx;
				ThreadUtil.runOnMainThread(new Runnable() {
					@Override
					public void run() {
						// Start the user recoverable action using the intent returned by
						// getIntent()
						Intent intent = exception.getIntent();
						// The consent screen's result returns to onActivityResult under 9002,
						// which restarts onLogin on RESULT_OK.
						activity.startActivityForResult(intent, 9002);
					}
				});
			} catch (IOException | GoogleAuthException transientEx) {
				getManager().onLoginFailed(GoogleLogin.this, transientEx, 2);
			}
			return null;
		}
	}

}
