/*
 * Hosts the main screen. createView keeps the view model, inflates the layout, binds it through
 * YQMainBinding and attaches MainNavigationHandler to the model's navigation events; later
 * deep-link intents switch the selected tab.
 */
package belmevo.app.ui.main;

import android.content.Intent;
import android.view.View;

import belmevo.app.guidepages.MainRefactorBinding;
import belmevo.app.ui.main.binding.MainNavigationHandler;
import belmevo.app.ui.main.binding.YQMainBinding;
import belmevo.app.ui.main.viewmodel.YQMainViewModel;
import belmevo.app.uikit.framework.toolbox.MVVMActivity;

public class YQMainActivity extends MVVMActivity<YQMainViewModel> {
    private YQMainViewModel viewModel2;

    @Override
    public void finish() {
        super.finish();
        // Also closes the activities below this one in the task that share its affinity.
        finishAffinity();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String uri = intent.getDataString();
        // viewModel2 is null until createView has run. Deal links select tab 1, user-center links
        // select tab 2, and any other URI leaves the tab unchanged.
        if (uri != null && viewModel2 != null) {
            if (uri.startsWith("belmevo://deal") || uri.startsWith("belmevo://deals.parcels.example/")) {
                viewModel2.tabIndex.set(1);
            } else if (uri.startsWith("belmevo://usercenter") || uri.startsWith("belmevo://user.parcels.example/")) {
                viewModel2.tabIndex.set(2);
            }
        }
    }

    @Override
    protected View createView(YQMainViewModel v) {
        viewModel2 = v;
        MainRefactorBinding binding = MainRefactorBinding.inflate(getLayoutInflater());
        new YQMainBinding(this).bind(v, binding);
        new MainNavigationHandler(this, v.navigationEvent);
        return binding.getRoot();
    }

    @Override
    protected YQMainViewModel createViewModel() {
        return new YQMainViewModel();
    }
}
