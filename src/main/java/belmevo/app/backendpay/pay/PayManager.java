/*
 * Coordinates payments across two providers kept in a map under channel numbers 5 and 3. It holds
 * a record store that tracks each payment's state, and a private EventBus that delivers
 * PaymentEvent results to registered subscribers. startPayment records an order and hands the
 * provider's availability answer to a RetryCallback. checkPayment and the network listener both
 * ask providers for outstanding purchases and pass them to verifyPurchase. Its reply lands in
 * onVerifyResult, which consumes verified purchases and posts one outcome per order. notifyResult
 * marks a record with state 4 and posts the event, and the failure branches reuse it.
 */
package belmevo.app.backendpay.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.gms.common.util.CollectionUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import de.greenrobot.event.EventBus;
import belmevo.app.backendpay.net.PayHttpStack;
import belmevo.app.backendpay.net.PayRequestFactory;
import belmevo.app.backendpay.pay.google.GooglePaymentServiceProvider;
import belmevo.app.backendpay.pay.model.PaymentsResponse;
import belmevo.app.backendpay.pay.model.ProviderResponse;
import belmevo.app.backendpay.pay.web.WebPaymentServiceProvider;
import belmevo.app.network.api.request.ApiResponse;
import belmevo.app.network.api.request.JsonRequest;
import belmevo.app.e.request.UserModel;
import belmevo.app.e.request.UserSessionManager;
import belmevo.app.tracksync.TrackSyncPresenter;
import belmevo.app.fundamental.NetworkCommunication.NetworkConfig;
import belmevo.app.fundamental.NetworkCommunication.request.BaseRequest;
import belmevo.app.fundamental.Tools.Callback;
import belmevo.app.fundamental.Tools.CollectionUtils2;
import belmevo.app.fundamental.Tools.ThreadUtil;
import belmevo.app.fundamental.analytics.LogHelper;
import belmevo.app.fundamental.analytics.Logger;
import belmevo.app.fundamental.analytics.Statistics;
import belmevo.app.fundamental.lifecycle.LifecycleCallbacks;

public class PayManager implements LifecycleCallbacks {
    private static final String TAG = PayManager.class.getName();
    /**
     * Keyed by channel number: startPayment looks providers up by PayOrder.getChannel() and
     * onVerifyResult by the response's provider id, so an order with any other channel gets no
     * provider.
     */
    private final Map<Integer, BaseProvider> providers = new HashMap<>();
    private PayHttpStack orderStore;
    private PayRequestFactory paymentStore;
    private NetworkConfig networkQueue;
    private EventBus eventBus;
    /**
     * Indexed by payment id. This class calls update with state 2 when a payment is dispatched, 3
     * when checkPayment finds the id among outstanding purchases, and 4 whenever a result is
     * reported.
     */
    private PayRecordStore paymentRecords;
    private UserSessionManager settings;

    // 网络恢复后查询并验证各渠道未完成的购买
    private RequestQueue.RequestFinishedListener finishedListener = new RequestQueue.RequestFinishedListener() {
        // Fires for every finished request on the queue, but acts only on a BaseRequest whose
        // network connection succeeded.
        @Override
        public void onRequestFinished(Request request) {
            if(request instanceof BaseRequest) {
                BaseRequest baseRequest = (BaseRequest) request;
                if(baseRequest.isNetworkConnectSucceed()){
                    // The listener removes itself before querying, so the recovery query runs once
                    // per registration. The verify failure paths register it again: immediately
                    // after a transport error, and after 30 seconds when the server returns a
                    // non-zero code.
                    networkQueue.removeRequestFinishedListener(this);
                    for(BaseProvider provider : providers.values()) {
                        provider.queryPurchases(new Callback<PaymentsResponse>() {
                            @Override
                            public void onResult(PaymentsResponse result) {
                                // Null or empty query results are ignored, so nothing is sent for
                                // verification when a provider has no outstanding purchases.
                                if(result != null && !CollectionUtils.isEmpty(result.getPayments())) {
                                    verifyPurchase(result);
                                }
                            }
                        });
                    }
                }
            }
        }
    };

