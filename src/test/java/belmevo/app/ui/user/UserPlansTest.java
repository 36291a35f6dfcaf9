/*
 * Walks the membership flow with Robolectric, using UserPagesApp to sign in, start pages and
 * collect the intents each tap starts. Each test opens the next page from the intent it read off
 * the queue, usually with app.open. Pay requests never get an answer, so every page first shows a
 * retry. Each test then writes the plan or subscription list straight into the page's view model
 * and checks what that page shows and starts next. The @After hook calls UserPagesApp.closeAll
 * after every test, whether it passed or failed.
 */
package belmevo.app.ui.user;

import static belmevo.app.ui.user.UserPagesApp.await;
import static belmevo.app.ui.user.UserPagesApp.click;
import static belmevo.app.ui.user.UserPagesApp.idle;
import static belmevo.app.ui.user.UserPagesApp.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import java.util.List;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import belmevo.app.backendpay.model.ProductInfo;
import belmevo.app.backendpay.model.UserSubscriptionModel;
import belmevo.app.ui.user.page.usermember.UserMemberActivity;
import belmevo.app.ui.user.page.userplan.PayCallBackFragment;
import belmevo.app.ui.user.page.userplan.UserPlanActivity;
import belmevo.app.ui.user.page.userplan.UserPlanDialog;
import belmevo.app.ui.user.pay.PayActivity;
import belmevo.app.uikit.activityandfragment.YQFragmentActivity;

/** Membership from the Account tab's row: a member's page, and a free account's way from its member page to the plans, the pay-method dialog and a purchase that ends unpaid. */
@RunWith(RobolectricTestRunner.class)
public class UserPlansTest {
    @After
    public void closePages() {
        UserPagesApp.closeAll();
    }

    @Test
    public void freeAccountBuysAPlanThatEndsUnpaid() {
        UserPagesApp app = new UserPagesApp().signedIn("plan.shopper@user-test.example", "secret12");
        // the Account tab's membership row: a free account's member page leads to the plans
        click(UserCenterTest.showTab(), "0 / 40");
        // For a free account, the member page finishing right after it opens, together with the
        // plans intent taken next, is how the row forwards to the plans.
        UserMemberActivity member = app.open(UserMemberActivity.class, app.nextStarted(UserMemberActivity.class));
        assertTrue(member.isFinishing());
        Intent plansIntent = app.nextStarted(UserPlanActivity.class);

        // The controller is kept rather than opened through app.open because the test drives its
        // pause, stop, start and resume steps below.
        ActivityController<UserPlanActivity> page = UserPagesApp.keep(Robolectric.buildActivity(UserPlanActivity.class, plansIntent)).setup();
        UserPlanActivity plans = page.get();
        View root = plans.getWindow().getDecorView();
        // pay calls cannot reach the stand-in (the pay client trusts only its pinned roots): the page offers a retry
        await(() -> { idle(); return texts(root).containsAll(List.of("Network error", "Refresh")); });
        // the user leaves the page and comes back: the plans are asked for again
        page.pause().stop().start().resume();
        // A non-null pending request right after resume is what shows the plans were requested
        // again.
        assertNotNull(plans.getViewModel().getPendingRequest().get());
        await(() -> { idle(); return texts(root).containsAll(List.of("Network error", "Refresh")); });
        // the plans as the pay API lists them: a one-off and a subscription product per member level
        plans.getViewModel().getPlans().set(new Gson().fromJson("[{key:4010,sku:'plan.basic.month',price:2.99,original:3.99,tag:'$'},"
                + "{key:4010,sku:'plan.basic.month.auto',price:2.99,original:3.99,tag:'$',subscription:true},"
                + "{key:4020,sku:'plan.pro.month',price:9.99,original:12.99,tag:'$'},{key:4020,sku:'plan.pro.year',price:89.99,original:119.88,tag:'$',subscription:true}]",
                new TypeToken<List<ProductInfo>>() { }.getType()));
        // Idling lets the page render the plans set above before "Buy now" is looked up by its
        // text.
        idle();
        click(root, "Buy now");
        // the pay-method dialog, the subscription ticked
        View methods = UserSettingsTest.dialog(plans, UserPlanDialog.class.getName() + "_20003").getDialog().getWindow().getDecorView();
        assertTrue(texts(methods).contains("By paying you agree to the Terms of Service and the Privacy Policy."));
        click(methods, "Google Pay");
        // nextStarted without a class takes whatever was started next, so the component is checked
        // explicitly.
        Intent payIntent = app.nextStarted();
        assertEquals(PayActivity.class.getName(), payIntent.getComponent().getClassName());
        // With the subscription ticked, the first level (4010) resolves to its subscription
        // product, so the intent carries plan.basic.month.auto rather than plan.basic.month.
        assertEquals("plan.basic.month.auto", payIntent.getStringExtra("sku"));
        assertEquals(5, payIntent.getIntExtra("providerType", 0));

        PayActivity pay = app.open(PayActivity.class, payIntent);
        // await keeps idling the main looper until PayActivity finishes by itself.
        await(() -> { idle(); return pay.isFinishing(); });
        Intent paid = shadowOf(pay).getResultIntent();
        // Because 0 is also the default, a result with no code fails here as well, so only an
        // explicit nonzero code passes.
        assertNotEquals(0, paid.getIntExtra("code", 0));

        // the result page says it failed, with the price
        shadowOf(plans).receiveResult(payIntent, Activity.RESULT_OK, paid);
        // receiveResult hands PayActivity's result to the plans page as if it had returned, and
        // idling lets the page act on it and start the result page.
        idle();
        Intent resultIntent = app.nextStarted();
        assertEquals(YQFragmentActivity.class.getName(), resultIntent.getComponent().getClassName());
        assertEquals(PayCallBackFragment.class.getName(), resultIntent.getStringExtra("CLASS_NAME"));
        // The default of true means this passes only if the flag was sent as false.
        assertFalse(resultIntent.getBooleanExtra("IS_SUCCEED", true));
        YQFragmentActivity result = app.open(YQFragmentActivity.class, resultIntent);
        // The host built the fragment named in CLASS_NAME, so it is the only one in its manager,
        // and its dialog holds the texts.
        View dialog = ((PayCallBackFragment) result.getSupportFragmentManager().getFragments().get(0)).getDialog().getWindow().getDecorView();
        List<String> shown = texts(dialog);
        assertEquals(paid.getStringExtra("message"), shown.get(0));
        assertTrue(shown.toString(), shown.containsAll(List.of("Choose a payment provider", "Google Play")));
        // The last two texts are the chosen plan's tag and price ('$' and 2.99), followed by the
        // OK button.
        assertEquals(shown.toString(), List.of("$2.99", "OK"), shown.subList(shown.size() - 2, shown.size()));
        click(dialog, "OK");
        // With a default of 0, this passes only if tapping OK put ACTION_TYPE 2 in the host's
        // result.
        assertEquals(2, shadowOf(result).getResultIntent().getIntExtra("ACTION_TYPE", 0));
    }

