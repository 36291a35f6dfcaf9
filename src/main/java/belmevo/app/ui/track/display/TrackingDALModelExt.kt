/*
 * Derives display values for a tracking record: carrier title, tag icon and text, status icon and
 * text, event times, transit-day count and carrier ids to filter. Event times come from the
 * trackResult JSON, which parseTrackResult reads again on each access. getDaysSinceFirstEvent
 * combines earliestEventTime with latestEventTime or the current time. Carrier names, hidden
 * carriers and texts are read through TrackDependencies and the resource word tables.
 */
package belmevo.app.ui.track.display

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import com.google.gson.Gson
import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.model.TrackResult
import belmevo.app.commonbusinesslayer.carrier.getDisplayName
import belmevo.app.fundamental.Tools.TextTools
import belmevo.app.fundamental.analytics.Logger
import belmevo.app.h.resource.GTrackRetStrings
import belmevo.app.h.resource.GlobalPsSummaryKeys
import belmevo.app.h.resource.ProductCategoryWords
import belmevo.app.resource.IconFormat
import belmevo.app.trackingdal.TrackingDALModel
import belmevo.app.trackingdal.getSelectedCarrierIds
import belmevo.app.trackingdal.getSpecialEventIds
import belmevo.app.trackingdal.isNoResultRecord
import belmevo.app.trackingdal.isPendingPackage
import belmevo.app.trackingdal.isStale
import belmevo.app.ui.track.common.utils.TrackUIUtils
import belmevo.app.ui.track.di.TrackDependencies
import belmevo.app.uikit.utils.UITools
import java.util.Calendar
import java.util.TimeZone

// 获取承运商标题
val TrackingDALModel.carrierTitle: String
    get() {
        val carrierTitle = TrackDependencies.getInstance().carrierResReader.findById(getFirstCarrier()).getDisplayName()
        // With an alias set, the title appends the real number, because displayTrackNo shows the
        // alias; with no alias only the carrier name remains.
        val trackId = if (trackNoAlias.isNullOrEmpty()) "" else " - $trackNo"
        return carrierTitle + trackId
    }

// 获取标签的 drawable
val TrackingDALModel.tagDrawable: Drawable?
    get() = tagType?.takeIf { it != 0 }?.let { TrackUIUtils.loadCategoryIcon(it.toString()) }

// 获取标签文本
val TrackingDALModel.tagText: String?
    get() {
        val type = tagType
        // A tagType of null or 0 means no tag, the same test tagDrawable applies.
        return if (type == null || type == 0) null else ProductCategoryWords.name.getTextFor(type.toString())
    }

// 获取第一个事件时间
val TrackingDALModel.earliestEventTime: Long?
    get() {
        val trackResult = parseTrackResult() ?: return null
        // Takes the first entry of latestEvents, then of the first carrier's events, then of the
        // second's; it is null when all three lists are empty.
        val firstUTCTime = trackResult.latestEvents.firstOrNull()?.time
            ?: trackResult.firstCarrierEvents.firstOrNull()?.time
            ?: trackResult.secondCarrierEvents.firstOrNull()?.time
            ?: return null
        return TextTools.parseDate(firstUTCTime, "yyyy-MM-dd HH:mm").time
    }


// 获取最新事件时间
val TrackingDALModel.latestEventTime: Long?
    get() {
        val trackResult = parseTrackResult() ?: return null
        // Uses the reverse order: the last entry of the second carrier's events first, and
        // latestEvents last.
        val latestUTCTime = trackResult.secondCarrierEvents.lastOrNull()?.time
            ?: trackResult.firstCarrierEvents.lastOrNull()?.time
            ?: trackResult.latestEvents.lastOrNull()?.time
            ?: return null
        return TextTools.parseDate(latestUTCTime, "yyyy-MM-dd HH:mm").time
    }

// 获取包裹状态图标
val TrackingDALModel.packageStateIcon: Drawable
    get() = UITools.createRoundedDrawable(IconFormat.getStatusColorByIndex(packageState))

// 获取包裹状态文本
val TrackingDALModel.packageStateText: String
    get() = IconFormat.prefixB0(IconFormat.formatTwoDigitsCode(packageState))

// 获取显示的追踪号
val TrackingDALModel.displayTrackNo: String
    get() = trackNoAlias.takeIf { !it.isNullOrEmpty() } ?: trackNo

/**
 * Returns whole days from the earliest event to an end time. It is null for archived records, when
 * no event time can be read, or when the span comes out negative.
 */
