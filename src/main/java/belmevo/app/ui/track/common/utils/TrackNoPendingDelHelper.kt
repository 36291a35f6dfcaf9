/*
 * Keeps delete requests for track numbers in a capped queue so the database delete can be
 * postponed, cancelled with removeNewest or forced with processAll. enqueue stores each request as
 * the track number and source value joined by "--", and containsTrackNo lets list builders hide
 * queued numbers in the meantime. processOldest takes the head entry, reports an analytics event
 * for its source and then deletes the matching model through TrackingDALRealmManager.
 */
package belmevo.app.ui.track.common.utils

import java.util.Deque
import java.util.LinkedList

import belmevo.app.fundamental.analytics.UiTracker
import belmevo.app.trackingdal.TrackingDALModel
import belmevo.app.trackingdal.TrackingDALRealmManager

/**
 * 管理待删除的TrackNo队列
 *
 * @property dalManager 数据库访问管理器
 */
class TrackNoPendingDelHelper(private val dalManager: TrackingDALRealmManager) {

    /**
     * 队列最大容量，达到时先处理最旧的记录
     */
    private val maxSize = 1

    /**
     * 维护删除事件的记录，Deque是封装了FIFO的队列
     * 格式为"TrackNo--来源"
     */
    private val pendingQueue: Deque<String> = object : LinkedList<String>() {
        // With maxSize 1, enqueuing a second number first deletes the one already waiting, so at
        // most one deletion is pending at a time.
        override fun offerLast(e: String?): Boolean {
            if (size >= maxSize)
                processOldest()
            return super.offerLast(e)
        }

        // Inserting at the head is refused, so entries enter only at the tail and processOldest
        // takes the oldest.
        override fun offerFirst(e: String?): Boolean {
            return false
        }
    }

    /**
     *  用于Analytics
     */
    private fun showActionTip(model: TrackingDALModel?, integer: Int?) {
        // No event is sent when the source is null, as when enqueue got a null From and stored
        // "null", but the model is still deleted.
        if (model == null) return
        val fromInt = integer ?: return

        var subCategory: String? = null
        var action: String? = null

        when (fromInt){
            From.SWIPE.fromValue -> {
                subCategory = if (model.archived) {
                    "首页-归档单号快捷操作"
                } else {
                    "首页-激活列表快捷操作"
                }
            }
            From.POPUP.fromValue -> {
                subCategory = if (model.archived) {
                    "首页-归档列表更多操作"
                } else {
                    "首页-激活列表更多操作"
                }
            }
        }

        when (fromInt){
            From.SWIPE.fromValue -> { action = "左滑到底" }
            From.POPUP.fromValue -> { action = "删除" }
        }

        if (subCategory != null &&
            action != null)
        {
            UiTracker.trackEvent(action = subCategory, label = action)
        }
    }

    enum class From(val fromValue: Int) {
        SWIPE(1),
        POPUP(2)
    }

    fun enqueue(trackNo: String?, from: From?) {
        if (trackNo != null) {
            // offerLast 会自动处理队列大小限制
            // 如果达到最大容量，会先处理最旧的记录
            pendingQueue.offerLast("$trackNo--${from?.fromValue}")
        }
    }

    /**
     * 检查指定TrackNo是否在待处理队列中
     */
    fun containsTrackNo(trackNo: String?): Boolean {
        return trackNo?.let {
            pendingQueue.any { operation ->
                operation.split("--").first() == it
            }
        } ?: false
    }

    /**
     * 处理所有待处理操作
     */
    fun processAll() {
        while (pendingQueue.isNotEmpty()) {
            processOldest()
        }
    }


    /**
     * 移除最新加入的待删除记录
     */
    fun removeNewest() {
        // Discards the most recent request without deleting its model, so that track number shows
        // up again in built lists.
        pendingQueue.pollLast()
    }

    private fun processOldest() {
        pendingQueue.poll()?.let { operation ->
            val parts = operation.split("--")
            val trackNo = parts.first()
            val fromValue = parts.last() // 处理操作来源

            // A number with no model is dropped silently; otherwise the event is reported first
            // because it reads model.archived before the delete.
            dalManager.getModelByTrackNo(trackNo)?.let { model ->
                // 细化 Analytics
                val fromInt = fromValue.toIntOrNull()
                showActionTip(model, fromInt)

                dalManager.delete(model)
            }
        }
    }
}
