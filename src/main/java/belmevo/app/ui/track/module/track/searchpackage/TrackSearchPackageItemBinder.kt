package belmevo.app.ui.track.module.track.searchpackage

import belmevo.app.fundamental.Tools.tuple.Pair2
import belmevo.app.h.resource.AppTrackMainRes
import belmevo.app.ui.track.TrackDimens
import belmevo.app.ui.track.display.CarrierNameFormatter
import belmevo.app.ui.track.display.TrackItemUtils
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
import belmevo.app.ui.track.module.track.TrackSearchPackageItemViewModel

/**
 * Binds one search result row; the Boolean in the pair is the flag for whether a row follows this
 * one.
 */
class TrackSearchPackageItemBinder :
    ViewBinder<Pair2<TrackSearchPackageItemViewModel, Boolean>, TrackSwitchBaseBinding>(),
    ItemComparator<Pair2<TrackSearchPackageItemViewModel, Boolean>> {

    override fun onBind(
        binder: ObservableBinding,
        vm: Pair2<TrackSearchPackageItemViewModel, Boolean>,
        vb: TrackSwitchBaseBinding
    ) {
        val packageItemViewModel=vm.x
        val viewModel = packageItemViewModel.parentViewModelRef
        val dalModel = packageItemViewModel.dalModelRef
        val translateResult = packageItemViewModel.translateResult
        // The flag from the items provider is passed to setChecked, so the last row always gets
        // false.
        vb.setChecked(vm.y)
        vb.content.apply {

            setCount(dalModel.packageStateText)
            setBadgeIcon(
                dalModel.tagDrawable.withCornerRadius(
                    TrackDimens.cornerRadius
                )
            )
            setSelected(dalModel.hadRead)
            setLabel(dalModel.displayTrackNo)
            setAmount(dalModel.carrierTitle)
            setExpanded(false)
            val lastCarrierInfo = TrackItemUtils.parseLatestEvent(dalModel)
            // Without a parsed latest event, the subtitle falls back to the status text and the
            // date and status are cleared.
            if (lastCarrierInfo != null) {
                setSubtitle(
                    CarrierNameFormatter.format(
                        lastCarrierInfo,
                        if (dalModel.showTranslateResult && translateResult?.isNotEmpty() == true) translateResult else null
                    )
                )
                setDate(lastCarrierInfo.firstCarrierInfoStateId)
                // When there is a day count it replaces "{0}" in the in transit text, e.g. 5 gives
                // that text with 5; otherwise the status is null.
                setStatus(getDaysSinceFirstEvent(dalModel)?.let {
                    AppTrackMainRes.listInTransit.text.replace(
                        "{0}",
                        it.toString()
                    )
                })
            } else {
                setSubtitle(TrackItemUtils.getStatusText(dalModel))
                setDate(null)
                setStatus(null)
            }
            setOnClick {
                // Navigation request 10001 opens the detail of this number
                viewModel.navigationEvent.postNavigationWithObject(10001, dalModel.trackNo)
            }
            setTitle(dalModel.tagText)
            setIcon(dalModel.packageStateIcon)

        }
    }

    /**
     * Rows count as the same item when their numbers match, so a row keeps its place in the list
     * while its data changes.
     */
    override fun areItemsTheSame(
        oldItem: Pair2<TrackSearchPackageItemViewModel, Boolean>?,
        newItem: Pair2<TrackSearchPackageItemViewModel, Boolean>?
    ): Boolean {
        return oldItem?.x?.dalModel?.trackNo == newItem?.x?.dalModel?.trackNo

    }

    /**
     * Always true, so a row whose number is unchanged is not rebound by the diff.
     */
    override fun areContentsTheSame(
        oldItem: Pair2<TrackSearchPackageItemViewModel, Boolean>?,
        newItem: Pair2<TrackSearchPackageItemViewModel, Boolean>?
    ): Boolean {
        return true
    }
}
