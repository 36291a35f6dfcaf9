/*
 * Drives the sign-in page through UserPagesApp's helpers under Robolectric. The first test checks
 * three things: a remembered account is prefilled and signs in with its password; three wrong
 * passwords leave the session empty and the next submit shows the picture-code dialog; and a
 * third-party button whose platform app is absent shows a failure toast. The second test installs
 * the platforms' packages and rebinds the buttons by toggling the terms box. It then presses each
 * labelled button and checks which package the started intent resolves to. closePages calls
 * UserPagesApp.closeAll after each test, so pages opened by one test do not stay around for the
 * next.
 */
package belmevo.app.ui.user;

import static belmevo.app.ui.user.UserPagesApp.click;
import static belmevo.app.ui.user.UserPagesApp.idle;
import static belmevo.app.ui.user.UserPagesApp.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import belmevo.app.ui.base.vertify.VerifyCodeDialog;
import belmevo.app.ui.user.page.usersignin.UserSignInActivity;
import belmevo.app.ui.user.page.usersignin.viewmodel.UserSignInViewModel;

/** Signing in with e-mail and password, the picture code after wrong passwords, a failed third-party sign-in; each sign-in button starts its own platform. */
@RunWith(RobolectricTestRunner.class)
public class UserSignInTest {
    @org.junit.After
    public void closePages() {
        UserPagesApp.closeAll();
    }

    @Test
    public void signsInThenAsksForThePictureCodeAfterWrongPasswordsAndReportsAFailedThirdPartySignIn() {
        // signedIn is used so that a sign-in page opened after the logout below has a last account
        // to show, which the first assertion relies on.
        UserPagesApp app = new UserPagesApp().signedIn("reader@user-test.example", "secret12");
        app.session.logout();
        UserSignInActivity page = app.open(UserSignInActivity.class);
        View root = page.getWindow().getDecorView();
        UserSignInViewModel vm = page.getViewModel();
        // the last account is filled in
        assertEquals("reader@user-test.example", vm.getPhoneNumber().get());
        type(root, "Password", "secret12");
        submit(root, vm);
        assertNotNull(app.session.getCurrentUser());

        app.session.logout();
        UserSignInActivity again = app.open(UserSignInActivity.class);
        root = again.getWindow().getDecorView();
        vm = again.getViewModel();
        // Three failed attempts, each with its own wrong password; after them the next submit is
        // expected to open the code dialog instead of signing in.
        for (int i = 0; i < 3; i++) {
            type(root, "Password", "wrong" + i);
            submit(root, vm);
        }
        assertNull(app.session.getCurrentUser());
        submit(root, vm);
        // The dialog is found by its fragment tag, the dialog class name followed by the _10013
        // suffix, so the suffix must match exactly.
        assertNotNull(again.getSupportFragmentManager().findFragmentByTag(VerifyCodeDialog.class.getName() + "_10013"));

        // WeChat is not installed: its sign-in fails and says so
        click(root, "WeChat");
        assertEquals("The third-party sign-in failed. Please try again or use another sign-in method.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eachSignInButtonStartsItsOwnPlatform() {
        UserPagesApp app = new UserPagesApp();
        // the platforms' apps are installed on this device (Facebook signs in on a page of this app; Google needs
        // Play services, which are not here)
        java.util.Map<String, String> apps = java.util.Map.of("WeChat", "com.tencent.mm", "QQ", "com.tencent.mobileqq",
                "VK", "com.vkontakte.android", "Alipay", "com.eg.android.AlipayGphone", "Facebook", app.app.getPackageName());
        // Facebook maps to this app's own package, so it is skipped; only the other platforms'
        // packages need installing.
        for (String pkg : apps.values()) {
            if (!pkg.equals(app.app.getPackageName())) app.install(pkg);
        }
        UserSignInActivity page = app.open(UserSignInActivity.class);
        View root = page.getWindow().getDecorView();
        // first returns the first CheckBox found in tree order under the root, which the test
        // treats as the terms box.
        CheckBox terms = (CheckBox) UserSignUpTest.first(root, CheckBox.class);
        // the terms box toggled off and on (the buttons are bound again)
        if (terms.isChecked()) terms.performClick();
        idle();
        terms.performClick();
        idle();
        ViewGroup buttons = UserCenterTest.findList(root);
        java.util.Set<String> pressed = new java.util.HashSet<>();
        for (int i = 0; i < buttons.getChildCount(); i++) {
            String label = String.valueOf(buttons.getChildAt(i).getContentDescription());
            // Rows whose label is not a key of the map, such as Google, are skipped, so pressed
            // can only collect mapped platforms.
            if (!apps.containsKey(label)) continue;
            buttons.getChildAt(i).performClick();
            // Each try idles the main looper, then checks whether the click has queued an activity
            // start on the application.
            UserPagesApp.await(() -> { idle(); return org.robolectric.Shadows.shadowOf(app.app).peekNextStartedActivity() != null; });
            // The started intent is resolved through the package manager; the label is the
            // assertion message, so a failure names the platform.
            assertEquals(label, apps.get(label), app.app.getPackageManager().resolveActivity(app.nextStarted(), 0).activityInfo.packageName);
            pressed.add(label);
        }
        // Set equality shows that every mapped platform had a button and was pressed; a missing
        // button leaves its key out of pressed.
        assertEquals(apps.keySet(), pressed);
    }

    /**
     * Clicks Sign in and waits until every request field of the view model is null again, then
     * idles so the outcome reaches the views and the session.
     */
    private static void submit(View root, UserSignInViewModel vm) {
        click(root, "Sign in");
        UserPagesApp.await(() -> vm.getAllRequestFields().stream().allMatch(f -> f.get() == null));
        idle();
    }
}
