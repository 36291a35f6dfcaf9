/*
 * Hosts the track editing screen. It creates a TrackEditViewModel and inflates a stub layout, then
 * hands both to TrackEditBinding. It also attaches TrackEditNavigationUtils to the view model's
 * navigation event. The same animation pair is applied when the view is created and when the
 * activity finishes.
 */
package belmevo.app.ui.track.page.trackedit

import android.view.View

import belmevo.app.uikit.binding.StubLayoutBinding
import belmevo.app.ui.track.TrackAnimRes
import belmevo.app.ui.track.page.trackedit.binding.TrackEditBinding
import belmevo.app.ui.track.page.trackedit.binding.TrackEditNavigationUtils
import belmevo.app.ui.track.page.trackedit.viewmodel.TrackEditViewModel
import belmevo.app.uikit.framework.toolbox.MVVMActivity

class TrackEditActivity : MVVMActivity<TrackEditViewModel>() {
    override fun finish() {
        super.finish()
        // This runs after super.finish(), so the configured animations replace the default closing
        // transition.
        overridePendingTransition(TrackAnimRes.enterAnim, TrackAnimRes.exitAnim)
    }

    override fun createView(viewModel: TrackEditViewModel): View {
        overridePendingTransition(TrackAnimRes.enterAnim, TrackAnimRes.exitAnim)
        val vb = StubLayoutBinding.inflate(layoutInflater)
        TrackEditBinding().bind(viewModel, vb)
        // The instance is built from the activity and the view model's navigation event and is not
        // stored here.
        TrackEditNavigationUtils(this, viewModel.navigationEvent)
        return vb.root
    }

    override fun createViewModel(): TrackEditViewModel {
        return TrackEditViewModel()
    }
}
