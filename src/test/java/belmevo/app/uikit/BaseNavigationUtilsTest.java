/*
 * Checks that a YQSearchNavigationUtils built on an activity and a NavigationEvent reacts to a
 * navigation posted with code 3 and a url/title pair. It must start WebViewActivity with the
 * pair's first value as the url extra and its second as the title extra.
 */
package belmevo.app.uikit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import belmevo.app.fundamental.Tools.tuple.Pair2;
import belmevo.app.uikit.activityandfragment.search.binding.YQSearchNavigationUtils;
import belmevo.app.uikit.activityandfragment.webview.WebViewActivity;
import belmevo.app.uikit.utils.navigation.NavigationEvent;

@RunWith(RobolectricTestRunner.class)
public class BaseNavigationUtilsTest {
    @Test
    public void startsTheWebPageTheEventNames() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        NavigationEvent event = new NavigationEvent();
        // The instance is not kept in a variable; constructing it is enough for it to receive the
        // event.
        new YQSearchNavigationUtils(activity, event);

        event.postNavigationWithObject(3, Pair2.of("https://help.example/faq", "Help"));

        // Read right after posting with no looper idling, so the start has to happen during the
        // post itself.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("https://help.example/faq", started.getStringExtra("url"));
        assertEquals("Help", started.getStringExtra("title"));
    }
}
