package belmevo.app.ui.track.page.carrierlist.binding.item

import android.view.View
import belmevo.app.commonbusinesslayer.carrier.CarrierInfo
import belmevo.app.commonbusinesslayer.carrier.status
import belmevo.app.commonbusinesslayer.carrier.subtitle
import belmevo.app.commonbusinesslayer.carrier.time
import belmevo.app.fundamental.Tools.tuple.Pair2
import belmevo.app.ui.track.binding.TrackCardBinding
import belmevo.app.uikit.binding2.ObservableBinding
import belmevo.app.uikit.binding2.ViewBinder
import belmevo.app.uikit.framework.toolbox.MVVMViewModel

/**
 * Binds one carrier row. The view model rides along in the pair so a tap can post navigation
 * without the row holding its own reference.
 */
class CarrierItemBinding() : ViewBinder<Pair2<MVVMViewModel, CarrierInfo>, TrackCardBinding>() {

    private fun onItemClick(viewModel: MVVMViewModel, carrierInfo: CarrierInfo, view: View) {
        // Passes only the carrier id with destination 10006; the receiving screen gets nothing
        // else from this row.
        viewModel.navigationEvent.postNavigationWithObject(
            10006,
            carrierInfo.carrierId
        )
    }

    override fun onBind(
        binder: ObservableBinding,
        vm: Pair2<MVVMViewModel, CarrierInfo>,
        vb: TrackCardBinding
    ) {
        val viewModel = vm.first
        val carrierInfo = vm.second

        vb.status = carrierInfo.status()
        vb.time = carrierInfo.time()
        // Cleared on every bind so a recycled card never shows a title left over from another row.
        vb.title = null
        vb.subtitle = carrierInfo.subtitle()

        // The listener captures this row's view model and carrier, so it is replaced on each bind
        // rather than reused.
        vb.onClickListener = View.OnClickListener { v -> onItemClick(viewModel, carrierInfo, v) }
    }
}