    /**
     * Both providers receive this manager, and registering the listener here means the first
     * successful request after construction triggers a recovery query on every provider.
     */
    public PayManager(Context context, PayHttpStack payHttpService, PayRequestFactory paymentStore2, NetworkConfig networkQueue2, UserSessionManager settings2, TrackSyncPresenter messageManager) {
        this.orderStore = payHttpService;
        this.paymentStore = paymentStore2;
        this.networkQueue = networkQueue2;
        this.settings = settings2;
        this.paymentRecords = new PayRecordStore(context);
        GooglePaymentServiceProvider provider0 = new GooglePaymentServiceProvider(context, this, settings2,messageManager);
        WebPaymentServiceProvider provider1 = new WebPaymentServiceProvider(context, this, payHttpService, paymentStore2);

        providers.put(5, provider0);
        providers.put(3, provider1);
        this.eventBus = new EventBus();
        networkQueue2.addRequestFinishedListener(finishedListener);
    }



    /**
     * Package-private so RetryRunnable can report retry errors through the same path that updates
     * the record and posts the event.
     */
    final void notifyResult(String paymentId, int code, String message) {
        paymentRecords.update(paymentId, 4, code, message);
        eventBus.post(new PaymentEvent(paymentId, code, message));
    }

    private void notifyAllResults(PaymentsResponse paymentsResponse, int code, String message) {
        for(PaymentsResponse.PaymentItem item : paymentsResponse.getPayments()) {
            notifyResult(item.getOrderId(), code, message);
        }
    }


    /**
     * A non-zero server code fails every item in the batch with that code and re-arms the listener
     * after 30 seconds. On success the purchases are consumed first, then each returned result is
     * matched against the requested order ids. For example, if A, B and C are sent and the server
     * returns A with code 0 and B with code 5, then A succeeds, B is reported with 5, and C,
     * having no returned result, is reported with -1.
     */
    private void onVerifyResult(ApiResponse<ProviderResponse> response, final PaymentsResponse paymentsResponse) {
        if (response.getCode() != 0) {
            Logger.info(TAG, "验证购买失败");
            ThreadUtil.postDelayed(new Runnable() {
                @Override
                public void run() {
                    networkQueue.addRequestFinishedListener(finishedListener);
                }
            }, 30000);
            notifyAllResults(paymentsResponse, response.getCode(), response.getMessage());
        } else {

            // Consumption happens once for the whole batch and before the per-order codes are
            // read, so a purchase is consumed even when some of its items come back with an error
            // code.
            BaseProvider baseProvider = providers.get(paymentsResponse.getProviderId());
            if(baseProvider != null){
                baseProvider.consumePurchase(paymentsResponse);
            }
            // The set starts with every order id that was sent; each returned result removes its
            // id, and whatever remains afterwards was never answered by the server.
            Set<String> ids = new HashSet<>(CollectionUtils2.map(paymentsResponse.getPayments(), new CollectionUtils2.Converter<PaymentsResponse.PaymentItem, String>() {
                @Override
                public String convert(PaymentsResponse.PaymentItem source) {
                    return source.getOrderId();
                }
            }));
            Logger.info(TAG, "验证购买成功" + ids);
            for (ProviderResponse.PaymentResult result : response.getData().getPayments()) {
                String orderId = result.getOrderId();
                ids.remove(orderId);
                int code = result.getCode();

                // Results whose id has no local record are skipped without posting an event, but
                // their ids were already removed from the unanswered set above.
                PayRecord record = this.paymentRecords.get(orderId);
                if (record == null) {
                    continue;
                }
                if (code == 0) {
                    Statistics.recordUsage("支付", "支付成功");
                    // Has the same effect as notifyResult with code 0 and no message, plus the
                    // usage statistic.
                    paymentRecords.update(orderId, 4, 0, null);
                    eventBus.post(new PaymentEvent(orderId, code, null));

                } else {
                    this.notifyResult(orderId, code, result.getMessage());
                }
            }
            if (ids.size() != 0) {
                Logger.warn(TAG, "未返回需要验证的paymentId,orderID:" + ids);
                for(String id: ids){
                    this.notifyResult(id, -1, null);
                }
            }
        }
    }

