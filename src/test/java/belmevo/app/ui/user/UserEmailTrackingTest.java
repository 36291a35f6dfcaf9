/*
 * Exercises the e-mail tracking page end to end. It opens the page from the account page, checks
 * the empty state and its limit notice, and requests a code for a second address. It tries a wrong
 * code and then the right one, and finally removes the linked row through its confirm dialog. Each
 * step waits on visible text or view-model state, and idles the main looper inside the await
 * condition so posted UI updates land before the check.
 */
package belmevo.app.ui.user;

import static belmevo.app.ui.user.UserPagesApp.await;
import static belmevo.app.ui.user.UserPagesApp.click;
import static belmevo.app.ui.user.UserPagesApp.idle;
import static belmevo.app.ui.user.UserPagesApp.texts;
import static belmevo.app.ui.user.UserPagesApp.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import belmevo.app.ui.user.page.emailtracking.UserEmailTrackingActivity;
import belmevo.app.ui.user.page.emailtracking.viewmodel.UserEmailTrackingViewModel;
import belmevo.app.ui.user.page.userinformation.UserInformationActivity;
import belmevo.app.uikit.activityandfragment.dialog.ConfirmDialogFragment;

/** E-mail tracking: an address linked with its mailed code, then removed. */
@RunWith(RobolectricTestRunner.class)
public class UserEmailTrackingTest {
    @After
    public void closePages() {
        UserPagesApp.closeAll();
    }

    @Test
    public void addressIsLinkedWithItsCodeAndRemoved() {
        String account = "tracker@user-test.example";
        String shop = "shop.mail@user-test.example";
        UserPagesApp app = new UserPagesApp().signedIn(account, "secret12");
        UserInformationActivity info = UserCenterTest.accountPage(app, account);
        click(info.getWindow().getDecorView(), "E-mail tracking");

        UserEmailTrackingActivity page = app.open(UserEmailTrackingActivity.class, app.nextStarted(UserEmailTrackingActivity.class));
        View root = page.getWindow().getDecorView();
        UserEmailTrackingViewModel vm = page.getViewModel();
        // no address linked yet: one can be added
        await(() -> { idle(); return texts(root).contains("Add e-mail address"); });
        // texts(root) doubles as the assertion message, so a failure prints every visible text
        // under the page.
        assertTrue(texts(root).toString(), texts(root).contains("You can link up to 3 e-mail addresses. Contact support if you need more."));

        type(root, "E-mail", shop);
        click(root, "Send");
        UserPagesApp.settle(vm);
        // a wrong code is refused and said so
        type(root, "Verification code", "000000".equals(app.users.code(shop)) ? "111111" : "000000");
        click(root, "Add e-mail address");
        UserPagesApp.settle(vm);
        // ShadowToast returns the most recent toast, which here is the one raised by the refused
        // attempt just above.
        assertEquals("The verification code is wrong or has expired.", ShadowToast.getTextOfLatestToast());
        type(root, "Verification code", app.users.code(shop));
        click(root, "Add e-mail address");
        // linked: the form is emptied and the list shows the address
        await(() -> { idle(); return !shop.equals(vm.getPhoneNumber().get()) && texts(root).contains(shop); });

        // the row's remove action
        android.view.ViewGroup row = (android.view.ViewGroup) UserPagesApp.withText(root, shop).getParent();
        // The address text's parent is taken as the row; every child of it with a click listener
        // is clicked, which reaches the remove action.
        for (int i = 0; i < row.getChildCount(); i++) {
            if (row.getChildAt(i).hasOnClickListeners()) row.getChildAt(i).performClick();
        }
        idle();
        // dialog() idles first and then finds the confirm fragment by its tag, failing with the
        // fragment list if the tag is absent.
        AlertDialog confirm = (AlertDialog) UserSettingsTest.dialog(page, ConfirmDialogFragment.class.getName() + "_20002").getDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // the list is read again from the server
        await(() -> { idle(); return !texts(root).contains(shop); });
    }
}
