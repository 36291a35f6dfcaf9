/*
 * Builds the widget configuration screen and fills its list with track numbers from the view
 * model. An app bar goes into the right stub and a recycler list into the left stub. The view
 * model's trackNos field is then bound to the list, one row per number, and each row is bound by
 * TrackWidgetConfigItemBinder. When the list is empty, the binder posts navigation target 20002,
 * which WidgetConfigNavigation handles by opening the input page and finishing the activity.
 */
package belmevo.app.ui.track.page.widgetconfig.binding;

import java.util.List;

import belmevo.app.fundamental.Tools.CollectionUtils2;
import belmevo.app.fundamental.Tools.tuple.Pair2;
import belmevo.app.h.resource.AppWidgetPSelectTrackPageStrings;
import belmevo.app.ui.track.TrackResourceIds;
import belmevo.app.ui.track.page.widgetconfig.binding2.TrackWidgetConfigItemBinder;
import belmevo.app.ui.track.page.widgetconfig.viewmodel.TrackWidgetConfigViewModel;
import belmevo.app.uikit.binding.AppBarBinding;
import belmevo.app.uikit.binding.RecyclerBindingBase;
import belmevo.app.uikit.binding.StubLayoutBinding;
import belmevo.app.uikit.databinding.ext.ViewStubInflater;
import belmevo.app.uikit.binding2.ObservableBinding;
import belmevo.app.uikit.binding2.ViewBinder;
import belmevo.app.uikit.binding.recycler.BindingAdapter;
import belmevo.app.uikit.binding.recycler.BindingItem;
import belmevo.app.uikit.widget.recycler.RecyclerViewExtKt;

public class WidgetConfigBinder extends ViewBinder<TrackWidgetConfigViewModel, StubLayoutBinding> {

    @Override
    protected void onBind(ObservableBinding observableBinding, TrackWidgetConfigViewModel viewModel, StubLayoutBinding stubBinding) {
        //设置appbar
        AppBarBinding appbarBinding = (AppBarBinding) ViewStubInflater.inflateStub(stubBinding.rightStub, TrackResourceIds.appBarLayout);
        // Clearing the navigation icon removes the toolbar's back button, so the app bar shows
        // only the title.
        appbarBinding.surfaceToolbar.toolbar.setNavigationIcon(null);
        appbarBinding.setTitle(AppWidgetPSelectTrackPageStrings.title.getText());
        //设置列表
        RecyclerBindingBase recyclerBinding = (RecyclerBindingBase) ViewStubInflater.inflateStub(stubBinding.leftStub, TrackResourceIds.recycler_binding);
        BindingAdapter adapter = new BindingAdapter();
        // The layout id registered here must match the id each BindingItem carries below, or the
        // adapter has no binder for those rows.
        adapter.addBinding(TrackResourceIds.track_widget_config_item, new TrackWidgetConfigItemBinder());
        RecyclerViewExtKt.setupRecyclerView(recyclerBinding.recyclerView, adapter);
        //绑定内容
        observableBinding.bindSingle(viewModel.trackNos, new ObservableBinding.SingleSourceResolver<List<String>>() {
            @Override
            public ObservableBinding[] resolve(List<String> trackNos) {
                // A null list means trackNos has not been set yet (the view model sets it in
                // setLifecycleOwner), so the list is left as it is.
                if (trackNos == null) {
                    return new ObservableBinding[0];
                }
                if (trackNos.isEmpty()) {
                    //没有可选择的快递单号
                    viewModel.navigationEvent.postNavigation(20002);
                    return new ObservableBinding[0];
                }
                // Every row uses the same item layout, and its data is a pair of the view model
                // and one track number, so the row binder has both.
                adapter.setItems(CollectionUtils2.map(trackNos, new CollectionUtils2.Converter<String, BindingItem>() {
                    @Override
                    public BindingItem convert(String s) {
                        return new BindingItem(TrackResourceIds.track_widget_config_item, Pair2.of(viewModel, s));
                    }
                }));
                // No nested bindings are needed, so every path returns an empty array.
                return new ObservableBinding[0];
            }
        });
    }
}