    public void onSaveInstanceState(LifecycleOwner lifecycleOwner, Bundle outState) {
        for (BaseProvider p : providers.values()) {
            p.onSaveInstanceState(lifecycleOwner, outState);
        }
    }

    /**
     * Checks first so the same subscriber is never registered on the bus twice.
     */
    public void register(Object object){
        if (!this.eventBus.isRegistered(object)) {
            this.eventBus.register(object);
        }
    }
    public void unregister(Object object){
        this.eventBus.unregister(object);
    }

    /**
     * The response is handled by onVerifyResult with the original batch, so per-order results can
     * be matched against the requested ids. A transport error re-arms the listener at once and
     * fails every item in the batch with -21030001.
     */
    public void verifyPurchase(final PaymentsResponse paymentsResponse) {
        JsonRequest<ProviderResponse> request = paymentStore.createValidateRequest(paymentsResponse, new JsonRequest.ResultListener<ProviderResponse>() {
            @Override
            public void onResponse(ApiResponse<ProviderResponse> response) {
                onVerifyResult(response, paymentsResponse);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                networkQueue.addRequestFinishedListener(finishedListener);
                notifyAllResults(paymentsResponse,-21030001,null);
            }
        });
        orderStore.send(request);
    }

    /**
     * Each lifecycle callback is forwarded to every provider, in HashMap iteration order, which is
     * not specified.
     */
    @Override
    public void onStart(LifecycleOwner lifecycleOwner) {
        for(BaseProvider p : providers.values()) {
            p.onStart(lifecycleOwner);
        }
    }

    @Override
    public void onCreate(LifecycleOwner lifecycleOwner) {
        for(BaseProvider p : providers.values()) {
            p.onCreate(lifecycleOwner);
        }
    }

    @Override
    public void onStop(LifecycleOwner lifecycleOwner) {
        Iterator<BaseProvider> iterator = providers.values().iterator();
        while (iterator.hasNext()) {
            iterator.next().onStop(lifecycleOwner);
        }
    }

    @Override
    public void onResume(LifecycleOwner lifecycleOwner) {

        Iterator<BaseProvider> iterator = providers.values().iterator();
        while(iterator.hasNext()) {
            iterator.next().onResume(lifecycleOwner);
        }
    }

    @Override
    public void onDestroy(LifecycleOwner lifecycleOwner) {
        Iterator<BaseProvider> iterator = providers.values().iterator();
        while (iterator.hasNext()) {
            iterator.next().onDestroy(lifecycleOwner);
        }
    }

    @Override
    public void onPause(LifecycleOwner lifecycleOwner) {

        Iterator<BaseProvider> iterator = providers.values().iterator();
        while (iterator.hasNext()) {
            iterator.next().onPause(lifecycleOwner);
        }
    }

    /**
     * Outcomes that fail early are posted through ThreadUtil.post, so subscribers receive them
     * after this method returns. A reused payment id yields -21030002 and leaves the existing
     * record untouched. A missing or unavailable provider yields -21030102. Otherwise the record
     * moves to state 2 and the provider's availability check continues the flow.
     */
    public void startPayment(PayOrder paymentRequest) {
        final String paymentId = paymentRequest.getOrderId();
        if (this.paymentRecords.get(paymentId) != null) {
            Logger.warn(TAG, "重复使用支付 Request" + LogHelper.getStackTrace());
            ThreadUtil.post(new Runnable() {
                @Override
                public void run() {
                    notifyResult(paymentId, -21030002, null);
                }
            });
            return;
        }
        // The record is added before the provider check, so an order rejected for its channel
        // still occupies its id, and starting it again hits the duplicate branch.
        this.paymentRecords.add(paymentRequest);
        int channel = paymentRequest.getChannel();
        BaseProvider provider = (BaseProvider) providers.get(channel);
        if (provider == null || !provider.isAvailable()) {
            ThreadUtil.post(new Runnable() {
                public void run() {
                    notifyResult(paymentId, -21030102, null);
                }
            });
            return;
        }
        UserModel userModel = settings.getCurrentUser();
        if(userModel != null){
            paymentRequest.setGroupId(userModel.getGroupId());
        }
        this.paymentRecords.update(paymentId, 2, 0, null);
        // If the provider answers true, RetryCallback takes no action; only a negative or null
        // answer can produce a reported error.
        RetryCallback callback = new RetryCallback(this, provider, paymentRequest, paymentId);

        provider.checkAvailable(callback);
    }

