/*
 * Picks the user entrance config that applies to this install from a route config JSON.
 * findEntrance parses the JSON, walks the display_config rules in order and takes the first rule
 * whose bucket ranges, language list and version ranges all match this device. That rule's name
 * selects an entry in the items map. When no rule matches, it falls back to the "default" item
 * from the bundled asset copy of the config. Language, bucket and version code are read once, at
 * construction.
 */
package belmevo.app.commonbusinesslayer.deals

import android.text.TextUtils
import com.google.gson.Gson
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import belmevo.app.fundamental.Tools.tuple.Pair2
import belmevo.app.fundamental.analytics.Logger
import belmevo.app.fundamental.contextutil.AppContext2
import belmevo.app.fundamental.preferences.AppPreferences

class EntranceConfigParser(preferencesTools: AppPreferences) {
    private val language: String? = preferencesTools.getLanguage()

    /**
     * Create time modulo 100. For example, a create time of 1234567 gives 67, so non-negative
     * times fall in 0..99 for the bucket ranges.
     */
    private val userBucket: Int = (preferencesTools.getCreateTime() % 100).toInt()

    private val appVersionCode: Int = AppContext2.versionCode

    /**
     * Re-reads and re-parses the asset file on every access; only the "default" entry of its items
     * map is used.
     */
    private val defaultUserEntranceConfig: UserEntranceConfig?
        get() = Gson().fromJson(readAssetConfig(), DealsEntranceRouteModel::class.java)
            .entranceConfig?.entranceConfigMap?.get("default")

    private fun readAssetConfig(): String? {
        try {
            // Lines are concatenated with no separator, so the returned text has no line breaks.
            BufferedReader(InputStreamReader(AppContext2.context.assets.open("entrance_route_config.json"))).let {
                var line: String?
                val stringBuilder = StringBuilder()
                while (it.readLine().also { l -> line = l } != null) {
                    stringBuilder.append(line)
                }
                return stringBuilder.toString()
            }
        } catch (e: IOException) {
            // A missing or unreadable asset gives null after logging.
            Logger.debug(TAG, "Assets配置文件读取异常。error: %s", e)
            return null
        }
    }

    /**
     * Passes when the rule or its phrase list is null or empty. Otherwise the list must contain
     * the saved language exactly.
     */
    private fun matchesLanguage(u: UserDisplayConfig?): Boolean {
        return u?.phrase?.let { phrases ->
            if (phrases.isEmpty()) return true
            phrases.contains(language)
        } ?: true
    }

    /**
     * Each entry is a half-open range "start-end": "0-50" accepts buckets 0 to 49, so bucket 67
     * fails it but passes "50-100". Entries that don't split into two integers are logged and
     * skipped. A non-empty list with no match rejects the rule. The returns inside let exit the
     * whole function, since let is inline.
     */
    private fun matchesUserBucket(u: UserDisplayConfig?): Boolean {
        return u?.country?.let { countries ->
            if (countries.isEmpty()) return true
            countries.forEach { country ->
                try {
                    val matchRange = country.split("-".toRegex()).toTypedArray()
                    val startNumber = matchRange[0].toInt()
                    val endNumber = matchRange[1].toInt()
                    if (startNumber <= userBucket && userBucket < endNumber) {
                        return true
                    }
                } catch (e: Throwable) {
                    Logger.debug(TAG, "matchPhrase error: $e")
                }
            }
            return false
        } ?: true
    }

    /**
     * Uses the same half-open range check against the app version code: "300-400" accepts codes
     * 300 to 399.
     */
    private fun matchesAppVersion(u: UserDisplayConfig?): Boolean {
        return u?.version?.let { versions ->
            if (versions.isEmpty()) return true
            versions.forEach { version ->
                try {
                    val matchRange = version.split("-".toRegex()).toTypedArray()
                    val startNumber = matchRange[0].toInt()
                    val endNumber = matchRange[1].toInt()
                    if (startNumber <= appVersionCode && appVersionCode < endNumber) {
                        return true
                    }
                } catch (e: Throwable) {
                    Logger.debug(TAG, "matchVersion error: $e")
                }
            }
            return false
        } ?: true
    }

    /**
     * Null or empty input gives null without parsing. A Gson error is logged and also gives null,
     * so callers cannot tell the two cases apart.
     */
    fun parseRouteModel(json: String?): DealsEntranceRouteModel? {
        return if ((!TextUtils.isEmpty(json))) {
            try {
                Gson().fromJson(json, DealsEntranceRouteModel::class.java)
            } catch (e: Exception) {
                Logger.debug("DealsEntranceRouteControl", "解析入口配置json异常：%s", e)
                null
            }
        } else {
            null
        }
    }

    /**
     * JSON that doesn't parse gives (null, null) with no asset fallback. A matched rule whose name
     * has no items entry gives that name with a null config, also without fallback.
     */
    fun findEntrance(json: String): Pair2<String?, UserEntranceConfig?> {
        val model = parseRouteModel(json) ?: return Pair2.of(null, null)
        // Null rules are dropped first. List order decides when several rules match.
        val config = model.entranceConfig?.userDisplayConfigs?.filterNotNull()?.firstOrNull {
            matchesUserBucket(it) && matchesLanguage(it) && matchesAppVersion(it)
        }
        // 有对应的配置，使用配置。没有对应配置，使用默认配置。
        return if (config != null) {
            Pair2.of(
                config.name,
                model.entranceConfig?.entranceConfigMap?.get(config.name)
            )
        } else {
            Pair2.of(
                "default",
                defaultUserEntranceConfig
            )
        }
    }

    companion object {
        private const val TAG = "DealsCampaignParser"
    }
}
