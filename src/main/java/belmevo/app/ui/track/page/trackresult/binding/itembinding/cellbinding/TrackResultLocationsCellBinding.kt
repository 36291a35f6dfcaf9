/*
 * Fills a two-sided action card with a package's route: origin, first carrier and its state on the
 * left; destination, second carrier and its state on the right. Status icons and click handlers
 * are set only when the state is not a carrier preview. A package click logs an action and opens
 * the package state page for that segment's state id. A carrier click goes straight to carrier
 * selection when the segment has no carrier, and otherwise shows a popup offering selection or the
 * carrier site.
 */
package belmevo.app.ui.track.page.trackresult.binding.itembinding.cellbinding

import android.view.View
import androidx.core.os.bundleOf
import belmevo.app.commonbusinesslayer.carrier.getCarrierName
import belmevo.app.fundamental.analytics.UiTracker
import belmevo.app.fundamental.analytics.UsageLogger
import belmevo.app.resource.IconFormat
import belmevo.app.h.resource.AppTrackResultRes
import belmevo.app.h.resource.BuyerStrings
import belmevo.app.h.resource.GlobalCountryRes
import belmevo.app.h.resource.GlobalWords
import belmevo.app.ui.track.binding.ItemActionBinding
import belmevo.app.ui.track.di.TrackDependencies
import belmevo.app.ui.track.preview.ext.TrackPageState
import belmevo.app.ui.track.preview.ext.isCarrierPreviewViewModel
import belmevo.app.ui.track.display.getDaysSinceFirstEvent
import belmevo.app.ui.track.display.filteredCarrierIds
import belmevo.app.ui.track.page.trackresult.viewmodel.TrackResultItemViewModel
import belmevo.app.uikit.binding2.ObservableBinding
import belmevo.app.uikit.binding2.ViewBinder
import belmevo.app.uikit.utils.PopupMenu

/**
 * 运输商单元绑定
 */
internal class TrackResultLocationsCellBinding : ViewBinder<TrackPageState, ItemActionBinding>() {

    /**
     * Lazy, so the carrier reader is fetched on first bind and then shared by both sides.
     */
    private val carrierReader by lazy { TrackDependencies.getInstance().carrierResReader }

    override fun onBind(binder: ObservableBinding, viewModel: TrackPageState, vb: ItemActionBinding) {
        // With no cached track result the card is left untouched.
        val trackInfo = viewModel.trackCache.get() ?: return

        // The selected state mirrors preview mode.
        vb.setSelected(viewModel.isCarrierPreviewViewModel())
        vb.leftButton.apply {
            // 起运地
            setLabel(trackInfo.originCountryId.takeIf { it != 0 }?.let {
                GlobalCountryRes.name.getTextFor(IconFormat.formatFourDigits(it))
            } ?: GlobalWords.otherUnknown.text)
            // 首运输商名
            setDetail(carrierReader.findById(trackInfo.firstCarrierId).getCarrierName())
            // 首运输商
            setBadge(trackInfo.firstCarrierId)
            // 首状态（运输商状态）
            setRank(trackInfo.firstCarrierInfoStateId)

            // In preview mode no status, level or click listeners are set on this side.
            if (!viewModel.isCarrierPreviewViewModel()) {
                val firstStatus = IconFormat.formatTwoDigits(trackInfo.firstCarrierInfoStateId.run {
                    // States of 20 and above are shifted down by 10 before formatting, e.g. 23
                    // becomes 13 while 15 stays 15; the result drives both the icon and the theme
                    // color.
                    if (this >= 20) this - 10 else this
                })
                setStatus(IconFormat.toIconCodeA(firstStatus))
                setLevel(IconFormat.getThemeColor(firstStatus))
                // 包裹状态页
                setSecondaryClickListener { onFirstPackageClick(this@TrackResultLocationsCellBinding, viewModel, it) }
                // 第一段运输商点击
                setPrimaryClickListener { onFirstCarrierClick(this@TrackResultLocationsCellBinding, viewModel, it) }
            }
        }
        vb.rightButton.apply {
            // 目的地
            setLabel(trackInfo.destinationCountryId.takeIf { it != 0 }?.let {
                GlobalCountryRes.name.getTextFor(IconFormat.formatFourDigits(it))
            } ?: GlobalWords.otherUnknown.text)
            // 第二运输商名
            setDetail(carrierReader.findById(trackInfo.secondCarrierId).getCarrierName())
            // 第二运输商
            setBadge(trackInfo.secondCarrierId)
            // 第二状态（运输商状态）
            setRank(trackInfo.secondCarrierInfoStateId)

            if (!viewModel.isCarrierPreviewViewModel()) {
                // Same shift rule as the first side, applied to the second carrier's state.
                val secondStatus = IconFormat.formatTwoDigits(trackInfo.secondCarrierInfoStateId.run {
                    if (this >= 20) this - 10 else this
                })
                setStatus(IconFormat.toIconCodeA(secondStatus))
                setLevel(IconFormat.getThemeColor(secondStatus))
                // 包裹状态页
                setSecondaryClickListener { onSecondPackageClick(this@TrackResultLocationsCellBinding, viewModel, it) }
                // 第二段运输商点击
                setPrimaryClickListener { onSecondCarrierClick(this@TrackResultLocationsCellBinding, viewModel, it) }
            }
        }
        // The label is null when the tracking model is missing, archived is not false, or the day
        // count is unknown; otherwise "{0}" is replaced by the days, e.g. 5.
        vb.label = viewModel.trackingModel.get()?.takeIf { it.archived == false }?.let {
            it.getDaysSinceFirstEvent()?.let { days ->
                AppTrackResultRes.listInTransit.text.replace("{0}", days.toString())
            }
        }
    }

