/*
 * Drives the memo page and bulk edit through the UI and checks the results in the tracking store.
 * In the memo test, a row menu opens the memo page; leaving with an unsaved note asks first, and a
 * category comes from a picker activity whose result is handed back with receiveResult. Saving is
 * then checked in the store and on the Tracking tab's row. In the bulk test, the edit page is
 * opened twice from the toolbar: once to delete one ticked number, then to select all and archive,
 * which asks for confirmation. Both tests get the store and view model from install() and call
 * updateFilter(null) before storing rows.
 */
package belmevo.app.ui.track;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.KeyEvent;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

import belmevo.app.h.resource.AppTrackMainRes;
import belmevo.app.h.resource.AppTrackTrackInputRes;
import belmevo.app.ui.track.page.editmemo.TrackEditMemoActivity;
import belmevo.app.ui.user.UserPagesApp;
import belmevo.app.uikit.activityandfragment.YQFragmentActivity;
import org.robolectric.shadows.ShadowActivity;

import androidx.appcompat.widget.Toolbar;

import belmevo.app.R;
import belmevo.app.h.resource.GlobalDialogRes;
import belmevo.app.h.resource.GlobalWords;
import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.trackingdal.TrackingDALRealmManager;
import belmevo.app.ui.track.di.TrackDependencies;
import belmevo.app.ui.main.YQMainActivity;
import belmevo.app.ui.track.page.trackedit.TrackEditActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The memo editor (memo and category of a number) and bulk edit (archive, delete). */
@RunWith(RobolectricTestRunner.class)
public class TrackEditingTest {

    /** A row's menu opens the memo page: leaving with an unsaved note asks first; the note and the category picked on its picker are saved and shown on the row. */
    @Test
    public void theMemoPageFromARowsMenuSavesNoteAndCategoryAndAsksBeforeLeavingUnsaved() {
        TrackDependencies deps = TrackTestEnvironment.install();
        TrackingDALRealmManager dal = deps.getTrackingDal();
        deps.getTrackMainViewModel().updateFilter(null);
        TrackTestEnvironment.store(dal, "MEMO000001");
        UserPagesApp app = new UserPagesApp();
        View tab = TrackTestEnvironment.openTrackingTab().getWindow().getDecorView();
        // Rows are bound after the tab opens, so rowMenu returns null until the row for this
        // number exists.
        TrackTestEnvironment.await(() -> TrackAccountTest.rowMenu(tab, "MEMO000001") != null);
        TrackAccountTest.rowMenu(tab, "MEMO000001").performClick();
        TrackTestEnvironment.idle();
        // The row menu is a popup in its own window, so its item is found in the top window, not
        // in the tab.
        UserPagesApp.click(TrackTestEnvironment.topWindow(), AppTrackMainRes.menuEditMemo.getText());
        TrackEditMemoActivity memo = app.open(TrackEditMemoActivity.class, app.nextStarted(TrackEditMemoActivity.class));
        View page = memo.getWindow().getDecorView();

        List<EditText> note = new ArrayList<>();
        // Only the fields under the memo title's parent are collected, so index 0 is the note
        // field.
        TrackScreensTest.editTexts((View) UserPagesApp.withText(page, AppTrackTrackInputRes.contentMemoTitle.getText()).getParent(), note);
        note.get(0).setText("birthday present");
        // Back goes through the page's onKeyDown, which sees the unsaved note and shows the dialog
        // instead of finishing.
        memo.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        TrackTestEnvironment.idle();
        // the page asks before leaving with the unsaved note; "No" keeps it open
        UserPagesApp.click(TrackTestEnvironment.topWindow(), GlobalDialogRes.buttonNo.getText());
        assertFalse(memo.isFinishing());

        ((View) UserPagesApp.withText(page, AppTrackTrackInputRes.contentCategoryTitle.getText()).getParent())
                .findViewById(R.id.outlined_box).performClick();
        TrackTestEnvironment.idle();
        ShadowActivity.IntentForResult pick = shadowOf(memo).getNextStartedActivityForResult();
        YQFragmentActivity picker = app.open(YQFragmentActivity.class, pick.intent);
        // The picker's content lives in a DialogFragment, so its views are searched in the
        // dialog's window, not the activity's.
        View categories = ((androidx.fragment.app.DialogFragment) picker.getSupportFragmentManager()
                .getFragments().get(0)).getDialog().getWindow().getDecorView();
        // a group, then a category in it
        TrackScreensTest.clickable(TrackScreensTest.find(categories, "Clothing")).performClick();
        TrackTestEnvironment.idle();
        TrackScreensTest.clickable(TrackScreensTest.find(categories, "Shoes")).performClick();
        TrackTestEnvironment.idle();
        // The picker's result is handed to the memo page under the same request intent it was
        // started with.
        shadowOf(memo).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        TrackTestEnvironment.idle();
        // The store is read straight after Save with no idle, so the save must be written by the
        // time the click returns.
        UserPagesApp.click(page, GlobalWords.otherSave.getText());
        TrackingDALModel saved = dal.getModelByTrackNo("MEMO000001");
        assertEquals("birthday present", saved.getTrackNoAlias());
        // After the "Clothing" then "Shoes" picks, the stored tag type is expected to be 200001.
        assertEquals(Integer.valueOf(200001), saved.getTagType());
        assertTrue(memo.isFinishing());
        // Idling lets the tab rebind its rows so the saved note shows.
        TrackTestEnvironment.idle();
        assertTrue(UserPagesApp.texts(tab).contains("birthday present"));
    }

    /**
     * Each call taps the toolbar's edit item and takes the activity it started, so every call
     * gives a new edit page.
     */
    private static TrackEditActivity openBulkEdit(YQMainActivity main) {
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        // the toolbar's second item is edit
        toolbar.getMenu().getItem(1).getActionView().performClick();
        TrackTestEnvironment.idle();
        return new UserPagesApp().open(TrackEditActivity.class, shadowOf(main).getNextStartedActivity());
    }

    /** Bulk edit from the Tracking tab's toolbar: one ticked number is deleted, then select all and archive (confirmed). */
    @Test
    public void bulkEditDeletesATickedNumberAndArchivesAllSelected() {
        TrackDependencies deps = TrackTestEnvironment.install();
        TrackingDALRealmManager dal = deps.getTrackingDal();
        deps.getTrackMainViewModel().updateFilter(null);
        TrackTestEnvironment.store(dal, "BULK000001", "BULK000002", "BULK000003");
        YQMainActivity main = TrackTestEnvironment.openTrackingTab();

        View page = openBulkEdit(main).getWindow().getDecorView();
        // Tapping the number's text ticks its row.
        UserPagesApp.click(page, "BULK000003");
        UserPagesApp.click(page, GlobalWords.otherDelete.getText());
        // The deletion is checked at once, with no confirmation step.
        assertNull(dal.getModelByTrackNo("BULK000003"));

        page = openBulkEdit(main).getWindow().getDecorView();
        UserPagesApp.click(page, GlobalWords.otherSelectAll.getText());
        UserPagesApp.click(page, GlobalWords.otherArchived.getText());
        // Archiving asks first, and the dialog's OK is in the top window.
        UserPagesApp.click(TrackTestEnvironment.topWindow(), GlobalDialogRes.buttonOk.getText());
        // Only the two remaining numbers are checked, since BULK000003 was already deleted.
        assertTrue(dal.getModelByTrackNo("BULK000001").getArchived());
        assertTrue(dal.getModelByTrackNo("BULK000002").getArchived());
    }
}
