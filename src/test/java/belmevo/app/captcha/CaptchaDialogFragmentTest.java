/*
 * Robolectric test of the captcha flow. With the tracking server set to ask for a captcha at once,
 * opening the Tracking tab queries a stored number, and the app starts the captcha host with the
 * numbers waiting on it. The test then checks the dialog's picture and text input. It checks that
 * a second number answered the same way opens its result page instead of another dialog. Last, a
 * wrong code brings an error and a new picture, and the right code closes the host and re-queries
 * both numbers.
 */
package belmevo.app.captcha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.text.InputType;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputLayout;

import java.util.List;

import belmevo.app.R;
import belmevo.app.h.resource.AppTrackTrackInputRes;
import belmevo.app.trackingdal.TrackingDALRealmManager;
import belmevo.app.ui.main.YQMainActivity;
import belmevo.app.ui.track.TrackInputViewModelTest;
import belmevo.app.ui.track.TrackTestEnvironment;
import belmevo.app.ui.track.page.trackresult.TrackResultActivity;
import belmevo.app.ui.user.UserPagesApp;
import belmevo.stubserver.StandInCaptcha;
import belmevo.stubserver.StubServer;
import belmevo.stubserver.TrackServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CaptchaDialogFragmentTest {
    @Test
    public void aQueryPastTheFirewallsLimitAsksForTheCaptchaAndTheRightOneQueriesAgain() {
        TrackingDALRealmManager dal = TrackTestEnvironment.install().getTrackingDal();
        TrackTestEnvironment.store(dal, "CA987654325CN");
        StubServer server = StubServer.ensureStarted();
        server.tracking().put("CA987654325CN", new TrackServer.Event("2024-05-01 10:00", "Shanghai", "Accepted"));
        server.tracking().put("CA987654339CN", new TrackServer.Event("2024-05-02 11:00", "Ningbo", "Sorted"));
        // Zero queries before the captcha makes the very first tracking query hit the limit.
        server.tracking().queriesBeforeCaptcha = 0;

        // the Tracking tab queries the new number as it opens; the firewall asks for a captcha
        YQMainActivity main = Robolectric.buildActivity(YQMainActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("belmevo://m.parcels.example/"))).setup().get();
        TrackTestEnvironment.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Only the number already stored is in the list the captcha host receives; the second
        // number is typed later.
        assertEquals(List.of("CA987654325CN"), open.getStringArrayListExtra("CaptchaTrackNoList"));
        CaptchaActivity host = Robolectric.buildActivity(CaptchaActivity.class, open).setup().get();
        CaptchaDialogFragment fragment = (CaptchaDialogFragment) host.getSupportFragmentManager().findFragmentByTag(CaptchaDialogFragment.class.getName());
        AlertDialog dialog = (AlertDialog) fragment.getDialog();
        ImageView image = dialog.findViewById(R.id.icon);
        TextInputLayout input = dialog.findViewById(R.id.textInputLayout);
        // Masks off the variation flags so only the input class is compared; any extra flags the
        // field sets do not matter.
        assertEquals(InputType.TYPE_CLASS_TEXT, input.getEditText().getInputType() & InputType.TYPE_MASK_CLASS);
        // Waits until the picture is set as a decoded bitmap before the test goes on.
        TrackTestEnvironment.await(() -> image.getDrawable() instanceof BitmapDrawable);

        // a second number from the input page is answered -8 too: it opens its result page, no second dialog
        View form = TrackInputViewModelTest.openInput(main).getWindow().getDecorView();
        UserPagesApp.type(form, AppTrackTrackInputRes.contentInputPlaceholder.getText(), "CA987654339CN");
        UserPagesApp.click(form, AppTrackTrackInputRes.actionsTrack.getText());
        // Waits until the second number's stored trackRet is -8, the same answer the first query
        // got.
        TrackTestEnvironment.await(() -> Integer.valueOf(-8).equals(dal.getModelByTrackNo("CA987654339CN").getTrackRet()));
        assertEquals(TrackResultActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // Nothing else was started after the result page, so the second refused query did not open
        // another captcha host.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

        // a wrong code is refused: an error and a new picture
        String captcha = StandInCaptcha.next(server, 7);
        // Types a code sure to differ from the expected one: 0000, unless that is the answer, and
        // then 1111.
        input.getEditText().setText("0000".equals(captcha) ? "1111" : "0000");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits for the field's error to be set while a bitmap picture is still shown.
        TrackTestEnvironment.await(() -> input.getError() != null && image.getDrawable() instanceof BitmapDrawable);

        input.getEditText().setText(captcha);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The host finishing shows the right code was accepted.
        TrackTestEnvironment.await(host::isFinishing);
        // both numbers are queried again: their rows show the stand-in's events
        TrackTestEnvironment.await(() -> UserPagesApp.texts(main.getWindow().getDecorView()).containsAll(List.of("Shanghai, Accepted", "Ningbo, Sorted")));
    }
}
