/*
 * Binds one pager page, keyed by a tracking number string, to a container holding a header section
 * and a footer section. On bind, the page's item view model is created from the parent
 * TrackResultViewModel. While loading, the header section is shown and the footer hidden, and the
 * reverse once loading ends. Both child bindings share that item view model and are disposed
 * through the binder's cleanup.
 */
package belmevo.app.ui.track.page.trackresult.binding.itembinding

import android.text.TextUtils
import android.view.View
import belmevo.app.fundamental.Tools.tuple.Pair2
import belmevo.app.ui.track.binding.TrackContainerBinding
import belmevo.app.ui.track.page.trackresult.pager.helper.observeTrackResult
import belmevo.app.ui.track.page.trackresult.viewmodel.TrackResultViewModel
import belmevo.app.uikit.binding2.ObservableBinding
import belmevo.app.uikit.binding2.ViewBinder
import belmevo.app.uikit.binding.recycler.diff.ItemComparator

internal class TrackResultContentBinding : ViewBinder<Pair2<TrackResultViewModel, String>, TrackContainerBinding>(),
	ItemComparator<Pair2<TrackResultViewModel, String>> {
	private val headerBinding = TrackResultHeaderBinding()
	private val normalItemBinding = TrackResultNormalItemBinding()

	override fun areItemsTheSame(
		obj: Pair2<TrackResultViewModel, String>,
		obj1: Pair2<TrackResultViewModel, String>
	): Boolean {
		// Pages match by the string key alone. Because areContentsTheSame returns true, a page
		// with the same key is reported as unchanged.
		return TextUtils.equals(obj.second, obj1.second)
	}

	override fun areContentsTheSame(
		obj: Pair2<TrackResultViewModel, String>,
		obj1: Pair2<TrackResultViewModel, String>
	): Boolean {
		return true
	}

	override fun onBind(binder: ObservableBinding, vm: Pair2<TrackResultViewModel, String>, vb: TrackContainerBinding) {
		// If no item view model can be created for the key, nothing is bound.
		val trackResultItemViewModel = vm.first.createItemViewModel(vm.second) ?: return
		trackResultItemViewModel.observeTrackResult(binder) { isLoading ->
			if (isLoading != null) {
				vb.headerBinding.root.setVisibility(if (isLoading) View.VISIBLE else View.GONE)
				vb.footerBinding.root.setVisibility(if (!isLoading) View.VISIBLE else View.GONE)
			}
			emptyArray()
		}

		val headerBinder = headerBinding.bind(trackResultItemViewModel, vb.headerBinding)
		val normalItemBinder = normalItemBinding.bind(trackResultItemViewModel, vb.footerBinding)
		// Both child bindings are disposed together when this binder is cleaned up.
		binder.addCleanup {
			headerBinder.dispose()
			normalItemBinder.dispose()
		}
	}
}
