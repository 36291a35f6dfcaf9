/*
 * Turns the latest route config JSON into the entrance items the UI reads, and decides when an
 * entrance's code should be stored. setRouteJson stores the JSON and pushes the resulting config
 * to observers. Each getter re-runs parser.findEntrance on the stored JSON, and new users always
 * get null. Codes saved in CampaignPreferences are compared with incoming codes to tell whether an
 * entrance has changed.
 */
package belmevo.app.commonbusinesslayer.deals

import belmevo.app.commonbusinesslayer.deals.ext.hasRequiredFields
import belmevo.app.commonbusinesslayer.service.CampaignPreferences
import belmevo.app.fundamental.Tools.lifecycleobserver.LifecycleNotifier
import belmevo.app.fundamental.Tools.lifecycleobserver.LifecycleObservable
import belmevo.app.fundamental.preferences.AppPreferences

class EntranceManager(
    private val preferenceTools: CampaignPreferences,
    private val basePreferencesTools: AppPreferences,
    private val parser: EntranceConfigParser
) {
    private val userEntranceConfigSender = LifecycleNotifier<UserEntranceConfig?>()
    private var routeJson: String? = null

    /**
     * Null when no JSON has been set or the user is new; otherwise the parser's chosen config,
     * which may be the asset default.
     */
    private fun parseCurrentConfig(): UserEntranceConfig? {
        routeJson ?: return null
        return if (basePreferencesTools.isNewUser()) {
            null
        } else {
            parser.findEntrance(routeJson!!).second
        }
    }

    /**
     * Null entrances are ignored; otherwise the code is written only when shouldSave agrees.
     */
    fun saveRoute(entrance: EntranceItem?) = entrance?.let {
        // 判断是否需要保存本次入口的code
        if (shouldSave(it)) {
            preferenceTools.setEntranceCode(it, it.getCode())
        }
    }

    fun getRoute(): ReservedCodeMinusTwoError? = parseCurrentConfig()?.mainEntrance
    fun getTrackResultBanner(): ReservedCodeGroupAltError? = parseCurrentConfig()?.pageEntrance?.trackResultBannerEntrance
    fun getTrackResultFloating(): ReservedCodeMinusOneAltError? = parseCurrentConfig()?.pageEntrance?.trackResultFloatingEntrance
    fun getObservable(): LifecycleObservable<UserEntranceConfig?> = userEntranceConfigSender.observable

    /**
     * Takes the config fetched by EntranceConfigFetcher (null when the fetch failed) and tells the
     * observers about the entrance config it gives.
     */
    fun setRouteJson(json: String?) {
        routeJson = json
        userEntranceConfigSender.notifyObservers(parseCurrentConfig())
    }
    /**
     * Returns the name of the chosen display rule, or "default", not the JSON itself. It is null
     * before any JSON arrives or when the JSON doesn't parse.
     */
    fun getRouteJson() = routeJson?.let { parser.findEntrance(it).first }
    /**
     * Group types save only when shouldUpdate passes and the code isn't -3, so a -3 code is never
     * stored. MinusOne types always save.
     */
    fun shouldSave(entrance: EntranceItem): Boolean {
        return when (entrance) {
            is ReservedCodeGroupError,
            is ReservedCodeGroupAltError -> shouldUpdate(entrance) && entrance.getCode() != -3
            is ReservedCodeMinusOneError,
            is ReservedCodeMinusOneAltError -> true
            else -> false
        }
    }

    /**
     * True when the item has its required fields and its code differs from the stored one. For
     * example, stored 5 with incoming 7 gives true, while 5 and 5 gives false. A stored -1 always
     * counts as changed, and for Group types so does code -3.
     */
    fun shouldUpdate(entrance: EntranceItem): Boolean {
        return when (entrance) {
            is ReservedCodeGroupError,
            is ReservedCodeGroupAltError -> entrance.hasRequiredFields() && (
                    entrance.getCode() == -3 ||
                            preferenceTools.getEntranceCode(entrance) != entrance.getCode() ||
                            preferenceTools.getEntranceCode(entrance) == -1
                    )
            is ReservedCodeMinusOneError,
            is ReservedCodeMinusOneAltError -> entrance.hasRequiredFields() && (
                    preferenceTools.getEntranceCode(entrance) == -1 ||
                            preferenceTools.getEntranceCode(entrance) != entrance.getCode()
                    )
            else -> false
        }
    }

    /**
     * Compares the main entrance code with the saved deals main code. A missing route or code -2
     * never counts as new; saved 4 with route code 6 gives true.
     */
    fun isNewEntrance(): Boolean {
        val getRoute = getRoute()
        if (getRoute == null) {
            return false
        }

        if (getRoute.getCode() == -2) {
            return false
        }

        return getRoute.getCode() != preferenceTools.getDealsMainCode()
    }
}
