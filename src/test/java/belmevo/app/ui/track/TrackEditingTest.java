package belmevo.app.ui.track;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import belmevo.app.R;
import belmevo.app.h.resource.GlobalDialogRes;
import belmevo.app.h.resource.GlobalWords;
import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.trackingdal.TrackingDALRealmManager;
import belmevo.app.ui.track.di.TrackDependencies;
import belmevo.app.ui.track.page.editmemo.viewmodel.TrackEditMemoViewModel;
import belmevo.app.ui.main.YQMainActivity;
import belmevo.app.ui.track.page.trackedit.TrackEditActivity;
import belmevo.app.ui.user.UserPagesApp;
import belmevo.app.uikit.framework.toolbox.ViewModelHost;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The memo editor (memo and category of a number) and bulk edit (archive, delete). */
@RunWith(RobolectricTestRunner.class)
public class TrackEditingTest {

    @Test
    public void memoAndCategoryAreSavedAndUnsavedChangesAskBeforeLeaving() {
        TrackDependencies deps = TrackTestEnvironment.install();
        TrackingDALRealmManager dal = deps.getTrackingDal();
        TrackTestEnvironment.store(dal, "MEMO000001");

        TrackEditMemoViewModel memo = new TrackEditMemoViewModel();
        Bundle launch = new Bundle();
        launch.putString("trackNo", "MEMO000001");
        assertTrue(memo.checkLaunchArgs(launch, new Intent()));
        ViewModelHost.start(memo);
        memo.getAlias().set("birthday present");
        // the category picker answers with the chosen category
        memo.onActivityResult(TrackEditMemoViewModel.TAG_TYPE_REQUEST_CODE, Activity.RESULT_OK, new Intent().putExtra("tagKey", 5));
        memo.onBackClick();
        TrackTestEnvironment.idle();
        assertEquals(TrackEditMemoViewModel.REQUEST_CODE_CONFIRM_CANCEL, memo.navigationEvent.get().target);

        memo.onSaveClick();
        TrackTestEnvironment.idle();
        TrackingDALModel saved = dal.getModelByTrackNo("MEMO000001");
        assertEquals("birthday present", saved.getTrackNoAlias());
        assertEquals(Integer.valueOf(5), saved.getTagType());
        assertEquals(1, memo.navigationEvent.get().target);
    }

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
        UserPagesApp.click(page, "BULK000003");
        UserPagesApp.click(page, GlobalWords.otherDelete.getText());
        assertNull(dal.getModelByTrackNo("BULK000003"));

        page = openBulkEdit(main).getWindow().getDecorView();
        UserPagesApp.click(page, GlobalWords.otherSelectAll.getText());
        UserPagesApp.click(page, GlobalWords.otherArchived.getText());
        UserPagesApp.click(TrackTestEnvironment.topWindow(), GlobalDialogRes.buttonOk.getText());
        assertTrue(dal.getModelByTrackNo("BULK000001").getArchived());
        assertTrue(dal.getModelByTrackNo("BULK000002").getArchived());
    }
}
