/*
 * Plain fragment that hosts one view model like MVVMActivity. onCreate creates it, binds it to the
 * fragment's lifecycle, restores its marked fields from bundleKey, checks launch arguments once
 * and builds the view right away. onCreateView hands out that prebuilt view or builds a new one,
 * and activity results are forwarded to the view model. A rejected launch finishes the host
 * activity and leaves no view.
 */
package belmevo.app.uikit.framework.toolbox;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import belmevo.app.fundamental.lifecycle.FullLifecycleObserverAdapter;
import belmevo.app.uikit.utils.ToastMessageObserver;

public abstract class MVVMFragment<VM extends MVVMViewModel> extends Fragment {
    private final static String bundleKey = "MVVM_BUNDLE_" + MVVMActivity.class.getName();
    private VM viewModel;
    /**
     * View built in onCreate and held only until onCreateView takes it.
     */
    private View view;

    protected abstract VM createViewModel();

    public VM getViewModel() {
        return viewModel;
    }

    protected abstract View createView(VM viewModel);

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results delivered to this fragment reach the view model's onActivityResult, which does
        // nothing by default.
        viewModel.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = createViewModel();
        viewModel.setLifecycleOwner(this);
        getLifecycle().addObserver(new FullLifecycleObserverAdapter(viewModel));
        viewModel.bindLifecycle(this);

        // Restoring first lets a saved initialized of true skip checkLaunchArgs after recreation.
        if (savedInstanceState != null) {
            Bundle bundle = savedInstanceState.getBundle(bundleKey);
            if (bundle != null) {
                InstanceUtils.restoreState(bundle, viewModel);
            }
        }

        //toast observer
        new ToastMessageObserver(viewModel.toastEvent);

        if (!viewModel.initialized) {
            // As the other hosts do, a fragment created without arguments gets an empty Bundle,
            // since checkLaunchArgs takes a non-null one.
            Bundle bundle = getArguments() != null ? getArguments() : new Bundle();
            if (!viewModel.checkLaunchArgs(bundle, getActivity().getIntent())) {
                // Returning here leaves view null and initialized false. No setShowsDialog call is
                // made because a plain fragment shows no dialog.
                getActivity().finish();
                return;
            }
            viewModel.initialized = true;
        }
        // Built after the check, so the first onCreateView returns a view whose view model is
        // already initialized.
        this.view = createView(viewModel);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Returned once and then cleared; a later onCreateView call, for example after the view
        // is destroyed and recreated, builds a new view from the same view model.
        View view = this.view;
        this.view = null;
        // The initialized check makes a rejected launch return null instead of asking createView
        // for a view.
        if (view == null && viewModel != null && viewModel.initialized) {
            view = createView(viewModel);
        }
        return view;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        Bundle bundle = new Bundle();
        InstanceUtils.saveState(bundle, viewModel);
        // State goes into outState before super runs, in the same order as MVVMActivity.
        outState.putBundle(bundleKey, bundle);
        super.onSaveInstanceState(outState);
    }
}
