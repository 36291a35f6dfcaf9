/*
 * Shows a ProgressDialog in the default app style and reports cancellation to the host activity,
 * which must implement CancelListener. The "cancelable" argument is read twice. onCreateDialog
 * uses getBoolean without a default, giving false when the key is absent. onCreateView reads it
 * with a default of true and applies it to the fragment.
 */
package belmevo.app.progressdialog;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import belmevo.app.uikit.StyleIds;
import belmevo.app.uikit.binding.ProgressBinding;

@Deprecated
public class ProgressDialogFragment extends DialogFragment {

    protected boolean cancelable;

    public interface CancelListener {
        void onDialogCancelled();
    }

    protected CancelListener listener;


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // An activity that does not implement CancelListener fails here with a
            // ClassCastException naming that activity.
            listener = (CancelListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(
                    activity.toString() + " must implement onReNameListener");
        }

    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // The listener is set only in onAttach, so the null check covers cancels that arrive
        // without it.
        if (listener != null) {
            listener.onDialogCancelled();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Bundle args = getArguments();
        cancelable = args.getBoolean("cancelable");
        ProgressDialog progressDialog = new ProgressDialog(getContext(), StyleIds.defaultStyle);
        try {
            // Shows the dialog while it is still being created; a BadTokenException from an
            // invalid window token is swallowed, and the dialog is still returned.
            progressDialog.show();
        } catch (WindowManager.BadTokenException verify) {
            //app不应该因为bug而崩溃
        }
        progressDialog.setCancelable(cancelable);
        return progressDialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // Keeps this fragment instance across configuration changes instead of recreating it.
        setRetainInstance(true);

        View root = ProgressBinding.inflate(inflater, parent, false).getRoot();
        cancelable = getArguments().getBoolean("cancelable", true);
        setCancelable(cancelable);
        // The progress layout goes into the dialog through setContentView rather than being
        // returned as the fragment's own view.
        getDialog().setContentView(root);

        return super.onCreateView(inflater, parent, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

}
