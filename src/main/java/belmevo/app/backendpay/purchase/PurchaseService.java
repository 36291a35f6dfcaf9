/*
 * Creates a server order for a purchase request and turns the reply into a PurchaseResult for the
 * caller. requestPurchase builds the request with PayRequestFactory, sends it through PayHttpStack
 * and returns it. handleResponse checks the reply step by step and, if every check passes,
 * attaches the channels PayManager currently reports as available.
 */
package belmevo.app.backendpay.purchase;

import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import belmevo.app.backendpay.net.PayHttpStack;
import belmevo.app.backendpay.net.PayRequestFactory;
import belmevo.app.backendpay.pay.PayManager;
import belmevo.app.backendpay.pay.model.OrderPayload;
import belmevo.app.backendpay.pay.model.PayRequest;
import belmevo.app.network.api.request.ApiResponse;
import belmevo.app.network.api.request.JsonRequest;
import belmevo.app.fundamental.analytics.Logger;

public class PurchaseService {
    public static final String TAG = "belmevo.app.backendpay.e.b";
    private final PayHttpStack orderStore;
    private final PayRequestFactory paymentStore;

    public PurchaseService(PayHttpStack orderStore, PayRequestFactory paymentStore, PayManager payManager) {
        this.orderStore = orderStore;
        this.paymentStore = paymentStore;
        this.payManager = payManager;
    }

    /**
     * Copies PayManager's current set of available channels into a list, in HashSet order, which
     * is not a preference order.
     */
    private List<Integer> availableChannels(OrderPayload orderPayload) {
        Set<Integer> channels = payManager.getAvailableChannels();
        List<Integer> result = new ArrayList<>(channels);

        return result;
    }

    /**
     * Checks run in this order: a non-zero server code fails with the server's code and message.
     * Missing data, a missing order or empty order id, a sku list that is null or not exactly one
     * item, and an empty storeSku each fail with -21030001. No available channel fails with
     * -21030102. Only when all pass is a success with code 0 returned.
     */
    private void handleResponse(ApiResponse<OrderPayload> response, PurchaseCallback callback) {
        if(response.getCode() != 0) {
            callback.onResult(PurchaseResult.failure(response.getCode(), response.getMessage()));
        }else if(response.getData() == null) {
            Logger.warn(TAG, "purchase 没有返回模型");
            callback.onResult(PurchaseResult.failure(-21030001, response.getMessage()));
        }else {
            OrderPayload orderPayload = response.getData();
            OrderPayload.OrderDetail orderDetail = orderPayload.getOrder();
            if(orderDetail == null || TextUtils.isEmpty(orderDetail.getId())) {
                Logger.warn(TAG, "purchase 没有返回 order " + orderDetail);
                callback.onResult(PurchaseResult.failure(-21030001, response.getMessage()));
            }else if(orderDetail.getSkuList() == null || orderDetail.getSkuList().size() != 1) {
                Logger.warn(TAG, "purchase 返回 skuList 异常" + orderDetail);
                callback.onResult(PurchaseResult.failure(-21030001, response.getMessage()));
            }else {
                List<OrderPayload.SkuItem> skuList = orderDetail.getSkuList();
                String sku = skuList.get(0).getStoreSku();
                if(TextUtils.isEmpty(sku)) {
                    Logger.warn(TAG, "purchase 没有返回 storeSku " + orderDetail);
                    callback.onResult(PurchaseResult.failure(-21030001, response.getMessage()));
                }else {
                    List<Integer> availableChannels = availableChannels(orderPayload);
                    if (availableChannels.size() == 0) {
                        Logger.warn(TAG, "没有合适的支付商 " + orderDetail);
                        callback.onResult(PurchaseResult.failure(-21030102, null));
                    } else {
                        callback.onResult(PurchaseResult.success(0, sku, orderDetail.getId(), availableChannels));
                    }
                }
            }
        }
    }

    private final PayManager payManager;
    /**
     * Transport errors fail with -21030001 and no message; the request object is returned after it
     * has been sent.
     */
    public JsonRequest<OrderPayload> requestPurchase(PayRequest paymentRequest, final PurchaseCallback callback) {
        JsonRequest<OrderPayload> paymentRequest1 = paymentStore.createPaymentRequest(paymentRequest,new JsonRequest.ResultListener<OrderPayload>() {
            @Override
            public void onResponse(ApiResponse<OrderPayload> response) {
                handleResponse(response, callback);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                callback.onResult(PurchaseResult.failure(-21030001, null));
            }
        });
        orderStore.send(paymentRequest1);
        return paymentRequest1;
    }
}
