package belmevo.app.ui.base.dialog.copyNo;

import android.os.Bundle;

import belmevo.app.uikit.activityandfragment.YQActivity;

/**
 * Host of the add-copied-number prompt, started by the track list with the number under
 * "trackNo". It shows nothing but {@link CopyNoDialog} (which reads the number under "message")
 * and is finished by it.
 */
public class CopyTrackNoActivity extends YQActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a recreation the fragment manager restores the dialog itself.
        if (savedInstanceState == null) {
            Bundle arguments = new Bundle();
            // The dialog reads "message", so the number moves from the "trackNo" extra to that
            // key. A missing extra gives null.
            arguments.putString("message", getIntent().getStringExtra("trackNo"));
            CopyNoDialog dialog = new CopyNoDialog();
            dialog.setArguments(arguments);
            dialog.show(getSupportFragmentManager(), CopyNoDialog.class.getName());
        }
    }
}
