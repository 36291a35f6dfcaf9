/*
 * Drives the change-of-address flow through real pages under Robolectric. A signed-in account
 * opens its account page and taps the e-mail row, then passes the code step for its current
 * address. It then types the new address and the code mailed to it. Success is checked on both
 * sides: the app's session user and the stub server's account record.
 */
package belmevo.app.ui.user;

import static belmevo.app.ui.user.UserPagesApp.click;
import static belmevo.app.ui.user.UserPagesApp.type;
import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import belmevo.app.ui.user.page.userchangeemail.UserChangeEmailActivity;
import belmevo.app.ui.user.page.userchangeemail.viewmodel.UserChangeEmailViewModel;
import belmevo.app.ui.user.page.userinformation.UserInformationActivity;

/** Changing the account's e-mail address from the account page: a code to the current address, then one to the new one. */
@RunWith(RobolectricTestRunner.class)
public class UserChangeEmailTest {
    /**
     * Runs after each test so every activity opened through UserPagesApp is paused, stopped and
     * destroyed before the next test starts.
     */
    @org.junit.After
    public void closePages() {
        UserPagesApp.closeAll();
    }

    @Test
    public void addressIsChangedAfterBothCodes() {
        String old = "mover@user-test.example";
        String moved = "moved@user-test.example";
        UserPagesApp app = new UserPagesApp().signedIn(old, "secret12");
        // the account page's e-mail row
        UserInformationActivity info = UserCenterTest.accountPage(app, old);
        click(info.getWindow().getDecorView(), "E-mail");
        // nextStarted(class) drains started intents until it reaches this page's, and fails with
        // an AssertionError if the e-mail row started none.
        UserChangeEmailActivity page = app.open(UserChangeEmailActivity.class, app.nextStarted(UserChangeEmailActivity.class));
        View root = page.getWindow().getDecorView();
        UserChangeEmailViewModel vm = page.getViewModel();

        app.passCodeStep(root, vm, old);

        type(root, "E-mail", moved);
        click(root, "Send");
        // Waits until all of the form's request fields are null, so the code exists on the server
        // before users.code reads it back.
        UserPagesApp.settle(vm);
        type(root, "Verification code", app.users.code(moved));
        click(root, "Next");
        // The page finishing is the signal taken for the change being done, so the asserts below
        // do not read the account mid-request.
        UserPagesApp.await(page::isFinishing);
        assertEquals(moved, app.session.getCurrentUser().getEmail());
        assertEquals(moved, app.users.account(moved).email);
    }
}
