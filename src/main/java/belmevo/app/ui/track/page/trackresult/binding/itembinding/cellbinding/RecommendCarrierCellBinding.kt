/*
 * Binds the recommend-carrier card. A long press opens the carrier picker for the item's number
 * with auto-visible off, passing the item's recommended carriers as an int array. The class also
 * acts as the list's item comparator, so diffing matches cards by track number.
 */
package belmevo.app.ui.track.page.trackresult.binding.itembinding.cellbinding

import androidx.core.os.bundleOf
import belmevo.app.h.resource.AppTrackPreviewRes
import belmevo.app.h.resource.BuyerStrings
import belmevo.app.trackingdal.TrackingDALModel
import belmevo.app.ui.track.binding.TrackCardBinding
import belmevo.app.ui.track.page.trackresult.viewmodel.TrackResultItemViewModel
import belmevo.app.uikit.binding2.ObservableBinding
import belmevo.app.uikit.binding2.ViewBinder
import belmevo.app.uikit.binding.recycler.diff.ItemComparator

class RecommendCarrierCellBinding : ViewBinder<TrackResultItemViewModel, TrackCardBinding>(),
    ItemComparator<TrackResultItemViewModel> {

    override fun areItemsTheSame(oldItem: TrackResultItemViewModel?, newItem: TrackResultItemViewModel?): Boolean {
        return oldItem?.trackNo == newItem?.trackNo
    }

    override fun areContentsTheSame(oldItem: TrackResultItemViewModel?, newItem: TrackResultItemViewModel?): Boolean {
        // This always returns true, so two items with the same track number count as unchanged,
        // and a content change alone never marks this card as changed.
        return true
    }

    override fun onBind(it: ObservableBinding, t: TrackResultItemViewModel, vb: TrackCardBinding) {
        vb.setTime(AppTrackPreviewRes.actionsSelectCarrier.text)
        vb.setDate("F05E")

        vb.setOnLongClick {
            // The model is read when the press happens, and without one nothing occurs. An
            // archived number gets a toast instead of navigation.
            val trackingModel = t.trackingModel.get() as TrackingDALModel? ?: return@setOnLongClick
            if (trackingModel.archived) {
                t.parentViewModel.toastEvent.send(BuyerStrings.pageArchivedChangeCarrierTips.text)
                return@setOnLongClick
            }
            // The carrier list may be null, in which case the bundle holds null for the
            // recommended carriers.
            val carriers = t.getMultipleCarrier().get()
            val params = bundleOf(
                "IS_FIRST_CARRIER" to true,
                "HAS_RESULT" to 0,
                "trackNo" to trackingModel.trackNo,
                "from" to "result",
                "EXTRA_KEY_AUTO_VISIBLE" to false,
                "EXTRA_KEY_RECOMMEND_CARRIERS" to carriers?.toIntArray(),
            )
            t.parentViewModel.navigationEvent.postNavigationWithObject(10002, params)
        }
    }
}
