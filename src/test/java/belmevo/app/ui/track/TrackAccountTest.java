/*
 * Covers tracking while signed in to a stub-server account. Local numbers are uploaded on sign-in
 * and get an account id, and the account's track limit stops an archived number from being
 * unarchived. The memo page reads and writes order info through the account. View models are
 * driven directly through ViewModelHost in the first test. The second walks the UI from a list
 * row's menu to the memo page and its platform picker. TrackTestEnvironment.await and idle let
 * background work settle between steps.
 */
package belmevo.app.ui.track;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import belmevo.app.R;
import belmevo.app.h.resource.AppTrackMainRes;
import belmevo.app.h.resource.BuyerErrorCodeStrings;
import belmevo.app.h.resource.GlobalDialogRes;
import belmevo.app.h.resource.GlobalOrderWords;
import belmevo.app.h.resource.GlobalWords;
import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.trackingdal.TrackingDALRealmManager;
import belmevo.app.ui.track.di.TrackDependencies;
import belmevo.app.ui.track.page.editmemo.TrackEditMemoActivity;
import belmevo.app.ui.track.page.editmemo.viewmodel.TrackEditMemoViewModel;
import belmevo.app.ui.track.page.trackmain.viewmodel.TrackMainViewModel;
import belmevo.app.uikit.framework.toolbox.ViewModelHost;
import belmevo.stubserver.StubServer;
import belmevo.app.ui.user.UserPagesApp;
import belmevo.app.uikit.activityandfragment.YQFragmentActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Signed in: the numbers sync with the account, the track limit comes from it, order info is kept there. */
@RunWith(RobolectricTestRunner.class)
public class TrackAccountTest {

    /**
     * Builds a memo view model as its page would: the number goes into the launch bundle under
     * "trackNo", checkLaunchArgs reads it, and ViewModelHost.start begins its lifecycle so it
     * loads. Callers await getDetail before reading fields.
     */
    private static TrackEditMemoViewModel memoPage(String trackNo) {
        TrackEditMemoViewModel memo = new TrackEditMemoViewModel();
        Bundle launch = new Bundle();
        launch.putString("trackNo", trackNo);
        memo.checkLaunchArgs(launch, new Intent());
        ViewModelHost.start(memo);
        return memo;
    }

    @Test
    public void signingInSyncsTheNumbersAndTheLimitAndOrderInfoIsSavedToTheAccount() {
        TrackDependencies deps = TrackTestEnvironment.install();
        TrackingDALRealmManager dal = deps.getTrackingDal();
        // Stored before sign-in, so the sign-in sync has a local number to upload.
        TrackTestEnvironment.store(dal, "SYNCLOCAL01");

        new UserPagesApp().signedIn("sync.user@track-test.example", "secret12");
        // the stored number goes to the account, which gives it its id there
        TrackTestEnvironment.await(() -> dal.getModelByTrackNo("SYNCLOCAL01").getTrackInfoID() != null);

        // the account's track limit holds: with one active number and room for one, none is unarchived
        StubServer.ensureStarted().accounts().account("sync.user@track-test.example").limit = 1;
        // refreshCount rereads the active count; awaiting 1 ensures SYNCLOCAL01 is counted before
        // the limit is tested. With a limit of 1 and a count of 1 there is no room left.
        deps.getLocalStore().refreshCount();
        TrackTestEnvironment.await(() -> deps.getLocalStore().getCount() == 1);
        // The archived number is inserted straight into the store with a latest update time, so
        // only the unarchive call below can change its flag.
        TrackingDALModel archived = dal.resetModel(new TrackingDALModel());
        archived.setTrackNo("SYNCARCH01");
        archived.setArchived(true);
        archived.setLatestUpdateTime(new Date());
        dal.insertOrUpdate(archived);
        TrackMainViewModel list = new TrackMainViewModel();
        ViewModelHost.start(list);
        list.unarchiveTrackNo("SYNCARCH01");
        TrackTestEnvironment.idle();
        // Still archived after unarchiveTrackNo, because the limit refused it.
        assertTrue(dal.getModelByTrackNo("SYNCARCH01").getArchived());

        // the memo page loads the number's order info from the account and saves it there
        TrackEditMemoViewModel memo = memoPage("SYNCLOCAL01");
        TrackTestEnvironment.await(() -> memo.getDetail().get() != null);
        memo.getRemark().set("ORDER-778");
        memo.getDate().set("2024-05-01");
        memo.onSaveClick();
        // The save counts as done once the view model emits a navigation event whose target is 1.
        TrackTestEnvironment.await(() -> memo.navigationEvent.get() != null && memo.navigationEvent.get().target == 1);
        // A fresh view model reloads from the account, so matching fields show the values were
        // saved there and not only held in the first instance's observables.
        TrackEditMemoViewModel again = memoPage("SYNCLOCAL01");
        TrackTestEnvironment.await(() -> again.getDetail().get() != null);
        assertEquals("ORDER-778", again.getRemark().get());
        assertEquals("2024-05-01", again.getDate().get());
    }

