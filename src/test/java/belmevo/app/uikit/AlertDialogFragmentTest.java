/*
 * Checks that YQFragmentActivity shows the dialog described by its launch intent and turns a
 * button click into its own finished result, RESULT_OK with an ACTION_TYPE extra. The first test
 * names AlertDialogFragment through CLASS_NAME. The second passes only ConfirmDialogFragment's
 * arguments, so those alone must lead the host to that dialog. After each click the main looper is
 * idled so the dialog's callback runs before the activity is checked.
 */
package belmevo.app.uikit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import belmevo.app.uikit.activityandfragment.YQFragmentActivity;
import belmevo.app.uikit.activityandfragment.dialog.AlertDialogFragment;
import belmevo.app.uikit.activityandfragment.dialog.ConfirmDialogFragment;

@RunWith(RobolectricTestRunner.class)
public class AlertDialogFragmentTest {
    @Test
    public void showsTheAlertAndReturnsItsButtonToTheCaller() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), YQFragmentActivity.class)
                .putExtra("CLASS_NAME", AlertDialogFragment.class.getName())
                .putExtras(AlertDialogFragment.createArguments("Sync", "Numbers are synced", true));
        // a recreated host keeps the one dialog its fragment manager restores
        YQFragmentActivity activity = Robolectric.buildActivity(YQFragmentActivity.class, intent).setup().recreate().get();
        assertEquals(1, activity.getSupportFragmentManager().getFragments().size());

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // In this alert the negative button still yields ACTION_TYPE 1, the same value the
        // confirm's positive button gives below.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(1, shadowOf(activity).getResultIntent().getIntExtra("ACTION_TYPE", 0));
    }

    @Test
    public void aConfirmReturnsItsPositiveButtonToTheCaller() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), YQFragmentActivity.class)
                .putExtras(ConfirmDialogFragment.createArguments("Area", "Switch to the other area?", "Switch", "Cancel", false, false));
        YQFragmentActivity activity = Robolectric.buildActivity(YQFragmentActivity.class, intent).setup().get();

        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // With a default of 0, a result without ACTION_TYPE cannot pass.
        assertEquals(1, shadowOf(activity).getResultIntent().getIntExtra("ACTION_TYPE", 0));
    }
}