fun TrackingDALModel.getDaysSinceFirstEvent(): Int? {
    if (archived) return null

    val firstEventTime = earliestEventTime ?: return null
    val tag = "TrackingDALModelExtV2"

    // A value equal to TextTools.DEFAULT_DATE is only logged as a malformed time; the count still
    // goes on with it.
    if (firstEventTime == TextTools.DEFAULT_DATE.time) {
        Logger.debug(tag, "计算运输天数firstEventTime-事件时间格式有误-单号：$trackNo")
    }

    // 状态为 40 时以最新事件时间为结束时间，否则以当前时间为结束时间
    val endTimeInMillis = when (packageState) {
        // For state 40 a missing latest time makes the whole result null; it does not fall back to
        // the current time.
        40 -> latestEventTime ?: return null
        else -> Calendar.getInstance(TimeZone.getTimeZone("UTC")).timeInMillis
    }

    // Integer division truncates toward zero. A 36-hour span (129,600,000 ms over 86,400,000 ms
    // per day) gives 1. A span between minus one day and zero gives 0 and is kept, while anything
    // lower gives null.
    return ((endTimeInMillis - firstEventTime) / (24 * 60 * 60 * 1000)).toInt().takeIf { it >= 0 }
}


/**
 * Lists carrier ids to filter out. They are computed only for records with no result, for stale
 * pending packages, or for records with special events; otherwise the list is empty.
 */
val TrackingDALModel.filteredCarrierIds: List<Int>
    get() {
        val filterSelectedCarriers = isNoResultRecord || (isPendingPackage && isStale) || getSpecialEventIds().isNotEmpty()
        if (!filterSelectedCarriers) return emptyList()
        val hiddenCarrierIds = TrackDependencies.getInstance().localCarrierControl.hiddenCarrierIds
        // 隐藏的承运商加上未隐藏的特殊事件承运商，再排除已选择的承运商
        val allHiddenAndUnselected = hiddenCarrierIds + getSpecialEventIds().filter { !hiddenCarrierIds.contains(it) }
        val selected = getSelectedCarrierIds()
        // Example: hidden [1, 2] and special [2, 3] give [1, 2, 3]; with selected [3], the result
        // is [1, 2].
        return allHiddenAndUnselected.filter { !selected.contains(it) }
    }

/**
 * Sets a radius only on a GradientDrawable, passing the argument to UITools.getDimen; any other
 * drawable comes back unchanged.
 */
fun Drawable.withCornerRadius(cornerRadius: Int): Drawable {
    return (this as? GradientDrawable)?.apply {
        setCornerRadius(UITools.getDimen(cornerRadius).toFloat())
    } ?: this
}


//---------------parse json---------------
fun TrackingDALModel.parseTrackResult(): TrackResult? {

    // A new Gson reads the stored string on each call. An empty or null string gives null, and so
    // does any parse exception, which is logged with the raw JSON.
    return if (!TextUtils.isEmpty(trackResult)) {
        try {
            Gson().fromJson<TrackResult>(trackResult, TrackResult::class.java)
        } catch (e: Exception) {
            Logger.debug("TrackingDALModelExtV2", "JSON解析失败" + trackResult)
            null
        }
    } else {
        null
    }
}

/**
 * The latest event kept with the record (the JSON TrackingUpdater stores in latestEvent); null
 * when there is none or it cannot be read.
 */
fun TrackingDALModel.parseLatestEvent(): TrackResult.TrackEvent? {
    return if (!TextUtils.isEmpty(latestEvent)) {
        try {
            Gson().fromJson(latestEvent, TrackResult.TrackEvent::class.java)
        } catch (e: Exception) {
            Logger.debug("TrackingDALModelExtV2", "JSON解析失败" + latestEvent)
            null
        }
    } else {
        null
    }
}

/**
 * The text shown in place of an event when the number has none: the description of the query's
 * return state when there is one, otherwise the package state's name.
 */
fun TrackingDALModel.getStatusText(): String {
    // A return state counts only if its key exists and its description is non-empty; otherwise,
    // for example when trackRet is null, the package state's two-digit code picks the summary
    // name.
    return trackRet?.let { ret ->
        if (GTrackRetStrings.desc.hasKey(ret.toString())) GTrackRetStrings.desc.getTextFor(ret.toString()) else null
    }?.takeIf { it.isNotEmpty() } ?: GlobalPsSummaryKeys.name.getTextFor(IconFormat.formatTwoDigitsCode(packageState))
}
