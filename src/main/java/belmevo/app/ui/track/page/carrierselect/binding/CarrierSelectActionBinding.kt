/*
 * Fills the fixed header entry of the carrier selection screen with constant texts and wires its
 * two gestures. A long click posts navigation 20001 with payload 0, and a click only shows a tip
 * toast.
 */
package belmevo.app.ui.track.page.carrierselect.binding

import android.view.View
import belmevo.app.h.resource.AppTrackCarrierSelectRes
import belmevo.app.h.resource.GlobalTrackKeys
import belmevo.app.ui.track.binding.CarrierSelectBindingBase
import belmevo.app.ui.track.page.carrierselect.viewmodel.TrackCarrierSelectViewModel
import belmevo.app.uikit.binding2.ObservableBinding
import belmevo.app.uikit.binding2.ViewBinder

class CarrierSelectActionBinding : ViewBinder<TrackCarrierSelectViewModel, CarrierSelectBindingBase>() {

    override fun onBind(binder: ObservableBinding, viewModel: TrackCarrierSelectViewModel, vb: CarrierSelectBindingBase) {
        vb.carrierSelect.apply {
            date = "f047"
            time = AppTrackCarrierSelectRes.listAutodetect.text
            title = "f001"
            // Here the long-click listener leads to the search route and the click leads to the
            // tip, and the handler names follow that pairing.
            onLongClick = View.OnClickListener {
                onSearchClick(viewModel, it)
            }
            onClick = View.OnClickListener {
                onHistoryClick(viewModel, it)
            }
        }
    }

    private fun onSearchClick(viewModel: TrackCarrierSelectViewModel, view: View) {
        // Payload 0 is sent where carrier rows send a carrier key.
        viewModel.navigationEvent.postNavigationWithObject(20001, 0)
    }

    private fun onHistoryClick(viewModel: TrackCarrierSelectViewModel, view: View) {
        viewModel.toastEvent.send(GlobalTrackKeys.carrierSearchAutoTips.text)
    }
}
