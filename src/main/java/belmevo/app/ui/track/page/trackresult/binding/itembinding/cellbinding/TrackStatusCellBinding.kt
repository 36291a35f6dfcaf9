/*
 * Binds an icon-and-text row from a page state and its text. Outside carrier preview, the row
 * shows a generated icon bitmap, and a click hands the current tracking model to the parent view
 * model's updateBackendModels. In preview, the row is selected and has neither an icon nor a click
 * handler.
 */
package belmevo.app.ui.track.page.trackresult.binding.itembinding.cellbinding

import android.graphics.Color
import android.view.View
import belmevo.app.fundamental.Tools.tuple.Pair2
import belmevo.app.trackingdal.TrackingDALModel
import belmevo.app.ui.track.TrackDimens
import belmevo.app.ui.track.binding.IconTextBinding
import belmevo.app.ui.track.preview.ext.TrackPageState
import belmevo.app.ui.track.preview.ext.isCarrierPreviewViewModel
import belmevo.app.ui.track.page.trackresult.viewmodel.TrackResultItemViewModel
import belmevo.app.uikit.binding2.ObservableBinding
import belmevo.app.uikit.binding2.ViewBinder
import belmevo.app.uikit.utils.UITools

class TrackStatusCellBinding : ViewBinder<Pair2<TrackPageState, String>, IconTextBinding>() {
	override fun onBind(it: ObservableBinding, t: Pair2<TrackPageState, String>, vb: IconTextBinding) {
		val viewModel = t.first
		val text = t.second


		vb.setSelected(viewModel.isCarrierPreviewViewModel())
		vb.setText(text)

		val drawable = if (viewModel.isCarrierPreviewViewModel()) null else {
			with(UITools) {
				// The glyph's text size is the icon text size minus the icon padding, both read
				// from dimension resources.
				UITools.createIconBitmap(
						size = UITools.getDimen(TrackDimens.iconSize),
						backgroundColor = Color.parseColor("#4caf50"),
						textSize = UITools.getDimen(TrackDimens.iconTextSize) - UITools.getDimen(TrackDimens.iconPadding),
						iconName = "f302"
				).toDrawable()
			}
		}


		vb.setIcon(drawable)


		vb.setOnClick(if (viewModel.isCarrierPreviewViewModel()) null else View.OnClickListener {
			// Only a TrackResultItemViewModel has a parent to update, so for other states, or when
			// there is no model, the click does nothing.
			val trackingModel = viewModel.trackingModel.get() as TrackingDALModel? ?: return@OnClickListener
			(viewModel as? TrackResultItemViewModel)?.parentViewModel?.updateBackendModels(listOf(trackingModel))
		})


		// Applies the setters above to the views immediately rather than at the next scheduled
		// binding pass.
		vb.executePendingBindings()
	}
}
