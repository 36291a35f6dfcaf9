package belmevo.app.ui.track.page.trackmain.binding.tabbinding

import android.graphics.Color
import belmevo.app.fundamental.Tools.tuple.Pair2
import belmevo.app.fundamental.Tools.tuple.Triple
import belmevo.app.ui.track.TrackResourceIds
import belmevo.app.ui.track.binding.TrackMainListBinding
import belmevo.app.ui.track.common.utils.TrackNoPendingDelHelper
import belmevo.app.ui.track.di.TrackDependencies
import belmevo.app.ui.track.dto.TrackMetaInfo
import belmevo.app.ui.track.page.trackmain.binding.itemBinding.TrackMainAddBinding
import belmevo.app.ui.track.page.trackmain.binding.itemBinding.TrackMainItemGroupBinding
import belmevo.app.ui.track.page.trackmain.binding.itemBinding.TrackMainTipBinding
import belmevo.app.ui.track.page.trackmain.viewmodel.TrackMainViewModel
import belmevo.app.uikit.binding.recycler.BindingAdapter
import belmevo.app.uikit.binding.recycler.BindingItem
import belmevo.app.uikit.binding2.ObservableBinding
import belmevo.app.uikit.binding2.ViewBinder
import belmevo.app.uikit.widget.recycler.YQGridLayoutManager
import belmevo.app.uikit.widget.recycler.setupRecyclerView
import belmevo.app.uikit.widget.recycler.swipe.LeftMenuConfig
import belmevo.app.uikit.widget.recycler.swipe.SwipeMenuConfig
import belmevo.app.uikit.widget.recycler.swipe.enableSwipeMenu
import com.google.gson.Gson

/**
 * One page of the track list: the active numbers (false) or the archived ones (true). Rows are
 * the numbers in list order, led by the tip of the filter in force; an empty page shows the add
 * placeholder. Pulling down queries the listed numbers again; swiping a row to the left deletes
 * it (with undo on the page).
 */
class TrackMainTabBinding : ViewBinder<Pair2<TrackMainViewModel, Boolean>, TrackMainListBinding>() {
    private val trackPreferences = TrackDependencies.getInstance().navigator

    override fun onBind(binder: ObservableBinding, t2: Pair2<TrackMainViewModel, Boolean>, vb: TrackMainListBinding) {
        val viewModel = t2.first
        val archived = t2.second

        val adapter = BindingAdapter()
        adapter.addBinding(TrackResourceIds.item_track_main_number, TrackMainItemGroupBinding())
        adapter.addBinding(TrackResourceIds.item_track_main_empty, TrackMainAddBinding())
        adapter.addBinding(TrackResourceIds.item_track_main_filter, TrackMainTipBinding())
        vb.list.setupRecyclerView(adapter, layoutManager = YQGridLayoutManager(vb.root.context, 1))
        vb.list.enableSwipeMenu(
            mapOf(
                TrackResourceIds.item_track_main_number to SwipeMenuConfig(
                    leftMenuConfig = LeftMenuConfig(Color.RED, "f057") { position ->
                        val trackNos = (if (archived) viewModel.trackItemList else viewModel.trackNoList).get()
                        val row = position - (if (currentFilter() != null) 1 else 0)
                        viewModel.markPendingDelete(trackNos?.getOrNull(row), TrackNoPendingDelHelper.From.SWIPE)
                    }
                )
            )
        )

        vb.refreshLayout.setOnRefreshListener {
            viewModel.syncFromBackend()
            // with nothing to query (no number listed) no answer comes to end the refresh
            if (viewModel.isLoading.get() != true) it.finishRefresh()
        }
        // an event is not delivered at bind time: a query already running when the page is bound shows too
        vb.setLoading(viewModel.isLoading.get() == true)
        binder.bindEvent(viewModel.isLoading) { loading ->
            vb.setLoading(loading == true)
            if (loading != true) vb.refreshLayout.finishRefresh()
            emptyArray()
        }

        binder.bindSingle(if (archived) viewModel.trackItemList else viewModel.trackNoList) { trackNos ->
            val filter = currentFilter()
            val items = mutableListOf<BindingItem>()
            if (filter != null) {
                items.add(BindingItem(TrackResourceIds.item_track_main_filter, Pair2.of(viewModel, filter)))
            }
            if (trackNos.isNullOrEmpty()) {
                items.add(BindingItem(TrackResourceIds.item_track_main_empty, Pair2.of(viewModel, filter == null)))
            } else {
                trackNos.forEachIndexed { index, trackNo ->
                    items.add(
                        BindingItem(
                            TrackResourceIds.item_track_main_number,
                            Triple(trackNo, viewModel, index != trackNos.lastIndex)
                        )
                    )
                }
            }
            vb.setEmpty(trackNos.isNullOrEmpty())
            adapter.setItems(items)
            emptyArray()
        }
    }

    /**
     * The stored filter when one other than "all" is in force, else null.
     */
    private fun currentFilter(): String? {
        val json = trackPreferences.latestTrackFilterType ?: return null
        val type = runCatching { Gson().fromJson(json, TrackMetaInfo::class.java) }.getOrNull()?.type
        return if (type == null || type == 0) null else json
    }
}
