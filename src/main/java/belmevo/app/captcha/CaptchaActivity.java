package belmevo.app.captcha;

import belmevo.app.uikit.activityandfragment.YQFragmentActivity;

/**
 * Host of {@link CaptchaDialogFragment}, opened when the tracking service asks for the image
 * captcha: the app's dialog host with the class fixed; the numbers to query again come as extra
 * "CaptchaTrackNoList" and reach the dialog with the other extras; the dialog finishes this
 * activity when it is done.
 */
public class CaptchaActivity extends YQFragmentActivity {
    @Override
    public Class getFragmentClass() {
        // The host builds this fragment from the class, so every intent to this activity opens the
        // captcha dialog.
        return CaptchaDialogFragment.class;
    }
}
