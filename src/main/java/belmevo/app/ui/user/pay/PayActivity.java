/*
 * Hosts a payment flow. onCreate parses a payment request from the launching intent and builds a
 * PayDelegate from the shared configuration and manager in AppContainer. Activity results and
 * saved-state calls are forwarded to the delegate, which reports back through onPayFinished.
 * onPayFinished hands code, message and raw response back to the caller and closes the screen.
 * Back presses are consumed, so the back key does not close the screen.
 */
package belmevo.app.ui.user.pay;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import belmevo.app.backendpay.PayDelegate;
import belmevo.app.backendpay.PayHost;
import belmevo.app.backendpay.purchase.PurchaseService;
import belmevo.app.backendpay.pay.PayIntentParser;
import belmevo.app.backendpay.pay.PayManager;
import belmevo.app.backendpay.pay.model.PayRequest;
import belmevo.app.fundamental.analytics.Logger;
import belmevo.app.h.resource.V6AppKeys;
import belmevo.app.ui.user.ActivityAnimations;
import belmevo.app.ui.user.LayoutIds;
import belmevo.app.ui.user.UserMessageUtils;
import belmevo.app.ui.user.component.AppContainer;
import belmevo.app.uikit.activityandfragment.YQActivity;
import belmevo.app.uikit.utils.ToastUtils;

public class PayActivity extends YQActivity implements PayDelegate.PayResultListener,PayHost{
    public static final String TAG=PayActivity.class.getSimpleName();
    /**
     * Created in onCreate once a request is parsed; the result and state methods below forward to
     * it.
     */
    private PayDelegate payDelegate;

    @Override
    public void setOrderId(String orderId) {
        ToastUtils.showMessage(orderId);
    }

    @Override
    public PayDelegate getPayDelegate() {
        return payDelegate;
    }

    @Override
    public void onPayFinished(boolean isPurchasing, int code, String response) {
        Logger.info(TAG,"onFinish,isPurchasing:"+isPurchasing+",code:"+code+",response:"+response);
        // 支付结束回调
        Intent intent = getIntent();
        String resultString = UserMessageUtils.getErrorMessage(code, response);
        // The tip appended after the error message is chosen by the isPurchasing flag.
        resultString += "\n"+ (isPurchasing? V6AppKeys.tipsPayErrorOther.getText():V6AppKeys.tipsPayErrorAndroid.getText());
        intent.putExtra("message",resultString);
        intent.putExtra("originalMessage",response);
        intent.putExtra("code",code);
        // The result is RESULT_OK for every outcome, so callers must read the code extra to tell
        // them apart.
        setResult(RESULT_OK,intent);
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // Applies the exit animation pair on every close, including the one from onPayFinished.
        overridePendingTransition(ActivityAnimations.enterAnim,ActivityAnimations.exitAnim);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        payDelegate.onActivityResult(requestCode,resultCode,data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 去掉Activity切换动画
        overridePendingTransition(0,0);
        setContentView(LayoutIds.activityPay);
        PayRequest payRequestInfo = PayIntentParser.parse(getIntent());
        if(payRequestInfo==null){
            // When parsing yields null, the screen finishes at once with code -1 and a null
            // response, and returns before any delegate exists.
            onPayFinished(false,-1,null);
            return;
        }
        AppContainer appContainer = AppContainer.getInstance();
        PurchaseService payConfig = appContainer.getPayConfig();
        PayManager payManager = appContainer.getPayManager();
        payDelegate = new PayDelegate(this, payConfig, payManager, payRequestInfo,this,savedInstanceState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode==KeyEvent.KEYCODE_BACK){
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        payDelegate.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        payDelegate.onSaveInstanceState(outState);
    }
}
