/*
 * Checks that a tracking number's QR code can be read back into number input. The code is drawn as
 * a bitmap and saved as a PNG in the app cache, and the QR code screen is checked to show the same
 * number. The Tracking tab's scan button then starts number input, which starts the scan screen
 * for a result. Robolectric does not pass results between activities, so each result is handed
 * over with receiveResult. This goes in order: the gallery answers the scan screen first, then the
 * scan screen's result goes to input.
 */
package belmevo.app.ui.track;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;

import androidx.appcompat.widget.Toolbar;

import belmevo.app.R;
import belmevo.app.h.resource.V6AppScanKeys;
import belmevo.app.ui.main.YQMainActivity;
import belmevo.app.ui.track.page.trackinput.TrackInputActivity;
import belmevo.app.ui.user.UserPagesApp;

import belmevo.app.ui.track.trackcode.glide.QrBitmapFactory;
import belmevo.app.ui.track.trackinputscan.TrackInputScanActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.annotation.GraphicsMode;

/** The number's QR code, the scan screen reading a code from a picked image, and its code reaching number input. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TrackCodesTest {

    @Test
    public void qrCodeOfANumberIsReadBackByTheScanScreenFromAPickedImage() throws Exception {
        // The environment is installed before any activity is built, since every later step runs
        // against it.
        TrackTestEnvironment.install();
        // the QR/barcode screen of a number shows the number on its card
        belmevo.app.ui.track.trackcode.QRCodeActivity codes = Robolectric.buildActivity(belmevo.app.ui.track.trackcode.QRCodeActivity.class,
                new Intent().putExtra("trackNo", "LX123456789DE")).setup().get();
        // The number passed as the "trackNo" extra must be the text on the card.
        assertEquals("LX123456789DE", ((android.widget.TextView) codes.findViewById(TrackViewIds.VIEW_TRACK_NO)).getText().toString());

        Bitmap code = QrBitmapFactory.createQrCode("LX123456789DE", 400);
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        // Try-with-resources closes the stream, so the PNG is fully written before the scan screen
        // opens the file.
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // PNG is lossless, and Android ignores the quality argument for it, so the QR modules
            // reach the decoder unchanged.
            code.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        // the Tracking tab's scan button opens number input in scan mode, which starts the scanner
        YQMainActivity main = TrackTestEnvironment.openTrackingTab();
        ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().getItem(0).getActionView().performClick();
        TrackTestEnvironment.idle();
        // The intent the main activity started is opened as the input page, so the page gets the
        // extras the scan button set.
        TrackInputActivity input = new UserPagesApp().open(TrackInputActivity.class, shadowOf(main).getNextStartedActivity());
        // In scan mode the input page starts the scanner for a result at once, so that request is
        // already queued here.
        ShadowActivity.IntentForResult scanner = shadowOf(input).getNextStartedActivityForResult();
        assertEquals(TrackInputScanActivity.class.getName(), scanner.intent.getComponent().getClassName());

        // the scanner's gallery item reads the code from the picked picture; the code fills the number
        TrackInputScanActivity scan = new UserPagesApp().open(TrackInputScanActivity.class, scanner.intent);
        ((Toolbar) UserPagesApp.withText(scan.getWindow().getDecorView(), V6AppScanKeys.title.getText()).getParent())
                .getMenu().getItem(0).getActionView().performClick();
        ShadowActivity.IntentForResult gallery = shadowOf(scan).getNextStartedActivityForResult();
        // Answering the gallery request with the file's Uri stands for the user picking that
        // picture.
        shadowOf(scan).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The scan screen's own result code and intent go back under the input page's request
        // intent, so the page sees the answer the scanner set.
        shadowOf(input).receiveResult(scanner.intent, shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
        TrackTestEnvironment.idle();
        // The decoded number must appear somewhere among the input page's view texts.
        assertTrue(UserPagesApp.texts(input.getWindow().getDecorView()).contains("LX123456789DE"));
    }
}
