/*
 * Checks that a must-update answer from the stub server leads to a launched VersionActivity whose
 * VersionDialog shows the unsupported-version message and cannot be cancelled. The server is
 * configured first, then the app component is asked for the update checker so its check starts.
 * The test waits on VersionChecker's state and then advances the main looper one second so the
 * delayed prompt is posted.
 */
package belmevo.app.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.time.Duration;

import belmevo.app.application.YQApplication;
import belmevo.app.commonbusinesslayer.VersionControl.VersionChecker;
import belmevo.app.commonbusinesslayer.VersionControl.VersionControlConstant;
import belmevo.app.e.request.TestSession;
import belmevo.app.ui.base.dialog.version.VersionActivity;
import belmevo.app.ui.base.dialog.version.VersionDialog;
import belmevo.stubserver.StubServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VersionUpdateCheckerTest {
    @Test
    public void mustUpdateAnswerOpensTheUpdateDialogThatCannotBeDismissed() {
        Application app = RuntimeEnvironment.getApplication();
        StubServer server = StubServer.ensureStarted();
        // The test sets the minimum and the newest version to the same value and expects the
        // must-update message. The server must be configured before the checker is requested two
        // lines down, because that request starts the check.
        server.minVersion = 9000;
        server.newVersion = 9000;
        // the startup callbacks ask for the checker when the first page opens; its check starts then
        YQApplication.getAppComponent().versionUpdateChecker();
        VersionChecker checker = YQApplication.getAppComponent().versionChecker();

        // Blocks until the checker has applied the server's answer, so the one-second idle below
        // has a prompt to run.
        TestSession.await(() -> checker.getVersionState() != VersionControlConstant.VersionState.UNKNOWN);
        // the prompt follows an automatic check after a second
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The prompt is started from the application rather than from an activity, so the intent
        // is read from the application's shadow.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(VersionActivity.class.getName(), started.getComponent().getClassName());
        // Building the activity from the captured intent lets its setup add the dialog fragment,
        // which is then found by its class-name tag.
        VersionActivity host = Robolectric.buildActivity(VersionActivity.class, started).setup().get();
        VersionDialog dialog = (VersionDialog) host.getSupportFragmentManager().findFragmentByTag(VersionDialog.class.getName());
        AlertDialog shown = (AlertDialog) dialog.getDialog();
        assertEquals("This version is no longer supported. Please update to continue.",
                ((TextView) shown.findViewById(android.R.id.message)).getText().toString());
        assertFalse(dialog.isCancelable());
    }
}
