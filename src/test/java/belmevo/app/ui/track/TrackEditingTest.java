package belmevo.app.ui.track;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.trackingdal.TrackingDALRealmManager;
import belmevo.app.ui.track.di.TrackDependencies;
import belmevo.app.ui.track.page.editmemo.viewmodel.TrackEditMemoViewModel;
import belmevo.app.ui.track.page.trackedit.viewmodel.TrackEditViewModel;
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

    @Test
    public void bulkEditArchivesAndDeletesTheSelectedNumbers() {
        TrackDependencies deps = TrackTestEnvironment.install();
        TrackingDALRealmManager dal = deps.getTrackingDal();
        deps.getTrackMainViewModel().updateFilter(null);
        TrackTestEnvironment.store(dal, "BULK000001", "BULK000002", "BULK000003");

        TrackEditViewModel edit = new TrackEditViewModel();
        Bundle launch = new Bundle();
        launch.putBoolean("EXTRA_KEY_IS_ACTIVE", true);
        edit.checkLaunchArgs(launch, new Intent());
        ViewModelHost.start(edit);
        TrackTestEnvironment.idle();
        assertTrue(edit.getTrackNos().get().contains("BULK000001"));

        edit.toggleSelection("BULK000001");
        edit.toggleSelection("BULK000002");
        edit.archiveSelected();
        assertTrue(dal.getModelByTrackNo("BULK000001").getArchived());
        assertTrue(dal.getModelByTrackNo("BULK000002").getArchived());
        assertFalse(dal.getModelByTrackNo("BULK000003").getArchived());

        edit.clearSelection();
        edit.toggleSelection("BULK000003");
        edit.deleteSelected();
        assertNull(dal.getModelByTrackNo("BULK000003"));
    }
}
