package belmevo.app.authorization.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;

import belmevo.app.activityresult.ActivityResultDispatcher;
import belmevo.app.fundamental.Tools.CollectionUtils2;
import belmevo.app.login.LoginManager2;
import belmevo.app.login.OAuthToken;
import belmevo.app.login.ResIds;
import belmevo.app.holder.ContextHolder;
import belmevo.app.login2.WeChatLogin;

/**
 * Receives callbacks from the WeChat SDK for this app; it only forwards an auth result to the
 * login manager and then closes.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    public static final String TAG = WXEntryActivity.class.getSimpleName();
    private IWXAPI wxApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The app id comes from a string resource; handleIntent will not deliver callbacks if it
        // does not match the registered id.
        wxApi = WXAPIFactory.createWXAPI(this, getString(ResIds.thirdResId));
        // When the intent is not a WeChat callback nothing will call finish later, so the activity
        // closes here.
        if (!wxApi.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent consistent with the callback now being handled when the activity is
        // reused.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // Requests coming from WeChat are not served; the activity just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Throws IndexOutOfBoundsException at get(0) if no WeChat listener is registered, so a
        // WeChatLogin must be registered before authorization starts.
        LoginManager2 loginManager = ContextHolder.getInstance().getData();
        // pick the WeChat login among the registered listeners
        final WeChatLogin weChatLogin = (WeChatLogin) CollectionUtils2.filter(new ArrayList<>(loginManager.getListeners()), new CollectionUtils2.Predicate<ActivityResultDispatcher.ActivityResultListener>() {
            @Override
            public boolean test(ActivityResultDispatcher.ActivityResultListener activityResultListener) {
                return activityResultListener instanceof WeChatLogin;
            }
        }).get(0);
        if (baseResp != null) {
            // Assumes every response is a SendAuth.Resp; any other response type throws
            // ClassCastException here before the type check below runs.
            SendAuth.Resp authResp = (SendAuth.Resp) baseResp;
            if (authResp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
                switch (authResp.errCode) {
                    case BaseResp.ErrCode.ERR_OK:
                        String code = authResp.code;
                        // Only the temporary code is passed on; no token exchange happens here.
                        loginManager.onLoginSuccess(weChatLogin, new OAuthToken(weChatLogin, code, null), true);
                        break;
                    case BaseResp.ErrCode.ERR_USER_CANCEL:
                        // a cancelled authorization is reported with code 1
                        loginManager.onLoginFailure(weChatLogin, null, 1);
                        break;
                    case BaseResp.ErrCode.ERR_SENT_FAILED:
                    case BaseResp.ErrCode.ERR_UNSUPPORT:
                    case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    // All other errors, including unknown codes, report the raw WeChat error code.
                    default:
                        loginManager.onLoginFailure(weChatLogin, null, authResp.errCode);
                        break;
                }
            }
        }
        // Runs for null, non-auth and handled responses alike, so the activity never stays open.
        finish();
    }
}
