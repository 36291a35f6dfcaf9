package belmevo.app.ui.track;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import java.time.Duration;
import java.util.Date;
import java.util.function.BooleanSupplier;

import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.BackendTrackManager.BackendTrackProxyManager;
import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.trackingdal.TrackingDALRealmManager;
import belmevo.app.ui.main.YQMainActivity;
import belmevo.app.ui.user.UserPagesApp;
import belmevo.stubserver.StubServer;
import belmevo.app.ui.track.di.TrackDependencies;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test support: the track module's dependencies as the app's own component builds them, talking
 * to the stand-in server. TrackDependencies keeps the first set for the process, as the app does.
 */
public final class TrackTestEnvironment {
    /**
     * Holds static helpers only; never instantiated.
     */
    private TrackTestEnvironment() {
    }

    /**
     * Synchronized so starting the server and cancelling leftover queries run for one caller at a
     * time.
     */
    public static synchronized TrackDependencies install() {
        StubServer.ensureStarted();
        TrackDependencies installed = TrackDependencies.getInstance();
        // The dependencies outlive a test, its main looper does not: a query an earlier test left
        // unanswered is cancelled, so each test starts with none in flight.
        BackendTrackProxyManager backend = installed.getBackendTrackManager();
        if (!backend.getPendingRequests().isEmpty()) {
            // The keys are copied into a new set, so cancelQuery gets a set that does not depend
            // on the pending map it acts on.
            backend.cancelQuery(new java.util.HashSet<>(backend.getPendingRequests().keySet()));
        }
        return installed;
    }

    /** Stores the numbers as the list keeps them (updated now) and lets their change notifications run. */
    public static void store(TrackingDALRealmManager dal, String... trackNos) {
        for (String trackNo : trackNos) {
            TrackingDALModel model = dal.resetModel(new TrackingDALModel());
            model.setTrackNo(trackNo);
            model.setLatestUpdateTime(new Date());
            dal.insertOrUpdate(model);
        }
        // One idle after all inserts, so every change notification has run before the caller looks
        // at the list.
        idle();
    }

    /** Runs what the main looper has queued (change notifications are posted to it). */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (network answers come in on other threads). */
    public static void await(BooleanSupplier done) {
        // At most 500 rounds of 20 ms real sleep (about 10 s of wall time), each advancing the
        // looper 100 ms, before the final assertion fails with "timed out".
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            try {
                // The real sleep lets other threads deliver their answers; idleFor then runs what
                // they posted to the main looper.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt becomes a test failure rather than being swallowed.
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** Lets this much time pass on the main looper, with the network's answers coming in meanwhile. */
    public static void pass(Duration time) {
        // Steps of 100 ms, rounded up: 250 ms runs three rounds and advances the looper 300 ms;
        // zero or negative runs none.
        for (long ms = 0; ms < time.toMillis(); ms += 100) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** The main screen as the app's link opens it, on its first tab (Tracking). */
    public static YQMainActivity openTrackingTab() {
        return new UserPagesApp().open(YQMainActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("belmevo://m.parcels.example/")));
    }

    /** The window shown last: a popup or dialog over the page, else the page itself. */
    @SuppressWarnings("unchecked")
    public static View topWindow() {
        try {
            // WindowManagerGlobal is not public API and is reached by reflection. Its mViews list
            // is read as root views in the order they were added.
            Object windows = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
            java.lang.reflect.Field views = windows.getClass().getDeclaredField("mViews");
            views.setAccessible(true);
            java.util.List<View> shown = (java.util.List<View>) views.get(windows);
            // Throws if no window is shown, since the list is then empty.
            return shown.get(shown.size() - 1);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Picks the row showing this text in the list of the window shown last (a dialog's choices). */
    public static void pick(String text) {
        View row = UserPagesApp.withText(topWindow(), text);
        // The text must sit inside an AbsListView. Otherwise the climb ends in an exception past
        // the root, and a missing text fails at getParent.
        while (!(row.getParent() instanceof android.widget.AbsListView)) {
            row = (View) row.getParent();
        }
        android.widget.AbsListView list = (android.widget.AbsListView) row.getParent();
        int position = list.getPositionForView(row);
        // Passes the row's position and id as a tap would, so the list's item-click listener gets
        // the same arguments.
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        idle();
    }
}
