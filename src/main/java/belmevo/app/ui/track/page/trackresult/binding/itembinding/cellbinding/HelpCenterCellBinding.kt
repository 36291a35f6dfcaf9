/*
 * Binds the help-center cell for the tracked number's package state. The text is a tip looked up
 * by the two-digit formatted state, and a click logs the action and navigates with the raw state
 * value. In carrier preview the cell is checked and has no click handler.
 */
package belmevo.app.ui.track.page.trackresult.binding.itembinding.cellbinding

import android.view.View
import androidx.core.os.bundleOf
import belmevo.app.fundamental.analytics.UsageLogger
import belmevo.app.resource.IconFormat
import belmevo.app.h.resource.GlobalPsSummaryKeys
import belmevo.app.trackingdal.TrackingDALModel
import belmevo.app.ui.track.binding.TrackCheckBinding
import belmevo.app.ui.track.preview.ext.TrackPageState
import belmevo.app.ui.track.preview.ext.isCarrierPreviewViewModel
import belmevo.app.uikit.binding2.ObservableBinding
import belmevo.app.uikit.binding2.ViewBinder

class HelpCenterCellBinding : ViewBinder<TrackPageState, TrackCheckBinding>() {
    override fun onBind(
        it: ObservableBinding,
        t: TrackPageState,
        vb: TrackCheckBinding
    ) {
        // Without a model or a package state the binding returns early, and the view keeps
        // whatever values it already had.
        val psValue = (t.trackingModel.get() as TrackingDALModel?)?.packageState ?: return

        vb.setChecked(t.isCarrierPreviewViewModel())
        vb.setText(GlobalPsSummaryKeys.tips.getTextFor(IconFormat.formatTwoDigitsCode(psValue)))

        vb.setOnClick(if (t.isCarrierPreviewViewModel()) null else View.OnClickListener {
            UsageLogger.logActionWithLabel("其它-帮助中心", "PS" + IconFormat.formatTwoDigitsCode(psValue))
            t.navigationEvent.postNavigationWithObject(20002, bundleOf("PACKAGE_STATE" to psValue))
        })
    }
}
