/*
 * Binds one tracking-number row in a widget configuration list. The item pairs the config view
 * model with a tracking number, and the row asks the view model for that number's tracking model.
 * It then shows the number, carrier, state icon and state text, and a tap hands the number back
 * through confirmTrackNo.
 */
package belmevo.app.ui.track.page.widgetconfig.binding2

import belmevo.app.fundamental.Tools.tuple.Pair2
import belmevo.app.ui.track.TrackDimens
import belmevo.app.ui.track.binding.TrackFilterBinding
import belmevo.app.ui.track.display.carrierTitle
import belmevo.app.ui.track.display.displayTrackNo
import belmevo.app.ui.track.display.packageStateIcon
import belmevo.app.ui.track.display.packageStateText
import belmevo.app.ui.track.display.withCornerRadius
import belmevo.app.ui.track.page.widgetconfig.viewmodel.TrackWidgetConfigViewModel
import belmevo.app.uikit.binding2.ObservableBinding
import belmevo.app.uikit.binding2.ViewBinder

class TrackWidgetConfigItemBinder : ViewBinder<Pair2<TrackWidgetConfigViewModel, String>, TrackFilterBinding>() {
    override fun onBind(
        binder: ObservableBinding,
        t: Pair2<TrackWidgetConfigViewModel, String>,
        vb: TrackFilterBinding,
    ) {
        val model = t.first
        val trackNo = t.second

        // If the view model has no tracking model for this number, the method returns before any
        // setter runs. No field of the row is set and no click listener is attached.
        val tracking = model.getTrackingModel(trackNo) ?: return
        vb.setFooter(tracking.displayTrackNo)
        vb.setSubtitle(tracking.carrierTitle)
        vb.setIcon(tracking.packageStateIcon.withCornerRadius(TrackDimens.cornerRadius))
        vb.setTitle(tracking.packageStateText)
        // The row is always bound unchecked; nothing in this binder sets it to checked.
        vb.setChecked(false)
        vb.setClickListener {
            model.confirmTrackNo(trackNo)
        }
        // Applies the values to the views immediately instead of waiting for the next frame.
        vb.executePendingBindings()
    }

}
