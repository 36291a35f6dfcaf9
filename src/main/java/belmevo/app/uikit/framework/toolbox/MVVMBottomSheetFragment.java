/*
 * Bottom sheet dialog fragment that hosts one view model the way MVVMActivity does. In onCreate
 * the view model is created, bound to the fragment's lifecycle, restored from bundleKey and
 * checked once against launch arguments. onCreateView then asks it for a view. The launch Bundle
 * is the fragment's arguments and the intent is the host activity's.
 */
package belmevo.app.uikit.framework.toolbox;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import belmevo.app.fundamental.lifecycle.FullLifecycleObserverAdapter;
import belmevo.app.uikit.utils.ToastMessageObserver;

/**
 * BottomSheetDialogFragment基类，绑定一个MVVMViewModel
 */
public abstract class MVVMBottomSheetFragment<VM extends MVVMViewModel> extends BottomSheetDialogFragment {
    /**
     * The key string is built from MVVMActivity's class name, the same as in the other hosts.
     */
    private final static String bundleKey = "MVVM_BUNDLE_" + MVVMActivity.class.getName();
    private VM viewModel;

    protected abstract VM createViewModel();

    protected abstract View createView(VM viewModel, LayoutInflater inflater);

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
            // Unlike MVVMActivity, this passes the arguments Bundle itself rather than a copy, so
            // changes checkLaunchArgs makes stay in the fragment's arguments.
            Bundle bundle = getArguments();
            if (bundle == null) {
                bundle = new Bundle();
            }

            if (!viewModel.checkLaunchArgs(bundle, getActivity().getIntent())) {
                // Turning off showsDialog keeps the fragment from putting up its dialog while the
                // host activity finishes.
                setShowsDialog(false);
                getActivity().finish();
                return;
            }
            viewModel.initialized = true;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A rejected launch leaves initialized false, so no view is built.
        if (!viewModel.initialized) {
            return null;
        }
        // The view is inflated from the activity's context rather than from the inflater argument.
        return createView(viewModel, LayoutInflater.from(getActivity()));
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
