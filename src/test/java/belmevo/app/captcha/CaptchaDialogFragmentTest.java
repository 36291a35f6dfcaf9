package belmevo.app.captcha;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

import belmevo.app.R;
import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.trackingdal.TrackingDALRealmManager;
import belmevo.app.ui.track.TrackTestEnvironment;
import belmevo.app.ui.track.di.TrackDependencies;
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
    public void rightCaptchaQueriesTheWaitingNumbersAgain() {
        TrackDependencies track = TrackTestEnvironment.install();
        TrackingDALRealmManager dal = track.getTrackingDal();
        TrackingDALModel model = new TrackingDALModel();
        model.setTrackNo("CA987654325CN");
        dal.insert(dal.resetModel(model));
        StubServer server = StubServer.ensureStarted();
        server.tracking().put("CA987654325CN", new TrackServer.Event("2024-05-01 10:00", "Shanghai", "Accepted"));
        String captcha = StandInCaptcha.next(server, 7);

        ArrayList<String> waiting = new ArrayList<>(List.of("CA987654325CN"));
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CaptchaActivity.class).putStringArrayListExtra("CaptchaTrackNoList", waiting);
        CaptchaActivity host = Robolectric.buildActivity(CaptchaActivity.class, open).setup().get();
        CaptchaDialogFragment fragment = (CaptchaDialogFragment) host.getSupportFragmentManager().findFragmentByTag(CaptchaDialogFragment.class.getName());
        AlertDialog dialog = (AlertDialog) fragment.getDialog();
        ImageView image = dialog.findViewById(R.id.icon);
        TrackTestEnvironment.await(() -> image.getDrawable() instanceof BitmapDrawable);

        ((TextInputLayout) dialog.findViewById(R.id.textInputLayout)).getEditText().setText(captcha);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        TrackTestEnvironment.await(host::isFinishing);
        // queried again: the stand-in's event is stored with the number
        TrackTestEnvironment.await(() -> dal.getModelByTrackNo("CA987654325CN").getLatestEvent() != null);
    }
}
