package belmevo.app.ui.base.dialog.version;

import android.os.Bundle;

import belmevo.app.uikit.activityandfragment.YQActivity;

/**
 * Host of the update prompt, started by VersionUpdateChecker when a newer version exists. It shows
 * nothing but {@link VersionDialog}, which finishes it when closed.
 */
public class VersionActivity extends YQActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a recreation the fragment manager restores the dialog itself.
        if (savedInstanceState == null) {
            // Tagged with the dialog's class name. Only the first creation shows it, so a
            // recreation never stacks a second dialog.
            new VersionDialog().show(getSupportFragmentManager(), VersionDialog.class.getName());
        }
    }
}
