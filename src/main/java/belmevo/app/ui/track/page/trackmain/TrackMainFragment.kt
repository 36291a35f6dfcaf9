/*
 * Hosts the track main page. It creates a TrackMainViewModel, inflates the shared pager layout
 * under the page theme and binds it with TrackMainBinding. It also attaches
 * TrackMainNavigationUtils to the view model's navigationEvent.
 */
package belmevo.app.ui.track.page.trackmain

import android.view.ContextThemeWrapper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import belmevo.app.uikit.framework.toolbox.MVVMFragment
import belmevo.app.ui.track.TrackTextIds
import belmevo.app.ui.track.binding.TrackPagerBaseBinding
import belmevo.app.ui.track.page.trackmain.binding.TrackMainBinding
import belmevo.app.ui.track.page.trackmain.viewmodel.TrackMainViewModel

class TrackMainFragment : MVVMFragment<TrackMainViewModel>() {
    override fun createViewModel(): TrackMainViewModel {
        return TrackMainViewModel()
    }

    override fun createView(viewModel: TrackMainViewModel): View {
        // Wrapping the activity applies TrackTextIds.pageTheme only to views made by the cloned
        // inflater; the activity's own theme is left unchanged.
        val contextThemeWrapper = ContextThemeWrapper(activity, TrackTextIds.pageTheme)
        val localInflater = layoutInflater.cloneInContext(contextThemeWrapper)
        val viewBinding = TrackPagerBaseBinding.inflate(localInflater)
        TrackMainBinding().bind(viewModel, viewBinding)
        // requireActivity throws if the fragment is detached, and the cast fails if the host is
        // not an AppCompatActivity.
        TrackMainNavigationUtils(requireActivity() as AppCompatActivity, this, viewModel.navigationEvent)
        return viewBinding.root
    }
}
