package belmevo.app.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import belmevo.app.guidepages.GuidePagesBinding;
import belmevo.app.ui.user.page.usersignup.UserSignUpActivity;
import androidx.databinding.DataBindingUtil;
import belmevo.app.LaunchApp;
import belmevo.app.ui.user.UserPagesApp;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The guide: its button walks through the three pages, and on the last one leads a guest to sign-up. */
@RunWith(RobolectricTestRunner.class)
public class GuidePagesActivityTest {

    @Before
    public void host() {
        // the version check at start asks the stand-in server (it answers "no update"); the manifest's
        // providers start the sign-in SDKs the sign-up page uses
        LaunchApp.beforeTheLauncher();
    }

    @Test
    public void theButtonWalksThroughThePagesThenOpensSignUp() {
        // setup() drives create, start and resume before the pager is read.
        GuidePagesActivity guide = Robolectric.buildActivity(GuidePagesActivity.class).setup().get();
        ViewGroup content = guide.findViewById(android.R.id.content);
        // The binding is recovered from the content view's first child, the inflated layout root.
        GuidePagesBinding binding = DataBindingUtil.getBinding(content.getChildAt(0));
        assertEquals(3, binding.pager.getAdapter().getCount());

        // Three clicks: the first two advance the pager, and the third, on the last page, starts
        // sign-up. The index is asserted before each click, so a skipped page fails.
        for (int page = 0; page < 3; page++) {
            assertEquals(page, binding.pager.getCurrentItem());
            binding.textView.performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }

        Intent signUp = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(UserSignUpActivity.class.getName(), signUp.getComponent().getClassName());
        // The guide finishes itself once it hands over to sign-up.
        assertTrue(guide.isFinishing());
        // the sign-up page opens (its Facebook sign-in needs the SDK the manifest's provider starts)
        UserSignUpActivity page = Robolectric.buildActivity(UserSignUpActivity.class, signUp).setup().get();
        // The guest text shows the page was built with no session.
        assertTrue(UserPagesApp.texts(page.getWindow().getDecorView()).contains("You are not signed in"));
    }
}
