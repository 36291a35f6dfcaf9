/*
 * Robolectric test of the WeChat sign-in round trip: it makes WeChat look installed, creates the
 * manifest's providers through LaunchApp.beforeTheLauncher, and starts a login through the app's
 * LoginManager2 from a plain Activity. It checks that the login launched an activity in the WeChat
 * package, then builds WXEntryActivity with an intent carrying WeChat's answer extras and expects
 * onEvent to have received a LoginResult2 with code 0 and the auth code as token, and the entry
 * activity to be finishing.
 */
package belmevo.app.authorization.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;

import belmevo.app.LaunchApp;
import belmevo.app.application.YQApplication;
import belmevo.app.login.LoginManager2;
import belmevo.app.login.LoginResult2;
import belmevo.app.login2.WeChatLogin;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {
    /**
     * Set by onEvent; stays null if no result arrives, and the assertions then fail.
     */
    private LoginResult2 result;

    /**
     * Called with the sign-in result once this test is registered with the manager; it only stores
     * it for the assertions.
     */
    public void onEvent(LoginResult2 result) {
        this.result = result;
    }

    @Test
    public void weChatAnswerReachesTheSignInThroughTheEntryActivity() {
        Application app = RuntimeEnvironment.getApplication();
        // WeChat is installed on this device
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // A package plus a MAIN/LAUNCHER activity under com.tencent.mm make the device look as if
        // WeChat were installed and launchable.
        shadowOf(app.getPackageManager()).installPackage(weChat);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI"));
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI"),
                new android.content.IntentFilter(Intent.ACTION_MAIN) {{ addCategory(Intent.CATEGORY_LAUNCHER); }});
        // the system creates the manifest's providers at process start (Facebook's initialises its SDK)
        LaunchApp.beforeTheLauncher();
        LoginManager2 manager = YQApplication.getAppComponent().loginManager();
        manager.register(this);
        Activity signIn = Robolectric.setupActivity(Activity.class);
        // The login below is started from this same attached Activity.
        manager.dispatchAttach(signIn);

        manager.login(signIn, WeChatLogin.class);
        // The shadow Application records startActivity calls rather than running them, so the
        // WeChat request is read back here.
        Intent request = shadowOf(app).getNextStartedActivity();
        assertEquals("com.tencent.mm", request.getComponent().getPackageName());

        // WeChat answers the app's WXEntryActivity (the alias the SDK calls) with the auth code
        Intent answer = new Intent().setComponent(new ComponentName(app, "belmevo.app.wxapi.WXEntryActivity"))
                .putExtra("wx_command", 1).putExtra("wx_err_code", 0).putExtra("wx_code", "auth-code-1");
        // Only create runs: the result and the finishing state are asserted straight after
        // onCreate, with no resume.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, answer).create().get();

        assertEquals(0, result.getCode());
        assertEquals("auth-code-1", result.getToken().token);
        assertTrue(entry.isFinishing());
        // Unregistering stops later login results from reaching this test instance.
        manager.unregister(this);
    }
}
