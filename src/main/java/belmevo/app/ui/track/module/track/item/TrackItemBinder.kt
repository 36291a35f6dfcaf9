/*
 * Binds one tracking search result row. onBind copies display values derived from the item's
 * tracking model onto the row binding. It also attaches a click that posts navigation code 20001
 * with the raw tracking number through the parent view model. The two comparator methods drive
 * list diffing: rows are matched by tracking number alone, and every pair of contents is reported
 * equal.
 */
package belmevo.app.ui.track.module.track.item

import android.view.View
import belmevo.app.ui.track.TrackDimens
import belmevo.app.ui.track.binding.TrackInfoBinding3
import belmevo.app.ui.track.display.displayTrackNo
import belmevo.app.ui.track.display.packageStateIcon
import belmevo.app.ui.track.display.packageStateText
import belmevo.app.ui.track.display.tagDrawable
import belmevo.app.ui.track.display.tagText
import belmevo.app.ui.track.display.withCornerRadius
import belmevo.app.ui.track.module.track.TrackSearchItemViewModel
import belmevo.app.uikit.binding2.ObservableBinding
import belmevo.app.uikit.binding2.ViewBinder
import belmevo.app.uikit.binding.recycler.diff.ItemComparator

class TrackItemBinder : ViewBinder<TrackSearchItemViewModel, TrackInfoBinding3>(),
    ItemComparator<TrackSearchItemViewModel> {

    override fun onBind(
        binder: ObservableBinding,
        viewModel: TrackSearchItemViewModel,
        vb: TrackInfoBinding3
    ) {
        val dalModel = viewModel.dalModel
        vb.badge = dalModel.packageStateText
        // The state icon is given the shared corner radius before it reaches the view.
        vb.badgeIcon = dalModel.packageStateIcon.withCornerRadius(TrackDimens.iconCornerRadius)
        // The row's selected flag mirrors whether the tracking entry has been read.
        vb.selected = dalModel.hadRead
        vb.title = dalModel.tagText
        vb.icon = dalModel.tagDrawable
        vb.subtitle = dalModel.displayTrackNo
        // The listener captures this call's viewModel and dalModel, so a click posts the number of
        // the item bound at that time.
        vb.clickHandler = View.OnClickListener {
            viewModel.parentViewModel.navigationEvent.postNavigationWithObject(
                20001,
                dalModel.trackNo
            )
        }

    }

    override fun areItemsTheSame(oldItem: TrackSearchItemViewModel, newItem: TrackSearchItemViewModel): Boolean {
        // Two items with the same tracking number count as the same row, even if their other
        // fields differ.
        return oldItem.dalModel.trackNo == newItem.dalModel.trackNo
    }

    override fun areContentsTheSame(oldItem: TrackSearchItemViewModel, newItem: TrackSearchItemViewModel): Boolean {
        // This returns true for any pair, so a matched row's content is never reported as changed.
        return true
    }
}
