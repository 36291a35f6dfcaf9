/*
 * Tests social-account flows through UserPagesApp. A Google link is unlinked from the account
 * page's Social accounts list through a confirm dialog. A WeChat sign-in first asks for the terms,
 * answers through WXEntryActivity, opens the bind page and creates an account with an e-mailed
 * code and a password. An OAuth authorize link returns a result URL that carries the asked scopes,
 * the client id and a session id. Pages load and answer asynchronously, so the tests wait with
 * UserPagesApp.await, idling the main looper inside the condition where the page has to catch up.
 */
package belmevo.app.ui.user;

import static belmevo.app.ui.user.UserPagesApp.click;
import static belmevo.app.ui.user.UserPagesApp.idle;
import static belmevo.app.ui.user.UserPagesApp.texts;
import static belmevo.app.ui.user.UserPagesApp.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import belmevo.app.authorization.wxapi.WXEntryActivity;
import belmevo.app.ui.user.page.oauth.UserOAuthActivity;
import belmevo.app.ui.user.page.userbindaccount.UserBindAccountActivity;
import belmevo.app.ui.user.page.userbindaccount.viewmodel.UserBindAccountViewModel;
import belmevo.app.ui.user.page.usersignin.UserSignInActivity;
import belmevo.app.ui.user.page.usersocialaccount.UserSocialAccountActivity;
import belmevo.app.uikit.activityandfragment.dialog.ConfirmDialogFragment;

/** Social accounts linked and unlinked, a third-party sign-in bound to an account, an app authorized. */
@RunWith(RobolectricTestRunner.class)
public class UserSocialTest {
    @org.junit.After
    public void closePages() {
        UserPagesApp.closeAll();
    }

    @Test
    public void linkedAccountIsUnlinked() {
        String address = "social@user-test.example";
        UserPagesApp app = new UserPagesApp().signedIn(address, "secret12");
        // a Google sign-in linked before
        app.send(app.api.createThirdPartyLogin(2, "google-token", 1, "g-1", r -> { }, null));
        // the account page's social accounts row
        View info = UserCenterTest.accountPage(app, address).getWindow().getDecorView();
        click(info, "Social accounts");
        UserSocialAccountActivity page = app.open(UserSocialAccountActivity.class, app.nextStarted(UserSocialAccountActivity.class));
        View root = page.getWindow().getDecorView();
        // An Unlink text showing means the linked row has loaded.
        UserPagesApp.await(() -> { idle(); return texts(root).contains("Unlink"); });
        click(root, "Google");
        // The confirm dialog is found by its ConfirmDialogFragment tag and suffix; its positive
        // button's label is checked before it is pressed.
        AlertDialog confirm = (AlertDialog) UserSettingsTest.dialog(page, ConfirmDialogFragment.class.getName() + "_20001").getDialog();
        assertEquals("Unlink", confirm.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The test passes once no Unlink text remains, that is, once the removed row is gone from
        // the list.
        UserPagesApp.await(() -> { idle(); return !texts(root).contains("Unlink"); });
    }

    @Test
    public void weChatSignInWithNoAccountYetIsBoundToANewAccountAndSignsIn() {
        UserPagesApp app = new UserPagesApp();
        // Logs out only when a user is present, so the sign-in page starts signed out either way.
        if (app.session.getCurrentUser() != null) app.session.logout();
        // WeChat is installed on this device
        app.install("com.tencent.mm");
        UserSignInActivity signIn = app.open(UserSignInActivity.class);
        View root = signIn.getWindow().getDecorView();
        // the terms box unticked: a sign-in button asks for the terms first
        CheckBox terms = (CheckBox) UserSignUpTest.first(root, CheckBox.class);
        // Unticking only a ticked box leaves it off whatever its starting state, so the first
        // WeChat press must raise the terms dialog.
        if (terms.isChecked()) terms.performClick();
        idle();
        click(root, "WeChat");
        // The request dialog is found by its fragment tag, and its text is read from the views of
        // the dialog window.
        View ask = UserSettingsTest.dialog(signIn, ConfirmDialogFragment.class.getName() + "_10009").getDialog().getWindow().getDecorView();
        assertTrue(texts(ask).toString(), texts(ask).contains("Please read and agree to the privacy policy to continue."));
        terms.performClick();
        idle();
        click(root, "WeChat");
        // With the terms ticked, the same button now starts an intent aimed at WeChat's package.
        assertEquals("com.tencent.mm", app.nextStarted().getComponent().getPackageName());

        // WeChat answers the app's entry activity; the identity has no account yet: the bind page opens
        Intent answer = new Intent().setComponent(new ComponentName(app.app, "belmevo.app.wxapi.WXEntryActivity"))
                .putExtra("wx_command", 1).putExtra("wx_err_code", 0).putExtra("wx_code", "wechat-code-1");
        // keep hands the controller to UserPagesApp; only create is run, and the test then waits
        // for the activity to start the next page.
        UserPagesApp.keep(Robolectric.buildActivity(WXEntryActivity.class, answer)).create();
        UserPagesApp.await(() -> { idle(); return Shadows.shadowOf(app.app).peekNextStartedActivity() != null; });
        UserBindAccountActivity page = app.open(UserBindAccountActivity.class, app.nextStarted(UserBindAccountActivity.class));
        View form = page.getWindow().getDecorView();
        UserBindAccountViewModel vm = page.getViewModel();
        String address = "binder@user-test.example";
        type(form, "E-mail", address);
        // The bind page reuses the code step, then takes the password pair on the same form.
        app.passCodeStep(form, vm, address);
        type(form, "Password", "secret12");
        type(form, "Confirm password", "secret12");
        click(form, "Next");
        UserPagesApp.await(() -> app.session.getCurrentUser() != null);
        assertEquals(address, app.session.getCurrentUser().getEmail());
        assertEquals("secret12", app.users.account(address).password);
    }

    @Test
    public void appIsAuthorizedWithTheScopesItAsksFor() {
        UserPagesApp app = new UserPagesApp().signedIn("owner@user-test.example", "secret12");
        // The scopes are comma-separated in the launch link; the result URL is expected to carry
        // them with the comma encoded as %2C.
        Intent launch = new Intent(Intent.ACTION_VIEW, Uri.parse("https://user.tracking.example/oauth2.0/authorize?client_id=partner-app&scope=email,profile"));
        UserOAuthActivity page = app.open(UserOAuthActivity.class, launch);
        View root = page.getWindow().getDecorView();
        // Waits until the prompt with the app's display name has loaded before pressing Authorize.
        UserPagesApp.await(() -> { idle(); return texts(root).contains("Partner App asks for access to:"); });
        click(root, "Authorize");
        // Authorize is expected to finish with RESULT_OK and return the URL in the AUTHORIZE_URL
        // extra.
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(page).getResultCode());
        String url = Shadows.shadowOf(page).getResultIntent().getStringExtra("AUTHORIZE_URL");
        assertTrue(url, url.contains("scope=email%2Cprofile") && url.contains("client_id=partner-app") && url.contains("sessionId="));
    }
}
