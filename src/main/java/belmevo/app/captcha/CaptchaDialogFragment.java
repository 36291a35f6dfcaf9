/*
 * Shows a non-cancelable captcha dialog for the tracking numbers passed under
 * "CaptchaTrackNoList", and loads the captcha image and checks the typed answer through a
 * CaptchaVerifier. Image loads start in onResume and from the refresh view, and neither starts one
 * while the verifier reports a request in flight. The verifier answers through two callbacks. The
 * image callback updates the picture and status line. The result callback's code picks a toast, a
 * reload after a wrong answer, or a retry of the numbers followed by finishing the host activity.
 * Pending work is cancelled in onDestroy and onSaveInstanceState.
 */
package belmevo.app.captcha;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.BackendTrackManager.BackendTrackProxyManager;
import belmevo.app.commonbusinesslayer.captcha.CaptchaVerifier;
import belmevo.app.commonbusinesslayer.captcha.ImageCallback;
import belmevo.app.commonbusinesslayer.captcha.ResultCallback;
import belmevo.app.fundamental.analytics.Logger;
import belmevo.app.h.resource.GTrackRetStrings;
import belmevo.app.h.resource.GlobalDialogRes;
import belmevo.app.h.resource.GlobalErrorOtherRes;
import belmevo.app.h.resource.GlobalTrackResultKeys;
import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.trackingdal.TrackingDALRealmManager;
import belmevo.app.ui.track.TrackColors;
import belmevo.app.ui.track.TrackDrawables;
import belmevo.app.ui.track.TrackResourceIds;
import belmevo.app.ui.track.TrackViewIds;
import belmevo.app.ui.track.di.TrackDependencies;
import belmevo.app.uikit.utils.ToastUtils;

public class CaptchaDialogFragment extends DialogFragment {
    public static final String TAG = CaptchaDialogFragment.class.getSimpleName();

    /**
     * Created in onCreateDialog and shared by the button and editor listeners, both callbacks and
     * the lifecycle overrides below.
     */
    private CaptchaVerifier presenter;

    private TextView tipView;
    private TextView statusView;
    private ImageView captchaImageView;
    private View refreshView;
    private TextInputLayout inputLayout;
    /**
     * Numbers this captcha was raised for; on a successful answer they are looked up again and
     * re-queried.
     */
    private List<String> trackNoList;

