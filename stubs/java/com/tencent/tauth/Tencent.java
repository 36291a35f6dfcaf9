// Stand-in for the QQ Connect SDK (com.tencent.tauth, not served). The sign-in goes through the
// QQ app; where it is not installed the sign-in cannot start and the listener gets an error.
// A session (token, open id) is kept until logout.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {
    /** request code of the QQ sign-in screen */
    public static final int REQUEST_LOGIN = 11101;
    public static final int ERROR_NOT_INSTALLED = -1;
    static final String QQ_PACKAGE = "com.tencent.mobileqq";
    static final String KEY_RESPONSE = "key_response";

    private final String appId;
    private String accessToken;
    private String expiresIn;
    private String openId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    /** Starts the QQ sign-in; returns 0 when it started, else an error code (the listener is told). */
    public int login(Activity activity, String scope, IUiListener listener, boolean qrcode) {
        // qrcode is ignored here; in the SDK it allows sign-in by QR code.
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(QQ_PACKAGE);
        if (intent == null) {
            listener.onError(new UiError(ERROR_NOT_INSTALLED, "QQ is not installed", null));
            return ERROR_NOT_INSTALLED;
        }
        intent.putExtra("client_id", appId).putExtra("scope", scope);
        activity.startActivityForResult(intent, REQUEST_LOGIN);
        return 0;
    }

    /** Hands the QQ screen's result to the listener: its JSON response, or a cancel. */
    public static boolean handleResultData(Intent data, IUiListener listener) {
        String response = data == null ? null : data.getStringExtra(KEY_RESPONSE);
        if (response == null) {
            listener.onCancel();
            return false;
        }
        try {
            listener.onComplete(new JSONObject(response));
        } catch (JSONException e) {
            listener.onError(new UiError(-4, "malformed response", response));
        }
        return true;
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        this.accessToken = accessToken;
        this.expiresIn = expiresIn;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void logout(Context context) {
        accessToken = null;
        expiresIn = null;
        openId = null;
    }
}
