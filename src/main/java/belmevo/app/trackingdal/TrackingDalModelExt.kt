/*
 * Derives status flags and id lists from a TrackingDALModel's stored fields. The two list getters
 * parse stored JSON text, log the raw string when parsing fails, and fall back to an empty or
 * partial list instead of throwing.
 */
package belmevo.app.trackingdal

import java.util.Date
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import belmevo.app.fundamental.analytics.Logger

/**
 * 无结果记录
 */
val TrackingDALModel.isNoResultRecord get() = trackRet != null && trackResult.isNullOrEmpty() && specialEvent.isNullOrEmpty()

/**
 * 获取特殊事件ID列表
 */
fun TrackingDALModel.getSpecialEventIds(): List<Int> {
    // A null specialEvent yields an empty list. Otherwise the text must be a JSON object holding
    // an integer array under "d".
    val eventJsonStr = specialEvent ?: return emptyList()

    val result = mutableListOf<Int>()
    try {
        val json = JSONObject(eventJsonStr)
        val dJA = json.getJSONArray("d")
        for (i in 0 until dJA.length()) {
            result.add(dJA.getInt(i))
        }
    } catch (e: JSONException) {
        Logger.debug("TrackingDALModelExt", "JSON解析失败$eventJsonStr")
        // Any parse failure discards ids that were already collected, so the caller gets either
        // all ids or none.
        return emptyList()
    }
    return result
}

/**
 * 待处理包裹
 */
val TrackingDALModel.isPendingPackage get() = specialEvent.isNullOrEmpty() && packageState == 0

/**
 * 陈旧包裹（超过两天）
 */
val TrackingDALModel.isStale: Boolean
    get() {
        val time = localStandardTime ?: return false
        // 2 * 24 * 60 * 60 * 1000 = 172,800,000 ms, i.e. two days. Because the comparison is
        // strict, a record exactly two days old is not stale, and a null time is never stale.
        return Date(System.currentTimeMillis()).time - time.time > 2 * 24 * 60 * 60 * 1000L
    }

/**
 * 获取选择的运输商id列表
 */
fun TrackingDALModel.getSelectedCarrierIds(): List<Int> {
    val result = mutableListOf<Int>()
    val carriers = selectedMulCarriers ?: return result
    try {
        val json = JSONArray(carriers)
        for (i in 0 until json.length()) {
            result.add(json.getInt(i))
        }
    } catch (e: JSONException) {
        // Unlike getSpecialEventIds, ids read before the failure stay in the result. For example,
        // "[3,4,\"x\"]" fails at index 2 and returns [3,4].
        Logger.debug("TrackingDALModelExt", "JSON解析失败$carriers")
    }
    return result
}
