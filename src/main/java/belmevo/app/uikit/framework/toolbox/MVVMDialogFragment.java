/*
 * Dialog fragment that hosts one view model and builds its dialog through createDialog. onCreate
 * creates the view model, binds it to the fragment's lifecycle, restores its marked fields from
 * bundleKey and checks launch arguments once. It then builds the dialog ahead of time, and
 * onCreateDialog hands that dialog to the framework. A rejected launch finishes the host activity
 * and skips building the dialog.
 */
package belmevo.app.uikit.framework.toolbox;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import belmevo.app.fundamental.lifecycle.FullLifecycleObserverAdapter;
import belmevo.app.uikit.utils.ToastMessageObserver;

public abstract class MVVMDialogFragment<VM extends MVVMViewModel> extends DialogFragment {
    private final static String bundleKey = "MVVM_BUNDLE_" + MVVMActivity.class.getName();
    private VM viewModel;
    /**
     * Holds the dialog built in onCreate only until onCreateDialog takes it.
     */
    private Dialog dialog;

    protected abstract VM createViewModel();

    protected abstract Dialog createDialog(VM viewModel, LayoutInflater inflater);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = createViewModel();
        viewModel.setLifecycleOwner(this);
        getLifecycle().addObserver(new FullLifecycleObserverAdapter(viewModel));
        viewModel.bindLifecycle(this);

        if (savedInstanceState != null) {
            Bundle bundle = savedInstanceState.getBundle(bundleKey);
            if (bundle != null) {
                InstanceUtils.restoreState(bundle, viewModel);
            }
        }

        //toast observer
        new ToastMessageObserver(viewModel.toastEvent);

        if (!viewModel.initialized) {
            // The arguments Bundle is passed as is, or an empty one when the fragment has none.
            Bundle bundle = getArguments();
            if (bundle == null) {
                bundle = new Bundle();
            }

            if (!viewModel.checkLaunchArgs(bundle, getActivity().getIntent())) {
                // Turning off showsDialog on rejection keeps the fragment from putting up a dialog
                // while the activity finishes.
                setShowsDialog(false);
                getActivity().finish();
                return;
            }
            viewModel.initialized = true;
        }

        // Built only after the check succeeds or a restored flag skips it, so createDialog sees an
        // initialized view model.
        dialog = createDialog(viewModel, LayoutInflater.from(getActivity()));
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The dialog is handed over once and the reference cleared, so a second call builds a new
        // dialog rather than reusing the same one.
        Dialog d = this.dialog;
        this.dialog = null;
        if (d == null) {
            d = createDialog(viewModel, LayoutInflater.from(getActivity()));
        }
        return d;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundle bundle = new Bundle();
        InstanceUtils.saveState(bundle, viewModel);
        // Saves the view model's marked fields under the key onCreate reads.
        outState.putBundle(bundleKey, bundle);
    }
}
