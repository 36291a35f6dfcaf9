/*
 * Shows a list dialog titled with the service-agreement text, with one item per key in the
 * GlobalAgreementOAuthRes settings. Each item is that key's description. Items have no click
 * handler, and the OK button only dismisses.
 */
package belmevo.app.choicedialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;
import java.util.List;

import belmevo.app.h.resource.GlobalAgreementOAuthRes;
import belmevo.app.h.resource.GlobalDialogRes;
import belmevo.app.h.resource.UserOAuthWords;
import belmevo.app.ui.user.component.AppContainer;

public class ChoiceDialogFragment extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        List<CharSequence> charSequenceList = new ArrayList<>();
        List<String> keys = AppContainer.getInstance().getSettings().getItems(GlobalAgreementOAuthRes.class).getKeys();
        for (String key : keys) {
            // The trailing newline leaves a blank line between entries in the list.
            charSequenceList.add(GlobalAgreementOAuthRes.desc.getTextFor(key) + "\n");
        }
        // A zero-length array makes toArray allocate one of the right size; with no keys the
        // dialog shows only its title and OK button.
        CharSequence[] items = charSequenceList.toArray(new CharSequence[0]);
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setTitle(UserOAuthWords.mbOAuthFieldServiceAgreement.getText())
                .setItems(items, null)
                .setPositiveButton(GlobalDialogRes.buttonOk.getText(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create();
        return dialog;
    }
}
