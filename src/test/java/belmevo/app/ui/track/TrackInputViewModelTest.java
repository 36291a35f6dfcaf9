package belmevo.app.ui.track;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

import belmevo.app.R;
import belmevo.app.h.resource.AppTrackTrackInputRes;
import belmevo.app.h.resource.GlobalTrackKeys;
import belmevo.app.trackingdal.TrackingDALRealmManager;
import belmevo.app.ui.main.YQMainActivity;
import belmevo.app.ui.track.di.TrackDependencies;
import belmevo.app.ui.track.page.carrierselect.TrackCarrierSelectActivity;
import belmevo.app.ui.track.page.trackinput.TrackInputActivity;
import belmevo.app.ui.user.UserPagesApp;
import belmevo.stubserver.StubServer;
import belmevo.stubserver.TrackServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Adding numbers on the input page the Tracking tab's add button opens: refused input, one number with carrier and memo, a batch. */
@RunWith(RobolectricTestRunner.class)
public class TrackInputViewModelTest {

    /** Opens the input page with the Tracking tab's add button. */
    public static TrackInputActivity openInput(YQMainActivity main) {
        // The add button is not looked up by id. It is the first FloatingActionButton found in the
        // tab's views.
        fab(main.getWindow().getDecorView()).performClick();
        TrackTestEnvironment.idle();
        return new UserPagesApp().open(TrackInputActivity.class, shadowOf(main).getNextStartedActivity());
    }

