/*
 * Shows carrier search results for the current keyword, using the carrier filter and resource
 * reader taken from TrackDependencies. The header shows a report tip and action, and a click posts
 * a navigation request. On each keyword change the adapter is refilled and the view's expanded
 * state is set to whether a non-empty keyword found nothing.
 */
package belmevo.app.ui.track.page.carrierselect.binder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import belmevo.app.fundamental.Tools.tuple.Pair2
import belmevo.app.h.resource.AppTrackCarrierSelectRes
import belmevo.app.ui.track.TrackColors
import belmevo.app.ui.track.TrackDimens
import belmevo.app.ui.track.TrackResourceIds
import belmevo.app.ui.track.binding.TrackListBinding7
import belmevo.app.ui.track.di.TrackDependencies
import belmevo.app.ui.track.page.carrierselect.binding.CarrierItemBinding
import belmevo.app.ui.track.page.carrierselect.viewmodel.TrackCarrierSelectViewModel
import belmevo.app.uikit.binding2.ObservableBinding
import belmevo.app.uikit.binding2.ViewBinder
import belmevo.app.uikit.binding.recycler.BindingAdapter
import belmevo.app.uikit.binding.recycler.BindingItem
import belmevo.app.uikit.utils.UITools
import belmevo.app.uikit.widget.recycler.DividerDecoration
import belmevo.app.uikit.widget.recycler.setupRecyclerView

/**
 * 物流商搜索页 Binder
 *
 * 负责显示搜索结果
 */
internal class CarrierSearchBinder : ViewBinder<TrackCarrierSelectViewModel, TrackListBinding7>() {
    
    /**
     * Both dependencies are read when the binder is constructed, so TrackDependencies must be
     * ready before a CarrierSearchBinder is created.
     */
    private val carrierFilter = TrackDependencies.getInstance().carrierFilter
    private val carrierResReader = TrackDependencies.getInstance().carrierResReader

    override fun onBind(
        binder: ObservableBinding,
        viewModel: TrackCarrierSelectViewModel,
        vb: TrackListBinding7
    ) {
        vb.setTitle(AppTrackCarrierSelectRes.listReportTip.text)
        vb.setSubtitle(AppTrackCarrierSelectRes.actionsReport.text)
        
        // The clicked view is passed along but not used by the handler.
        vb.setClickHandler { view -> onAddCarrierClick(viewModel, view) }
        
        // 配置 RecyclerView
        val adapter = BindingAdapter().apply {
            addBinding(TrackResourceIds.carrier_item, CarrierItemBinding())
        }
        
        // Unlike the default list, which inserts divider items, this list draws separators with a
        // vertical DividerDecoration of divider_height.
        vb.recyclerView.apply {
            setBackgroundColor(UITools.getColor(this.context, TrackColors.background))
            setupRecyclerView(adapter, DividerDecoration(vb.recyclerView.context, RecyclerView.VERTICAL, UITools.getDimen(TrackDimens.divider_height)))
        }
        
        // 绑定关键词变化，更新搜索结果
        binder.bindSingle(viewModel.keyword) { keyword ->
            updateResults(vb, adapter, viewModel, keyword)
        }
    }
    
    /**
     * 处理上报物流商点击事件
     */
    private fun onAddCarrierClick(viewModel: TrackCarrierSelectViewModel, view: View) {
        // Target 20003 is the value CarrierSelectNavigationUtils maps to opening
        // CarrierReportDialog.
        viewModel.navigationEvent.postNavigation(20003)
    }
    
    /**
     * 更新搜索结果
     */
    private fun updateResults(
        vb: TrackListBinding7,
        adapter: BindingAdapter?,
        viewModel: TrackCarrierSelectViewModel,
        keyword: String?
    ): Array<ObservableBinding> {
        // setExpanded gets true only when a non-empty keyword yields no results, or when the
        // adapter is null.
        vb.setExpanded(buildSearchResults(adapter, viewModel))
        return arrayOf()
    }
    
    /**
     * 构建搜索结果，返回是否有关键词但无结果
     */
    private fun buildSearchResults(adapter: BindingAdapter?, viewModel: TrackCarrierSelectViewModel): Boolean {
        // Without an adapter no items are set and the result counts as expanded.
        adapter ?: return true
        val items = mutableListOf<BindingItem>()
        
        // The keyword is read from the view model, not from the callback argument; null is treated
        // as empty.
        val keyword = viewModel.keyword.get() ?: ""
        val shouldShowEmpty = keyword.isNotEmpty()
        
        // 根据关键词搜索物流商
        if (shouldShowEmpty) {
            // Results keep the order returned by the filter, and each id is resolved to a carrier
            // for the item row.
            val searchResults = carrierFilter.searchCarrierIds(keyword)
            searchResults.forEach { carrierId ->
                val carrier = carrierResReader.findById(carrierId)
                items.add(BindingItem(TrackResourceIds.carrier_item, Pair2.of(viewModel, carrier)))
            }
        }
        
        adapter.setItems(items)
        // Example: an empty keyword gives no items and false; keyword with 0 matches gives true;
        // keyword with 2 matches gives false.
        return items.isEmpty() && shouldShowEmpty
    }
}
