/*
 * Binds the app bar at the top of a result page to its item view model. The subtitle and label
 * texts are set once. The animation loops while the track result is loading and is cancelled when
 * loading ends, and the title follows the tracking model's display number. A click on the bar
 * requests a backend refresh, and the toolbar's navigation button posts navigation 1 to the parent
 * view model.
 */
package belmevo.app.ui.track.page.trackresult.binding.itembinding

import android.animation.ValueAnimator
import android.view.View
import belmevo.app.h.resource.AppTrackResultRes
import belmevo.app.h.resource.BuyerStrings
import belmevo.app.h.resource.GlobalTrackResultKeys
import belmevo.app.ui.track.binding.AppBarBinding
import belmevo.app.ui.track.display.displayTrackNo
import belmevo.app.ui.track.page.trackresult.pager.helper.observeTrackResult
import belmevo.app.ui.track.page.trackresult.viewmodel.TrackResultItemViewModel
import belmevo.app.uikit.binding2.ObservableBinding
import belmevo.app.uikit.binding2.ViewBinder

internal class TrackResultHeaderBinding : ViewBinder<TrackResultItemViewModel, AppBarBinding>() {

	override fun onBind(binder: ObservableBinding, viewModel: TrackResultItemViewModel, vb: AppBarBinding) {
		setupToolbar(viewModel, vb)

		vb.setSubtitle(GlobalTrackResultKeys.msgTextPleaseWait.text)
		vb.setLabel(AppTrackResultRes.actionCancel.text)

		viewModel.observeTrackResult(binder) { isLoading ->
			if (isLoading == true) {
				vb.animation.apply {
					// An infinite repeat keeps the animation running until a false loading state
					// cancels it; a null state neither starts nor stops it.
					repeatCount = ValueAnimator.INFINITE
					playAnimation()
				}
			} else if (isLoading == false) {
				vb.animation.cancelAnimation()
			}
			emptyArray()
		}

		binder.bindSingle(viewModel.trackingModel) { trackInfo ->
			if (trackInfo == null) return@bindSingle emptyArray()
			vb.setTitle(trackInfo.displayTrackNo)
			emptyArray()
		}

		vb.setOnClick { onRefreshClick(viewModel, it) }
	}

	private fun onRefreshClick(viewModel: TrackResultItemViewModel, view: View) {
		viewModel.requestBackendRefresh()
	}

	private fun setupToolbar(model: TrackResultItemViewModel, vb: AppBarBinding) {
		vb.toolbar.apply {
			setNavClickListener { onToolbarClick(model, it) }
			setMenuTitle(BuyerStrings.gridDetailLabTracking.text)
		}
	}

	private fun onToolbarClick(viewModel: TrackResultItemViewModel, view: View) {
		viewModel.parentViewModel.navigationEvent.postNavigation(1)
	}
}
