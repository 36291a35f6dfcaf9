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
        // Nothing is bound while the cached result is still null; the row keeps whatever it showed
        // before.
        val resultModel = viewModel.trackCache.value ?: return
        // Also needs the tracking model, since its showTranslateResult flag picks the name text
        // below.
        val dalModel = viewModel.trackingModel.value ?: return
        val context = vb.root.context
        // 依次用二运、一运、初始运营商的第一条事件判断是否为最新事件
        val isFocusEvent: Boolean =
                resultModel.secondCarrierEventList.firstOrNull()?.equals(itemValue)
                        ?: resultModel.firstCarrierEventList.firstOrNull()?.equals(itemValue)
                        ?: resultModel.initialCarrierEventList.firstOrNull()?.equals(itemValue)
                        ?: false

        // 任一运营商列表的最后一条事件
        val lastEvent = resultModel.firstCarrierEventList.lastOrNull() === itemValue ||
                resultModel.secondCarrierEventList.lastOrNull() === itemValue ||
                resultModel.initialCarrierEventList.lastOrNull() === itemValue

        // 任一运营商列表的第一条事件
        val isCollapsed: Boolean =
                if (isFocusEvent) true else
                    (resultModel.secondCarrierEventList.firstOrNull()?.equals(itemValue) == true
                            || resultModel.firstCarrierEventList.firstOrNull()?.equals(itemValue) == true
                            || resultModel.initialCarrierEventList.firstOrNull()?.equals(itemValue) == true)
        val extraInfo = viewModel.extraInfo.value
        val showTranslateResult = dalModel.showTranslateResult

        // Translated extra info is passed only when the tracking model asks for translation.
        vb.setPrimaryText(CarrierNameFormatter.format(itemValue, if (showTranslateResult) extraInfo else null))
        vb.setSecondaryText(itemValue.time)
        vb.isEmphasized = isFocusEvent
        vb.isHiddenDivider = lastEvent
        vb.isCollapsed = isCollapsed
        vb.setTextColor(UITools.getThemeColor(context, if (isFocusEvent) android.R.attr.textColorPrimary else android.R.attr.textColorSecondary))
        vb.executePendingBindings()
    }
}
