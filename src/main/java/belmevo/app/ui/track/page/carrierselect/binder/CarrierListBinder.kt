/*
 * Builds the default carrier list shown when no search is active. Each keyword change rebuilds the
 * whole item list: a leading spacer, an optional auto-select row, a recommended title with its
 * carriers, a spacer, then a history title and carriers when history is non-empty. Rows of the
 * same section are separated by explicit divider items. When a keyword is present or the page is
 * in search-only mode, the list is emptied instead. The adapter is created once in
 * setupRecyclerView and later fetched back from the RecyclerView by cast, so setup must run before
 * any refresh.
 */
package belmevo.app.ui.track.page.carrierselect.binder

import belmevo.app.fundamental.Tools.tuple.Pair2
import belmevo.app.h.resource.AppTrackCarrierSelectRes
import belmevo.app.ui.track.TrackDimens
import belmevo.app.ui.track.TrackIntegers
import belmevo.app.ui.track.TrackResourceIds
import belmevo.app.ui.track.page.carrierselect.binding.CarrierItemBinding
import belmevo.app.ui.track.page.carrierselect.binding.CarrierSelectActionBinding
import belmevo.app.ui.track.page.carrierselect.viewmodel.TrackCarrierSelectViewModel
import belmevo.app.uikit.binding.RecyclerBindingBase
import belmevo.app.uikit.databinding.ext.VariableBinder
import belmevo.app.uikit.binding2.ObservableBinding
import belmevo.app.uikit.binding2.ViewBinder
import belmevo.app.uikit.binding.recycler.BindingAdapter
import belmevo.app.uikit.binding.recycler.BindingItem
import belmevo.app.uikit.utils.UITools
import belmevo.app.uikit.widget.recycler.setupRecyclerView

/**
 * 物流商列表 Binder
 *
 * 负责显示物流商列表，包括自动项、推荐列表和历史记录
 */
internal class CarrierListBinder : ViewBinder<TrackCarrierSelectViewModel, RecyclerBindingBase>() {

    /**
     * setupRecyclerView runs before the keyword binding so that the refresh callback can find a
     * BindingAdapter already installed on the RecyclerView.
     */
    override fun onBind(
        binder: ObservableBinding,
        viewModel: TrackCarrierSelectViewModel,
        vb: RecyclerBindingBase
    ) {
        // 设置 RecyclerView
        setupRecyclerView(vb)

        // 绑定数据变化
        binder.bindSingle(viewModel.keyword) { keyword ->
            refreshAdapter(vb, viewModel, keyword)
        }
    }

    /**
     * 设置 RecyclerView
     */
    private fun setupRecyclerView(vb: RecyclerBindingBase) {
        // The view-type ids registered here are the ones populateAdapter uses for its
        // BindingItems; title, spacer and divider rows use VariableBinder, which receives the
        // Pair2 arrays (title text, height) built below.
        val adapter = BindingAdapter().apply {
            addBinding(TrackResourceIds.carrier_auto_item, CarrierSelectActionBinding())
            addBinding(TrackResourceIds.carrier_item, CarrierItemBinding())
            addBinding(TrackResourceIds.list_title, VariableBinder())
            addBinding(TrackResourceIds.list_spacer, VariableBinder())
            addBinding(TrackResourceIds.list_divider, VariableBinder())
        }
        vb.recyclerView.setupRecyclerView(adapter)
    }

    /**
     * 刷新列表适配器
     */
    private fun refreshAdapter(
        vb: RecyclerBindingBase,
        viewModel: TrackCarrierSelectViewModel,
        keyword: String?
    ): Array<ObservableBinding> {
        // Unchecked cast: it throws ClassCastException if the RecyclerView adapter is not the
        // BindingAdapter installed by setupRecyclerView.
        val adapter = vb.recyclerView.adapter as BindingAdapter
        // The keyword argument is not passed on; populateAdapter reads viewModel.keyword itself.
        populateAdapter(adapter, viewModel)
        return arrayOf()
    }

    /**
     * 创建分组间隔项
     */
    private fun createSpacerItem(): BindingItem {
        // Each spacer passes a single height variable set to the margin_8 dimension.
        return BindingItem(
            TrackResourceIds.list_spacer,
            arrayOf(Pair2.of(TrackIntegers.height, UITools.getDimen(TrackDimens.margin_8)))
        )
    }

    /**
     * 填充列表数据
     */
    private fun populateAdapter(adapter: BindingAdapter?, viewModel: TrackCarrierSelectViewModel) {
        // A null adapter leaves the list untouched.
        adapter ?: return
        val list = mutableListOf<BindingItem>()
        
        // 检查是否是搜索关键词，搜索关键词存在时不显示首部的自动和列表
        val hasSearchKeyword = (viewModel.keyword.get() ?: "").isNotEmpty()
        
        // 有搜索关键词或仅搜索时，列表为空
        if (hasSearchKeyword || viewModel.isOnlySearch) {
            // Setting an empty list, not returning early, clears rows left from a previous
            // no-keyword state.
            adapter.setItems(list)
            return
        }

        // A leading spacer always comes first.
        list.add(createSpacerItem())

        // Only an explicit true adds the auto row and its trailing spacer.
        if (viewModel.autoVisible == true) {
            // The auto row receives the whole view model as its data.
            list.add(BindingItem(TrackResourceIds.carrier_auto_item, viewModel))
            // 添加与下面列表的间隔
            list.add(createSpacerItem())
        }

        // 添加推荐列表
        list.add(
            BindingItem(
                TrackResourceIds.list_title,
                arrayOf(Pair2.of(TrackIntegers.title, AppTrackCarrierSelectRes.listTitleRecommend.text))
            )
        )
        // A divider goes after every carrier except the last: 3 carriers give carrier, divider,
        // carrier, divider, carrier; an empty list leaves the title directly followed by the
        // spacer.
        viewModel.carriers.forEachIndexed { index, carrier ->
            list.add(BindingItem(TrackResourceIds.carrier_item, Pair2.of(viewModel, carrier)))
            // 除了最后一个项都设置间隔
            if (index < viewModel.carriers.size - 1) {
                list.add(BindingItem(TrackResourceIds.list_divider, null))
            }
        }
        // This spacer is added even when there is no history section after it.
        list.add(createSpacerItem())


        // 添加历史列表
        viewModel.historyCarrierList.takeIf { it.isNotEmpty() }?.also { historyList ->
            list.add(
                BindingItem(
                    TrackResourceIds.list_title,
                    arrayOf(Pair2.of(TrackIntegers.title, AppTrackCarrierSelectRes.listTitleHistory.text))
                )
            )

            // Same divider rule as the recommended section; the size checked is that of the same
            // history list.
            historyList.forEachIndexed { index, carrier ->
                list.add(BindingItem(TrackResourceIds.carrier_item, Pair2.of(viewModel, carrier)))
                
                // 除了最后一个item都设置间隔
                if (index < viewModel.historyCarrierList.size - 1) {
                    list.add(BindingItem(TrackResourceIds.list_divider, null))
                }
            }

        }
        // 设置数据到适配器
        adapter.setItems(list)
    }

}
