/*
 * Sends analytics events to a Google Analytics tracker that is set up on first use, or to Logger
 * in debug mode. Events that carry an eventId are deduplicated in memory for the life of the
 * process, keyed by a hash of all their fields.
 */
package belmevo.app.fundamental.analytics

import android.app.Application
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.HitBuilders
import com.google.android.gms.analytics.Tracker
import belmevo.app.fundamental.contextutil.AppContext2

object AnalyticsTracker{
    private val tracker: Tracker
    /**
     * Plain set with no synchronisation; entries are only ever added.
     */
    private val sentEventKeys: MutableSet<Int> = mutableSetOf()

    init {

        val context = AppContext2.context

        val ga = GoogleAnalytics.getInstance(context)
        // The cast needs AppContext2.context to be the Application, because any other context
        // throws ClassCastException.
        ga.enableAutoActivityReports(context as Application)
        tracker = ga.newTracker("UA-XXXXXXXX-X")
        tracker.enableAdvertisingIdCollection(true)
        tracker.enableAutoActivityTracking(false)
        tracker.enableExceptionReporting(false)
    }

    @JvmStatic
    fun setUserId(regId: String?) {
        tracker.set("&uid",regId)
    }

    /**
     * 如果加上eventId，一个唯一Id就只能发送一次事件
     */
    @JvmStatic
    fun sendEvent(category: String, action: String?,
                  label: String, value: Long = 0,
                  eventId: Int? = null) {
        if(eventId != null) {
            // Different events whose joined strings share a hash code are also treated as already
            // sent. For example, eventId 3, category "a", action null, label "b" and value 0 hash
            // the string "3-a-null-b-0".
            val key = (eventId.toString() + "-" + category + "-" + action + "-" + label + "-" + value).hashCode()
            if(!sentEventKeys.add(key)) {
                return
            }
        }

        if (Logger.isDebug) {
            Logger.sendEvent(category,action,label,value)
        } else {
            val eventBuilder = HitBuilders.EventBuilder()
                    .setCustomMetric(4, 17f)
            tracker.send(eventBuilder
                    .setCategory(category)
                    .setAction(action)
                    .setLabel(label)
                    .setValue(value)
                    .build())
        }


    }
}
