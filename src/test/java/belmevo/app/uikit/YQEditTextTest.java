/*
 * Robolectric test that builds a YQEditText inside a bare activity. It checks that the inner edit
 * text uses the plain text input class and that its countdown view starts out reading "Send". It
 * then starts a 60-second countdown and advances the paused main looper's clock to check the label
 * and enabled state midway and after expiry.
 */
package belmevo.app.uikit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.text.InputType;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import belmevo.app.uikit.widget.YQCountDownTimeTextView;
import belmevo.app.uikit.widget.YQEditText;

@RunWith(RobolectricTestRunner.class)
public class YQEditTextTest {
    @Test
    public void countsDownThenOffersToResend() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        YQEditText field = new YQEditText(activity);
        // Masking with TYPE_MASK_CLASS compares only the input class, so variation or flag bits
        // set on the field cannot break the check.
        assertEquals(InputType.TYPE_CLASS_TEXT, field.getEditText().getInputType() & InputType.TYPE_MASK_CLASS);
        YQCountDownTimeTextView countDown = field.getYQCountDownTimeTextView();
        assertEquals("Send", countDown.getText().toString());

        countDown.startCountdown(60000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        // 60000 ms minus the 20 s just idled leaves 40 s. While the countdown runs, the view must
        // be disabled.
        assertEquals("Sent (40 s)", countDown.getText().toString());
        assertFalse(countDown.isEnabled());

        // 20 s plus 41 s is 61 s, one second past the 60 s countdown, so its finish step has
        // surely run by the next check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(41));
        assertEquals("Resend", countDown.getText().toString());
        assertTrue(countDown.isEnabled());
    }
}
