/*
 * Binds one carrier, paired with the screen's view model, onto a track card, and turns a tap on
 * the card into a navigation event that carries that carrier's key.
 */
package belmevo.app.ui.track.page.carrierlist.binding.item

import android.view.View
import belmevo.app.commonbusinesslayer.carrier.CarrierResModel
import belmevo.app.commonbusinesslayer.carrier.getNameByKey
import belmevo.app.fundamental.Tools.tuple.Pair2
import belmevo.app.ui.track.binding.TrackCardBinding
import belmevo.app.uikit.binding2.ObservableBinding
import belmevo.app.uikit.binding2.ViewBinder
import belmevo.app.uikit.framework.toolbox.MVVMViewModel

class CarrierItemBinding() : ViewBinder<Pair2<MVVMViewModel, CarrierResModel>, TrackCardBinding>() {

    private fun onItemClick(viewModel: MVVMViewModel, carrierInfo: CarrierResModel, view: View) {
        // Only the carrier's key goes out with navigation code 10006, and the clicked view
        // argument is not used.
        viewModel.navigationEvent.postNavigationWithObject(
            10006,
            carrierInfo.key
        )
    }

    override fun onBind(
        binder: ObservableBinding,
        vm: Pair2<MVVMViewModel, CarrierResModel>,
        vb: TrackCardBinding
    ) {
        val viewModel = vm.first
        val carrierInfo = vm.second

        vb.setStatus(carrierInfo.url)
        // The country slot names the carrier's country (none for the Express tab's own carriers), the name line its name.
        vb.setTime(carrierInfo.getNameByKey())
        // The title is set to null on every bind, so a reused card never keeps a title from an
        // earlier carrier.
        vb.setTitle(null)
        vb.setSubtitle(carrierInfo.name)

        // The listener captures this bind's view model and carrier, so the next bind replaces it
        // with one for the new pair.
        vb.setOnClick(View.OnClickListener { v -> onItemClick(viewModel, carrierInfo, v) })
    }
}
