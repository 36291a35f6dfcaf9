package belmevo.app.captcha;

import android.os.Bundle;

import belmevo.app.uikit.activityandfragment.YQActivity;

/**
 * Host of {@link CaptchaDialogFragment}, opened when the tracking service asks for the image
 * captcha: the numbers to query again come as extra "CaptchaTrackNoList" and go to the dialog
 * under the same name; the dialog finishes this activity when it is done.
 */
public class CaptchaActivity extends YQActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a recreation the fragment manager restores the dialog itself.
        if (savedInstanceState == null) {
            Bundle arguments = new Bundle();
            arguments.putStringArrayList("CaptchaTrackNoList", getIntent().getStringArrayListExtra("CaptchaTrackNoList"));
            CaptchaDialogFragment dialog = new CaptchaDialogFragment();
            dialog.setArguments(arguments);
            dialog.show(getSupportFragmentManager(), CaptchaDialogFragment.TAG);
        }
    }
}
