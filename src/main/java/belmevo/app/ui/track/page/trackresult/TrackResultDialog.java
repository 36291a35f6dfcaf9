/*
 * Shows a cancellable dialog with a loading view and a translating message. Pressing the cancel
 * button or cancelling the dialog in any other way both finish with result -1, so the caller sees
 * the same outcome either way.
 */
package belmevo.app.ui.track.page.trackresult;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.AlertDialog;

import belmevo.app.h.resource.GTrackTransStrings;
import belmevo.app.h.resource.GlobalDialogRes;
import belmevo.app.uikit.activityandfragment.dialog.ResultDialogFragment;
import belmevo.app.uikit.binding.LoadingBinding;

public class TrackResultDialog extends ResultDialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
        LoadingBinding loadingBinding = LoadingBinding.inflate(LayoutInflater.from(getActivity()));
        loadingBinding.setMessage(GTrackTransStrings.otherTranslating.getText());

        // Both the negative button and the cancel listener report -1, so dismissing with back or
        // by tapping outside matches pressing cancel.
        alertDialogBuilder.setTitle(GTrackTransStrings.otherAction.getText())
                .setView(loadingBinding.getRoot())
                .setCancelable(true)
                .setNegativeButton(GlobalDialogRes.buttonCancel.getText(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        TrackResultDialog.this.finishWithResult(-1);
                    }
                }).setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                TrackResultDialog.this.finishWithResult(-1);
            }
        });

        return alertDialogBuilder.create();
    }
}
