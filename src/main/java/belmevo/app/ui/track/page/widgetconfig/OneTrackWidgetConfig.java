package belmevo.app.ui.track.page.widgetconfig;

import android.view.View;

import androidx.databinding.ViewDataBinding;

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
     * Binds the config view model into a stub layout; navigation is keyed by the view model's
     * track number.
     */
    @Override
    protected View createView(TrackWidgetConfigViewModel viewModel) {

        ViewDataBinding viewDataBinding = StubLayoutBinding.inflate(getLayoutInflater());

        new WidgetConfigBinder().bind(viewModel, viewDataBinding);
        new WidgetConfigNavigation(this, viewModel.trackNo);

        return viewDataBinding.getRoot();
    }

    @Override
    protected TrackWidgetConfigViewModel createViewModel() {
        return new TrackWidgetConfigViewModel();
    }
}
