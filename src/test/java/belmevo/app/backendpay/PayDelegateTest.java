/*
 * Runs two purchase paths through the payment code and checks that each ends with a nonzero code.
 * In the first, a pay deep link goes through PayDelegate, and its listener records the code. In
 * the second, a store purchase is fed straight into the Google provider's purchase callback, and
 * the test polls the stored record until it is done. Both tests wait with TestSession.await, which
 * idles the main looper between polls.
 */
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
import org.robolectric.RuntimeEnvironment;

import belmevo.app.application.YQApplication;
import belmevo.app.application.dagger.AppComponent;
import belmevo.app.backendpay.pay.PayIntentParser;
import belmevo.app.backendpay.pay.PayManager;
import belmevo.app.backendpay.pay.PayOrder;
import belmevo.app.backendpay.pay.PayRecordStore;
import belmevo.app.backendpay.pay.google.GooglePaymentServiceProvider;
import belmevo.app.e.request.TestSession;
import belmevo.app.ui.user.UserPagesApp;

/** Buying a plan, which can only end unpaid here (no store, pay server behind pinned roots). */
@RunWith(RobolectricTestRunner.class)
public class PayDelegateTest {
    @Test
    public void planPurchaseEndsUnpaid() {
        // The signed-in app supplies the pay config and the pay manager that PayDelegate is built
        // on below.
        UserPagesApp app = new UserPagesApp().signedIn("plan.buyer@account-test.example", "secret12");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<Integer> codes = new ArrayList<>();
        // The intent carries name, sku and currency as query parameters, and PayIntentParser.parse
        // turns them into the order the delegate starts. The listener keeps only the code from
        // each report.
        new PayDelegate(activity, app.container.getPayConfig(), app.container.getPayManager(),
                PayIntentParser.parse(new Intent(Intent.ACTION_VIEW, Uri.parse("belmevo://pay?name=Basic&sku=plan.basic.month&cur=usd"))),
                (finished, code, message) -> codes.add(code), null);
        TestSession.await(() -> !codes.isEmpty());
        // Only the first reported code is checked, so any code other than 0 passes, whichever
        // failure the delegate reports.
        assertNotEquals(0, (int) codes.get(0));
    }

    @Test
    public void planBoughtInTheStoreIsNotPaidWithoutTheServersValidation() throws Exception {
        // the pay parts of the component this test's application built
        AppComponent app = YQApplication.getAppComponent();
        PayManager payManager = app.payManager();
        new PayRecordStore(RuntimeEnvironment.getApplication()).add(new PayOrder("PO-1", "plan.basic.month", "plan.basic.month", 5));
        // The purchase is built from a JSON string. Its product id, token t1 and profile id PO-1
        // are what the provider receives.
        Purchase bought = new Purchase("{\"productId\":\"plan.basic.month\",\"purchaseState\":0,\"purchaseToken\":\"t1\","
                + "\"obfuscatedProfileId\":\"PO-1\"}", "signature");
        new GooglePaymentServiceProvider(RuntimeEnvironment.getApplication(), payManager, app.userSessionManager(), app.trackSyncPresenter()).onPurchasesUpdated(
                BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(), Collections.singletonList(bought));
        // The record settles only after the pay side has answered, so reading getCode before
        // isDone would see an unfinished record.
        TestSession.await(() -> payManager.findRecord("PO-1").isDone());
        assertNotEquals(0, payManager.findRecord("PO-1").getCode());
    }
}
