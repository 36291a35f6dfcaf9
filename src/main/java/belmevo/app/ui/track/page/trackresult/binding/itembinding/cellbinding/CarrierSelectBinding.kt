/*
 * Binds one selectable carrier card, given as an item view model plus a nullable carrier id. The
 * carrier is looked up by id, and its display name, url and name fill the card. Tapping the card
 * posts navigation 20014 with the track number and carrier id. Cards are matched by carrier id
 * alone, and their contents always count as equal.
 */
package belmevo.app.ui.track.page.trackresult.binding.itembinding.cellbinding

import android.view.View
import androidx.core.os.bundleOf
import belmevo.app.commonbusinesslayer.carrier.getCarrierName
import belmevo.app.commonbusinesslayer.carrier.getDisplayName
import belmevo.app.fundamental.Tools.tuple.Pair2
import belmevo.app.ui.track.binding.TrackCardBinding
import belmevo.app.ui.track.di.TrackDependencies
import belmevo.app.ui.track.page.trackresult.viewmodel.TrackResultItemViewModel
import belmevo.app.uikit.binding2.ObservableBinding
import belmevo.app.uikit.binding2.ViewBinder
import belmevo.app.uikit.binding.recycler.diff.ItemComparator

class CarrierSelectBinding : ViewBinder<Pair2<TrackResultItemViewModel, Int?>, TrackCardBinding>(),
	ItemComparator<Pair2<TrackResultItemViewModel, Int?>> {

	override fun areItemsTheSame(
		oldItem: Pair2<TrackResultItemViewModel, Int?>?,
		newItem: Pair2<TrackResultItemViewModel, Int?>?,
	): Boolean {
		// Null-safe on both sides, so two null items, or two items with null carrier ids, compare
		// as the same.
		return oldItem?.second == newItem?.second
	}

	override fun areContentsTheSame(
		oldItem: Pair2<TrackResultItemViewModel, Int?>?,
		newItem: Pair2<TrackResultItemViewModel, Int?>?,
	): Boolean {
		return true
	}

	override fun onBind(binder: ObservableBinding,
		vm: Pair2<TrackResultItemViewModel, Int?>,
		vb: TrackCardBinding,
	) {
		val (model, carrierId) = vm
		// The lookup result can be null, as the safe call on url shows; the name extensions are
		// called on it directly.
		val carrier = TrackDependencies.getInstance().carrierResReader.findById(carrierId)
		vb.setTime(carrier.getDisplayName())
		vb.setStatus(carrier?.url)
		vb.setSubtitle(carrier.getCarrierName())
		vb.setOnClick { sendCarrierEvent(model, carrierId, it) }
	}

	private fun sendCarrierEvent(model: TrackResultItemViewModel, carrierId: Int?, view: View) {
		// carrierId is passed through as is, so the bundle may carry a null carrier id.
		model.parentViewModel.navigationEvent.postNavigationWithObject(20014,
			bundleOf(
				"trackNo" to model.trackNo,
				"KEY_CARRIER_ID" to carrierId)
		)
	}
}
