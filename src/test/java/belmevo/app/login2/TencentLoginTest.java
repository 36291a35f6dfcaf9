/*
 * Starts a QQ login through the app's LoginManager2 on a device without the QQ app, and checks the
 * result event. The test registers itself so that onEvent keeps the last LoginResult2, attaches an
 * activity, then logs in. The result has arrived before login returns, with code 2 and no token.
 */
package belmevo.app.login2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import belmevo.app.LaunchApp;
import belmevo.app.application.YQApplication;
import belmevo.app.login.LoginManager2;
import belmevo.app.login.LoginResult2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TencentLoginTest {
    private LoginResult2 result;

    public void onEvent(LoginResult2 result) {
        this.result = result;
    }

    @Test
    public void qqSignInWithoutTheQqAppReportsThatItCouldNotStart() {
        // the system creates the manifest's providers at process start (Facebook's initialises its SDK)
        LaunchApp.beforeTheLauncher();
        Activity activity = Robolectric.setupActivity(Activity.class);
        LoginManager2 manager = YQApplication.getAppComponent().loginManager();
        manager.register(this);
        manager.dispatchAttach(activity);

        manager.login(activity, TencentLogin.class);

        assertEquals(2, result.getCode());
        assertNull(result.getToken());
        // Unregistered at the end so the manager no longer delivers results to this test object.
        manager.unregister(this);
    }
}
