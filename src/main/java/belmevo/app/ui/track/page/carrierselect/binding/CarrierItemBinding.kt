package belmevo.app.ui.track.page.carrierselect.binding

import android.view.View
import belmevo.app.commonbusinesslayer.carrier.Carrier
import belmevo.app.commonbusinesslayer.carrier.CarrierHelper
import belmevo.app.fundamental.Tools.tuple.Pair2
import belmevo.app.ui.track.binding.TrackIncludeBinding
import belmevo.app.ui.track.page.carrierselect.viewmodel.TrackCarrierSelectViewModel
import belmevo.app.uikit.binding2.ObservableBinding
import belmevo.app.uikit.binding2.ViewBinder

/**
 * The view model is passed together with the carrier so that click handlers can read isOnlySearch
 * and post navigation without holding extra state.
 */
class CarrierItemBinding : ViewBinder<Pair2<TrackCarrierSelectViewModel,Carrier>, TrackIncludeBinding>() {

    override fun onBind(binder: ObservableBinding, vm: Pair2<TrackCarrierSelectViewModel, Carrier>, vb: TrackIncludeBinding) {
        val viewModel = vm.first
        val carrier = vm.second
        vb.toolbarBinding.apply {
            // The carrier's display name, status and subtitle are all taken from CarrierHelper, so
            // the row shows whatever that helper formats.
            time = CarrierHelper.displayName(carrier)
            status = CarrierHelper.statusText(carrier)
            // The title is null in search-only mode, so that marker is hidden when no selection
            // result is expected.
            title = "f059".takeIf { !viewModel.isOnlySearch }
            subtitle = CarrierHelper.subtitleText(carrier)
            onClick = View.OnClickListener {
                selectCarrier(viewModel, carrier, it)
            }
            onLongClick = View.OnClickListener {
                onCarrierAction(viewModel, carrier, it)
            }
        }
    }

    private fun selectCarrier(viewModel: TrackCarrierSelectViewModel, carrier: Carrier, view: View) {
        viewModel.navigationEvent.postNavigationWithObject(
            10006,
            carrier.id
        )
    }

    /**
     * Outside search-only mode a long press opens target 20001 for the carrier; in search-only
     * mode it does the same as a click and posts 10006.
     */
    private fun onCarrierAction(viewModel: TrackCarrierSelectViewModel, carrier: Carrier, view: View) {
        if (!viewModel.isOnlySearch) {
            viewModel.navigationEvent.postNavigationWithObject(
                20001,
                carrier.id
            )
        } else {
            viewModel.navigationEvent.postNavigationWithObject(
                10006,
                carrier.id
            )
        }
    }
}
