/*
 * Shows a non-cancelable dialog for adding a tracking number, prefilled from the "message"
 * argument, with an optional alias field. Pressing OK parses the input with TrackNOValidation. A
 * parse error shows a toast and leaves the dialog open. Otherwise the first parsed number is
 * looked up in the tracking store, inserted with its alias if it is not there, passed to the
 * backend for a query, and TrackResultActivity is opened. Cancel, OK and onCancel all finish the
 * host activity. One text watcher enables OK only while the number is non-blank and the alias is
 * at most 200 characters.
 */
package belmevo.app.ui.base.dialog.copyNo;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

import belmevo.app.commonbusinesslayer.TrackNOValidation;
import belmevo.app.fundamental.analytics.Logger;
import belmevo.app.fundamental.analytics.UsageLogger;
import belmevo.app.h.resource.GlobalDialogRes;
import belmevo.app.h.resource.GlobalTrackKeys;
import belmevo.app.h.resource.GlobalWords;
import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.trackingdal.TrackingDALRealmManager;
import belmevo.app.ui.track.TrackResourceIds;
import belmevo.app.ui.track.TrackTextIds;
import belmevo.app.ui.track.TrackViewIds;
import belmevo.app.ui.track.di.TrackDependencies;
import belmevo.app.ui.track.page.trackresult.TrackResultActivity;
import belmevo.app.uikit.utils.ToastUtils;

public class CopyNoDialog extends DialogFragment {
    /**
     * Tag passed to Logger.debug for the parse-error messages in the OK handler.
     */
    public static final String logTag = CopyNoDialog.class.getName();

