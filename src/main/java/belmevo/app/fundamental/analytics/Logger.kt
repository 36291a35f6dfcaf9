/*
 * Holds one process-wide analytics object and debug flag: init sets both, ensureInitialized only
 * derives the flag when init has not run, and every other method reads them. Messages are
 * formatted with Locale.ENGLISH, and each analytics call is null-safe, so before init, or with a
 * null analytics object, it does nothing.
 */
package belmevo.app.fundamental.analytics

import android.content.pm.ApplicationInfo
import android.os.Bundle
import android.util.Log
import belmevo.app.fundamental.contextutil.AppContext2
import java.util.IllegalFormatException
import java.util.Locale

/**
 * 日志与统计的统一入口：分级日志写入 logcat（debug 级只在调试模式输出），
 * 统计事件交给 init 设置的 [BaseAnalytics]（调试模式只在本地记录，不上报）。
 */
object Logger {
    private var analytics: BaseAnalytics? = null
    private var initialized = false

    @JvmStatic
    var isDebug: Boolean = false
        private set

    @JvmStatic
    fun init(analytics: BaseAnalytics?, debug: Boolean) {
        this.analytics = analytics
        isDebug = debug
        initialized = true
    }

    /**
     * Without an init call the debug flag follows the app's debuggable flag.
     */
    @JvmStatic
    fun ensureInitialized() {
        if (initialized) return
        // Set before the read, so a failed read is not retried by a later call.
        initialized = true
        isDebug = try {
            AppContext2.context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
        } catch (e: UninitializedPropertyAccessException) {
            false
        }
    }

    /** A pattern that does not fit its arguments is logged as written, followed by them. */
    private fun format(fmt: String, args: Array<out Any?>): String {
        // Without arguments the pattern is not parsed, so a literal percent sign such as "100%"
        // prints unchanged.
        if (args.isEmpty()) return fmt
        return try {
            String.format(Locale.ENGLISH, fmt, *args)
        } catch (e: IllegalFormatException) {
            // For example "%d items" with the argument "x" throws, and "%d items [x]" is logged
            // instead.
            fmt + " " + args.contentToString()
        }
    }

    @JvmStatic
    fun debug(tag: String, fmt: String, vararg args: Any?) {
        // Nothing is formatted when debug is off.
        if (isDebug) Log.d(tag, format(fmt, args))
    }

    @JvmStatic
    fun info(tag: String, fmt: String, vararg args: Any?) {
        Log.i(tag, format(fmt, args))
    }

    @JvmStatic
    fun warn(tag: String, fmt: String, vararg args: Any?) {
        Log.w(tag, format(fmt, args))
    }

    @JvmStatic
    fun error(tag: String, fmt: String, vararg args: Any?) {
        Log.e(tag, format(fmt, args))
    }

    @JvmStatic
    @JvmOverloads
    fun sendEvent(category: String, action: String?, label: String?, value: Long = 0) {
        if (isDebug) {
            debug("Logger", "event %s / %s / %s / %d", category, action, label, value)
            return
        }
        analytics?.sendEvent(category, action, label, value)
    }

    /** Firebase event. */
    @JvmStatic
    fun logEvent(name: String, params: Bundle) {
        // Unlike sendEvent, this and the calls below still reach analytics in debug mode.
        analytics?.logFirebaseEvent(name, params)
    }

    @JvmStatic
    fun logTiming(category: String, variable: String?, label: String?, millis: Long) {
        analytics?.sendTiming(category, variable, label, millis)
    }

    @JvmStatic
    fun setCustomDimension(index: Int, value: String?) {
        analytics?.setUserProperty(index, value)
    }

    @JvmStatic
    fun setCustomMetric(index: Int, value: Int) {
        // The metric is passed on as a Float, so 3 arrives as 3.0.
        analytics?.setCustomMetric2(index, value.toFloat())
    }

    /** The signed-in user's group id is the analytics user id; null clears it. */
    @JvmStatic
    fun setGroupId(groupId: String?) {
        analytics?.setUserId(groupId)
    }
}