    /**
     * Hides the soft keyboard when the activity has a focused view, then finishes the host
     * activity, so cancelling the dialog also closes its screen.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        View view = getActivity().getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm.isActive()) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
        super.onCancel(dialog);
        getActivity().finish();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        super.onCreateDialog(savedInstanceState);

        // Back presses and outside touches no longer dismiss the dialog; the Cancel button is the
        // exit.
        setCancelable(false);

        // The caller must put the list under this key, because the success path copies it into a
        // set.
        trackNoList = getArguments().getStringArrayList("CaptchaTrackNoList");

        final TrackDependencies trackDependencies = TrackDependencies.getInstance();
        presenter = new CaptchaVerifier(trackDependencies.getNetworkClient(), trackDependencies.getServiceHost());

        View rootView = getActivity().getLayoutInflater().inflate(TrackResourceIds.fragment_captcha_dialog, null);
        tipView = rootView.findViewById(TrackViewIds.hintText);
        statusView = rootView.findViewById(TrackViewIds.actionText);
        captchaImageView = rootView.findViewById(TrackViewIds.icon);

        inputLayout = rootView.findViewById(TrackViewIds.textInputLayout);
        inputLayout.setHintEnabled(false);
        inputLayout.setErrorEnabled(false);
        refreshView = rootView.findViewById(TrackViewIds.container);

        // Tip text is the description for result code "-8", the code the retry comment below ties
        // to captcha-blocked numbers.
        tipView.setText(GTrackRetStrings.desc.getTextFor("-8"));
        statusView.setText(GlobalTrackResultKeys.captchaReload.getText());

        presenter.setImageCallback(new ImageCallback() {
            @Override
            public void onImageReceived(Bitmap bitmap) {
                // The image can arrive after the fragment has left its activity; returning here
                // avoids calling getResources while detached.
                if (getActivity() == null || !isAdded()) {
                    return;
                }

                // A null bitmap means the load failed. Success resets the text and colour because
                // an earlier failure may have left the error colour set.
                if (bitmap == null) {
                    captchaImageView.setImageResource(TrackDrawables.captchaLoadFailed);
                    statusView.setText(GlobalErrorOtherRes.errorMsgNetworkOther.getText());
                    statusView.setTextColor(getResources().getColor(TrackColors.errorText));
                } else {
                    captchaImageView.setImageBitmap(bitmap);
                    statusView.setText(GlobalTrackResultKeys.captchaReload.getText());
                    statusView.setTextColor(getResources().getColor(TrackColors.normalText));
                }
            }
        });
        refreshView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps while a request runs are ignored; otherwise the loading drawable shows
                // until the image callback replaces it.
                if (!presenter.isRequesting()) {
                    captchaImageView.setImageResource(TrackDrawables.captchaLoading);
                    presenter.requestImage();
                }
            }
        });
        inputLayout.getEditText().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // Upper-casing with Locale.ENGLISH keeps letters from being mapped by the
                    // device locale (for example Turkish dotted i), and trim drops stray spaces.
                    presenter.verify(inputLayout.getEditText().getText().toString().toUpperCase(Locale.ENGLISH).trim());
                    // Returning true consumes the Done action so the keyboard's default handling
                    // does not also run.
                    return true;
                }
                return false;
            }
        });

        // Suggestions are turned off so the keyboard does not autocorrect the captcha text.
        inputLayout.getEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Buttons get null listeners here and real ones in onShow. AlertDialog's built-in button
        // handling dismisses on click, so replacing the button's OnClickListener keeps the dialog
        // open after a wrong answer.
        builder.setView(rootView)
                .setNegativeButton(GlobalDialogRes.buttonCancel.getText(), null)
                .setPositiveButton(GlobalDialogRes.buttonOk.getText(), null);

        final AlertDialog dialog = builder.create();

        // Must be requested before the dialog is shown and its content installed.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        //设置对话框的监听器

        dialog.setOnShowListener(new DialogInterface.OnShowListener() {

            @Override

            public void onShow(DialogInterface dialogInterface) {

                // 获取应用/取消按钮对象，然后设置监听器

                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        if (!presenter.isRequesting()) {
                            presenter.verify(inputLayout.getEditText().getText().toString().trim());
                        }
                    }
                });

                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        presenter.cancel();
                        // Tells the track manager the captcha is gone; the numbers it returns are
                        // not used on this path.
                        trackDependencies.getBackendTrackManager().captchaClosed();
                        getActivity().finish();
                    }
                });

            }
        });

        presenter.setResultCallback(new ResultCallback() {

            @Override
            public void onResult(int code) {
                // -2 is a network error and only toasts, leaving the dialog open. -1 is a wrong
                // answer: it fetches a new image, shows the error under the field and clears the
                // input. 1 means the answer passed.
                switch (code) {
                    case -2:
                        ToastUtils.showMessage(GlobalErrorOtherRes.errorMsgNetworkOther.getText());
                        break;
                    case -1:
                        if (getActivity() == null || !isAdded()) {
                            return;
                        }
                        presenter.requestImage();
                        captchaImageView.setImageResource(TrackDrawables.captchaLoading);
                        inputLayout.setError(GlobalTrackResultKeys.captchaError.getText());
                        inputLayout.getEditText().setText("");
                        break;
                    case 1:

                        // 验证码验证通过，重试失败的单号

                        final BackendTrackProxyManager backendTrackProxyManager = trackDependencies.getBackendTrackManager();
                        final TrackingDALRealmManager trackingDAL = trackDependencies.getTrackingDal();

                        List<TrackingDALModel> trackingfailedList = new ArrayList<>();

                        // The dialog's numbers and those answered -8 while it showed are retried.
                        // Numbers no longer found in the database are logged and skipped, so the
                        // retry may receive fewer models than the argument list.
                        Set<String> retried = new LinkedHashSet<>(trackNoList);
                        // The set keeps insertion order and drops duplicates, e.g. dialog list [A,
                        // B] plus returned [B, C] retries A, B, C once each.
                        retried.addAll(backendTrackProxyManager.captchaClosed());
                        for (String trckNo : retried) {
                            TrackingDALModel trackingfail = trackingDAL.getModelByTrackNo(trckNo);
                            if (trackingfail != null) {
                                trackingfailedList.add(trackingfail);
                            } else {
                                Logger.info("特殊事件", "验证码回来后查找不到返回的单号");
                            }
                        }
                        backendTrackProxyManager.queryModels(trackingfailedList);

                        getActivity().finish();
                    default:
                        break;
                }

            }
        });

        Window window = dialog.getWindow();

        // The keyboard is shown whenever the dialog window appears so the answer can be typed at
        // once.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        return dialog;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any verifier request still running when the fragment is destroyed.
        presenter.cancel();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume asks for a fresh image unless one is already loading, so returning from the
        // background shows a new captcha.
        if (!presenter.isRequesting()) {
            captchaImageView.setImageResource(TrackDrawables.captchaLoading);
            presenter.requestImage();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Cancels pending work before state is saved; the next onResume then requests a new image
        // if none is running.
        presenter.cancel();
        super.onSaveInstanceState(outState);
    }
}
