/*
 * Builds the ordered cell list for the carrier preview from the view model's tracking model and
 * cached track result. The order is optional error cells, a header, an optional notice, an
 * optional footer, then either an unrecognised error cell or the view model item. When a carrier
 * in the local carrier list gets a result and no request is pending, one analytics event is logged
 * for that carrier id.
 */
package belmevo.app.ui.track.page.trackpreview.binding

import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.model.extensions.hasSpecialType
import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.model.extensions.isHighVolume
import belmevo.app.fundamental.analytics.UiTracker
import belmevo.app.h.resource.GlobalErrorOtherRes
import belmevo.app.h.resource.GlobalTrackResultKeys
import belmevo.app.ui.track.di.TrackDependencies
import belmevo.app.ui.track.page.trackpreview.viewmodel.TrackCarrierPreviewViewModel
import belmevo.app.ui.track.page.trackresult.binding.itembinding.cellbinding.CellItemFactory
import belmevo.app.uikit.binding.recycler.BindingItem

/**
 * 预览内容构建器：负责解析运单状态并构建对应的 UI 列表。
 */
object TrackPreviewContentParser {
    /**
     * Resolved once when the object is first initialised; country is resolved only when the first
     * event is logged.
     */
    private val localCarrierControl = TrackDependencies.getInstance().localCarrierControl
    private val country by lazy {
        TrackDependencies.getInstance().appEnv.isoCountry
    }

    /**
     * 构建运输商查询页面的列表项
     */
    fun buildCells(viewModel: TrackCarrierPreviewViewModel): List<BindingItem> {
        // Without a tracking model the list is empty, and no error or carrier cells are built.
        val trackModel = viewModel.trackingModel.get() ?: return mutableListOf()
        val cells = mutableListOf<BindingItem>()

        // 1. 查询结果码不为 1 时先加入错误提示
        if (trackModel.trackRet != null && trackModel.trackRet != 1) {
            cells.addAll(buildErrorCells(viewModel))
        }

        // 2. 核心内容构建
        cells.addAll(buildCarrierCells(viewModel))

        return cells
    }

    /**
     * 构建错误提示的 Cell
     */
    private fun buildErrorCells(viewModel: TrackCarrierPreviewViewModel): List<BindingItem> {
        return listOf(
            CellItemFactory.createTextItem(viewModel, GlobalErrorOtherRes.errorMsgNetworkOther.text),
            CellItemFactory.createErrorItem(viewModel, -1000),
        )
    }

    /**
     * 构建识别到运输商后的信息列表 Cell
     */
    private fun buildCarrierCells(viewModel: TrackCarrierPreviewViewModel): List<BindingItem> {
        val cells = mutableListOf<BindingItem>()
        // Without a cached result no carrier cells are added, so the list may hold only the error
        // cells.
        val trackResult = viewModel.trackCache.get() ?: return cells

        // 顶部标题
        cells.add(CellItemFactory.createHeaderItem(viewModel))

        // 满足条件时提示一段文案。
        if (trackResult.isHighVolume()) {
            cells.add(
                CellItemFactory.createTextItem(
                    viewModel,
                    GlobalTrackResultKeys.msgTextError.text
                )
            )
        }

        // 满足条件时添加底部提示。
        if (trackResult.hasSpecialType()) {
            cells.add(CellItemFactory.createFooterItem(viewModel))
        }

        // 判断本地是否有这个运输商库
        val carrier = trackResult.firstCarrierId
        val haveCarrier = localCarrierControl.localCarriers.contains(carrier)

        // Only packageState 0 counts as unrecognised; every other value takes the recognised
        // branch.
        if (trackResult.packageState == 0) {
            //识别不到
            if (viewModel.trackRequest.get() == null) {
                // 本地库有这个运输商，而没有查到结果时埋点，每个运输商只记录一次
                if (haveCarrier && viewModel.carrierIds.add(carrier)) {
                    UiTracker.trackEvent(
                        category = "当地推荐运输商",
                        action = "识别不到|$country|$carrier",
                        sampled = false
                    )
                }
            }
            // 识别不到状态
            cells.add(CellItemFactory.createErrorItem(viewModel, -1003))
        } else {
            //可以识别了。
            if (viewModel.trackRequest.get() == null) {
                // 本地库有这个运输商，并且可以查到结果时埋点，每个运输商只记录一次
                if (haveCarrier && viewModel.carrierIds.add(carrier)) {
                    UiTracker.trackEvent(
                        category = "当地推荐运输商",
                        action = "识别成功|$country|$carrier",
                        sampled = false
                    )
                }
            }
            // 识别成功时的运输商项
            cells.add(CellItemFactory.createViewModelItem(viewModel))
        }

        return cells
    }
}
