/*
 * Hosts the carrier list screen with a plain MVVMViewModel. createView inflates the pager layout
 * and lets TrackCarrierListBinding fill it from the view model. It then builds
 * TrackProjectNavigationUtils with this activity and the same navigationEvent that the binding
 * posts navigation codes to.
 */
package belmevo.app.ui.track.page.carrierlist

import android.view.View
import belmevo.app.ui.track.binding.MainPagerBinding
import belmevo.app.ui.track.common.binding.TrackProjectNavigationUtils
import belmevo.app.ui.track.page.carrierlist.binding.TrackCarrierListBinding
import belmevo.app.uikit.framework.toolbox.MVVMActivity
import belmevo.app.uikit.framework.toolbox.MVVMViewModel

class TrackCarrierListActivity : MVVMActivity<MVVMViewModel>() {
    override fun createViewModel(): MVVMViewModel {
        return MVVMViewModel()
    }

    override fun createView(viewModel: MVVMViewModel): View {
        // The screen's view is the inflated binding's root, returned after the binding and
        // navigation setup run.
        return MainPagerBinding.inflate(layoutInflater)
            .also { binding ->
                TrackCarrierListBinding().bind(viewModel, binding)
                TrackProjectNavigationUtils(
                    this,
                    viewModel.navigationEvent
                )
            }
            .root
    }
}
