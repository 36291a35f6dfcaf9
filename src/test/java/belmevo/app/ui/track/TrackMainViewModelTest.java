package belmevo.app.ui.track;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.time.Duration;
import java.util.Date;
import java.util.List;

import belmevo.app.R;
import belmevo.app.h.resource.AdvancedFilterWords;
import belmevo.app.h.resource.AppTrackMainRes;
import belmevo.app.h.resource.FilterTypeWords;
import belmevo.app.h.resource.GlobalPsSummaryKeys;
import belmevo.app.h.resource.GlobalWords;
import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.trackingdal.TrackingDALRealmManager;
import belmevo.app.ui.track.di.TrackDependencies;
import belmevo.app.ui.main.YQMainActivity;
import belmevo.app.ui.track.page.trackfilter.TrackAdvancedFilterActivity;
import belmevo.app.ui.user.UserPagesApp;
import belmevo.stubserver.StubServer;
import belmevo.stubserver.TrackServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The track list: stored numbers, quick filter, archive, delete with undo, pull-to-refresh. */
@RunWith(RobolectricTestRunner.class)
public class TrackMainViewModelTest {

    /**
     * Builds on resetModel's defaults, with the given read and archived flags and an unread-event
     * time of now.
     */
    private static TrackingDALModel model(TrackingDALRealmManager dal, String trackNo, boolean read, boolean archived) {
        TrackingDALModel model = dal.resetModel(new TrackingDALModel());
        model.setTrackNo(trackNo);
        model.setHadRead(read);
        model.setArchived(archived);
        model.setLatestUnreadTrackTime(new Date());
        return model;
    }

    /** Whether the row of this number is on the list of the tab selected now (the pager holds both tabs' lists side by side). */
    private static boolean listed(View tab, String trackNo) {
        // rowMenu finds the row on either list, since both lists stay in the view tree.
        View page = TrackAccountTest.rowMenu(tab, trackNo);
        while (page != null && !(page.getParent() instanceof ViewPager)) page = (View) page.getParent();
        // A pager page is current when its left edge equals the current index times its width. At
        // width 1080, item 1 is the page at left 1080.
        return page != null && page.getLeft() == ((ViewPager) page.getParent()).getCurrentItem() * page.getWidth();
    }

    /** Taps the Tracking tab's own tab of this title (a tab takes its tap in performClick, not by a listener). */
    private static void showTab(View tab, String title) {
        ((View) UserPagesApp.withText(tab, title).getParent()).performClick();
        // The second lets the pager's scroll settle, because listed() reads page positions.
        TrackTestEnvironment.pass(Duration.ofSeconds(1));
    }

    /** A row's menu item, as the user picks it. */
    private static void rowMenuPick(View tab, String trackNo, String item) {
        TrackAccountTest.rowMenu(tab, trackNo).performClick();
        TrackTestEnvironment.idle();
        UserPagesApp.click(TrackTestEnvironment.topWindow(), item);
        // The second lets the list apply the pick before the next check.
        TrackTestEnvironment.pass(Duration.ofSeconds(1));
    }

