/*
 * Binds one tracking entry row from an item view model. onBind wires a long press and a click to
 * the same popup menu. It also hands the view model's tracking model and translations to bindItem,
 * which fills every row field or clears them all when the model is absent. bindItem records in
 * popupAction the analytics action for the entry's archived state, and the popup later uses it for
 * its events. The popup's entries forward edit, archive, pin and delete requests to the parent
 * view model, and a row click posts a detail navigation request with the tracking number.
 */
package belmevo.app.ui.track.page.trackmain.binding.itemBinding

import android.graphics.drawable.GradientDrawable
import android.view.HapticFeedbackConstants
import android.view.View
import belmevo.app.fundamental.analytics.UiTracker
import belmevo.app.h.resource.GlobalWords
import belmevo.app.h.resource.AppTrackMainRes
import belmevo.app.trackingdal.TrackingDALModel
import belmevo.app.ui.track.TrackDimens
import belmevo.app.ui.track.binding.TrackDetailBaseBinding
import belmevo.app.ui.track.common.utils.TrackNoPendingDelHelper
import belmevo.app.ui.track.display.CarrierNameFormatter
import belmevo.app.ui.track.display.packageStateText
import belmevo.app.ui.track.display.packageStateIcon
import belmevo.app.ui.track.display.displayTrackNo
import belmevo.app.ui.track.display.carrierTitle
import belmevo.app.ui.track.display.parseLatestEvent
import belmevo.app.ui.track.display.getStatusText
import belmevo.app.ui.track.display.getDaysSinceFirstEvent
import belmevo.app.ui.track.display.tagDrawable
import belmevo.app.ui.track.display.tagText
import belmevo.app.ui.track.page.trackmain.viewmodel.TrackMainItemViewModel
import belmevo.app.uikit.binding2.ObservableBinding
import belmevo.app.uikit.binding2.ViewBinder
import belmevo.app.uikit.utils.PopupMenu
import belmevo.app.uikit.utils.UITools

class TrackMainItemNormalBinding : ViewBinder<TrackMainItemViewModel, TrackDetailBaseBinding>() {
    /**
     * Set by bindItem only when a model is present. Because it is lateinit, reading it before any
     * such bind throws UninitializedPropertyAccessException. As a single field of this binder, it
     * holds the value from the most recent bind.
     */
    private lateinit var popupAction: String

    override fun onBind(
        binder: ObservableBinding,
        viewModel: TrackMainItemViewModel,
        vb: TrackDetailBaseBinding
    ) {
        // Long click for context menu
        vb.root.setOnLongClickListener { view ->
            onItemLongClick(viewModel, view)
        }
        // Click shows the same popup
        vb.onLongClick = View.OnClickListener { view ->
            onItemClick(viewModel, view)
        }

        // The destructuring only names the two sources passed to bindPair; bindItem receives their
        // values as nullable.
        val (trackingFlow, translationsFlow) = viewModel.trackingModel to viewModel.translations

        // Bind tracking model and translations
        binder.bindPair(trackingFlow, translationsFlow) { dalModel, translations ->
            bindItem(vb, viewModel, dalModel, translations)
        }
    }

    private fun onItemLongClick(viewModel: TrackMainItemViewModel, view: View): Boolean {
        view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
        showMoreOperationPopup(view, viewModel)
        return false
    }

    private fun onItemClick(viewModel: TrackMainItemViewModel, view: View) {
        showMoreOperationPopup(view, viewModel)
    }

