/*
 * Send-code button that counts down. startCountdown runs a CountDownTimer that ticks each second,
 * shows the remaining seconds and keeps the view disabled until the timer finishes, then offers
 * resend. resetText cancels the timer and restores the initial send label.
 */
package belmevo.app.uikit.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import belmevo.app.h.resource.GlobalWords;
import belmevo.app.h.resource.UserMailVerifyRes;

public class YQCountDownTimeTextView extends AppCompatTextView {
    private CountDownTimer timer;

    public YQCountDownTimeTextView(Context context) {
        this(context, null);
    }

    public YQCountDownTimeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YQCountDownTimeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setText(GlobalWords.otherSend.getText());
    }

    public void cancelTimer() {
        if (timer != null) {
            timer.cancel();
        }
    }

    public void resetText() {
        cancelTimer();
        // Re-enabled here because a cancelled CountDownTimer never reaches onFinish.
        setEnabled(true);
        setText(GlobalWords.otherSend.getText());
    }

    public void startCountdown(int millsFuture) {
        timer = new CountDownTimer(millsFuture, 1000L) {
            @Override
            public void onFinish() {
                setText(UserMailVerifyRes.btnResend.getText());
                setEnabled(true);
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Remaining seconds are truncated, so with 5400 ms left {0} becomes 5.
                String str = UserMailVerifyRes.btnHasBeenSent.getText().replace("{0}", millisUntilFinished / 1000 + "");
                setText(str);
                setEnabled(false);
            }
        }.start();
    }
}
