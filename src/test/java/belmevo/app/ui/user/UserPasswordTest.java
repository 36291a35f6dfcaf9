/*
 * Covers two password flows, both checked on the stub server's account record. The first signs an
 * account up and then signs it out. It walks from the Account tab through sign-up and sign-in to
 * the forgotten-password page, which must come prefilled with the last address. It then passes the
 * code step and sets a new password. The second opens the account page's security row and changes
 * the password using the current one.
 */
package belmevo.app.ui.user;

import static belmevo.app.ui.user.UserPagesApp.click;
import static belmevo.app.ui.user.UserPagesApp.texts;
import static belmevo.app.ui.user.UserPagesApp.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import belmevo.app.ui.user.page.userchangepassword.UserChangePasswordActivity;
import belmevo.app.ui.user.page.userforgetpassword.UserForgetPasswordActivity;
import belmevo.app.ui.user.page.userforgetpassword.viewmodel.UserForgetPasswordViewModel;
import belmevo.app.ui.user.page.usersignin.UserSignInActivity;
import belmevo.app.ui.user.page.usersignup.UserSignUpActivity;

/** A forgotten password set again from the sign-in page with the e-mailed code; a password changed when signed in. */
@RunWith(RobolectricTestRunner.class)
public class UserPasswordTest {
    @org.junit.After
    public void closePages() {
        UserPagesApp.closeAll();
    }

    @Test
    public void forgottenPasswordIsResetWithTheMailedCode() {
        String address = "forgetful@user-test.example";
        UserPagesApp app = new UserPagesApp().signedIn(address, "secret12");
        // Signing out after signedIn leaves this address as the last one filled in, which the
        // forgotten-password page is expected to prefill.
        app.session.logout();
        // signed out, the Account tab's card leads to sign-up, whose link opens the sign-in page (the last account
        // filled in), with its link to sign up
        click(UserCenterTest.showTab(), "Sign in");
        // Each nextStarted(class) call skips any other intents started on the way, and fails if
        // the expected page was never started.
        View signUp = app.open(UserSignUpActivity.class, app.nextStarted(UserSignUpActivity.class)).getWindow().getDecorView();
        click(signUp, "Already have an account? Sign in");
        View signIn = app.open(UserSignInActivity.class, app.nextStarted(UserSignInActivity.class)).getWindow().getDecorView();
        assertTrue(texts(signIn).toString(), texts(signIn).contains("Sign up"));
        click(signIn, "Forgot password?");
        UserForgetPasswordActivity page = app.open(UserForgetPasswordActivity.class, app.nextStarted(UserForgetPasswordActivity.class));
        View root = page.getWindow().getDecorView();
        UserForgetPasswordViewModel vm = page.getViewModel();
        // passCodeStep clicks Send without typing an address, so the form must already hold the
        // account's own address for the mailed code to match.
        assertEquals(address, vm.getPhoneNumber().get());

        app.passCodeStep(root, vm, address);
        // the password form replaced the e-mail form
        type(root, "Password", "newsecret1");
        type(root, "Confirm password", "newsecret1");
        click(root, "Next");
        // Finishing is the sign the reset went through, so the password is read only after it.
        UserPagesApp.await(page::isFinishing);
        assertEquals("newsecret1", app.users.account(address).password);
    }

    @Test
    public void signedInPasswordIsChanged() {
        String address = "changer@user-test.example";
        UserPagesApp app = new UserPagesApp().signedIn(address, "secret12");
        // the account page's security row
        View info = UserCenterTest.accountPage(app, address).getWindow().getDecorView();
        click(info, "Security");
        UserChangePasswordActivity page = app.open(UserChangePasswordActivity.class, app.nextStarted(UserChangePasswordActivity.class));
        View root = page.getWindow().getDecorView();
        // Each hint locates one visible EditText; type fails with an AssertionError if no visible
        // input carries the hint.
        type(root, "Current password", "secret12");
        type(root, "New password", "changed99");
        type(root, "Confirm new password", "changed99");
        click(root, "Confirm");
        UserPagesApp.await(page::isFinishing);
        assertEquals("changed99", app.users.account(address).password);
    }
}