    // 包裹状态页（第一段）
    private fun onFirstPackageClick(binding: TrackResultLocationsCellBinding, viewModel: TrackPageState, v: View) {
        (viewModel as? TrackResultItemViewModel)?.let { binding.showPackageState(it, true) }
    }

    // 包裹状态页（第二段）
    private fun onSecondPackageClick(binding: TrackResultLocationsCellBinding, viewModel: TrackPageState, v: View) {
        (viewModel as? TrackResultItemViewModel)?.let { binding.showPackageState(it, false) }
    }

    // 运输商点击
    private fun onFirstCarrierClick(binding: TrackResultLocationsCellBinding, viewModel: TrackPageState, v: View) {
        (viewModel as? TrackResultItemViewModel)?.let { binding.showCarrierClickPopup(v, it, true) }
    }
    // 运输商点击
    private fun onSecondCarrierClick(binding: TrackResultLocationsCellBinding, viewModel: TrackPageState, v: View) {
        (viewModel as? TrackResultItemViewModel)?.let { binding.showCarrierClickPopup(v, it, false) }
    }

    /**
     * 显示运输商官网页
     */
    private fun showCarrierSite(model: TrackResultItemViewModel?, isFirstCarrier: Boolean) {
        val viewModel = model ?: return
        val trackInfo = viewModel.trackingModel.get() ?: return
        // The carrier id comes from the tracking model, not from the trackCache fields the card
        // displays.
        val carrierId = if (isFirstCarrier) trackInfo.firstCarrier else trackInfo.secondCarrier
        val bundle = bundleOf("KEY_CARRIER_ID" to carrierId)
        viewModel.parentViewModel.navigationEvent.postNavigationWithObject(10006, bundle)
    }

    /**
     * 进入包裹状态页
     * @param viewModel 结果页单元viewmodel
     * @param isFirstCarrier 是否是首运输商
     */
    private fun showPackageState(viewModel: TrackResultItemViewModel?, isFirstCarrier: Boolean) {
        val model = viewModel ?: return
        val result = model.trackCache.get() ?: return
        // The state is read from the same trackCache field the card shows as its rank.
        val packageState = if (isFirstCarrier) {
            result.firstCarrierInfoStateId
        } else {
            result.secondCarrierInfoStateId
        }
        // The label uses the raw state without the display shift, e.g. state 23 logs "IS" plus the
        // two-digit form of 23, not of 13.
        UsageLogger.logActionWithLabel(
            "其它-帮助中心",
            "IS" + IconFormat.formatTwoDigits(packageState)
        )
        val bundle = bundleOf(
            "PACKAGE_STATE" to packageState
        )
        model.parentViewModel.navigationEvent.postNavigationWithObject(20008, bundle)
    }

    private fun showCarrierSelection(model: TrackResultItemViewModel, isFirstCarrier: Boolean) {
        val trackInfo = model.trackingModel.get() ?: return
        // For an archived parent, only a toast is shown and no navigation is posted.
        if (model.parentViewModel.isArchived) {
            // 已归档
            model.parentViewModel.toastEvent.send(BuyerStrings.pageArchivedChangeCarrierTips.text)
            return
        }

        // Auto-visible is true only when no carriers are filtered; the recommended carriers entry
        // is null when the multiple-carrier value holds null.
        val bundle = bundleOf(
            "IS_FIRST_CARRIER" to isFirstCarrier,
            "HAS_RESULT" to 1,
            "trackNo" to trackInfo.trackNo,
            "from" to "result",
            "EXTRA_KEY_AUTO_VISIBLE" to trackInfo.filteredCarrierIds.isEmpty(),
            "EXTRA_KEY_RECOMMEND_CARRIERS" to model.getMultipleCarrier().get()?.toIntArray(),
        )
        model.parentViewModel.navigationEvent.postNavigationWithObject(10002, bundle)
    }


    /**
     * 展示运输商弹窗菜单
     * @param v 触发事件的view
     * @param viewModel 结果页单元viewmodel
     * @param isFirstCarrier 是否是首运输商
     */
    private fun showCarrierClickPopup(v: View, viewModel: TrackResultItemViewModel?, isFirstCarrier: Boolean) {
        if (viewModel == null) return
        val trackInfo = viewModel.trackingModel.get() ?: return
        val carrierId = if (isFirstCarrier) {
            trackInfo.firstCarrier
        } else {
            trackInfo.secondCarrier
        }

        // This direct path sends no analytics event; only the popup's select item logs one before
        // opening the same selection.
        if (carrierId == 0) {
            // 没有运输商时直接进入运输商选择
            showCarrierSelection(viewModel, isFirstCarrier)
            return
        }

        // Each item runs its action on tap: select logs an event and then opens carrier selection,
        // while site posts navigation 10006 with the same carrier id.
        PopupMenu.show(
            v,
            listOf(
                // 选择运输商
                PopupMenu.PopupMenuItem(AppTrackResultRes.actionCarrierSelect.text) {
                    UiTracker.trackEvent(
                        category = "结果页-点选运输商",
                        action = "选择运输商"
                    )
                    showCarrierSelection(viewModel, isFirstCarrier)
                },
                // 运输商官网
                PopupMenu.PopupMenuItem(AppTrackResultRes.actionCarrierSite.text) {
                    showCarrierSite(viewModel, isFirstCarrier)
                },
            ),
        )
    }
}
