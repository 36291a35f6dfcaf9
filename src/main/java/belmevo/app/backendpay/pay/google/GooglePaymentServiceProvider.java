package belmevo.app.backendpay.pay.google;

import android.app.Activity;
import android.content.Context;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import belmevo.app.backendpay.pay.BaseProvider;
import belmevo.app.backendpay.pay.PayManager;
import belmevo.app.backendpay.pay.PayOrder;
import belmevo.app.backendpay.pay.model.PaymentsResponse;
import belmevo.app.e.request.UserSessionManager;
import belmevo.app.fundamental.Tools.Callback;
import belmevo.app.fundamental.analytics.Logger;
import belmevo.app.fundamental.contextutil.AppContext2;
import belmevo.app.tracksync.TrackSyncPresenter;

/**
 * Pays an order through Google Play Billing (channel 5). A bought plan is only handed to the pay
 * server for validation (PayManager.checkPayment / verifyPurchase); it counts as paid when the
 * server says so, and is then acknowledged to the store. The order id travels with the purchase as
 * its obfuscated profile id.
 */
public class GooglePaymentServiceProvider extends BaseProvider implements PurchasesUpdatedListener {
    private static final String TAG = GooglePaymentServiceProvider.class.getName();
    public static final int PROVIDER_ID = 5;

    private final UserSessionManager sessionManager;
    private final TrackSyncPresenter trackLimit;
    private final BillingClient billingClient;
    /**
     * Purchase tokens by order id, for the acknowledgement after the server's validation.
     */
    private final Map<String, String> purchaseTokens = new HashMap<>();
    /**
     * Actions waiting for the billing connection. With connecting set, only one startConnection is
     * under way at a time.
     */
    private final List<Runnable> pendingOnConnection = new ArrayList<>();
    private boolean connecting = false;
    /**
     * The order whose purchase screen is open, for a cancel or an error that names no purchase.
     */
    private String currentOrderId;

    public GooglePaymentServiceProvider(Context context, PayManager manager, UserSessionManager sessionManager, TrackSyncPresenter trackLimit) {
        super(context, manager);
        this.sessionManager = sessionManager;
        this.trackLimit = trackLimit;
        this.billingClient = BillingClient.newBuilder(context).setListener(this).enablePendingPurchases().build();
    }

    /**
     * Runs the action once the billing service is connected, or at once with the service not
     * ready when it cannot be reached.
     */
    private void whenConnected(Runnable action) {
        if (billingClient.isReady()) {
            action.run();
            return;
        }
        // Queued before the connecting check, so a call made during an attempt is run by that
        // attempt's callback.
        pendingOnConnection.add(action);
        if (connecting) {
            return;
        }
        connecting = true;
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                Logger.info(TAG, "Google Play 结算服务连接结果 %d %s", billingResult.getResponseCode(), billingResult.getDebugMessage());
                // Runs the queue whatever the result; each action checks isReady itself.
                runPending();
            }