    public PayRecord findRecord(String paymentId) {
        return this.paymentRecords.get(paymentId);
    }

    /**
     * Returns the channel keys whose provider reports available right now; the set is empty when
     * none does.
     */
    public Set<Integer> getAvailableChannels() {
        Set<Integer> result = new HashSet<>();
        Set<Map.Entry<Integer,BaseProvider>> providers1 = providers.entrySet();
        for(Map.Entry<Integer, BaseProvider> entry : providers1) {
            if(entry.getValue().isAvailable()) {
                result.add(entry.getKey());
            }
        }
        return result;
    }

    /**
     * Every provider receives every activity result, so each provider must pick out its own
     * request codes.
     */
    public void onActivityResult(LifecycleOwner lifecycleOwner, int requestCode, int resultCode, Intent data) {
        Iterator<BaseProvider> iterator = providers.values().iterator();
        while (iterator.hasNext()) {
            iterator.next().onActivityResult(lifecycleOwner, requestCode, resultCode, data);
        }
    }

    /**
     * Public entry to notifyResult for callers outside this package.
     */
    public void reportResult(String paymentId, int code, String message){
        notifyResult(paymentId, code, message);
    }

    /**
     * With no record, the payment is reported with -21030302. With no provider for the record's
     * channel, the method returns without posting any event.
     */
    public void checkPayment(final String paymentId) {
        PayRecord record = this.paymentRecords.get(paymentId);
        if (record == null) {
            Logger.warn(TAG, "未找到对应支付记录");
            this.notifyResult(paymentId, -21030302, null);
            return;
        }
        PayOrder order = record.getPaymentRequest();
        BaseProvider provider = providers.get(order.getChannel());
        if (provider == null) {
            return;
        }
        provider.queryPurchases(new Callback<PaymentsResponse>() {
            @Override
            public void onResult(PaymentsResponse paymentsResponse) {
                // A null query response is treated as success: the record moves to state 4 and an
                // event with code 0 is posted.
                if (paymentsResponse == null) {
                    Statistics.recordUsage("支付", "支付成功");
                    paymentRecords.update(paymentId, 4, 0, null);
                    eventBus.post(new PaymentEvent(paymentId, 0, null));
                } else {
                    boolean found = false;
                    List<PaymentsResponse.PaymentItem> list = paymentsResponse.getPayments();
                    if (!(list == null || list.size() == 0)) {
                        Iterator<PaymentsResponse.PaymentItem> iterator = list.iterator();
                        while (true) {
                            if (!iterator.hasNext()) {
                                break;
                            }
                            PaymentsResponse.PaymentItem item = iterator.next();
                            if (TextUtils.equals(paymentId, item.getOrderId())) {
                                found = true;
                                break;
                            }
                        }
                        // If the id is among the outstanding purchases, the record moves to state
                        // 3 and the final result waits for verification. If it is missing,
                        // -21030302 is posted for this id.
                        if (found) {
                            paymentRecords.update(paymentId, 3, 0, null);
                        } else {
                            Logger.warn(TAG, "支付成功但获得验证模型中没有存在请求对应的id");
                            notifyResult(paymentId, -21030302, null);
                        }
                        // The whole list is verified whether or not this payment id was found. For
                        // example, a query returning only order X while checking Y reports Y with
                        // -21030302 and still sends X for verification.
                        verifyPurchase(paymentsResponse);
                    }else{
                        Logger.warn(TAG, "支付成功但获得验证模型中验证列表为空");
                        notifyResult(paymentId, -21030302, null);
                    }
                }
            }
        });
    }

    /**
     * Overload carrying the saved state bundle, forwarded to every provider.
     */
    public void onCreate(LifecycleOwner lifecycleOwner, Bundle savedInstanceState) {
        for (BaseProvider p : providers.values()) {
            p.onCreate(lifecycleOwner, savedInstanceState);
        }
    }
}