    @Test
    public void membershipRowOpensTheMemberPageOfAMember() {
        String address = "member@user-test.example";
        UserPagesApp app = new UserPagesApp().signedIn(address, "secret12");
        // a member with a Google Play subscription (platform 3: the page manages it on Google Play)
        app.users.account(address).level = 1;
        app.users.account(address).expires = "2027-01-01 00:00:00";
        app.users.account(address).subscriptions.add(Map.of("sku", "plan.pro.year", "mapSku", "plan.pro.year", "platform", 3, "st", "2026-01-01 00:00:00", "et", "2027-01-01 00:00:00"));
        app.session.refreshUserInfo();
        // Waiting until the session reports level 1 before the tap keeps the row from taking the
        // free-account path.
        await(() -> app.session.getCurrentUser().getPrimaryMessage().getLevel() == 1);

        click(UserCenterTest.showTab(), "0 / 40");
        UserMemberActivity member = app.open(UserMemberActivity.class, app.nextStarted(UserMemberActivity.class));
        View root = member.getWindow().getDecorView();
        assertFalse(member.isFinishing());
        // the subscription list comes only through the pay client, whose handshake trusts just its pinned roots
        // (PayHttpStack, RootCertificates), so the stand-in's answer never arrives: the page offers a retry
        await(() -> { idle(); return texts(root).containsAll(List.of("Network error", "Refresh")); });
        // the account's subscriptions as the pay API lists them
        member.getViewModel().getMemberList().set(new Gson().fromJson(new Gson().toJson(app.users.account(address).subscriptions),
                new TypeToken<List<UserSubscriptionModel>>() { }.getType()));
        // The toJson and fromJson round trip above turns the account's maps into
        // UserSubscriptionModel objects with the same keys, and idling lets the list render.
        idle();
        assertFalse(member.isFinishing());
        // the level and its expiry from the account's member message, the subscription's action
        assertTrue(texts(root).toString(), texts(root).containsAll(List.of("Member", "Expires:2027-01-01 00:00:00", "Manage >>")));
        click(root, "Manage >>");
        Intent manage = app.nextStarted();
        assertEquals(Intent.ACTION_VIEW, manage.getAction());
        // The view intent targets the store's subscriptions page, with the subscription's sku and
        // the app package as query parameters.
        assertEquals("https://play.google.com/store/account/subscriptions?sku=plan.pro.year&package=belmevo.app", manage.getDataString());
    }
}
