/*
 * Turns the tracking models held by TrackingDALRealmManager into ordered lists of track numbers
 * for the active and archived views. Each public method takes one model set, optionally narrows it
 * with the current TrackFilterProvider filter, and passes it to buildTrackNoList. That method
 * drops numbers queued in TrackNoPendingDelHelper and places pinned entries before the rest, using
 * the two nested comparators for the orderings.
 */
package belmevo.app.ui.track.common.utils

import belmevo.app.trackingdal.TrackingDALModel
import belmevo.app.trackingdal.TrackingDALRealmManager
import belmevo.app.ui.track.page.trackmain.viewmodel.TrackFilterProvider

/**
 * 负责跟踪列表的构建逻辑
 *
 * @property dalRealmManager 数据库操作与管理类
 * @property filterHelper 标记筛选帮助类
 * @property pendingDelHelper 待删除任务帮助类
 */
class TrackListBuilder(
    private val dalRealmManager: TrackingDALRealmManager,
    private val filterHelper: TrackFilterProvider,
    private val pendingDelHelper: TrackNoPendingDelHelper
) {

    /**
     * The filter is applied only when filterChange is true; with the default false every
     * unarchived model is listed, and getFilter is called again for each model tested.
     */
    fun listActivatedTrackNos(filterChange: Boolean = false): List<String> {
        val unarchivedModels = dalRealmManager.unarchivedModels
        val filteredModels = if (filterChange) {
            unarchivedModels.filter { filterHelper.getFilter().test(it) }
        } else {
            unarchivedModels.toList()
        }
        return buildTrackNoList(filteredModels)
    }

    fun listArchivedTrackNos(filterChange: Boolean = false): List<String> {
        val archivedModels = dalRealmManager.archivedModels
        val filteredModels = if (filterChange) {
            archivedModels.filter { filterHelper.getFilter().test(it) }
        } else {
            archivedModels.toList()
        }
        return buildTrackNoList(filteredModels)
    }

    /**
     * Example: toptimestamp values 20, null, 10 and 0 give the pinned group [20, 10] first, then
     * the null and 0 models sorted by latest activity; an empty input, or one where every model is
     * pending deletion, yields an empty list.
     */
    private fun buildTrackNoList(models: List<TrackingDALModel>): List<String> {
        // 将模型按toptimestamp是否大于0分组，大于0的一组按照Toptimestamp从高到低排序，
        // 其余按照最新更新时间和最新阅读时间中较大的那个从高到低排序
        val (topTimestampNoneZeroTracks, topTimestampZeroTracks) = models
            .filter { model -> !pendingDelHelper.containsTrackNo(model.trackNo) }
            .groupBy { (it.toptimestamp ?: 0L).let { toptimestamp -> toptimestamp > 0L } }
            .let { groupedModels ->
                (groupedModels[true]?.sortedWith(ToptimestampComparator())?.map { model -> model.trackNo } ?: emptyList()) to
                        (groupedModels[false]?.sortedWith(LatestActivityComparator())?.map { model -> model.trackNo } ?: emptyList())
            }

        return topTimestampNoneZeroTracks + topTimestampZeroTracks
    }

    /**
     * 比较器 - 按toptimestamp从高到低排序
     */
    private class ToptimestampComparator : Comparator<TrackingDALModel> {
        override fun compare(a: TrackingDALModel, b: TrackingDALModel): Int {
            // Only positive toptimestamp values reach this comparator from buildTrackNoList, so
            // nulls never need ordering here.
            return compareValues(b.toptimestamp, a.toptimestamp)
        }
    }

    /**
     * 比较器 -
     * 按最新更新和最新阅读时间中较大的那个的时间, 从高到低排序
     */
    private class LatestActivityComparator : Comparator<TrackingDALModel> {
        override fun compare(a: TrackingDALModel, b: TrackingDALModel): Int {
            // Example: unread time 5000 and update time 3000 give 5000, which sorts ahead of a
            // model whose larger time is 4000; missing dates count as 0.
            val maxA = maxOf(a.latestUnreadTrackTime?.time ?: 0L, a.latestUpdateTime?.time ?: 0L)
            val maxB = maxOf(b.latestUnreadTrackTime?.time ?: 0L, b.latestUpdateTime?.time ?: 0L)
            return compareValues(maxB, maxA)
        }
    }
}
