/*
 * Turns one tracking result item view model into the ordered list of cells for a result page. When
 * a tracking model is present, buildCells puts a carrier cell first and a track cell last. It
 * picks the middle from the tracking model: an error text and error cell when trackRet is set and
 * not 1, one info or status cell when nothing or several things were recognized, or else the cells
 * from buildRecognizedCells. Analytics events are sent only when the view model's
 * removedFromParentSelection flag is set.
 */
package belmevo.app.ui.track.page.trackresult.binding.itembinding

import android.text.TextUtils
import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.model.extensions.hasSpecialType
import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.model.extensions.isHighVolume
import belmevo.app.fundamental.analytics.UiTracker
import belmevo.app.h.resource.GlobalErrorOtherRes
import belmevo.app.h.resource.GlobalTrackResultKeys
import belmevo.app.trackingdal.isNoResultRecord
import belmevo.app.trackingdal.isPendingPackage
import belmevo.app.ui.track.display.filteredCarrierIds
import belmevo.app.ui.track.page.trackresult.binding.itembinding.cellbinding.CellItemFactory
import belmevo.app.ui.track.page.trackresult.viewmodel.TrackResultItemViewModel
import belmevo.app.uikit.binding.recycler.BindingItem

/**
 * 构建结果页单元格列表
 */
internal object TrackResultCellBuilder {

	fun buildCells(itemViewModel: TrackResultItemViewModel): List<BindingItem> {
		val cells = mutableListOf<BindingItem>()
		// Without a tracking model the list stays empty, so even the carrier and track cells are
		// left out.
		val trackingInfo = itemViewModel.trackingModel.get() ?: return cells
		val trackRet = trackingInfo.trackRet

		// 首项
		cells.add(CellItemFactory.createCarrierItem(itemViewModel))

		// Branches are tested in order, so an error trackRet wins over the later checks. For
		// example, trackRet 2 with a non-empty specialEvent still gets the fallback cells, while a
		// null trackRet falls through to them.
		when {
			// 1. 错误响应
			trackRet != null && trackRet != 1 -> {
				cells.addAll(buildFallbackCells(itemViewModel))
			}
			// 2. 识别不到
			trackingInfo.isNoResultRecord -> {
				// The event is only logged the first time for a number of the parent's launch list,
				// so the same result is not counted twice.
				if (itemViewModel.removedFromParentSelection) {
					UiTracker.trackEvent(
						category = "结果页-识别结果",
						action = "识别不到"
					)
				}
				// A non-empty filtered carrier list gives an info cell and an empty one gives a
				// status cell; the next branch makes the same choice.
				cells.add(
					if (trackingInfo.filteredCarrierIds.isNotEmpty()) {
						CellItemFactory.createInfoItem(itemViewModel)
					} else {
						CellItemFactory.createStatusItem(itemViewModel)
					}
				)
			}
			// 3. 多个结果
			!TextUtils.isEmpty(trackingInfo.specialEvent) -> {
				if (itemViewModel.removedFromParentSelection) {
					UiTracker.trackEvent(
						category = "结果页-识别结果",
						action = "识别多个"
					)
				}
				cells.add(
					if (trackingInfo.filteredCarrierIds.isNotEmpty()) {
						CellItemFactory.createInfoItem(itemViewModel)
					} else {
						CellItemFactory.createStatusItem(itemViewModel)
					}
				)
			}
			// 4. 识别到单个结果
			else -> {
				cells.addAll(buildRecognizedCells(itemViewModel))
			}
		}

		// 尾项
		cells.add(CellItemFactory.createTrackItem(itemViewModel))
		return cells
	}

	/**
	 * Fixed pair for an error response: a generic network error text, then an error cell built
	 * with the code -1000.
	 */
	private fun buildFallbackCells(itemViewModel: TrackResultItemViewModel): List<BindingItem> {
		return listOf(
			CellItemFactory.createTextItem(itemViewModel, GlobalErrorOtherRes.errorMsgNetworkOther.text),
			CellItemFactory.createErrorItem(itemViewModel, -1000),
		)
	}

	private fun buildRecognizedCells(itemViewModel: TrackResultItemViewModel): List<BindingItem> {
		val cells = mutableListOf<BindingItem>()
		// If either the cache or the tracking model is missing, the middle section is empty and
		// the page shows only the carrier and track cells.
		val result = itemViewModel.trackCache.get() ?: return cells
		val trackInfo = itemViewModel.trackingModel.get() ?: return cells

		// 包裹头卡片
		cells.add(CellItemFactory.createHeaderItem(itemViewModel))

		// The order of adds is the list order: header, optional high-volume text, optional footer,
		// then exactly one state-dependent cell.
		if (result.isHighVolume()) {
			cells.add(CellItemFactory.createTextItem(itemViewModel, GlobalTrackResultKeys.msgTextError.text))
		}
		if (result.hasSpecialType()) {
			cells.add(CellItemFactory.createFooterItem(itemViewModel))
		}

		when {
			// Pending packages get an info cell, or an error cell with code -1003, and log no
			// analytics event; only the other case logs a success event.
			trackInfo.isPendingPackage -> {
				cells.add(
					if (trackInfo.filteredCarrierIds.isNotEmpty()) {
						CellItemFactory.createInfoItem(itemViewModel)
					} else {
						CellItemFactory.createErrorItem(itemViewModel, -1003)
					}
				)
			}
			else -> {
				if (itemViewModel.removedFromParentSelection) {
					UiTracker.trackEvent(
						category = "结果页-识别结果",
						action = "识别成功"
					)
				}
				cells.add(CellItemFactory.createViewModelItem(itemViewModel))
			}
		}
		return cells
	}
}
