package belmevo.app.ui.base.dialog.version;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import belmevo.app.application.YQApplication;
import belmevo.app.commonbusinesslayer.VersionControl.VersionChecker;
import belmevo.app.commonbusinesslayer.VersionControl.VersionControlConstant;
import belmevo.app.e.request.TestSession;
import belmevo.stubserver.StubServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The optional-update prompt (its own JVM: the app keeps the version state for the process). */
@RunWith(RobolectricTestRunner.class)
public class VersionDialogTest {
    @Test
    public void updateOnTheOptionalUpdateDialogClosesItsHost() {
        Application app = RuntimeEnvironment.getApplication();
        StubServer.ensureStarted().newVersion = 9000;
        VersionChecker checker = YQApplication.getAppComponent().versionChecker();
        // the user's own check for updates
        YQApplication.getAppComponent().versionUpdateChecker().checkForUpdate();
        TestSession.await(() -> checker.getVersionState() == VersionControlConstant.VersionState.CAN_UPDATE);
        shadowOf(Looper.getMainLooper()).idle();

        VersionActivity host = Robolectric.buildActivity(VersionActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        VersionDialog dialog = (VersionDialog) host.getSupportFragmentManager().findFragmentByTag(VersionDialog.class.getName());
        ((AlertDialog) dialog.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(host.isFinishing());
    }
}
