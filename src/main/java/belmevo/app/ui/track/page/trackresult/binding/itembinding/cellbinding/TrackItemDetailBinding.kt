/*
 * Binds the tracking item's action row with a fixed hint and translate title, keeps its enabled
 * state in step with the flag from observeTranslate, and on click asks the parent view model to
 * check the current track.
 */
package belmevo.app.ui.track.page.trackresult.binding.itembinding.cellbinding

import belmevo.app.h.resource.AppTrackResultRes
import belmevo.app.h.resource.TrackResultWords
import belmevo.app.ui.track.binding.TrackActionBinding3
import belmevo.app.ui.track.page.trackresult.pager.helper.observeTranslate
import belmevo.app.ui.track.page.trackresult.viewmodel.TrackResultItemViewModel
import belmevo.app.uikit.binding2.ObservableBinding
import belmevo.app.uikit.binding2.ViewBinder

class TrackItemDetailBinding : ViewBinder<TrackResultItemViewModel, TrackActionBinding3>() {
    private fun applyFlag(vb: TrackActionBinding3, isInTranslateList: Boolean?): Array<ObservableBinding> {
        // A null flag leaves the enabled state as it was; the returned array is always empty.
        if (isInTranslateList != null) {
            vb.setEnabled(isInTranslateList)
        }
        return arrayOf()
    }

    private fun notifyClick(viewModel: TrackResultItemViewModel) {
        viewModel.parentViewModel.checkCurrentTrack()
    }

    override fun onBind(binder: ObservableBinding, viewModel: TrackResultItemViewModel, vb: TrackActionBinding3) {

        vb.setHint(TrackResultWords.eventTitleSecondCarrier.text)
        vb.setTitle(AppTrackResultRes.actionTranslate.text)
        // observeTranslate is given the binder and passes each nullable flag on to applyFlag.
        viewModel.observeTranslate(binder) {
            applyFlag(vb, it)
        }
        vb.setOnClick {
            notifyClick(viewModel)
        }
    }
}
