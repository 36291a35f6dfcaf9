package belmevo.app.ui.user;

import static belmevo.app.ui.user.UserPagesApp.click;
import static belmevo.app.ui.user.UserPagesApp.idle;
import static belmevo.app.ui.user.UserPagesApp.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import belmevo.app.ui.base.vertify.VerifyCodeDialog;
import belmevo.app.ui.user.page.usersignin.UserSignInActivity;
import belmevo.app.ui.user.page.usersignin.viewmodel.UserSignInViewModel;

/** Signing in with e-mail and password, the picture code after wrong passwords, a third-party sign-in. */
@RunWith(RobolectricTestRunner.class)
public class UserSignInTest {
    @org.junit.After
    public void closePages() {
        UserPagesApp.closeAll();
    }

    @Test
    public void signsInThenAsksForThePictureCodeAfterWrongPasswordsAndReportsAFailedThirdPartySignIn() {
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
        for (int i = 0; i < 3; i++) {
            type(root, "Password", "wrong" + i);
            submit(root, vm);
        }
        assertNull(app.session.getCurrentUser());
        submit(root, vm);
        assertNotNull(again.getSupportFragmentManager().findFragmentByTag(VerifyCodeDialog.class.getName() + "_10013"));

        // WeChat is not installed: its sign-in fails and says so
        click(root, "WeChat");
        assertEquals("The third-party sign-in failed. Please try again or use another sign-in method.", ShadowToast.getTextOfLatestToast());
    }

    private static void submit(View root, UserSignInViewModel vm) {
        click(root, "Sign in");
        UserPagesApp.await(() -> vm.getAllRequestFields().stream().allMatch(f -> f.get() == null));
        idle();
    }
}
