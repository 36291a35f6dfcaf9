/*
 * Walks sign-up from the signed-out Account tab. The tab's card opens the sign-up page, and Send
 * on an invalid address shows the error text for its code. A valid address passes the code step
 * and starts the password page, and matching passwords end with a signed-in user whose stored
 * password is checked. first and collect find the first view of a class in a view tree, and the
 * sign-in and social tests reuse first.
 */
package belmevo.app.ui.user;

import static belmevo.app.ui.user.UserPagesApp.click;
import static belmevo.app.ui.user.UserPagesApp.texts;
import static belmevo.app.ui.user.UserPagesApp.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import belmevo.app.h.resource.UserErrorCodeRes;
import belmevo.app.ui.user.page.usersignup.UserSignUpActivity;
import belmevo.app.ui.user.page.usersignup.viewmodel.UserSignUpViewModel;
import belmevo.app.ui.user.page.usersignuppassword.UserSignUpPasswordActivity;
import belmevo.app.uikit.widget.YQEditText;

/** Signing up from the Account tab: a bad address is refused, the e-mailed code confirms a good one, then the password is set. */
@RunWith(RobolectricTestRunner.class)
public class UserSignUpTest {
    @org.junit.After
    public void closePages() {
        UserPagesApp.closeAll();
    }

    @Test
    public void refusesABadAddressThenSignsUpWithTheMailedCodeAndAPassword() {
        UserPagesApp app = new UserPagesApp();
        // signed out, the Account tab's card leads to sign-up
        click(UserCenterTest.showTab(), "Sign in");
        // nextStarted takes the intent that the tab's click started, so the page opens from the
        // app's own intent.
        UserSignUpActivity page = app.open(UserSignUpActivity.class, app.nextStarted(UserSignUpActivity.class));
        View root = page.getWindow().getDecorView();
        UserSignUpViewModel vm = page.getViewModel();
        assertTrue(texts(root).toString(), texts(root).contains("Already have an account? Sign in"));
        // the address comes first, its code (with the Send button) below it
        assertEquals("E-mail", String.valueOf(((YQEditText) first(root, YQEditText.class)).getEditText().getHint()));

        type(root, "E-mail", "not-an-address");
        click(root, "Send");
        // The toast must equal the error-code resource text exactly.
        assertEquals(UserErrorCodeRes.desc.getTextFor("-10010101"), ShadowToast.getTextOfLatestToast());

        String address = "new.member@user-test.example";
        type(root, "E-mail", address);
        // passCodeStep completes the e-mailed code step for this address; after it the page is
        // expected to have started the password page.
        app.passCodeStep(root, vm, address);
        // Robolectric's getNextStartedActivity removes the intent it returns, so it is read once
        // and reused to open the next page.
        Intent next = org.robolectric.Shadows.shadowOf(page).getNextStartedActivity();
        assertEquals(UserSignUpPasswordActivity.class.getName(), next.getComponent().getClassName());

        UserSignUpPasswordActivity passwordPage = app.open(UserSignUpPasswordActivity.class, next);
        View form = passwordPage.getWindow().getDecorView();
        type(form, "Password", "secret12");
        type(form, "Confirm password", "secret12");
        click(form, "Next");
        // The account is created asynchronously, so the test waits for a current user before
        // reading its e-mail.
        UserPagesApp.await(() -> app.session.getCurrentUser() != null);
        assertEquals(address, app.session.getCurrentUser().getEmail());
        // users.account reads the account record kept for the test, showing that the typed
        // password was stored.
        assertEquals("secret12", app.users.account(address).password);
    }

    /** The first view of this type under root. */
    static View first(View root, Class<?> type) {
        // Collects every match, then returns the first one, or null when the tree has none.
        java.util.List<View> all = new java.util.ArrayList<>();
        collect(root, type, all);
        return all.isEmpty() ? null : all.get(0);
    }

    private static void collect(View v, Class<?> type, java.util.List<View> out) {
        // Pre-order: a view is checked before its children, so a matching ViewGroup comes ahead of
        // any match inside it.
        if (type.isInstance(v)) out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), type, out);
        }
    }
}
