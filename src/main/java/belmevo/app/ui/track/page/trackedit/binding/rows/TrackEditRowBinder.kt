/*
 * Binds one row of the track edit list, where each item pairs the shared edit view model with a
 * track number. The row looks up that number's stored model and fills in its number, carrier,
 * state icon and state text. A click toggles the number's selection. The selected flag follows the
 * view model's observable selection set, so rows redraw when any selection changes.
 */
package belmevo.app.ui.track.page.trackedit.binding.rows

import android.view.View
import belmevo.app.fundamental.Tools.tuple.Pair2
import belmevo.app.trackingdal.TrackingDALModel
import belmevo.app.ui.track.TrackDimens
import belmevo.app.ui.track.binding.TrackFilterBinding
import belmevo.app.ui.track.display.carrierTitle
import belmevo.app.ui.track.display.displayTrackNo
import belmevo.app.ui.track.display.packageStateIcon
import belmevo.app.ui.track.display.packageStateText
import belmevo.app.ui.track.display.withCornerRadius
import belmevo.app.ui.track.page.trackedit.viewmodel.TrackEditViewModel
import belmevo.app.uikit.binding.recycler.diff.ItemComparator
import belmevo.app.uikit.binding2.ObservableBinding
import belmevo.app.uikit.binding2.ViewBinder

class TrackEditRowBinder : ViewBinder<Pair2<TrackEditViewModel, String>, TrackFilterBinding>(),
    ItemComparator<Pair2<TrackEditViewModel, String>> {
    /**
     * Rows are the same item when they carry the same track number; two null items also compare
     * equal.
     */
    override fun areItemsTheSame(
        oldItem: Pair2<TrackEditViewModel, String>?,
        newItem: Pair2<TrackEditViewModel, String>?,
    ): Boolean = oldItem?.second == newItem?.second

    /**
     * Always true, so a diff never rebinds a row that keeps its key; the selection state refreshes
     * through the observable binding instead.
     */
    override fun areContentsTheSame(
        oldItem: Pair2<TrackEditViewModel, String>?,
        newItem: Pair2<TrackEditViewModel, String>?,
    ): Boolean = true

    override fun onBind(
        binder: ObservableBinding,
        item: Pair2<TrackEditViewModel, String>,
        vb: TrackFilterBinding,
    ) {
        val (trackViewModel, trackNo) = item
        // If the number is no longer in the store, the row is left as last bound, with no listener
        // or selection binding set here.
        val model: TrackingDALModel = trackViewModel.findTrackModel(trackNo) ?: return
        vb.footer = model.displayTrackNo
        vb.subtitle = model.carrierTitle
        val packageStateIcon = model.packageStateIcon
        vb.icon = packageStateIcon.withCornerRadius(TrackDimens.cornerRadius)
        vb.title = model.packageStateText
        vb.clickListener = View.OnClickListener {
            trackViewModel.toggleSelection(trackNo)
        }
        // Re-run on every change of the selection set, and once at bind time.
        binder.bindSingle(trackViewModel.selectedTrackNos) {
            // A null set counts as not selected; this row has no nested bindings to return.
            vb.isSelected = it?.contains(trackNo) == true
            emptyArray<ObservableBinding>()
        }
    }
}
