package belmevo.app.backendpay;

import static org.junit.Assert.assertNotEquals;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import belmevo.app.backendpay.net.PayHttpStack;
import belmevo.app.backendpay.net.PayRequestFactory;
import belmevo.app.backendpay.pay.PayIntentParser;
import belmevo.app.backendpay.pay.PayManager;
import belmevo.app.backendpay.pay.PayOrder;
import belmevo.app.backendpay.pay.PayRecordStore;
import belmevo.app.backendpay.pay.google.GooglePaymentServiceProvider;
import belmevo.app.backendpay.purchase.PurchaseService;
import belmevo.app.buyer.BuyerConfiguration;
import belmevo.app.buyer.BuyerPreferences;
import belmevo.app.buyer.network.BuyerApiRequests;
import belmevo.app.buyer.network.BuyerCommunication;
import belmevo.app.e.request.TestSession;
import belmevo.app.e.request.UserSessionManager;
import belmevo.app.tracksync.TrackSyncPresenter;

/** Buying a plan, which can only end unpaid here (no store, pay server behind pinned roots). */
@RunWith(RobolectricTestRunner.class)
public class PayDelegateTest {
    private final TestSession t = new TestSession();
    private final UserSessionManager session = t.start();
    private final TrackSyncPresenter trackLimit = new TrackSyncPresenter(session, new BuyerPreferences(t.app.getSharedPreferences("appConfig", 0)),
            new BuyerApiRequests(new BuyerConfiguration()), new BuyerCommunication(t.app, t.network), t.network);
    private final PayHttpStack payQueue = new PayHttpStack(t.app, t.network);
    private final PayRequestFactory requests = new PayRequestFactory(new PayConfiguration());
    private final PayManager payManager = new PayManager(t.app, payQueue, requests, t.network, session, trackLimit);

    @Test
    public void planPurchaseEndsUnpaid() {
        t.signUp("plan.buyer@account-test.example", "secret12");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<Integer> codes = new ArrayList<>();
        new PayDelegate(activity, new PurchaseService(payQueue, requests, payManager), payManager,
                PayIntentParser.parse(new Intent(Intent.ACTION_VIEW, Uri.parse("belmevo://pay?name=Basic&sku=plan.basic.month&cur=usd"))),
                (finished, code, message) -> codes.add(code), null);
        TestSession.await(() -> !codes.isEmpty());
        assertNotEquals(0, (int) codes.get(0));
    }

    @Test
    public void planBoughtInTheStoreIsNotPaidWithoutTheServersValidation() throws Exception {
        new PayRecordStore(t.app).add(new PayOrder("PO-1", "plan.basic.month", "plan.basic.month", 5));
        Purchase bought = new Purchase("{\"productId\":\"plan.basic.month\",\"purchaseState\":0,\"purchaseToken\":\"t1\","
                + "\"obfuscatedProfileId\":\"PO-1\"}", "signature");
        new GooglePaymentServiceProvider(t.app, payManager, session, trackLimit).onPurchasesUpdated(
                BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(), Collections.singletonList(bought));
        TestSession.await(() -> payManager.findRecord("PO-1").isDone());
        assertNotEquals(0, payManager.findRecord("PO-1").getCode());
    }
}
