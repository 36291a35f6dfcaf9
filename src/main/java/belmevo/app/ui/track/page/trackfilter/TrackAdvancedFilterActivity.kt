/*
 * Hosts the advanced filter page: it creates the view model, inflates a stub layout, binds it with
 * TrackAdvancedFilterBinding and attaches TrackAdvancedFilterNavigationUtils to the view model's
 * navigationEvent.
 */
package belmevo.app.ui.track.page.trackfilter

import android.view.View
import belmevo.app.ui.track.page.trackfilter.binding.TrackAdvancedFilterBinding
import belmevo.app.ui.track.page.trackfilter.binding.TrackAdvancedFilterNavigationUtils
import belmevo.app.ui.track.page.trackfilter.viewmodel.TrackAdvancedFilterViewModel
import belmevo.app.uikit.binding.StubLayoutBinding
import belmevo.app.uikit.framework.toolbox.MVVMActivity

/**
 * 高级查询页面
 *
 */
class TrackAdvancedFilterActivity : MVVMActivity<TrackAdvancedFilterViewModel>() {

    override fun createViewModel() = TrackAdvancedFilterViewModel()

    override fun createView(viewModel: TrackAdvancedFilterViewModel): View {
        val vb = StubLayoutBinding.inflate(layoutInflater)
        TrackAdvancedFilterBinding().bind(viewModel, vb)
        // The handler instance is not stored; it receives the navigationEvent that the binding's
        // click handlers post to.
        TrackAdvancedFilterNavigationUtils(this, viewModel.navigationEvent)
        return vb.root
    }

}
