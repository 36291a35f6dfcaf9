package belmevo.app.login2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Application;
import android.preference.PreferenceManager;

import belmevo.app.fundamental.contextutil.AppContext2;
import com.facebook.internal.FacebookInitProvider;
import belmevo.app.login.LoginManager2;
import belmevo.app.login.LoginResult2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TencentLoginTest {
    private LoginResult2 result;

    public void onEvent(LoginResult2 result) {
        this.result = result;
    }

    @Test
    public void qqSignInWithoutTheQqAppReportsThatItCouldNotStart() {
        Application app = RuntimeEnvironment.getApplication();
        AppContext2.init(app, "1", 1, null);
        // the system creates the manifest's providers at process start (Facebook's initialises its SDK)
        Robolectric.setupContentProvider(FacebookInitProvider.class);
        Activity activity = Robolectric.setupActivity(Activity.class);
        LoginManager2 manager = new LoginManager2(PreferenceManager.getDefaultSharedPreferences(app));
        manager.register(this);
        manager.dispatchAttach(activity);

        manager.login(activity, TencentLogin.class);

        assertEquals(2, result.getCode());
        assertNull(result.getToken());
        manager.unregister(this);
    }
}