    private fun showMoreOperationPopup(view: View, viewModel: TrackMainItemViewModel) {
        // The current model is read when the popup is requested, not at bind time. With no model,
        // nothing is tracked and no popup opens.
        val dalModel = viewModel.trackingModel.get() ?: return
        val trackNo = dalModel.trackNo

        UiTracker.trackEvent(action = popupAction, label = "更多（···）")

        // listOfNotNull drops the null branches. An archived entry gets edit, activate and delete,
        // while an active one gets edit, archive, pin or unpin, and delete.
        val menuItems = listOfNotNull(
            PopupMenu.PopupMenuItem(AppTrackMainRes.menuEditMemo.text) {
                UiTracker.trackEvent(action = popupAction, label = "编辑")
                viewModel.parentViewModel.editRemark(trackNo)
            },
            if (dalModel.archived) {
                PopupMenu.PopupMenuItem(AppTrackMainRes.menuActivate.text) {
                    UiTracker.trackEvent(action = popupAction, label = "激活")
                    viewModel.parentViewModel.unarchiveTrackNo(trackNo)
                }
            } else null,
            if (!dalModel.archived) {
                PopupMenu.PopupMenuItem(AppTrackMainRes.menuArchive.text) {
                    UiTracker.trackEvent(action = popupAction, label = "归档")
                    viewModel.parentViewModel.archiveTrackNo(trackNo)
                }
            } else null,
            if (!dalModel.archived) {
                // An entry counts as pinned when its top timestamp is above zero. A null timestamp
                // counts as 0 and shows the pin item, while a value of 5 shows unpin.
                val top = (dalModel.toptimestamp?.toLong() ?: 0L) > 0
                PopupMenu.PopupMenuItem(
                    if (top) AppTrackMainRes.menuUnpin.text else AppTrackMainRes.menuPin.text
                ) {
                    UiTracker.trackEvent(
                        action = popupAction,
                        label = if (top) "取消置顶" else "置顶"
                    )
                    // The same toggleTop call serves both labels; only the tracked label depends
                    // on the pin state.
                    viewModel.parentViewModel.toggleTop(trackNo)
                }
            } else null,
            PopupMenu.PopupMenuItem(GlobalWords.otherDelete.text) {
                viewModel.parentViewModel.markPendingDelete(trackNo, TrackNoPendingDelHelper.From.POPUP)
            }
        )

        PopupMenu.show(view, menuItems)
    }

    private fun bindItem(
        vb: TrackDetailBaseBinding,
        viewModel: TrackMainItemViewModel,
        dalModel: TrackingDALModel?,
        translations: Map<String, String>?
    ): Array<ObservableBinding> {
        // With no model the row is cleared, so a recycled view keeps no stale values.
        dalModel ?: run {
            vb.count = null
            vb.badgeIcon = null
            vb.selected = false
            vb.label = null
            vb.amount = null
            vb.expanded = false
            vb.subtitle = null
            vb.date = null
            vb.status = null
            vb.onClick = null
            vb.title = null
            vb.icon = null
            return emptyArray()
        }

        // Chosen from the archived flag, so popup events carry one action string for archived
        // entries and another for active ones.
        popupAction = if (dalModel.archived) {
            "首页-归档列表更多操作"
        } else {
            "首页-激活列表更多操作"
        }

        vb.count = dalModel.packageStateText

        // Only a GradientDrawable gets the corner radius from TrackDimens; any other drawable is
        // shown as returned.
        val shapeDrawable = dalModel.packageStateIcon
        (shapeDrawable as? GradientDrawable)?.cornerRadius =
            UITools.getDimen(TrackDimens.cornerRadius).toFloat()
        vb.badgeIcon = shapeDrawable

        vb.selected = dalModel.hadRead
        vb.label = dalModel.displayTrackNo
        vb.amount = dalModel.carrierTitle
        val topTimestamp = dalModel.toptimestamp?.toLong() ?: 0L
        // vb.expanded uses the same pin test as the popup: a top timestamp above 0.
        vb.expanded = topTimestamp > 0

        dalModel.parseLatestEvent()?.let { latestEvent ->
            val translationsMap = if (dalModel.showTranslateResult && !translations.isNullOrEmpty()) {
                translations
            } else {
                null
            }
            vb.subtitle = CarrierNameFormatter.format(latestEvent, translationsMap)
            vb.date = latestEvent.time
            // With 3 days since the first event, every {0} in the in-transit text becomes 3. With
            // no day count, the status is null.
            vb.status = dalModel.getDaysSinceFirstEvent()?.toInt()?.let { days ->
                AppTrackMainRes.listInTransit.text.replace(
                    "{0}",
                    "$days",
                    false
                )
            }
        } ?: run {
            // When parseLatestEvent yields null, the status text fills the subtitle, and date and
            // status are cleared so no older values remain.
            vb.subtitle = dalModel.getStatusText()
            vb.date = null
            vb.status = null
        }

        // The listener captures this dalModel, so a click navigates with the tracking number from
        // the latest bind.
        vb.onClick = View.OnClickListener { view ->
            navigateToDetail(viewModel, dalModel, view)
        }

        vb.title = dalModel.tagText
        vb.icon = dalModel.tagDrawable

        // No child bindings are created for the row.
        return emptyArray()
    }

    private fun navigateToDetail(
        viewModel: TrackMainItemViewModel,
        dalModel: TrackingDALModel,
        view: View
    ) {
        // Only the tracking number is passed with the navigation request.
        viewModel.parentViewModel.navigationEvent.postNavigationWithObject(
            10001,
            dalModel.trackNo
        )
    }
}
