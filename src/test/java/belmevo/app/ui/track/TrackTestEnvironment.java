package belmevo.app.ui.track;

import android.os.Looper;

import java.time.Duration;
import java.util.Date;
import java.util.function.BooleanSupplier;

import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.BackendTrackManager.BackendTrackProxyManager;
import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.trackingdal.TrackingDALRealmManager;
import belmevo.stubserver.StubServer;
import belmevo.app.ui.track.di.TrackDependencies;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test support: the track module's dependencies as the app's own component builds them, talking
 * to the stand-in server. TrackDependencies keeps the first set for the process, as the app does.
 */
public final class TrackTestEnvironment {
    private TrackTestEnvironment() {
    }

    public static synchronized TrackDependencies install() {
        StubServer.ensureStarted();
        TrackDependencies installed = TrackDependencies.getInstance();
        // The dependencies outlive a test, its main looper does not: a query an earlier test left
        // unanswered is cancelled, so each test starts with none in flight.
        BackendTrackProxyManager backend = installed.getBackendTrackManager();
        if (!backend.getPendingRequests().isEmpty()) {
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
        idle();
    }

    /** Runs what the main looper has queued (change notifications are posted to it). */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (network answers come in on other threads). */
    public static void await(BooleanSupplier done) {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
