/*
 * Inflates the progress layout into the dialog and applies "cancelable" (default true) before
 * delegating to the parent's onCreateView.
 */
package belmevo.app.progressdialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import belmevo.app.uikit.binding.ProgressBinding;

public class ProgressDialogViewFragment extends ProgressDialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View root = ProgressBinding.inflate(inflater, parent, false).getRoot();

        cancelable = getArguments().getBoolean("cancelable", true);
        setCancelable(cancelable);

        getDialog().setContentView(root);
        // The parent inflates and installs its own progress view again, so the parent's content is
        // the one left in the dialog.
        return super.onCreateView(inflater, parent, savedInstanceState);
    }

}
