package belmevo.app.ui.track.page.trackmain.binding.itemBinding

import android.view.View
import belmevo.app.ui.track.binding.ItemProgressBinding
import belmevo.app.ui.track.display.displayTrackNo
import belmevo.app.ui.track.page.trackmain.viewmodel.TrackMainItemViewModel
import belmevo.app.uikit.binding2.ObservableBinding
import belmevo.app.uikit.binding2.ViewBinder

/**
 * The row of a number while it is being queried: its number (or memo) beside the progress bar; a
 * tap opens its result page as the normal row does.
 */
class TrackItemBinding : ViewBinder<TrackMainItemViewModel, ItemProgressBinding>() {
    override fun onBind(binder: ObservableBinding, viewModel: TrackMainItemViewModel, vb: ItemProgressBinding) {
        binder.bindSingle(viewModel.trackingModel) { model ->
            vb.setTitle(model?.displayTrackNo ?: viewModel.trackId)
            emptyArray()
        }
        vb.setClickListener(View.OnClickListener {
            viewModel.parentViewModel.navigationEvent.postNavigationWithObject(10001, viewModel.trackId)
        })
    }
}
