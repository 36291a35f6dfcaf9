package belmevo.app.ui.track.page.widgetconfig;

import android.view.View;

import belmevo.app.ui.track.page.widgetconfig.binding.WidgetConfigBinder;
import belmevo.app.ui.track.page.widgetconfig.binding.WidgetConfigNavigation;
import belmevo.app.ui.track.page.widgetconfig.viewmodel.TrackWidgetConfigViewModel;
import belmevo.app.uikit.binding.StubLayoutBinding;
import belmevo.app.uikit.framework.toolbox.MVVMActivity;

/**
 * 关联单号配置Activity
 */
public class OneTrackWidgetConfig extends MVVMActivity<TrackWidgetConfigViewModel> {
    /**
     * Binds the config view model into a stub layout; the navigation handles its events, which
     * finish the page once a number is chosen.
     */
    @Override
    protected View createView(TrackWidgetConfigViewModel viewModel) {

        StubLayoutBinding viewDataBinding = StubLayoutBinding.inflate(getLayoutInflater());

        new WidgetConfigBinder().bind(viewModel, viewDataBinding);
        new WidgetConfigNavigation(this, viewModel.navigationEvent);

        return viewDataBinding.getRoot();
    }

    @Override
    protected TrackWidgetConfigViewModel createViewModel() {
        return new TrackWidgetConfigViewModel();
    }
}
