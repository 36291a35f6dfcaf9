/*
 * Binds one search result row into a switch-style binding and tells a diffing list when two rows
 * refer to the same number. Each payload pairs a search item view model with a flag that becomes
 * the row's checked state. The row's fields come from the item's data model, its optional
 * translation and the latest parsed event. A click posts a navigation request through the parent
 * view model.
 */
package belmevo.app.ui.track.module.track.searchpackage

import belmevo.app.fundamental.Tools.tuple.Pair2
import belmevo.app.h.resource.AppTrackMainRes
import belmevo.app.ui.track.TrackDimens
import belmevo.app.ui.track.display.CarrierNameFormatter
import belmevo.app.ui.track.display.parseLatestEvent
import belmevo.app.ui.track.display.getStatusText
import belmevo.app.ui.track.display.carrierTitle
import belmevo.app.ui.track.display.getDaysSinceFirstEvent
import belmevo.app.ui.track.display.displayTrackNo
import belmevo.app.ui.track.display.packageStateIcon
import belmevo.app.ui.track.display.packageStateText
import belmevo.app.ui.track.display.tagDrawable
import belmevo.app.ui.track.display.tagText
import belmevo.app.ui.track.display.withCornerRadius
import belmevo.app.ui.track.binding.TrackSwitchBaseBinding
import belmevo.app.uikit.binding2.ObservableBinding
import belmevo.app.uikit.binding2.ViewBinder
import belmevo.app.uikit.binding.recycler.diff.ItemComparator
import belmevo.app.ui.track.module.track.TrackSearchItemViewModel

class TrackSearchPackageItemBinder :
    ViewBinder<Pair2<TrackSearchItemViewModel, Boolean>, TrackSwitchBaseBinding>(),
    ItemComparator<Pair2<TrackSearchItemViewModel, Boolean>> {

    override fun onBind(
        binder: ObservableBinding,
        vm: Pair2<TrackSearchItemViewModel, Boolean>,
        vb: TrackSwitchBaseBinding
    ) {
        val packageItemViewModel=vm.first
        val viewModel = packageItemViewModel.parentViewModel
        val dalModel = packageItemViewModel.dalModel
        val translateResult = packageItemViewModel.translateResult
        // The flag from the pair drives the checked state; TrackSearchPackageModuleItemsProvider
        // sets it true for every row except the last.
        vb.setChecked(vm.second)
        vb.mViewModel.apply {

            setCount(dalModel.packageStateText)
            setBadgeIcon(
                dalModel.packageStateIcon.withCornerRadius(
                    TrackDimens.cornerRadius
                )
            )
            // The data model's read flag is shown as the selected state.
            setSelected(dalModel.hadRead)
            setLabel(dalModel.displayTrackNo)
            setAmount(dalModel.carrierTitle)
            // Every bind collapses the row, so a reused row never starts out expanded.
            setExpanded(false)
            // When a latest event can be parsed, subtitle, date and status come from it; otherwise
            // the row falls back to the status text with date and status cleared.
            val lastCarrierInfo = dalModel.parseLatestEvent()
            if (lastCarrierInfo != null) {
                // The translation is handed to the formatter only when the model asks to show it
                // and it is non-empty; otherwise the formatter gets null.
                setSubtitle(
                    CarrierNameFormatter.format(
                        lastCarrierInfo,
                        if (dalModel.showTranslateResult && translateResult?.isNotEmpty() == true) translateResult else null
                    )
                )
                setDate(lastCarrierInfo.time)
                // The day count replaces {0} in the in-transit text, so 5 gives that text with 5
                // in place; a null day count leaves the status null.
                setStatus(dalModel.getDaysSinceFirstEvent()?.let {
                    AppTrackMainRes.listInTransit.text.replace(
                        "{0}",
                        it.toString()
                    )
                })
            } else {
                setSubtitle(dalModel.getStatusText())
                // Date and status are cleared explicitly, so a row reused from an item with an
                // event does not keep stale values.
                setDate(null)
                setStatus(null)
            }
            setOnClick {
                // Navigation request 10001 opens the detail of this number
                viewModel.navigationEvent.postNavigationWithObject(10001, dalModel.trackNo)
            }
            setTitle(dalModel.tagText)
            setIcon(dalModel.tagDrawable)

        }
    }

    override fun areItemsTheSame(
        oldItem: Pair2<TrackSearchItemViewModel, Boolean>?,
        newItem: Pair2<TrackSearchItemViewModel, Boolean>?
    ): Boolean {
        // Rows match by tracking number only, and two null numbers also count as a match.
        return oldItem?.first?.dalModel?.trackNo == newItem?.first?.dalModel?.trackNo

    }

    override fun areContentsTheSame(
        oldItem: Pair2<TrackSearchItemViewModel, Boolean>?,
        newItem: Pair2<TrackSearchItemViewModel, Boolean>?
    ): Boolean {
        // Content always counts as unchanged, so the diff treats a matched row as unchanged even
        // if other fields differ.
        return true
    }
}
