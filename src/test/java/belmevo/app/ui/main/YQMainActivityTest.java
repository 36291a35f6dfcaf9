/*
 * Exercises YQMainActivity built from ACTION_VIEW intents: a two-page ViewPager whose starting
 * page comes from the URL's host, a RecyclerView acting as bottom navigation, and the track tab's
 * floating add button. It also checks the clipboard offer made on resume. Each test builds the
 * screen, then drains the main looper so posted work has run before asserting: tab switches, the
 * badge count and the offer start. The clipboard test also turns the offer setting off on
 * SettingActivity and checks that the main screen's next resume respects it.
 */
package belmevo.app.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import belmevo.app.R;
import belmevo.app.application.YQApplication;
import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.trackingdal.TrackingDALRealmManager;
import belmevo.app.ui.base.dialog.copyNo.CopyTrackNoActivity;
import belmevo.app.ui.main.binding.MainPagerAdapter;
import belmevo.app.ui.track.TrackTestEnvironment;
import belmevo.app.ui.user.UserPagesApp;
import belmevo.app.ui.user.setting.SettingActivity;
import belmevo.app.uikit.activityandfragment.dialog.ConfirmDialogFragment;
import belmevo.app.ui.track.page.trackinput.TrackInputActivity;
import belmevo.app.ui.track.page.trackmain.TrackMainFragment;
import belmevo.app.ui.user.usercenterpage.UserCenterFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The main screen: two tabs in the bottom navigation, the track list first, the user centre on a tap or a link; badges from the unread tree. */
@RunWith(RobolectricTestRunner.class)
public class YQMainActivityTest {

    /**
     * Shared launcher: the URL's host picks the starting tab, "m." for the track list and "user."
     * for the user centre in these tests. The idle runs what setup posted.
     */
    private YQMainActivity open(String url) {
        YQMainActivity activity = Robolectric.buildActivity(YQMainActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(url))).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void tappingTheUserCentreTabShowsTheUserCentre() {
        YQMainActivity activity = open("belmevo://m.parcels.example/");
        RecyclerView bottom = activity.findViewById(R.id.bottom_view);
        ViewPager pager = activity.findViewById(R.id.view_pager);
        MainPagerAdapter pages = (MainPagerAdapter) pager.getAdapter();
        // Two bottom items match the two pager pages, and the track list is page 0.
        assertEquals(2, bottom.getChildCount());
        assertEquals(0, pager.getCurrentItem());
        assertTrue(pages.getItem(0) instanceof TrackMainFragment);

        // The click goes through the item view's own listener; the idle after it lets the pager
        // switch and attach the fragment.
        bottom.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, pager.getCurrentItem());
        // isAdded shows the user-centre fragment was actually attached, not only created by the
        // adapter.
        assertTrue(pages.getItem(1) instanceof UserCenterFragment && pages.getItem(1).isAdded());
    }

    @Test
    public void theTrackTabsAddButtonOpensNumberInput() {
        YQMainActivity activity = open("belmevo://m.parcels.example/");
        // The button is found by type through a depth-first search of the whole window, so the
        // test needs neither its id nor the fragment that holds it.
        find(activity.getWindow().getDecorView(), FloatingActionButton.class).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(TrackInputActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aNumberOnTheClipboardIsOfferedOnceWhenTheAppComesToTheFront() {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // the first number on it is tracked already: the second is offered
        TrackTestEnvironment.store(YQApplication.getAppComponent().trackingDalRealmManager(), "RB111111111CN");
        clipboard.setPrimaryClip(ClipData.newPlainText(null, "Your parcels RB111111111CN and RR123456785CN are on their way"));
        ActivityController<YQMainActivity> main = Robolectric.buildActivity(YQMainActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("belmevo://m.parcels.example/"))).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // The offer is started by the main activity, so it is read from that activity's shadow.
        Intent offer = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(CopyTrackNoActivity.class.getName(), offer.getComponent().getClassName());
        assertEquals("RR123456785CN", offer.getStringExtra("trackNo"));

        // the same text is not offered again
        main.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(main.get()).getNextStartedActivity());
        // the user turns the setting off on the settings page (and confirms); a new text is not offered
        SettingActivity settings = new UserPagesApp().open(SettingActivity.class);
        UserPagesApp.click(settings.getWindow().getDecorView(), "Read tracking numbers from the clipboard");
        shadowOf(Looper.getMainLooper()).idle();
        // The confirm dialog is looked up by a tag built from its class name plus a suffix; the
        // positive click below applies the change.
        DialogFragment confirm = (DialogFragment) settings.getSupportFragmentManager().findFragmentByTag(ConfirmDialogFragment.class.getName() + "_20005");
        ((AlertDialog) confirm.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // This text differs from the earlier clip, so only the turned-off setting can explain the
        // missing offer.
        clipboard.setPrimaryClip(ClipData.newPlainText(null, "RR987654321CN"));
        main.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(main.get()).getNextStartedActivity());
    }

    /**
     * Pre-order depth-first search: returns the view itself when it has the type, else the first
     * match among its children in order. It returns null when nothing matches, including for a
     * leaf that is not a ViewGroup.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void anUnreadNumberShowsOnTheTrackTabBadge() {
        TrackingDALRealmManager numbers = YQApplication.getAppComponent().trackingDalRealmManager();
        TrackingDALModel number = new TrackingDALModel();
        number.setTrackNo("RB123456789CN");
        numbers.resetModel(number);
        number.setHadRead(false);
        // One stored unread number, so the track tab's badge is expected to read "1" and be
        // visible.
        numbers.insertOrUpdate(number);

        RecyclerView bottom = open("belmevo://m.parcels.example/").findViewById(R.id.bottom_view);
        // the track item's badge (its fourth view)
        TextView badge = (TextView) ((ViewGroup) bottom.getChildAt(0)).getChildAt(3);
        assertEquals("1", badge.getText().toString());
        assertEquals(View.VISIBLE, badge.getVisibility());
    }

    @Test
    public void theUserCentreLinkOpensOnTheUserCentreTab() {
        // The user-centre host alone selects page 1 at start, with no tab click.
        ViewPager pager = open("belmevo://user.parcels.example/").findViewById(R.id.view_pager);
        assertEquals(1, pager.getCurrentItem());
    }
}
