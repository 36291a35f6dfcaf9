package belmevo.app.ui.user;

import static belmevo.app.ui.user.UserPagesApp.click;
import static belmevo.app.ui.user.UserPagesApp.idle;
import static belmevo.app.ui.user.UserPagesApp.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import belmevo.app.ui.user.page.oauth.UserOAuthActivity;
import belmevo.app.ui.user.page.userbindaccount.UserBindAccountActivity;
import belmevo.app.ui.user.page.userbindaccount.viewmodel.UserBindAccountViewModel;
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
        UserPagesApp app = new UserPagesApp().signedIn("social@user-test.example", "secret12");
        // a Google sign-in linked before
        app.send(app.api.createThirdPartyLogin(2, "google-token", 1, "g-1", r -> { }, null));
        UserSocialAccountActivity page = app.open(UserSocialAccountActivity.class);
        View root = page.getWindow().getDecorView();
        UserPagesApp.await(() -> { idle(); return texts(root).contains("Unlink"); });
        click(root, "Google");
        AlertDialog confirm = (AlertDialog) UserSettingsTest.dialog(page, ConfirmDialogFragment.class.getName() + "_20001").getDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        UserPagesApp.await(() -> { idle(); return !texts(root).contains("Unlink"); });
    }

    @Test
    public void thirdPartySignInIsBoundToAnAccount() {
        String address = "binder@user-test.example";
        UserPagesApp app = new UserPagesApp().signedIn(address, "secret12");
        app.session.logout();
        // a VK identity no account has yet
        assertEquals(-10010503, app.send(app.api.createThirdPartyLoginWithLanguage(9, "vk-token", 1, "vk-7", r -> { }, null)).getCode());

        UserBindAccountActivity page = app.open(UserBindAccountActivity.class);
        View root = page.getWindow().getDecorView();
        UserBindAccountViewModel vm = page.getViewModel();
        vm.getPhoneNumber().set(address);
        UserSignUpTest.sendCodeField(root).getYQCountDownTimeTextView().performClick();
        UserPagesApp.settle(vm);
        vm.getVerificationCode().set(app.users.code(address));
        click(root, "Next");
        UserPagesApp.await(() -> app.session.getCurrentUser() != null);
        assertEquals(address, app.session.getCurrentUser().getEmail());
    }

    @Test
    public void appIsAuthorizedWithTheScopesItAsksFor() {
        UserPagesApp app = new UserPagesApp().signedIn("owner@user-test.example", "secret12");
        Intent launch = new Intent(Intent.ACTION_VIEW, Uri.parse("https://user.tracking.example/oauth2.0/authorize?client_id=partner-app&scope=email,profile"));
        UserOAuthActivity page = app.open(UserOAuthActivity.class, launch);
        View root = page.getWindow().getDecorView();
        UserPagesApp.await(() -> { idle(); return texts(root).contains("Partner App asks for access to:"); });
        click(root, "Authorize");
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(page).getResultCode());
        String url = Shadows.shadowOf(page).getResultIntent().getStringExtra("AUTHORIZE_URL");
        assertTrue(url, url.contains("scope=email%2Cprofile") && url.contains("client_id=partner-app") && url.contains("sessionId="));
    }
}
