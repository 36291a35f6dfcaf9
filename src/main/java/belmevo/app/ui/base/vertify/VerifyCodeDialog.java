/*
 * Builds an AlertDialog around a FormBinding form, loads the captcha picture for the scene through
 * the AppContainer request factory, and returns the trimmed text through finishWithResultAndExtra.
 * The request field holds the latest picture load: each new load cancels the one before it, and
 * onDestroy cancels the last one.
 */
package belmevo.app.ui.base.vertify;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import belmevo.app.h.resource.GlobalDialogRes;
import belmevo.app.h.resource.GlobalErrorOtherRes;
import belmevo.app.h.resource.GlobalWords;
import belmevo.app.network.api.request.JsonRequest;
import belmevo.app.ui.user.binding.FormBinding;
import belmevo.app.ui.user.component.AppContainer;
import belmevo.app.uikit.activityandfragment.dialog.ResultDialogFragment;

/**
 * Shows the picture of a verification code of one code type (the scene) and takes the code the
 * user reads from it. OK returns ACTION_TYPE 1 with EXTRA holding VERIFY_INPUT; a tap on the picture
 * loads a new one.
 */
public class VerifyCodeDialog extends ResultDialogFragment {

    private JsonRequest<Bitmap> request;

    public static Bundle createArguments(int scene) {
        Bundle arguments = new Bundle();
        arguments.putInt("SCENE", scene);
        return arguments;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        FragmentActivity activity = getActivity();
        // With no activity attached, the base dialog is used and no picture is loaded.
        if (activity == null) {
            return super.onCreateDialog(savedInstanceState);
        }
        // The scene is -1 when the arguments or their SCENE key are missing, as happens without
        // createArguments; it is still sent with the request.
        int scene = getArguments() != null ? getArguments().getInt("SCENE", -1) : -1;
        FormBinding binding = FormBinding.inflate(LayoutInflater.from(activity));
        binding.setHint(GlobalWords.otherVerificationCode.getText());
        binding.setClickListener(v -> loadPicture(binding, scene));
        // Applies the hint and the listener at once rather than on the next frame.
        binding.executePendingBindings();
        loadPicture(binding, scene);
        return new AlertDialog.Builder(activity)
                .setTitle(GlobalWords.otherVerificationCode.getText())
                .setView(binding.getRoot())
                .setPositiveButton(GlobalDialogRes.buttonOk.getText(), (dialog, which) -> {
                    Editable text = binding.editText.getText();
                    Bundle extra = new Bundle();
                    // "  ab12 " is returned as "ab12"; the value is null only when the field has
                    // no Editable.
                    extra.putString("VERIFY_INPUT", text != null ? text.toString().trim() : null);
                    finishWithResultAndExtra(1, extra);
                })
                .setNegativeButton(GlobalDialogRes.buttonCancel.getText(), (dialog, which) -> dialog.cancel())
                .create();
    }

    private void loadPicture(FormBinding binding, int scene) {
        AppContainer container = AppContainer.getInstance();
        if (request != null) {
            request.cancel();
        }
        JsonRequest<Bitmap> next = container.getLogger().createCaptchaRequest(scene, response -> {
            // A non-zero code or a missing picture shows the network error text and leaves the
            // previous picture in place; a good answer clears any earlier error.
            if (response.getCode() == 0 && response.getData() != null) {
                binding.icon.setImageBitmap(response.getData());
                binding.setText(null);
            } else {
                binding.setText(GlobalErrorOtherRes.errorMsgNetworkOther.getText());
            }
            binding.executePendingBindings();
        }, error -> {
            binding.setText(GlobalErrorOtherRes.errorMsgNetworkOther.getText());
            binding.executePendingBindings();
        });
        // Stored before sending, so onDestroy can cancel it while it is in flight.
        request = next;
        container.getResourceProvider().send(next);
    }

    @Override
    public void onDestroy() {
        if (request != null) {
            request.cancel();
        }
        super.onDestroy();
    }
}