    /**
     * Kept as fields because the OK handler and the text watcher created in onCreateDialog read
     * both inputs later, after the dialog is shown.
     */
    private EditText trackNoInput;
    private EditText aliasInput;

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Cancelling finishes the host activity, so closing the dialog also closes its screen.
        // Both button handlers call this method directly for that reason.
        getActivity().finish();
    }

    @Override
    public @NonNull
    Dialog onCreateDialog(Bundle savedInstanceState) {
        // The back key and outside touches do not cancel, so the user can only leave through the
        // two buttons.
        setCancelable(false);
        Bundle bundle = getArguments();

        String message = GlobalWords.otherAddNumbers.getText();
        @SuppressLint("InflateParams")
        View rootView = getActivity().getLayoutInflater().inflate(TrackResourceIds.COPY_NO_LAYOUT, null);
        TextView textMessage = rootView.findViewById(TrackViewIds.MESSAGE);
        textMessage.setText(message);
        EditText trackNoInput = rootView.findViewById(TrackViewIds.TRACK_NO_INPUT);
        this.trackNoInput = trackNoInput;
        trackNoInput.setHint(GlobalWords.otherEditNumbers.getText());
        TextInputLayout aliasInputLayout = rootView.findViewById(TrackViewIds.ALIAS_INPUT_LAYOUT);
        EditText aliasInputText = aliasInputLayout.getEditText();
        aliasInput = aliasInputText;
        aliasInputText.setHint(GlobalWords.otherEditRemark.getText());
        // Requires arguments to be set, because a null bundle fails here. The prefilled number is
        // read from the key "message".
        String trackNo = bundle.getString("message");
        final TrackingDALRealmManager realmManager = TrackDependencies.getInstance().getTrackingDal();
        // If the number is already stored, the host activity is asked to finish, but the dialog is
        // still built and returned below.
        if (realmManager.getModelByTrackNo(trackNo) != null) {
            getActivity().finish();
        }
        this.trackNoInput.setText(trackNo);
        this.trackNoInput.requestFocus();
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), TrackTextIds.DIALOG_THEME);
        // The listeners are null here and the real ones are attached in onShow through getButton.
        // That replaces AlertDialog's click handling, which dismisses on every press, so a failed
        // validation can keep the dialog open.
        builder.setView(rootView).setPositiveButton(GlobalDialogRes.buttonOk.getText(), null).setNegativeButton(GlobalDialogRes.buttonCancel.getText(), null);
        final AlertDialog dialog = builder.create();
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(final DialogInterface dialogInterface) {
                AlertDialog alert = (AlertDialog) dialogInterface;
                alert.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String text = trackNoInput.getText().toString();
                        ArrayList<String> trackNos = null;
                        try {
                            // parseInput can return several numbers, and only the first one is
                            // used below.
                            trackNos = TrackNOValidation.parseInput(text);
                        } catch (TrackNOValidation.InvalidInputException e) {
                            String errorMsg = null;
                            // 0: illegal characters, 1: number too long
                            switch (e.getStatusCode()) {
                                case 0:
                                    Logger.debug(logTag, "文本包含非法字符");
                                    UsageLogger.logOperation("单号输入页-查询异常前端", "特殊字符", 0L);
                                    errorMsg = GlobalTrackKeys.inputMsgIllegal.getText();
                                    break;
                                case 1:
                                    UsageLogger.logOperation("单号输入页-查询异常前端", "长度限制", 0L);
                                    Logger.debug(logTag, "单个单号长度超长");
                                    errorMsg = GlobalTrackKeys.inputMsgCharacter.getText();
                                    break;
                                // Any other status code falls back to the illegal-input message
                                // and logs the raw field text.
                                default:
                                    errorMsg = GlobalTrackKeys.inputMsgIllegal.getText();
                                    Logger.debug(logTag, "异常过滤结果 文本框内容:%s", text);
                                    break;
                            }
                            ToastUtils.showMessage(errorMsg);
                            // Returning here keeps the dialog open with the input unchanged so the
                            // user can correct it.
                            return;
                        }
                        // An empty parse result does nothing, and the dialog stays open without a
                        // message.
                        if (trackNos.size() == 0) {
                            return;
                        }
                        String trackNo = trackNos.get(0);
                        TrackingDALModel trackModel = realmManager.getModelByTrackNo(trackNo);
                        // The alias is saved only for a new model. For a number that is already
                        // stored, the saved model and its alias are left unchanged. resetModel
                        // runs before the fields are set.
                        if (trackModel == null) {
                            trackModel = new TrackingDALModel();
                            realmManager.resetModel(trackModel);
                            trackModel.setTrackNo(trackNo);
                            String alias = aliasInput.getText().toString();
                            trackModel.setTrackNoAlias(alias);
                            realmManager.insertOrUpdate(new TrackingDALModel[]{trackModel});
                        }
                        List<TrackingDALModel> trackModels = new ArrayList<TrackingDALModel>();
                        trackModels.add(trackModel);
                        // Both new and existing models are sent to the backend query as a
                        // one-element list.
                        TrackDependencies.getInstance().getBackendTrackManager().queryModels(trackModels);
                        Intent intent = new Intent(getActivity(), TrackResultActivity.class);
                        intent.putExtra("trackNo", trackNo);
                        getActivity().startActivity(intent);
                        // Called directly rather than through the dialog, so its only effect is
                        // finishing the host activity.
                        onCancel(dialogInterface);
                        // The label suffix is "00" when the alias field is empty and "10"
                        // otherwise.
                        UsageLogger.logActionWithLabel("首页-单号弹窗", String.format("确认 | %s", TextUtils.isEmpty(aliasInput.getText().toString()) ? "00" : "10"));
                    }
                });
                alert.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        UsageLogger.logActionWithLabel("首页-单号弹窗", "取消");
                        onCancel(dialogInterface);
                    }
                });
            }
        });
        TextWatcher textListener = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void afterTextChanged(Editable editable) {
                // For example, a 201-character alias or a number of only spaces disables OK. The
                // watcher runs only on later edits: the prefilled number was set before it was
                // attached, so OK starts out enabled.
                boolean isBtnEnabled = (aliasInput.getText().toString().length() <= 200) && trackNoInput.getText().toString().trim().length() > 0;
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(isBtnEnabled);
            }
        };
        this.trackNoInput.addTextChangedListener(textListener);
        aliasInput.addTextChangedListener(textListener);
        // Makes the soft keyboard open as soon as the dialog window appears.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        return dialog;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStop() {
        // Hides the keyboard from the activity's focused view when the fragment stops. If nothing
        // has focus, nothing is done.
        View view = getActivity().getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm.isActive()) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
        super.onStop();
    }
}
