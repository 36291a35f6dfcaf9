package belmevo.app.ui.track;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Date;

import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.trackingdal.TrackingDALRealmManager;
import belmevo.app.ui.track.common.utils.TrackNoPendingDelHelper;
import belmevo.app.ui.track.di.TrackDependencies;
import belmevo.app.ui.track.page.trackmain.viewmodel.TrackMainViewModel;
import belmevo.app.uikit.framework.toolbox.ViewModelHost;
import belmevo.stubserver.StubServer;
import belmevo.stubserver.TrackServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The track list: stored numbers, quick filter, archive, delete with undo, pull-to-refresh. */
@RunWith(RobolectricTestRunner.class)
public class TrackMainViewModelTest {

    private static TrackingDALModel model(TrackingDALRealmManager dal, String trackNo, boolean read, boolean archived) {
        TrackingDALModel model = dal.resetModel(new TrackingDALModel());
        model.setTrackNo(trackNo);
        model.setHadRead(read);
        model.setArchived(archived);
        model.setLatestUnreadTrackTime(new Date());
        return model;
    }

    @Test
    public void storedNumbersAreListedFilteredArchivedDeletedWithUndoAndRefreshedFromTheServer() {
        TrackDependencies deps = TrackTestEnvironment.install();
        TrackingDALRealmManager dal = deps.getTrackingDal();
        deps.getTrackMainViewModel().updateFilter(null);
        TrackTestEnvironment.idle();
        TrackMainViewModel viewModel = new TrackMainViewModel();
        ViewModelHost.start(viewModel);
        TrackTestEnvironment.idle();

        dal.insertOrUpdate(model(dal, "LISTUNREAD1", false, false), model(dal, "LISTREAD1", true, false),
                model(dal, "LISTARCHIVED1", true, true));
                TrackTestEnvironment.idle();
        assertTrue(viewModel.getTrackNoList().get().containsAll(java.util.Arrays.asList("LISTUNREAD1", "LISTREAD1")));
        assertTrue(viewModel.getTrackItemList().get().contains("LISTARCHIVED1"));
        assertFalse(viewModel.getTrackNoList().get().contains("LISTARCHIVED1"));

        // quick filter "unread"
        deps.getTrackMainViewModel().updateFilter("{\"type\":1}");
        TrackTestEnvironment.idle();
        assertTrue(viewModel.getTrackNoList().get().contains("LISTUNREAD1"));
        assertFalse(viewModel.getTrackNoList().get().contains("LISTREAD1"));
        deps.getTrackMainViewModel().updateFilter(null);
        TrackTestEnvironment.idle();

        viewModel.archiveTrackNo("LISTUNREAD1");
        TrackTestEnvironment.idle();
        assertTrue(viewModel.getTrackItemList().get().contains("LISTUNREAD1"));
        assertTrue(dal.getModelByTrackNo("LISTUNREAD1").getHadRead());

        // a deletion is held back until its undo bar goes away
        viewModel.markPendingDelete("LISTREAD1", TrackNoPendingDelHelper.From.SWIPE);
        TrackTestEnvironment.idle();
        assertFalse(viewModel.getTrackNoList().get().contains("LISTREAD1"));
        viewModel.reloadAll();
        TrackTestEnvironment.idle();
        assertTrue(viewModel.getTrackNoList().get().contains("LISTREAD1"));
        viewModel.markPendingDelete("LISTREAD1", TrackNoPendingDelHelper.From.SWIPE);
        TrackTestEnvironment.idle();
        viewModel.cancelPendingDelete();
        TrackTestEnvironment.idle();
        assertNull(dal.getModelByTrackNo("LISTREAD1"));

        // pull-to-refresh queries the listed numbers
        dal.insertOrUpdate(model(dal, "LISTREFRESH1", true, false));
        TrackTestEnvironment.idle();
        StubServer.ensureStarted().tracking().put("LISTREFRESH1", 1021, 10,
                new TrackServer.Event("2024-05-02 08:30", "Frankfurt", "Arrived at the sorting centre"));
        // a refresh is not started while another query of a listed number is still running
        TrackTestEnvironment.await(() -> !Boolean.TRUE.equals(viewModel.isLoading().get()));
        viewModel.syncFromBackend();
        TrackTestEnvironment.await(() -> Integer.valueOf(1).equals(dal.getModelByTrackNo("LISTREFRESH1").getTrackRet()));
        assertEquals(10, (int) dal.getModelByTrackNo("LISTREFRESH1").getPackageState());
    }
}
