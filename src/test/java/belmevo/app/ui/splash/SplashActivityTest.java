/*
 * Tests where SplashActivity leads: always the main screen, with the guide pages started on top on
 * a first run for this version. On the "home" channel it first waits for the privacy agreement.
 * The stub server starts before the Application is created, so the country call made then reaches
 * it. Each test launches the splash and advances the main looper one second for its delayed
 * navigation. AppContext2's channel is process-wide, so it is reset to "abroad" after every test.
 */
package belmevo.app.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import java.time.Duration;

import belmevo.app.LaunchApp;
import belmevo.app.application.YQApplication;
import belmevo.app.e.request.TestSession;
import belmevo.app.fundamental.contextutil.AppContext2;
import belmevo.app.ui.main.YQMainActivity;
import belmevo.app.ui.privacy.PrivacyAgreementDialogFragment;
import belmevo.stubserver.StubServer;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The launcher: after the splash the main screen opens, on a first run with the guide pages on top. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * Static setup runs before any test's Application is created, so the server and its "DE"
     * answer are in place when that creation asks for the country.
     */
    @BeforeClass
    public static void serverBeforeTheApplication() {
        // the app asks the server for its country while the Application is created
        LaunchApp.startServer();
        StubServer.get().country = "DE";
    }

    @Before
    public void server() {
        // the version check at start asks the stand-in server; it answers "no update"
        LaunchApp.beforeTheLauncher();
    }

    @After
    public void backToTheAppsChannel() {
        // Undoes the "home" init of the privacy test; the version name and code are passed back
        // unchanged.
        AppContext2.init(RuntimeEnvironment.getApplication(), AppContext2.getVersionName(), AppContext2.getVersionCode(), "abroad");
    }

    private SplashActivity launch() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advancing the clock one second lets the splash's delayed start of the next screen run
        // before assertions.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return splash;
    }

    /**
     * Each call pops one intent off the application's started-activity stack, latest first, and
     * returns null once it is empty.
     */
    private static Intent nextStarted() {
        return shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static void assertOpensMainScreen(Intent intent) {
        // The intent is resolved through the package manager rather than read for a component, so
        // one that reaches the main screen through its action or data also passes.
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        assertEquals(YQMainActivity.class.getName(), target.activityInfo.name);
    }

    @Test
    public void firstRunOpensTheMainScreenAndTheGuidePages() {
        SplashActivity splash = launch();

        // the most recent start comes first: the guide pages, opened over the main screen
        assertEquals(GuidePagesActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The second pop is the earlier start, the main screen under the guide.
        assertOpensMainScreen(nextStarted());
        assertTrue(splash.isFinishing());
        // the guide is not shown again for this version
        assertEquals(AppContext2.getVersionCode(), YQApplication.getAppComponent().startupPreferences().getGuidePageShowVersion());
        // the country the server answered the start-up call with is stored
        TestSession.await(() -> "DE".equals(YQApplication.getAppComponent().appPreferences().getIsoCountry()));
    }

    @Test
    public void laterRunGoesStraightToTheMainScreen() {
        // Storing the current version code as the guide's shown version marks it seen, so the
        // splash skips it.
        YQApplication.getAppComponent().startupPreferences().setGuidePageShowVersion(AppContext2.getVersionCode());
        SplashActivity splash = launch();

        assertOpensMainScreen(nextStarted());
        // A null second pop proves only one activity was started.
        assertNull(nextStarted());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void onTheHomeChannelTheAppGoesOnOnlyOnceThePrivacyAgreementIsAgreed() {
        YQApplication.getAppComponent().startupPreferences().setGuidePageShowVersion(AppContext2.getVersionCode());
        AppContext2.init(RuntimeEnvironment.getApplication(), AppContext2.getVersionName(), AppContext2.getVersionCode(), "home");
        SplashActivity splash = launch();

        PrivacyAgreementDialogFragment privacy = (PrivacyAgreementDialogFragment)
                splash.getSupportFragmentManager().findFragmentByTag("PrivacyAgreementDialogFragment");
        // While the agreement is open, nothing has been started yet.
        assertNull(nextStarted());
        ((AlertDialog) privacy.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertOpensMainScreen(nextStarted());
        assertTrue(splash.isFinishing());
        // Agreeing stores the current version code as the version the agreement was shown for.
        assertEquals(AppContext2.getVersionCode(), YQApplication.getAppComponent().startupPreferences().getPrivacyAgreementShowVersion());
    }
}