            @Override
            public void onBillingServiceDisconnected() {
                Logger.info(TAG, "Google Play 结算服务断开");
                // A disconnect also empties the queue, so no caller is left waiting on a
                // connection that was lost.
                runPending();
            }
        });
    }

    private void runPending() {
        connecting = false;
        // Copied and cleared first: an action that calls whenConnected again queues for a new
        // attempt instead of changing the list being run.
        List<Runnable> actions = new ArrayList<>(pendingOnConnection);
        pendingOnConnection.clear();
        for (Runnable action : actions) {
            action.run();
        }
    }

    @Override
    public boolean isAvailable() {
        return AppContext2.hasGooglePlay();
    }

    /**
     * Connects to the billing service first; the payment itself starts in retryDelay.
     */
    @Override
    public void checkAvailable(final Callback<Boolean> callback) {
        whenConnected(new Runnable() {
            @Override
            public void run() {
                callback.onResult(false);
            }
        });
    }

    /**
     * Looks the store sku up and opens Google Play's purchase screen for it.
     *
     * @return 0 when the lookup has started (its outcome is reported later), otherwise the error
     * code to report at once
     */
    @Override
    protected int retryDelay(final PayOrder order) {
        final Activity activity = getActivity();
        // A failed launch later reports the same code.
        if (!billingClient.isReady() || activity == null) {
            Logger.error(TAG, "Google Play 结算不可用");
            return -21030102;
        }
        // Set before the asynchronous lookup so that a cancel or error from onPurchasesUpdated,
        // which names no purchase, still reaches this order.
        currentOrderId = order.getOrderId();
        QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder()
                .setProductList(Collections.singletonList(QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(order.getSku())
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build()))
                .build();
        billingClient.queryProductDetailsAsync(params, (billingResult, productDetailsList) -> {
            // An empty list means the store knows no subscription with this sku.
            if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK || productDetailsList.isEmpty()) {
                Logger.error(TAG, "查询商品失败 %s %s", order.getSku(), billingResult.getDebugMessage());
                payManager.reportResult(order.getOrderId(), -21030002, billingResult.getDebugMessage());
                return;
            }
            ProductDetails details = productDetailsList.get(0);
            BillingFlowParams.ProductDetailsParams.Builder product = BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(details);
            // Only the first offer's token is used; a subscription without offers launches with
            // none.
            if (details.getSubscriptionOfferDetails() != null && !details.getSubscriptionOfferDetails().isEmpty()) {
                product.setOfferToken(details.getSubscriptionOfferDetails().get(0).getOfferToken());
            }
            // orderIdOf reads this profile id back, so purchases that lack it are ignored both
            // here and in queryPurchases.
            BillingFlowParams.Builder flow = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(Collections.singletonList(product.build()))
                    .setObfuscatedProfileId(order.getOrderId());
            if (order.getGroupId() != null) {
                flow.setObfuscatedAccountId(order.getGroupId());
            }
            BillingResult launched = billingClient.launchBillingFlow(activity, flow.build());
            if (launched.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                Logger.error(TAG, "启动 Google Play 支付失败 %s", launched.getDebugMessage());
                payManager.reportResult(order.getOrderId(), -21030102, launched.getDebugMessage());
            }
        });
        // 0 even when the lookup later fails; those failures go through reportResult.
        return 0;
    }

    /**
     * Google Play's answer to the purchase screen: a bought plan goes to the server for validation;
     * a cancel or an error ends the payment unpaid.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        int code = billingResult.getResponseCode();
        // OK with null purchases falls through to the unpaid path and is reported as -21030102.
        if (code == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (Purchase purchase : purchases) {
                String orderId = orderIdOf(purchase);
                // Only purchased ones go to the server; pending ones are skipped here.
                if (orderId != null && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    // Cleared so that a later cancel or error callback does not report this order
                    // as failed.
                    currentOrderId = null;
                    payManager.checkPayment(orderId);
                }
            }
            return;
        }
        String orderId = currentOrderId;
        currentOrderId = null;
        Logger.info(TAG, "Google Play 支付未完成 %d %s", code, billingResult.getDebugMessage());
        if (orderId != null) {
            // A user cancel gives -21030301, any other code -21030102.
            payManager.reportResult(orderId, code == BillingClient.BillingResponseCode.USER_CANCELED ? -21030301 : -21030102,
                    billingResult.getDebugMessage());
        }
    }

    /**
     * The plans bought in Google Play and not yet acknowledged, for the server to validate; never
     * null, so nothing counts as paid without that validation.
     */
    @Override
    public void queryPurchases(final Callback<PaymentsResponse> callback) {
        whenConnected(new Runnable() {
            @Override
            public void run() {
                final PaymentsResponse response = new PaymentsResponse(PROVIDER_ID);
                // The list is set first, so the callback always gets a list, even when the service
                // is not ready.
                response.setPayments(new ArrayList<PaymentsResponse.PaymentItem>());
                if (!billingClient.isReady()) {
                    callback.onResult(response);
                    return;
                }
                billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(),
                        (billingResult, purchases) -> {
                            for (Purchase purchase : purchases) {
                                String orderId = orderIdOf(purchase);
                                // Acknowledged purchases were already handled, so only
                                // unacknowledged purchased ones go to the server.
                                if (orderId == null || purchase.isAcknowledged()
                                        || purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
                                    continue;
                                }
                                // The tokens live only in memory; after a restart, consumePurchase
                                // finds them again only after the next queryPurchases.
                                purchaseTokens.put(orderId, purchase.getPurchaseToken());
                                response.getPayments().add(new PaymentsResponse.PaymentItem(orderId, purchase.getOriginalJson(), purchase.getPurchaseToken()));
                            }
                            callback.onResult(response);
                        });
            }
        });
    }

    /**
     * After the server has validated the payments: acknowledges them to the store and reloads what
     * the plan changes (the user's membership and the track limit).
     */
    @Override
    protected void consumePurchase(PaymentsResponse paymentsResponse) {
        for (PaymentsResponse.PaymentItem item : paymentsResponse.getPayments()) {
            // Removed so each token is acknowledged at most once; an item without a stored token
            // is not acknowledged.
            String token = purchaseTokens.remove(item.getOrderId());
            if (token == null || !billingClient.isReady()) {
                continue;
            }
            billingClient.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder().setPurchaseToken(token).build(),
                    billingResult -> Logger.info(TAG, "确认购买 %d", billingResult.getResponseCode()));
        }
        // Runs even when nothing was acknowledged.
        sessionManager.refreshUserInfo();
        trackLimit.refreshCount();
    }

    private static String orderIdOf(Purchase purchase) {
        // Null when the purchase carries no account identifiers.
        return purchase.getAccountIdentifiers() == null ? null : purchase.getAccountIdentifiers().getObfuscatedProfileId();
    }
}
