/*
 * Fills a recycler of carrier candidates for a tracking item, under a header tip chosen from the
 * tracking model's state. onViewBound installs a DiffBindingAdapter with carrier-select and
 * recommend-carrier binders plus a divider decoration. onBind later casts that adapter and
 * replaces its items, so onViewBound must have run first. Each candidate cell gets the view model
 * paired with its carrier.
 */
package belmevo.app.ui.track.page.trackresult.binding.itembinding.cellbinding

import belmevo.app.fundamental.Tools.tuple.Pair2
import belmevo.app.h.resource.BuyerStrings
import belmevo.app.h.resource.AppTrackResultRes
import belmevo.app.trackingdal.isNoResultRecord
import belmevo.app.trackingdal.isPendingPackage
import belmevo.app.trackingdal.isStale
import belmevo.app.ui.track.TrackDimens
import belmevo.app.ui.track.TrackResourceIds
import belmevo.app.ui.track.binding.RecyclerBindingBase
import belmevo.app.ui.track.page.trackresult.viewmodel.TrackResultItemViewModel
import belmevo.app.uikit.binding2.ObservableBinding
import belmevo.app.uikit.binding2.ViewBinder
import belmevo.app.uikit.binding.recycler.BindingAdapter
import belmevo.app.uikit.binding.recycler.BindingItem
import belmevo.app.uikit.binding.recycler.DiffBindingAdapter
import belmevo.app.uikit.utils.UITools
import belmevo.app.uikit.widget.recycler.DividerDecoration
import belmevo.app.uikit.widget.recycler.setupRecyclerView

/**
 * Tip header, carrier candidates and a trailing recommend cell.
 */
class ItemEventsBinding : ViewBinder<TrackResultItemViewModel, RecyclerBindingBase>() {
    override fun onBind(binder: ObservableBinding, viewModel: TrackResultItemViewModel, vb: RecyclerBindingBase) {
        val trackingModel = viewModel.trackingModel.get() ?: return

        // Only a stale pending package gets the no-update tip; a no-result record and every other
        // case get the multiple-parameter tip.
        val tipsRes = when {
            trackingModel.isNoResultRecord -> BuyerStrings.gridDetailSTipNeedParmMultiple
            trackingModel.isPendingPackage && trackingModel.isStale -> AppTrackResultRes.listNoUpdateAndRecommendTips
            else -> BuyerStrings.gridDetailSTipNeedParmMultiple
        }
        vb.setHeaderText(tipsRes.text)

        // Without a carrier list the header is still updated, but the items are left as they were.
        val carrierList = viewModel.getMultipleCarrier().get() ?: return
        val bindingItems = arrayListOf<BindingItem>()
        for (carrier in carrierList) {
            bindingItems.add(BindingItem(TrackResourceIds.carrierSelect, Pair2.of(viewModel, carrier)))
        }
        // The recommend cell is appended after all candidates, even when the carrier list is
        // empty.
        bindingItems.add(BindingItem(TrackResourceIds.recommendCarrier, viewModel))
        (vb.recyclerView.adapter as BindingAdapter).setItems(bindingItems)
    }

    override fun onViewBound(vb: RecyclerBindingBase) {
        super.onViewBound(vb)
        val adapter = DiffBindingAdapter().apply {
            addBinding(TrackResourceIds.carrierSelect, CarrierSelectBinding())
            addBinding(TrackResourceIds.recommendCarrier, RecommendCarrierCellBinding())
        }
        vb.recyclerView.setupRecyclerView(
            adapter,
            decoration = DividerDecoration(vb.recyclerView.context, 1, UITools.getDimen(TrackDimens.dividerHeight)),
        )
    }
}
