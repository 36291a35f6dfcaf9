package belmevo.app.captcha;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputLayout;

import java.util.List;

import belmevo.app.R;
import belmevo.app.trackingdal.TrackingDALRealmManager;
import belmevo.app.ui.main.YQMainActivity;
import belmevo.app.ui.track.TrackTestEnvironment;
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
        server.tracking().queriesBeforeCaptcha = 0;

        // the Tracking tab queries the new number as it opens; the firewall asks for a captcha
        YQMainActivity main = Robolectric.buildActivity(YQMainActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("belmevo://m.parcels.example/"))).setup().get();
        TrackTestEnvironment.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(List.of("CA987654325CN"), open.getStringArrayListExtra("CaptchaTrackNoList"));
        CaptchaActivity host = Robolectric.buildActivity(CaptchaActivity.class, open).setup().get();
        CaptchaDialogFragment fragment = (CaptchaDialogFragment) host.getSupportFragmentManager().findFragmentByTag(CaptchaDialogFragment.class.getName());
        AlertDialog dialog = (AlertDialog) fragment.getDialog();
        ImageView image = dialog.findViewById(R.id.icon);
        TextInputLayout input = dialog.findViewById(R.id.textInputLayout);
        TrackTestEnvironment.await(() -> image.getDrawable() instanceof BitmapDrawable);

        // a wrong code is refused: an error and a new picture
        String captcha = StandInCaptcha.next(server, 7);
        input.getEditText().setText("0000".equals(captcha) ? "1111" : "0000");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TrackTestEnvironment.await(() -> input.getError() != null && image.getDrawable() instanceof BitmapDrawable);

        input.getEditText().setText(captcha);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TrackTestEnvironment.await(host::isFinishing);
        // queried again: the number's row shows the stand-in's event
        TrackTestEnvironment.await(() -> UserPagesApp.texts(main.getWindow().getDecorView()).toString().contains("Accepted"));
    }
}
