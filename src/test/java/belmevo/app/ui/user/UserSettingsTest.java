/*
 * Drives the settings page and the account information page for one signed-in account. Appearance
 * is picked from a single-choice dialog and checked both in the container's stored night mode and
 * in the label shown. The nickname is set through a text dialog and awaited on the stub server.
 * Signing out is confirmed and must clear the session user. dialog() is shared with other tests to
 * look up a shown DialogFragment by tag.
 */
package belmevo.app.ui.user;

import static belmevo.app.ui.user.UserPagesApp.click;
import static belmevo.app.ui.user.UserPagesApp.idle;
import static belmevo.app.ui.user.UserPagesApp.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import belmevo.app.ui.user.page.userinformation.UserInformationActivity;
import belmevo.app.ui.user.setting.SettingActivity;
import belmevo.app.uikit.activityandfragment.dialog.ConfirmDialogFragment;
import belmevo.app.uikit.activityandfragment.dialog.SingleChoicesDialogFragment;
import belmevo.app.ui.user.usercenter.fragment.UserCenterFragment;

/** The settings page (its appearance choice), and the information page (nickname, sign-out). */
@RunWith(RobolectricTestRunner.class)
public class UserSettingsTest {
    @org.junit.After
    public void closePages() {
        UserPagesApp.closeAll();
    }

    @Test
    public void appearanceIsChosenNicknameChangedAndTheAccountSignedOut() {
        String address = "settler@user-test.example";
        UserPagesApp app = new UserPagesApp().signedIn(address, "secret12");

        SettingActivity settings = app.open(SettingActivity.class);
        View root = settings.getWindow().getDecorView();
        // containsAll checks only that each row is present, not the order of the rows.
        assertTrue(texts(root).toString(), texts(root).containsAll(java.util.List.of("Notifications", "Appearance", "App language", "Translate to", "Check for updates")));
        click(root, "Appearance");
        AlertDialog choices = (AlertDialog) dialog(settings, SingleChoicesDialogFragment.class.getName() + "_20001").getDialog();
        // Position 2 is the third entry; both the stored night mode (2) and the label "Dark" are
        // checked against that pick.
        choices.getListView().performItemClick(null, 2, 2);
        idle();
        assertEquals(2, app.container.getNetworkConfig().getNightMode());
        assertTrue(texts(root).toString(), texts(root).contains("Dark"));

        UserInformationActivity info = UserCenterTest.accountPage(app, address);
        View page = info.getWindow().getDecorView();
        click(page, "Nickname");
        // The nickname dialog is tagged with the fragment class name alone, not the class name
        // plus a numbered suffix like the other two.
        AlertDialog nickname = (AlertDialog) dialog(info, UserCenterFragment.class.getName()).getDialog();
        ((EditText) UserSignUpTest.first(nickname.getWindow().getDecorView(), EditText.class)).setText("Wanderer");
        nickname.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The nickname reaches the server asynchronously, so the stub account is polled instead of
        // asserted once.
        UserPagesApp.await(() -> "Wanderer".equals(app.users.account(address).nickname));

        click(page, "Sign out");
        AlertDialog confirm = (AlertDialog) dialog(info, ConfirmDialogFragment.class.getName() + "_20007").getDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // A single idle after confirming is enough here: sign-out must have cleared the session
        // user by the time the looper is drained.
        assertNull(app.session.getCurrentUser());
    }

    /**
     * Idles the main looper first because DialogFragment.show commits its transaction
     * asynchronously. Fails with every fragment present listed when the tag is missing.
     */
    static DialogFragment dialog(AppCompatActivity activity, String tag) {
        idle();
        DialogFragment found = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        if (found == null) throw new AssertionError("no dialog " + tag + ": " + activity.getSupportFragmentManager().getFragments());
        return found;
    }
}
