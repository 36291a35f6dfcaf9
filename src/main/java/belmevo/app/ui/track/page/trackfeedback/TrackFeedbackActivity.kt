/*
 * Hosts the track feedback page: it inflates a stub layout, binds the feedback view model to it
 * and attaches the page's navigation handler to the view model's navigation events.
 */
package belmevo.app.ui.track.page.trackfeedback

import android.view.View
import belmevo.app.ui.track.page.trackfeedback.binding.TrackFeedbackBinding
import belmevo.app.ui.track.page.trackfeedback.viewmodel.TrackFeedbackViewModel
import belmevo.app.uikit.binding.StubLayoutBinding
import belmevo.app.uikit.framework.toolbox.MVVMActivity

class TrackFeedbackActivity : MVVMActivity<TrackFeedbackViewModel>() {

    override fun createView(viewModel: TrackFeedbackViewModel): View {
        val viewBinding = StubLayoutBinding.inflate(layoutInflater)

        TrackFeedbackBinding().bind(viewModel, viewBinding)

        // Created for its connection to the navigation event; the instance is not kept here.
        TrackFeedbackNavigationUtils(this, viewModel.navigationEvent)

        return viewBinding.root
    }

    override fun createViewModel() = TrackFeedbackViewModel()
}