    /** The menu button of the shown row of this number. */
    static View rowMenu(View view, String trackNo) {
        // Matches a shown main_normal_first text view whose text equals the number and returns
        // main_normal_action from the same parent. isShown skips hidden rows, and the search is
        // depth-first, returning null when no row matches.
        if (view.getId() == R.id.main_normal_first && view.isShown() && trackNo.contentEquals(((android.widget.TextView) view).getText())) {
            return ((View) view.getParent()).findViewById(R.id.main_normal_action);
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            View found = rowMenu(((android.view.ViewGroup) view).getChildAt(i), trackNo);
            if (found != null) return found;
        }
        return null;
    }

    /** Signed in, a row's menu opens the memo page with the order form: its platform picker lists the table's platforms, a malformed order number is named with its message. */
    @Test
    public void theMemoPageFromARowsMenuOffersThePlatformsAndNamesAMalformedOrderNumber() {
        TrackDependencies deps = TrackTestEnvironment.install();
        TrackTestEnvironment.store(deps.getTrackingDal(), "MEMOPAGE01");
        UserPagesApp app = new UserPagesApp().signedIn("memo.page@track-test.example", "secret12");
        View tab = TrackTestEnvironment.openTrackingTab().getWindow().getDecorView();
        // Rows appear only after the list loads, so the search is retried until the row exists.
        TrackTestEnvironment.await(() -> rowMenu(tab, "MEMOPAGE01") != null);
        rowMenu(tab, "MEMOPAGE01").performClick();
        TrackTestEnvironment.idle();
        // The row's menu opens in its own window, hence topWindow rather than the tab's decor
        // view.
        UserPagesApp.click(TrackTestEnvironment.topWindow(), AppTrackMainRes.menuEditMemo.getText());
        TrackEditMemoActivity memo = app.open(TrackEditMemoActivity.class, app.nextStarted(TrackEditMemoActivity.class));
        View page = memo.getWindow().getDecorView();
        // The product-name label marks the order form as built; the refresh button must then be
        // absent.
        TrackTestEnvironment.await(() -> UserPagesApp.texts(page).contains(GlobalOrderWords.productName.getText()));
        assertFalse(UserPagesApp.texts(page).contains(GlobalDialogRes.buttonRefresh.getText()));

        ((View) UserPagesApp.withText(page, GlobalOrderWords.platformType.getText()).getParent())
                .findViewById(R.id.outlined_box).performClick();
        TrackTestEnvironment.idle();
        // The picker is started for a result; the test opens it itself and later hands its result
        // back with receiveResult, as the system would.
        ShadowActivity.IntentForResult pick = shadowOf(memo).getNextStartedActivityForResult();
        YQFragmentActivity picker = app.open(YQFragmentActivity.class, pick.intent);
        List<String> platforms = TrackScreensTest.dialogTexts(picker);
        // the table's platforms that are no site builders, then "other"
        assertTrue(platforms.toString(), platforms.containsAll(List.of("Amazon", "eBay", GlobalWords.otherOther.getText())));
        // One table entry is expected to be left out of the list.
        assertFalse(platforms.contains("Shopify"));
        TrackScreensTest.clickable(TrackScreensTest.find(((androidx.fragment.app.DialogFragment) picker.getSupportFragmentManager()
                .getFragments().get(0)).getDialog().getWindow().getDecorView(), "Amazon")).performClick();
        shadowOf(memo).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        TrackTestEnvironment.idle();
        assertTrue(UserPagesApp.texts(page).contains("Amazon"));

        // the order number takes letters, digits and common punctuation only: another is named, the rest is saved
        List<EditText> orderNumber = new ArrayList<>();
        TrackScreensTest.editTexts((View) UserPagesApp.withText(page, GlobalOrderWords.orderNum.getText()).getParent(), orderNumber);
        // Text mixing non-Latin characters and digits falls outside the allowed set, so the save
        // must be refused with the message for that error code.
        orderNumber.get(0).setText("订单7788");
        UserPagesApp.click(page, GlobalWords.otherSave.getText());
        // Guards against both sides being null, which would let the equality below pass without
        // any message.
        assertNotNull(BuyerErrorCodeStrings.desc.getTextFor("-11010303"));
        assertEquals(BuyerErrorCodeStrings.desc.getTextFor("-11010303"), ShadowToast.getTextOfLatestToast());
    }
}
