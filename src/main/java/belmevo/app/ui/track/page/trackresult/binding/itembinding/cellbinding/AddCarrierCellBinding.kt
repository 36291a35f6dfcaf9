/*
 * Binds the cell shown when a tracking number has no carrier. It sets an unknown-number title and
 * a select-carrier action, and a long press opens the carrier picker for that number. The handler
 * reads the tracking model when the press happens, not when the cell is bound. An archived number
 * gets a toast instead of navigation.
 */
package belmevo.app.ui.track.page.trackresult.binding.itembinding.cellbinding

import androidx.core.os.bundleOf
import belmevo.app.h.resource.AppTrackPreviewRes
import belmevo.app.h.resource.BuyerStrings
import belmevo.app.h.resource.GlobalTrackResultKeys
import belmevo.app.trackingdal.TrackingDALModel
import belmevo.app.ui.track.binding.CarrierSelectBinding
import belmevo.app.ui.track.page.trackresult.viewmodel.TrackResultItemViewModel
import belmevo.app.uikit.binding2.ObservableBinding
import belmevo.app.uikit.binding2.ViewBinder

class AddCarrierCellBinding : ViewBinder<TrackResultItemViewModel, CarrierSelectBinding>() {
    override fun onBind(it: ObservableBinding, t: TrackResultItemViewModel, vb: CarrierSelectBinding) {
        vb.setTitle(GlobalTrackResultKeys.msgTextUnknownNumber.text)

        val carrierSelectBinding = vb.carrierSelect

        carrierSelectBinding.setTime(AppTrackPreviewRes.actionsSelectCarrier.text)
        carrierSelectBinding.setDate("F05E")
        carrierSelectBinding.setOnLongClick {
            // With no model yet, the long press does nothing.
            val trackingModel = t.trackingModel.get() as TrackingDALModel? ?: return@setOnLongClick
            if (trackingModel.archived) {
                t.parentViewModel.toastEvent.send(BuyerStrings.pageArchivedChangeCarrierTips.text)
                return@setOnLongClick
            }
            // Marks this as the first carrier choice with auto-visible on. The recommend-carrier
            // cell sends the same keys with auto-visible off and adds a carrier list.
            val params = bundleOf(
                "IS_FIRST_CARRIER" to true,
                "HAS_RESULT" to 0,
                "trackNo" to trackingModel.trackNo,
                "from" to "result",
                "EXTRA_KEY_AUTO_VISIBLE" to true
            )
            t.parentViewModel.navigationEvent.postNavigationWithObject(10002, params)
        }


    }
}
