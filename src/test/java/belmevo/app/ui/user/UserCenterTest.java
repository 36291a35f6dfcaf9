/*
 * Opens the main screen from the app's link through TrackTestEnvironment, taps its Account tab,
 * and checks the user-centre rows and the intent each row starts. The last row's intent is then
 * used to open the about page. showTab finds the UserCenterFragment among the main screen's
 * fragments after the tap. findList and findWeb are depth-first searches of the view tree.
 * closePages calls UserPagesApp.closeAll after each test.
 */
package belmevo.app.ui.user;

import static belmevo.app.ui.user.UserPagesApp.click;
import static belmevo.app.ui.user.UserPagesApp.idle;
import static belmevo.app.ui.user.UserPagesApp.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import belmevo.app.ui.main.YQMainActivity;
import belmevo.app.ui.track.TrackTestEnvironment;
import belmevo.app.ui.track.page.carrierlist.TrackCarrierListActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import belmevo.app.ui.user.about.AboutActivity;
import belmevo.app.ui.user.help.HelpActivity;
import belmevo.app.ui.user.setting.SettingActivity;
import belmevo.app.ui.user.page.userinformation.UserInformationActivity;
import belmevo.app.ui.user.page.usersignup.UserSignUpActivity;
import belmevo.app.ui.user.usercenterpage.UserCenterFragment;

/** The user-centre tab: its rows, and the pages they open. */
@RunWith(RobolectricTestRunner.class)
public class UserCenterTest {
    @org.junit.After
    public void closePages() {
        UserPagesApp.closeAll();
    }

    @Test
    public void tabShowsItsRowsAndOpensTheirPages() {
        UserPagesApp app = new UserPagesApp();
        View root = showTab();
        // Signed out, the tab must show the sign-in card, the 0 / 40 text and the Carriers row.
        assertTrue(texts(root).toString(), texts(root).containsAll(java.util.List.of("Sign in", "0 / 40", "Carriers")));
        // signed out, the account card leads to sign-up
        click(root, "Sign in");
        // nextStarted gives the intent the last click started, checked by its component's class
        // name.
        assertEquals(UserSignUpActivity.class.getName(), app.nextStarted().getComponent().getClassName());
        // the carriers row opens the carrier list by its link
        click(root, "Carriers");
        // The carriers row's intent is resolved through the package manager, and it must land on
        // the carrier list activity.
        assertEquals(TrackCarrierListActivity.class.getName(), org.robolectric.RuntimeEnvironment.getApplication()
                .getPackageManager().resolveActivity(app.nextStarted(), 0).activityInfo.name);

        // Scrolling to position 9 lays out the lower rows, so their texts are in the view tree for
        // the check below.
        findList(root).scrollToPosition(9);
        idle();
        assertTrue(texts(root).toString(), texts(root).containsAll(java.util.List.of("Settings", "Help", "Donate", "About")));
        click(root, "Settings");
        assertEquals(SettingActivity.class.getName(), app.nextStarted().getComponent().getClassName());
        click(root, "Help");
        assertEquals(HelpActivity.class.getName(), app.nextStarted().getComponent().getClassName());
        click(root, "About");
        android.content.Intent about = app.nextStarted();
        assertEquals(AboutActivity.class.getName(), about.getComponent().getClassName());

        // the about page shows its web page in the app's language
        AboutActivity page = app.open(AboutActivity.class, about);
        idle();
        android.webkit.WebView web = findWeb(page.getWindow().getDecorView());
        assertEquals("https://www.parcel-portal.example/v5/en/app/about", shadowOf(web).getLastLoadedUrl());
    }

    /**
     * Searches children in order, depth first, and returns the view itself if it is a WebView,
     * else the first one found, or null.
     */
    static android.webkit.WebView findWeb(View v) {
        if (v instanceof android.webkit.WebView) return (android.webkit.WebView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                android.webkit.WebView w = findWeb(((ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }

    /** The Account tab, tapped on the main screen the app's link opens. */
    static View showTab() {
        YQMainActivity main = TrackTestEnvironment.openTrackingTab();
        click(main.findViewById(belmevo.app.R.id.bottom_view), "Account");
        // The fragment is looked up after the tap among all fragments of the main screen's
        // fragment manager; the first UserCenterFragment is returned.
        for (androidx.fragment.app.Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (tab instanceof UserCenterFragment) return tab.getView();
        }
        // Fails the test when no UserCenterFragment is present.
        throw new AssertionError("the Account tab did not open");
    }

    /** The account page, from the signed-in Account tab's card (it shows the address). */
    static UserInformationActivity accountPage(UserPagesApp app, String address) {
        // The card is found by the address it shows, so the caller must already be signed in with
        // that address.
        click(showTab(), address);
        return app.open(UserInformationActivity.class, app.nextStarted(UserInformationActivity.class));
    }

    /**
     * The same depth-first walk as findWeb, returning the first RecyclerView or null.
     */
    static RecyclerView findList(View v) {
        if (v instanceof RecyclerView) return (RecyclerView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = findList(((ViewGroup) v).getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }
}
