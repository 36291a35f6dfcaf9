/*
 * Drives the clipboard offer end to end. A CopyTrackNoActivity started with a number hosts a
 * CopyNoDialog prefilled with it. Confirming with a remark stores the number with that alias,
 * starts TrackResultActivity for it and finishes the host. The stub server's tracking table is
 * filled first so the later query has an event to return. TrackTestEnvironment's install, idle and
 * await tie the dialog's background work to the test thread.
 */
package belmevo.app.ui.base.dialog.copyNo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputLayout;

import belmevo.app.R;
import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.ui.track.TrackTestEnvironment;
import belmevo.app.ui.track.di.TrackDependencies;
import belmevo.app.ui.track.page.trackresult.TrackResultActivity;
import belmevo.stubserver.StubServer;
import belmevo.stubserver.TrackServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CopyTrackNoActivityTest {
    @Test
    public void copiedNumberIsAddedWithItsRemarkAndItsResultOpened() {
        TrackDependencies track = TrackTestEnvironment.install();
        // Registering an event for the number before the dialog opens gives the final query
        // something to find; the last await expects getTrackRet to reach 1 for it.
        StubServer.ensureStarted().tracking().put("RR123456785CN", new TrackServer.Event("2024-05-01 10:00", "Shanghai", "Accepted"));
        // the track list found a number on the clipboard (navigation 20006)
        Intent copied = new Intent(RuntimeEnvironment.getApplication(), CopyTrackNoActivity.class).putExtra("trackNo", "RR123456785CN");
        CopyTrackNoActivity host = Robolectric.buildActivity(CopyTrackNoActivity.class, copied).setup().get();
        CopyNoDialog fragment = (CopyNoDialog) host.getSupportFragmentManager().findFragmentByTag(CopyNoDialog.logTag);
        AlertDialog dialog = (AlertDialog) fragment.getDialog();
        // The number field is prefilled from the "trackNo" extra the host was started with.
        assertEquals("RR123456785CN", ((EditText) dialog.findViewById(R.id.TRACK_NO_INPUT)).getText().toString());

        ((TextInputLayout) dialog.findViewById(R.id.ALIAS_INPUT_LAYOUT)).getEditText().setText("Shoes");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling after the click lets the queued save and navigation run before the store and the
        // started intents are checked.
        TrackTestEnvironment.idle();

        TrackingDALModel added = track.getTrackingDal().getModelByTrackNo("RR123456785CN");
        assertEquals("Shoes", added.getTrackNoAlias());
        Intent result = shadowOf(host).getNextStartedActivity();
        assertEquals(TrackResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("RR123456785CN", result.getStringExtra("trackNo"));
        assertTrue(host.isFinishing());
        // and queried
        TrackTestEnvironment.await(() -> Integer.valueOf(1).equals(track.getTrackingDal().getModelByTrackNo("RR123456785CN").getTrackRet()));
    }
}
