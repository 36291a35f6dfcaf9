/*
 * Checks two analytics paths. Statistics events reach the Google Analytics tracker, seen as GAv4
 * log lines, only when Logger is set up without debug. Launching SplashActivity reports the
 * first-launch version as a Firebase user property, which the test reads by reflection.
 */
package belmevo.app.fundamental;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.lang.reflect.Field;
import java.util.Map;

import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import belmevo.app.fundamental.analytics.GaTracker;
import belmevo.app.fundamental.analytics.Logger;
import belmevo.app.fundamental.analytics.Statistics;
import belmevo.app.fundamental.contextutil.AppContext2;
import belmevo.app.ui.splash.SplashActivity;
import belmevo.stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class GaTrackerTest {
    @Test
    public void eventsReachGoogleAnalyticsOnlyOutsideDebug() {
        // The process-wide default handler is saved here and put back in finally, so whatever the
        // tracker set-up leaves there does not carry into other tests.
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        try {
            AppContext2.init(RuntimeEnvironment.getApplication(), "1.0", 1, "abroad");
            GaTracker tracker = new GaTracker(RuntimeEnvironment.getApplication(), 0, "test");

            // true selects debug, so the sample below must produce no GAv4 log line.
            Logger.init(tracker, true);
            Statistics.recordSample("debug", "run", "label", 3, 100);
            assertTrue(hits().isEmpty());

            Logger.init(tracker, false);
            Statistics.recordSample("search", "run", "label", 3, 100);
            List<ShadowLog.LogItem> hits = hits();
            // There is exactly one hit, and its event action joins category and action with an
            // underscore: search and run give search_run.
            assertTrue(hits.size() == 1 && hits.get(0).msg.contains("&ea=search_run"));
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler);
        }
    }

    @Test
    public void theFirstLaunchVersionIsReportedUnderItsOwnName() throws Exception {
        StubServer.ensureStarted();
        // the launcher's page: the startup callbacks report the startup dimensions
        Robolectric.buildActivity(SplashActivity.class).setup();
        // The reported user properties are read from the private userProperties field of the
        // FirebaseAnalytics instance.
        Field properties = FirebaseAnalytics.class.getDeclaredField("userProperties");
        properties.setAccessible(true);
        Map<?, ?> reported = (Map<?, ?>) properties.get(FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()));
        // The whole map's text is the failure message, so a mismatch shows every property that was
        // reported.
        assertEquals(reported.toString(), AppContext2.getVersionName(), reported.get("first_launch_version"));
    }

    private static List<ShadowLog.LogItem> hits() {
        return ShadowLog.getLogsForTag("GAv4");
    }
}
