package belmevo.app.ui.base.dialog.version;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import belmevo.app.ui.user.UserPagesApp;
import belmevo.app.ui.user.setting.SettingActivity;
import belmevo.stubserver.StubServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The optional-update prompt (its own JVM: the app keeps the version state for the process). */
@RunWith(RobolectricTestRunner.class)
public class VersionDialogTest {
    @Test
    public void updateOnTheOptionalUpdateDialogClosesItsHost() {
        StubServer.ensureStarted().newVersion = 9000;
        UserPagesApp app = new UserPagesApp();
        // the user's own check for updates: the settings page's row
        UserPagesApp.click(app.open(SettingActivity.class).getWindow().getDecorView(), "Check for updates");
        UserPagesApp.await(() -> shadowOf(app.app).peekNextStartedActivity() != null);

        VersionActivity host = Robolectric.buildActivity(VersionActivity.class, app.nextStarted(VersionActivity.class)).setup().get();
        VersionDialog dialog = (VersionDialog) host.getSupportFragmentManager().findFragmentByTag(VersionDialog.class.getName());
        ((AlertDialog) dialog.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // the download page opens, and the host closes with its dialog
        Intent download = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertTrue(host.isFinishing());
    }
}
