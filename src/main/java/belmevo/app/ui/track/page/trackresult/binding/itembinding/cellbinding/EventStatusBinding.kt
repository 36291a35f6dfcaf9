/*
 * Styles one timeline row from a page state paired with an event, comparing the event against the
 * heads and tails of the three carrier lists in the cached result. The head of the first non-empty
 * list becomes the emphasized focus event, and the tail of any list hides its divider. The event
 * text is formatted with the extra info only when translation display is on.
 */
package belmevo.app.ui.track.page.trackresult.binding.itembinding.cellbinding

import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.model.TrackResult
import belmevo.app.fundamental.Tools.tuple.Pair2
import belmevo.app.ui.track.binding.TrackStatusBindingBase
import belmevo.app.ui.track.display.CarrierNameFormatter
import belmevo.app.ui.track.preview.ext.TrackPageState
import belmevo.app.uikit.binding2.ObservableBinding
import belmevo.app.uikit.binding2.ViewBinder
import belmevo.app.uikit.utils.UITools

class EventStatusBinding : ViewBinder<Pair2<TrackPageState, TrackResult.TrackEvent>, TrackStatusBindingBase>() {
    override fun onBind(binder: ObservableBinding, value: Pair2<TrackPageState, TrackResult.TrackEvent>, vb: TrackStatusBindingBase) {
        val viewModel = value.first
        val itemValue = value.second
        val resultModel = viewModel.trackCache.get() ?: return
        // Both the cached result and the tracking model must be present, else the row is left
        // unbound.
        val dalModel = viewModel.trackingModel.get() ?: return
        val context = vb.root.context
        // 依次用二运、一运、初始运营商的第一条事件判断是否为最新事件
        val isFocusEvent: Boolean =
                resultModel.secondCarrierEvents.firstOrNull()?.equals(itemValue)
                        ?: resultModel.firstCarrierEvents.firstOrNull()?.equals(itemValue)
                        ?: resultModel.latestEvents.firstOrNull()?.equals(itemValue)
                        ?: false

        // 任一运营商列表的最后一条事件
        val lastEvent = resultModel.firstCarrierEvents.lastOrNull() === itemValue ||
                resultModel.secondCarrierEvents.lastOrNull() === itemValue ||
                resultModel.latestEvents.lastOrNull() === itemValue

        // 任一运营商列表的第一条事件
        val isCollapsed: Boolean =
                if (isFocusEvent) true else
                    (resultModel.secondCarrierEvents.firstOrNull()?.equals(itemValue) == true
                            || resultModel.firstCarrierEvents.firstOrNull()?.equals(itemValue) == true
                            || resultModel.latestEvents.firstOrNull()?.equals(itemValue) == true)
        val extraInfo = viewModel.extraInfo.get()
        val showTranslateResult = dalModel.showTranslateResult

        vb.setPrimaryText(CarrierNameFormatter.format(itemValue, if (showTranslateResult) extraInfo else null))
        vb.setSecondaryText(itemValue.time)
        // Only the head of the first non-empty list counts: with second-carrier events [A, B] and
        // first-carrier events [C], C is not the focus, because the false from comparing with A
        // stops the elvis chain.
        vb.isEmphasized = isFocusEvent
        // The tail check compares by identity, while the head checks use equals.
        vb.isHiddenDivider = lastEvent
        // True for the head of any of the three lists, so C in the example above is collapsed
        // though not emphasized.
        vb.isCollapsed = isCollapsed
        // The focus event takes the theme's primary text color and every other event the secondary
        // one.
        vb.setTextColor(UITools.getThemeColor(context, if (isFocusEvent) android.R.attr.textColorPrimary else android.R.attr.textColorSecondary))
        vb.executePendingBindings()
    }
}