    /** From the Tracking tab: a row's menu archives a number (it moves to the Archive tab) and deletes one (the bar's Undo brings it back, else it is gone); pulling the list down queries the listed numbers. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "h900dp")
    public void aRowsMenuArchivesAndDeletesWithUndoAndPullingDownQueriesTheListedNumbers() {
        TrackDependencies deps = TrackTestEnvironment.install();
        TrackingDALRealmManager dal = deps.getTrackingDal();
        deps.getTrackMainViewModel().updateFilter(null);
        TrackTestEnvironment.store(dal, "ROWARCH001", "ROWDEL0001", "ROWPULL001");
        View tab = TrackTestEnvironment.openTrackingTab().getWindow().getDecorView();
        // The opening queries must finish first, so the later pending-request checks and the pull
        // see only what the test starts.
        TrackTestEnvironment.await(() -> listed(tab, "ROWARCH001") && deps.getBackendTrackManager().getPendingRequests().isEmpty());

        rowMenuPick(tab, "ROWARCH001", AppTrackMainRes.menuArchive.getText());
        // The archived row leaves the Active list before the Archive tab is ever shown.
        assertFalse(listed(tab, "ROWARCH001"));
        showTab(tab, GlobalWords.otherArchivation.getText());
        assertTrue(listed(tab, "ROWARCH001"));
        // Switches back to the Active tab for the remaining checks.
        showTab(tab, GlobalWords.otherActivation.getText());

        // a deletion waits for its bar: Undo brings the number back, the bar gone by itself deletes it
        rowMenuPick(tab, "ROWDEL0001", GlobalWords.otherDelete.getText());
        assertFalse(listed(tab, "ROWDEL0001"));
        // Undo is clicked while the bar is still up, one second after the pick.
        UserPagesApp.click(tab, AppTrackMainRes.actionUndo.getText());
        TrackTestEnvironment.pass(Duration.ofSeconds(1));
        assertTrue(listed(tab, "ROWDEL0001"));
        rowMenuPick(tab, "ROWDEL0001", GlobalWords.otherDelete.getText());
        // Four more seconds outlast the bar, and only then is the number gone from the store.
        TrackTestEnvironment.pass(Duration.ofSeconds(4));
        assertNull(dal.getModelByTrackNo("ROWDEL0001"));

        // Registered after the opening queries, so only the pull can bring this answer.
        StubServer.ensureStarted().tracking().put("ROWPULL001", 1021, 10,
                new TrackServer.Event("2024-05-02 08:30", "Frankfurt", "Arrived at the sorting centre"));
        pullDown(tab, "ROWPULL001");
        TrackTestEnvironment.await(() -> UserPagesApp.texts(tab).contains("Frankfurt, Arrived at the sorting centre"));
        // The pull's answer also stores the package state given above.
        assertEquals(10, (int) dal.getModelByTrackNo("ROWPULL001").getPackageState());
    }

    /** Pulls the Tracking tab's list that shows this text down, as the user does. */
    private static SmartRefreshLayout pullDown(View tab, String shown) {
        View list = UserPagesApp.withText(tab, shown);
        while (!(list instanceof SmartRefreshLayout)) list = (View) list.getParent();
        long now = android.os.SystemClock.uptimeMillis();
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 100, 50, 0));
        // The touch goes down at y 50, then moves every 40 px from 90 to 850 (20 moves), and lifts
        // at 850. This is an 800 px drag in small steps, as a finger makes.
        for (int y = 90; y <= 850; y += 40) {
            list.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_UP, 100, 850, 0));
        return (SmartRefreshLayout) list;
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
        // TABROW0002 gets no answer.
        StubServer.ensureStarted().tracking().put("TABROW0003", 1021, 40,
                new TrackServer.Event("2024-05-02 12:00", "Oslo", "Delivered"));
        // the carrier knows nothing of the third number
        TrackTestEnvironment.store(dal, "TABROW0001", "TABROW0003", "TABROW0002");

        View tab = TrackTestEnvironment.openTrackingTab().getWindow().getDecorView();
        // while the numbers are queried (the stand-in asks to poll again later) the list shows its refresh indicator
        View list = UserPagesApp.withText(tab, "TABROW0001");
        while (!(list instanceof SmartRefreshLayout)) list = (View) list.getParent();
        // Checked straight after opening, while the queries are still pending.
        assertTrue(((SmartRefreshLayout) list).isRefreshing());
        TrackTestEnvironment.await(() -> deps.getBackendTrackManager().getPendingRequests().isEmpty()
                && UserPagesApp.texts(tab).containsAll(List.of("Singapore, Accepted", "Oslo, Delivered")));
        // The state name under key "00" shows on the row the carrier knows nothing of.
        assertTrue(UserPagesApp.texts(tab).contains(GlobalPsSummaryKeys.name.getTextFor("00")));
        assertFalse(((SmartRefreshLayout) list).isRefreshing());

        // a later change of a stored number updates the lists again, which starts no query
        int[] queries = {0};
        deps.getBackendTrackManager().getObservable().addObserver(state -> queries[0]++);
        // Observing starts before the quiet two seconds, so a poll still scheduled would be
        // counted too.
        TrackTestEnvironment.pass(Duration.ofSeconds(2));
        TrackingDALModel unknown = dal.getModelByTrackNo("TABROW0002");
        unknown.setTrackNoAlias("unknown parcel");
        // Only the alias changes, and storing it updates the lists.
        dal.insertOrUpdate(unknown);
        // Eight seconds leave room for any delayed poll the change might start.
        TrackTestEnvironment.pass(Duration.ofSeconds(8));
        assertEquals(0, queries[0]);
    }

    /** With no active number, pulling the Tracking tab's list down queries nothing and its refresh ends. */
    @Test
    public void pullingDownAListWithNothingToQueryEndsTheRefresh() {
        TrackDependencies deps = TrackTestEnvironment.install();
        TrackingDALRealmManager dal = deps.getTrackingDal();
        deps.getTrackMainViewModel().updateFilter(null);
        // Every unarchived number is archived, so the Active list is empty whatever earlier tests
        // stored.
        for (TrackingDALModel active : dal.getUnarchivedModels()) {
            active.setArchived(true);
            dal.insertOrUpdate(active);
        }
        View tab = TrackTestEnvironment.openTrackingTab().getWindow().getDecorView();
        // With no rows, the empty-list tip is the only text to pull from.
        SmartRefreshLayout list = pullDown(tab, AppTrackMainRes.listEmptyTips.getText());
        // Gives the refresh two seconds to end by itself.
        TrackTestEnvironment.pass(Duration.ofSeconds(2));
        assertFalse(list.isRefreshing());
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
        // TOOLUNREAD1 gets no answer, so nothing changes its unread flag.
        dal.insertOrUpdate(model(dal, "TOOLDONE01", true, false), model(dal, "TOOLUNREAD1", false, false));
        YQMainActivity main = TrackTestEnvironment.openTrackingTab();
        View tab = main.getWindow().getDecorView();
        // TOOLDONE01's state must arrive before filtering, or the state filter below would not
        // find it.
        TrackTestEnvironment.await(() -> dal.getModelByTrackNo("TOOLDONE01").getPackageState() == 40
                && deps.getBackendTrackManager().getPendingRequests().isEmpty());

        openQuickFilter(main);
        TrackTestEnvironment.pick(FilterTypeWords.text.getTextFor("1"));
        List<String> unread = UserPagesApp.texts(tab);
        // The list's texts are the failure message.
        assertTrue(unread.toString(), unread.contains("TOOLUNREAD1"));
        assertFalse(unread.contains("TOOLDONE01"));

        openQuickFilter(main);
        // Choice "4" opens the advanced page instead of filtering.
        TrackTestEnvironment.pick(FilterTypeWords.text.getTextFor("4"));
        ShadowActivity.IntentForResult advanced = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(TrackAdvancedFilterActivity.class.getName(), advanced.intent.getComponent().getClassName());
        TrackAdvancedFilterActivity page = new UserPagesApp().open(TrackAdvancedFilterActivity.class, advanced.intent);
        ((View) UserPagesApp.withText(page.getWindow().getDecorView(), AdvancedFilterWords.filterTypeFieldPackageStatus.getText())
                .getParent()).findViewById(R.id.outlined_box).performClick();
        TrackTestEnvironment.idle();
        // The state picked is the one under key "40", the state the server gives TOOLDONE01.
        TrackTestEnvironment.pick(GlobalPsSummaryKeys.name.getTextFor("40"));
        UserPagesApp.click(page.getWindow().getDecorView(), AdvancedFilterWords.actionsActionApply.getText());
        // Nothing delivers the page's result to the main activity here, so it is handed over by
        // hand.
        shadowOf(main).receiveResult(advanced.intent, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        TrackTestEnvironment.idle();
        List<String> delivered = UserPagesApp.texts(tab);
        assertTrue(delivered.toString(), delivered.contains("TOOLDONE01"));
        assertFalse(delivered.contains("TOOLUNREAD1"));
        // Cleared so the filter does not stay on the list model for later tests.
        deps.getTrackMainViewModel().updateFilter(null);
    }
}
