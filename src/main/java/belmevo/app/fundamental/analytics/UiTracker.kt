/*
 * Forwards UI events to Logger. Outside debug mode it samples about one in ten, unless sampled is
 * false.
 */
package belmevo.app.fundamental.analytics

object UiTracker {
    private val TAG = UiTracker::class.java.name

    private fun isSampled():Boolean {
        return when {
            Logger.isDebug -> true
            else -> (Math.random() * 99).toInt() < 10
        }
    }



    /**
     * 1/10
     */
    fun trackEvent(
            category: String = "功能操作",
            action: String,
            label: String = action,
            value: Long = 0,
            sampled: Boolean = true) {
        if(!sampled || isSampled()) {
            Logger.sendEvent(category, action, label, value)
        }
    }
}
