/*
 * Base activity that owns one view model for its whole life. onCreate creates it, ties it to the
 * activity's lifecycle, restores its marked fields after recreation, validates launch extras once
 * and sets the view the subclass builds. State is nested under bundleKey and passed through
 * InstanceUtils, so a restored initialized flag lets a recreated activity skip the launch check.
 * Subclasses supply their view through createView.
 */
package belmevo.app.uikit.framework.toolbox;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import belmevo.app.fundamental.lifecycle.FullLifecycleObserverAdapter;
import belmevo.app.uikit.activityandfragment.YQActivity;
import belmevo.app.uikit.utils.ToastMessageObserver;

public abstract class MVVMActivity<VM extends MVVMViewModel> extends YQActivity {
    private final static String bundleKey = "MVVM_BUNDLE_" + MVVMActivity.class.getName();
    private VM viewModel;

    protected abstract VM createViewModel();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the view model, whose default implementation ignores it.
        viewModel.onActivityResult(requestCode, resultCode, data);
    }

    protected abstract View createView(VM mViewModel);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = createViewModel();
        viewModel.setLifecycleOwner(this);
        getLifecycle().addObserver(new FullLifecycleObserverAdapter(viewModel));
        viewModel.bindLifecycle(this);

        // Restoring before the launch check matters, because a restored initialized of true skips
        // checkLaunchArgs, so extras are checked only on first creation.
        if (savedInstanceState != null) {
            Bundle bundle = savedInstanceState.getBundle(bundleKey);
            if (bundle != null) {
                InstanceUtils.restoreState(bundle, viewModel);
            }
        }

        //toast observer
        new ToastMessageObserver(viewModel.toastEvent);

        if (!viewModel.initialized) {
            // Copying the extras means changes that checkLaunchArgs makes to the Bundle do not
            // reach the intent.
            Bundle bundle = new Bundle();
            if (getIntent().getExtras() != null) {
                bundle.putAll(getIntent().getExtras());
            }

            if (!viewModel.checkLaunchArgs(bundle, getIntent())) {
                // Rejection finishes the activity and returns before createView, so no content
                // view is set.
                finish();
                return;
            }
            viewModel.initialized = true;
        }

        View view = createView(viewModel);
        if (view != null) {
            // Calls the superclass directly because this class's own setContentView overloads
            // throw.
            super.setContentView(view);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        Bundle bundle = new Bundle();
        InstanceUtils.saveState(bundle, viewModel);
        // The view model's marked fields go under bundleKey, which onCreate reads back.
        outState.putBundle(bundleKey, bundle);
        super.onSaveInstanceState(outState);
    }

    public VM getViewModel() {
        return viewModel;
    }

    @Override
    public void setContentView(int layoutResID) {
        // All three overloads throw, so the content view can only come from createView.
        throw new AssertionError("将View在onCreate方法中inflate出来并返回给父类MVVMActivity设置,子类不该调用该方法");
    }

    @Override
    public void setContentView(View view) {
        throw new AssertionError("将View在onCreate方法中inflate出来并返回给父类MVVMActivity设置,子类不该调用该方法");
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        throw new AssertionError("将View在onCreate方法中inflate出来并返回给父类MVVMActivity设置,子类不该调用该方法");
    }

}
