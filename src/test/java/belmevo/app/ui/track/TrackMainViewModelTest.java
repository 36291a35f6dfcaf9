package belmevo.app.ui.track;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.time.Duration;
import java.util.Date;
import java.util.List;

import belmevo.app.R;
import belmevo.app.h.resource.AdvancedFilterWords;
import belmevo.app.h.resource.AppTrackMainRes;
import belmevo.app.h.resource.FilterTypeWords;
import belmevo.app.h.resource.GlobalPsSummaryKeys;
import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.trackingdal.TrackingDALRealmManager;
import belmevo.app.ui.track.common.utils.TrackNoPendingDelHelper;
import belmevo.app.ui.track.di.TrackDependencies;
import belmevo.app.ui.main.YQMainActivity;
import belmevo.app.ui.track.page.trackfilter.TrackAdvancedFilterActivity;
import belmevo.app.ui.track.page.trackmain.viewmodel.TrackMainViewModel;
import belmevo.app.ui.user.UserPagesApp;
import belmevo.app.uikit.framework.toolbox.ViewModelHost;
import belmevo.stubserver.StubServer;
import belmevo.stubserver.TrackServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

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

    /** From the launcher to the Tracking tab (tall enough for three rows): the list shows its refresh indicator while the numbers are queried, then each row shows its state and latest event and nothing is queried again. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "h900dp")
    public void theTrackingTabShowsEachNumbersStateAndStopsQueryingOnceAnswered() {
        TrackDependencies deps = TrackTestEnvironment.install();
        TrackingDALRealmManager dal = deps.getTrackingDal();
        deps.getTrackMainViewModel().updateFilter(null);
        StubServer.ensureStarted().tracking().put("TABROW0001", 1021, 10,
                new TrackServer.Event("2024-05-01 10:00", "Singapore", "Accepted"));
        StubServer.ensureStarted().tracking().put("TABROW0003", 1021, 40,
                new TrackServer.Event("2024-05-02 12:00", "Oslo", "Delivered"));
        // the carrier knows nothing of the third number
        TrackTestEnvironment.store(dal, "TABROW0001", "TABROW0003", "TABROW0002");

        View tab = TrackTestEnvironment.openTrackingTab().getWindow().getDecorView();
        // while the numbers are queried (the stand-in asks to poll again later) the list shows its refresh indicator
        View list = UserPagesApp.withText(tab, "TABROW0001");
        while (!(list instanceof SmartRefreshLayout)) list = (View) list.getParent();
        assertTrue(((SmartRefreshLayout) list).isRefreshing());
        TrackTestEnvironment.await(() -> deps.getBackendTrackManager().getPendingRequests().isEmpty()
                && UserPagesApp.texts(tab).containsAll(List.of("Singapore, Accepted", "Oslo, Delivered")));
        assertTrue(UserPagesApp.texts(tab).contains(GlobalPsSummaryKeys.name.getTextFor("00")));
        assertFalse(((SmartRefreshLayout) list).isRefreshing());

        // a later change of a stored number updates the lists again, which starts no query
        int[] queries = {0};
        deps.getBackendTrackManager().getObservable().addObserver(state -> queries[0]++);
        TrackTestEnvironment.pass(Duration.ofSeconds(2));
        TrackingDALModel unknown = dal.getModelByTrackNo("TABROW0002");
        unknown.setTrackNoAlias("unknown parcel");
        dal.insertOrUpdate(unknown);
        TrackTestEnvironment.pass(Duration.ofSeconds(8));
        assertEquals(0, queries[0]);
    }

    /** With no active number, pulling the Tracking tab's list down queries nothing and its refresh ends. */
    @Test
    public void pullingDownAListWithNothingToQueryEndsTheRefresh() {
        TrackDependencies deps = TrackTestEnvironment.install();
        TrackingDALRealmManager dal = deps.getTrackingDal();
        deps.getTrackMainViewModel().updateFilter(null);
        for (TrackingDALModel active : dal.getUnarchivedModels()) {
            active.setArchived(true);
            dal.insertOrUpdate(active);
        }
        View tab = TrackTestEnvironment.openTrackingTab().getWindow().getDecorView();
        View list = UserPagesApp.withText(tab, AppTrackMainRes.listEmptyTips.getText());
        while (!(list instanceof SmartRefreshLayout)) list = (View) list.getParent();
        long now = android.os.SystemClock.uptimeMillis();
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 100, 50, 0));
        for (int y = 90; y <= 850; y += 40) {
            list.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_UP, 100, 850, 0));
        TrackTestEnvironment.pass(Duration.ofSeconds(2));
        assertFalse(((SmartRefreshLayout) list).isRefreshing());
    }

    private static void openQuickFilter(YQMainActivity main) {
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        // the toolbar's third slot is "more"
        toolbar.getMenu().getItem(2).getActionView().performClick();
        TrackTestEnvironment.idle();
        UserPagesApp.click(TrackTestEnvironment.topWindow(), AppTrackMainRes.menuFieldFilter.getText());
    }

    /** The toolbar's filter: the quick choice "unread" narrows the list, the advanced page behind it filters by state. */
    @Test
    public void theToolbarsQuickAndAdvancedFiltersNarrowTheList() {
        TrackDependencies deps = TrackTestEnvironment.install();
        TrackingDALRealmManager dal = deps.getTrackingDal();
        deps.getTrackMainViewModel().updateFilter(null);
        // delivered, with no event that would mark it unread again
        StubServer.ensureStarted().tracking().put("TOOLDONE01", 1021, 40);
        dal.insertOrUpdate(model(dal, "TOOLDONE01", true, false), model(dal, "TOOLUNREAD1", false, false));
        YQMainActivity main = TrackTestEnvironment.openTrackingTab();
        View tab = main.getWindow().getDecorView();
        TrackTestEnvironment.await(() -> dal.getModelByTrackNo("TOOLDONE01").getPackageState() == 40
                && deps.getBackendTrackManager().getPendingRequests().isEmpty());

        openQuickFilter(main);
        TrackTestEnvironment.pick(FilterTypeWords.text.getTextFor("1"));
        List<String> unread = UserPagesApp.texts(tab);
        assertTrue(unread.toString(), unread.contains("TOOLUNREAD1"));
        assertFalse(unread.contains("TOOLDONE01"));

        openQuickFilter(main);
        TrackTestEnvironment.pick(FilterTypeWords.text.getTextFor("4"));
        ShadowActivity.IntentForResult advanced = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(TrackAdvancedFilterActivity.class.getName(), advanced.intent.getComponent().getClassName());
        TrackAdvancedFilterActivity page = new UserPagesApp().open(TrackAdvancedFilterActivity.class, advanced.intent);
        ((View) UserPagesApp.withText(page.getWindow().getDecorView(), AdvancedFilterWords.filterTypeFieldPackageStatus.getText())
                .getParent()).findViewById(R.id.outlined_box).performClick();
        TrackTestEnvironment.idle();
        TrackTestEnvironment.pick(GlobalPsSummaryKeys.name.getTextFor("40"));
        UserPagesApp.click(page.getWindow().getDecorView(), AdvancedFilterWords.actionsActionApply.getText());
        shadowOf(main).receiveResult(advanced.intent, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        TrackTestEnvironment.idle();
        List<String> delivered = UserPagesApp.texts(tab);
        assertTrue(delivered.toString(), delivered.contains("TOOLDONE01"));
        assertFalse(delivered.contains("TOOLUNREAD1"));
        deps.getTrackMainViewModel().updateFilter(null);
    }
}
