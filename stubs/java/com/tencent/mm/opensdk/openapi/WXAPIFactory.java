// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk, not served). Requests go to the WeChat
// app; where it is not installed none can be sent. Answers come back as intents to the app's
// WXEntryActivity, with the extras named below.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

/**
 * sendReq launches WeChat with the command type, the registered app id and any sign-in scope and
 * state as extras. handleIntent turns a sign-in intent into a SendAuth.Resp for the handler.
 * checkSignature is ignored here, unlike in the OpenSDK, which uses it to check WeChat's
 * signature.
 */
public final class WXAPIFactory {
    static final String WECHAT_PACKAGE = "com.tencent.mm";
    static final String EXTRA_COMMAND = "wx_command";

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return createWXAPI(context, appId, true);
    }

    public static IWXAPI createWXAPI(final Context context, final String appId, boolean checkSignature) {
        return new IWXAPI() {
            private String registeredId = appId;

            @Override
            public boolean registerApp(String id) {
                registeredId = id;
                return isWXAppInstalled();
            }

            @Override
            public boolean isWXAppInstalled() {
                try {
                    context.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
                    return true;
                } catch (PackageManager.NameNotFoundException e) {
                    return false;
                }
            }

            @Override
            public boolean sendReq(BaseReq req) {
                Intent intent = context.getPackageManager().getLaunchIntentForPackage(WECHAT_PACKAGE);
                if (intent == null) return false;
                intent.putExtra(EXTRA_COMMAND, req.getType()).putExtra("wx_app_id", registeredId)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (req instanceof SendAuth.Req) {
                    intent.putExtra("scope", ((SendAuth.Req) req).scope).putExtra("state", ((SendAuth.Req) req).state);
                }
                context.startActivity(intent);
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                Bundle extras = intent == null ? null : intent.getExtras();
                if (extras == null || extras.getInt(EXTRA_COMMAND) != ConstantsAPI.COMMAND_SENDAUTH) return false;
                SendAuth.Resp resp = new SendAuth.Resp();
                resp.errCode = extras.getInt("wx_err_code");
                resp.code = extras.getString("wx_code");
                resp.state = extras.getString("wx_state");
                handler.onResp(resp);
                return true;
            }
        };
    }
}
