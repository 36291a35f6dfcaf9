/*
 * Runs one payment for an activity, tied to its lifecycle. On create with no saved order id, it
 * asks the purchase service for an order. On success with a supported channel, it stores the order
 * id and starts the payment through the pay manager. With a restored order id, it looks up that
 * order's record instead and reports at once if the record is done. Lifecycle callbacks are
 * forwarded to the pay manager, and the host must also route activity results and instance-state
 * calls here. Payment events finish the flow through the result listener once the record is done.
 */
package belmevo.app.backendpay;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import belmevo.app.backendpay.purchase.PurchaseCallback;
import belmevo.app.backendpay.purchase.PurchaseResult;
import belmevo.app.backendpay.purchase.PurchaseService;
import belmevo.app.backendpay.pay.Named;
import belmevo.app.backendpay.pay.PayManager;
import belmevo.app.backendpay.pay.PaymentEvent;
import belmevo.app.backendpay.pay.PayOrder;
import belmevo.app.backendpay.pay.PayRecord;
import belmevo.app.backendpay.pay.model.PayRequest;
import belmevo.app.fundamental.analytics.Logger;
import belmevo.app.fundamental.lifecycle.FullLifecycleObserverAdapter;
import belmevo.app.fundamental.lifecycle.LifecycleCallbacks;
import belmevo.app.network.api.request.JsonRequest;

public class PayDelegate implements LifecycleCallbacks, Named {
    public static final String TAG = "PayDelegate";
    private final PayManager payManager;
    private final LifecycleOwner activity;
    private final PayResultListener resultListener;
    private final PurchaseService orderVerifier;
    private final PayRequest userInfoProvider;

    public PayDelegate(FragmentActivity activity, PurchaseService orderVerifier, PayManager payManager, PayRequest client, PayResultListener resultListener, Bundle savedInstanceState) {
        this.activity = activity;
        this.payManager = payManager;
        this.orderVerifier = orderVerifier;
        this.resultListener = resultListener;
        this.userInfoProvider = client;
        // The adapter turns the activity's lifecycle events into calls to this object's onCreate
        // through onDestroy methods.
        activity.getLifecycle().addObserver(new FullLifecycleObserverAdapter(this));

        // A restored order id makes onCreate look up the existing payment instead of requesting a
        // new purchase.
        if (savedInstanceState != null) {
            orderId = savedInstanceState.getString(INSTANCE_STATE_KEY_ORDER_ID);
        }
    }


    /**
     * Null until a purchase succeeds or the id is restored from saved state; it is also returned
     * by getName.
     */
    private String orderId;
    private static final String INSTANCE_STATE_KEY_ORDER_ID = "INSTANCE_STATE_KEY_ORDER_ID";
    /**
     * The purchase request still in flight; cleared when its result arrives and cancelled on
     * destroy.
     */
    private JsonRequest request;

    @Override
    public void onCreate(LifecycleOwner owner) {
        payManager.onCreate(owner);
        // No known order yet, so a purchase is requested and handleVerifyResult continues the flow
        // from the callback.
        if (orderId == null) {
            request = orderVerifier.requestPurchase(userInfoProvider, new PurchaseCallback() {
                @Override
                public void onResult(PurchaseResult result) {
                    handleVerifyResult(result);
                }
            });
        } else {
            // 已有订单号时，检查对应支付是否已完成
            PayRecord record = payManager.findRecord(orderId);
            // Returning here also skips payManager.register below, so the delegate is not
            // registered for a restored order that has no record.
            if (record == null) {
                Logger.error(TAG, "找不到对应支付");
                return; // 找不到对应支付
            }

            // A record that is not done reports nothing now; its result is reported later by
            // onEventMainThread.
            if (record.isDone()) {
                // 已完成
                resultListener.onPayFinished(true, record.getCode(), record.getMessage());
            }
        }
        payManager.register(this);

    }

    @Override
    public void onStart(LifecycleOwner owner) {
        payManager.onStart(owner);
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        payManager.onDestroy(owner);
        // Cancelling the pending purchase keeps its callback from starting a payment after the
        // activity is gone.
        if (request != null)
            request.cancel();
        payManager.unregister(this);
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        payManager.onResume(owner);
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        payManager.onPause(owner);
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        payManager.onStop(owner);
    }

    @Override
    public String getName() {
        return orderId;
    }

    /**
     * Turns the purchase response into either a failure report or the start of a payment for the
     * returned order.
     */
    private void handleVerifyResult(PurchaseResult result) {
        this.request = null;

        // Any of these counts as failure: a nonzero code, no order id, or an empty channel list.
        // The server's own code and message are passed on.
        if (result.code != 0 || result.orderId == null || result.channels.size() == 0) {
            Logger.info(TAG, "Purchase失败");
            resultListener.onPayFinished(false, result.code, result.message);
            return;
        }

        // The server must offer the channel the request asked for; otherwise the failure reports
        // this fixed code with the server message.
        if (!result.channels.contains(userInfoProvider.getChannel())) {
            Logger.error(TAG, "得到暂未实现的支付商");
            resultListener.onPayFinished(false, -21030102, result.message);
            return;
        }

        Logger.info(TAG, "Purchase成功，发起支付");
        // The order id is stored before the payment starts, so later events and saved state refer
        // to this order.
        orderId = result.orderId;
        // The order combines the server's order id, the requested sku, the server's sku and the
        // requested channel.
        PayOrder payOrder = new PayOrder(result.orderId, userInfoProvider.getSku(),
                result.sku,
                userInfoProvider.getChannel());

        payManager.startPayment(payOrder);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        payManager.onActivityResult(activity, requestCode, resultCode, data);
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        // Only the pay manager's state is restored here; the delegate's own order id is read in
        // the constructor.
        payManager.onCreate(activity, savedInstanceState);
    }

    public void onSaveInstanceState(Bundle outState) {
        // The id is saved only when known; if it is absent on restore, a new purchase is
        // requested.
        if (orderId != null) {
            outState.putString(INSTANCE_STATE_KEY_ORDER_ID, orderId);
        }
        payManager.onSaveInstanceState(activity, outState);
    }

    /**
     * 用于接收event bus 中的事件
     */
    public void onEventMainThread(PaymentEvent event) {
        // Events that arrive before an order exists are ignored.
        if (TextUtils.isEmpty(orderId)) return;

        PayRecord record = payManager.findRecord(orderId);

        // Unknown or unfinished records are ignored. A done record reports success true with the
        // record's own code and message.
        if (record != null && record.isDone()) {
            // 未完成的订单不接受这个event
            resultListener.onPayFinished(true, record.getCode(), record.getMessage());
        }
    }

    /**
     * Receives the final outcome; failures before payment report success false with the code and
     * message shown above.
     */
    public interface PayResultListener {
        void onPayFinished(boolean success, int code, String message);
    }
}
