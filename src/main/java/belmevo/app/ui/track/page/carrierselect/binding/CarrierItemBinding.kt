/*
 * Fills one carrier row from a pair holding the selection view model and a carrier, then routes
 * taps through the view model's navigation event with the carrier key as payload. A click always
 * posts code 10006. A long click posts 20001 unless the view model is in only-search mode, where
 * it acts like a click. The title slot is filled only outside only-search mode.
 */
package belmevo.app.ui.track.page.carrierselect.binding

import android.view.View
import belmevo.app.commonbusinesslayer.carrier.CarrierResModel
import belmevo.app.commonbusinesslayer.carrier.getCarrierName
import belmevo.app.commonbusinesslayer.carrier.getDisplayName
import belmevo.app.fundamental.Tools.tuple.Pair2
import belmevo.app.ui.track.binding.TrackIncludeBinding
import belmevo.app.ui.track.page.carrierselect.viewmodel.TrackCarrierSelectViewModel
import belmevo.app.uikit.binding2.ObservableBinding
import belmevo.app.uikit.binding2.ViewBinder

class CarrierItemBinding : ViewBinder<Pair2<TrackCarrierSelectViewModel,CarrierResModel>, TrackIncludeBinding>() {

    override fun onBind(binder: ObservableBinding, vm: Pair2<TrackCarrierSelectViewModel, CarrierResModel>, vb: TrackIncludeBinding) {
        val viewModel = vm.first
        val carrier = vm.second
        vb.toolbarBinding.apply {
            setTime(carrier.getDisplayName())
            setStatus(carrier.url)
            // takeIf yields null in only-search mode, so the title is set to null there instead of
            // the literal.
            setTitle("f059".takeIf { !viewModel.isOnlySearch })
            setSubtitle(carrier.getCarrierName())
            setOnClick(View.OnClickListener {
                selectCarrier(viewModel, carrier, it)
            })
            setOnLongClick(View.OnClickListener {
                onCarrierAction(viewModel, carrier, it)
            })
        }
    }

    private fun selectCarrier(viewModel: TrackCarrierSelectViewModel, carrier: CarrierResModel, view: View) {
        viewModel.navigationEvent.postNavigationWithObject(
            10006,
            carrier.key
        )
    }

    private fun onCarrierAction(viewModel: TrackCarrierSelectViewModel, carrier: CarrierResModel, view: View) {
        // Only-search mode has no second route, so the long click falls back to the same 10006
        // navigation as a plain click.
        if (!viewModel.isOnlySearch) {
            viewModel.navigationEvent.postNavigationWithObject(
                20001,
                carrier.key
            )
        } else {
            viewModel.navigationEvent.postNavigationWithObject(
                10006,
                carrier.key
            )
        }
    }
}