    /**
     * Searches depth-first and returns the first FloatingActionButton in layout order, or null
     * when there is none.
     */
    private static View fab(View view) {
        if (view instanceof FloatingActionButton) return view;
        // The instanceof test sits in the loop condition, so a plain View runs no iterations.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = fab(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** The page's text fields shown, in layout order (number, then note). */
    private static List<EditText> fields(View view) {
        List<EditText> out = new ArrayList<>();
        TrackScreensTest.editTexts(view, out);
        // Hidden fields are dropped, so index 0 and 1 stay the visible number and note in either
        // mode.
        out.removeIf(field -> !field.isShown());
        return out;
    }

    /** Tall enough for the tab to show all three rows. */
    @Test
    @Config(qualifiers = "h900dp")
    public void emptyAndMalformedInputIsRefusedOneNumberKeepsItsCarrierAndMemoAndABatchIsAdded() {
        TrackDependencies deps = TrackTestEnvironment.install();
        TrackingDALRealmManager dal = deps.getTrackingDal();
        deps.getTrackMainViewModel().updateFilter(null);
        // INPUTB0001's answer is registered before anything is queried. INPUTB0002 gets no answer.
        StubServer.ensureStarted().tracking().put("INPUTB0001", new TrackServer.Event("2024-05-02 11:00", "Oslo", "Sorted"));
        YQMainActivity main = TrackTestEnvironment.openTrackingTab();
        String track = AppTrackTrackInputRes.actionsTrack.getText();

        TrackInputActivity single = openInput(main);
        View form = single.getWindow().getDecorView();
        // Clicking Track with the field empty shows the inputMsgNull text.
        UserPagesApp.click(form, track);
        assertEquals(GlobalTrackKeys.inputMsgNull.getText(), ShadowToast.getTextOfLatestToast());
        fields(form).get(0).setText("AB#1234567");
        UserPagesApp.click(form, track);
        assertEquals(GlobalTrackKeys.inputMsgIllegal.getText(), ShadowToast.getTextOfLatestToast());
        // The number is looked up without the "#", so not even a cleaned-up form may be stored.
        assertNull(dal.getModelByTrackNo("AB1234567"));

        // one number, its carrier picked on the carrier page (the button beside "Track"), and a memo
        fields(form).get(0).setText("input0001sg");
        fields(form).get(1).setText("gift");
        View trackButton = UserPagesApp.withText(form, track);
        ViewGroup bar = (ViewGroup) trackButton.getParent();
        // The carrier button is found by position, as the view just before Track in the same bar.
        bar.getChildAt(bar.indexOfChild(trackButton) - 1).performClick();
        TrackTestEnvironment.idle();
        ShadowActivity.IntentForResult pick = shadowOf(single).getNextStartedActivityForResult();
        Activity picker = new UserPagesApp().open(TrackCarrierSelectActivity.class, pick.intent);
        // a carrier is picked with its row's arrow (the row itself opens the carrier's website)
        ((View) UserPagesApp.withText(picker.getWindow().getDecorView(), "Swift Express").getParent())
                .findViewById(R.id.select_carrier_arrow).performClick();
        TrackTestEnvironment.idle();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // 0 is only the default for when the extra is absent.
        int swift = shadowOf(picker).getResultIntent().getIntExtra("KEY_CARRIER_ID", 0);
        // The answer needs the picked carrier's id, so it is registered after picking and before
        // Track is clicked.
        StubServer.ensureStarted().tracking().put("INPUT0001SG", swift, 10,
                new TrackServer.Event("2024-05-01 10:00", "Singapore", "Accepted"));
        shadowOf(single).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        TrackTestEnvironment.idle();
        UserPagesApp.click(form, track);
        assertEquals("gift", dal.getModelByTrackNo("INPUT0001SG").getTrackNoAlias());
        // queried with the picked carrier (the stand-in would name its carrier for an auto-detect query too)
        assertEquals(swift, deps.getBackendTrackManager().getPendingRequests().get("INPUT0001SG").getCarrierId());

        // a batch: the toolbar switches to several numbers, one a line
        TrackInputActivity batch = openInput(main);
        View batchForm = batch.getWindow().getDecorView();
        Toolbar toolbar = (Toolbar) UserPagesApp.withText(batchForm, AppTrackTrackInputRes.title.getText()).getParent();
        // The title's parent is the toolbar, and its first item switches the page to batch input.
        toolbar.getMenu().getItem(0).getActionView().performClick();
        TrackTestEnvironment.idle();
        fields(batchForm).get(0).setText("INPUTB0001\nINPUTB0002\n");
        UserPagesApp.click(batchForm, track);

        // both pages' numbers are queried and their rows show their latest event; the memo's row names the picked carrier beside the number
        View tab = main.getWindow().getDecorView();
        // INPUTB0002 has no answer, so its row shows only the number.
        TrackTestEnvironment.await(() -> UserPagesApp.texts(tab).containsAll(List.of("Singapore, Accepted", "Swift Express - INPUT0001SG",
                "Oslo, Sorted", "INPUTB0002")));
    }

    /** Signed in to an account whose limit the tracked numbers fill (three, and any the other test stored): one more is refused with the limit's message. */
    @Test
    public void aNumberOverTheAccountsLimitIsRefusedWithTheLimitMessage() {
        TrackDependencies deps = TrackTestEnvironment.install();
        TrackTestEnvironment.store(deps.getTrackingDal(), "LIMIT00001", "LIMIT00002", "LIMIT00003");
        new UserPagesApp().signedIn("limit.user@track-test.example", "secret12");
        // The store is shared with the other test, so the limit is set to whatever is tracked now,
        // not to three.
        int tracked = deps.getTrackingDal().findAll().size();
        StubServer.ensureStarted().accounts().account("limit.user@track-test.example").limit = tracked;
        // The local count is refreshed and awaited, so the input page checks against the new
        // limit.
        deps.getLocalStore().refreshCount();
        TrackTestEnvironment.await(() -> deps.getLocalStore().getCount() == tracked);

        View form = openInput(TrackTestEnvironment.openTrackingTab()).getWindow().getDecorView();
        fields(form).get(0).setText("LIMIT00004");
        UserPagesApp.click(form, AppTrackTrackInputRes.actionsTrack.getText());
        // With the limit equal to the count, the message reads "only 0 more".
        assertEquals("You are tracking " + tracked + " numbers; only 0 more can be added.", ShadowToast.getTextOfLatestToast());
        assertNull(deps.getTrackingDal().getModelByTrackNo("LIMIT00004"));
    }
}
