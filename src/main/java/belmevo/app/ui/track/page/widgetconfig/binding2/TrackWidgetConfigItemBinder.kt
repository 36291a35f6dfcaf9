package belmevo.app.ui.track.page.widgetconfig.binding2

import belmevo.app.fundamental.Tools.tuple.Pair2
import belmevo.app.ui.track.TrackDimens
import belmevo.app.ui.track.binding.TrackFilterBinding
import belmevo.app.ui.track.model.display.getCarrierTitle
import belmevo.app.ui.track.model.display.getDisplayTrackNo
import belmevo.app.ui.track.model.display.getPackageStateIcon
import belmevo.app.ui.track.model.display.getPackageStateText
import belmevo.app.ui.track.model.display.withCornerRadius
import belmevo.app.ui.track.page.widgetconfig.viewmodel.TrackWidgetConfigViewModel
import belmevo.app.uikit.binding2.ObservableBinding
import belmevo.app.uikit.binding2.ViewBinder

/**
 * Binds one tracking-number row in the widget configuration list; the pair carries the shared view
 * model and the tracking number this row stands for.
 */
class TrackWidgetConfigItemBinder : ViewBinder<Pair2<TrackWidgetConfigViewModel, String>, TrackFilterBinding>() {
    override fun onBind(
        binder: ObservableBinding,
        t: Pair2<TrackWidgetConfigViewModel, String>,
        vb: TrackFilterBinding,
    ) {
        val model = t.first
        val trackNo = t.second

        // If the view model has no tracking model for this number, the row is left as bound before
        // and no click listener is set.
        val tracking = model.getTrackingModel(trackNo) ?: return
        vb.setFooter(tracking.getDisplayTrackNo())
        vb.setSubtitle(tracking.getCarrierTitle())
        vb.setIcon(tracking.getPackageStateIcon().withCornerRadius(TrackDimens.cornerRadius))
        vb.setTitle(tracking.getPackageStateText())
        // Rows always start unchecked; tapping one confirms the number rather than toggling a
        // check state.
        vb.setChecked(false)
        vb.setClickListener {
            model.confirmTrackNo(trackNo)
        }
        vb.s()
    }

}
