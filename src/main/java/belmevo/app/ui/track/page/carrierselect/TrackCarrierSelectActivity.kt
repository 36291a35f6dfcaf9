/*
 * Hosts the carrier selection screen. It creates the view model, inflates a stub layout that
 * CarrierSelectBinder fills from it, and attaches navigation handling to that view model's
 * navigationEvent before returning the root view.
 */
package belmevo.app.ui.track.page.carrierselect

import android.view.View
import belmevo.app.ui.track.page.carrierselect.binder.CarrierSelectBinder
import belmevo.app.ui.track.page.carrierselect.binder.CarrierSelectNavigationUtils
import belmevo.app.ui.track.page.carrierselect.viewmodel.TrackCarrierSelectViewModel
import belmevo.app.uikit.binding.StubLayoutBinding
import belmevo.app.uikit.framework.toolbox.MVVMActivity

class TrackCarrierSelectActivity :
    MVVMActivity<TrackCarrierSelectViewModel>() {

    override fun createViewModel(): TrackCarrierSelectViewModel {
        return TrackCarrierSelectViewModel()
    }

    override fun createView(viewModel: TrackCarrierSelectViewModel): View {
        val vb = StubLayoutBinding.inflate(layoutInflater)
        CarrierSelectBinder().bind(viewModel, vb)
        // nav绑定
        CarrierSelectNavigationUtils(this, viewModel.navigationEvent)
        return vb.root
    }
}
