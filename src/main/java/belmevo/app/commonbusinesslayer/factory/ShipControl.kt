/*
 * Loads a shipping config chosen by region. On construction it reads the cached JSON from
 * ShipPreferences, keeps only the carriers whose version ranges cover the app's version code, and
 * exposes the result as config. It then fetches a fresh copy over Volley and caches it tagged with
 * config_name, so only a later instance sees it; this instance's config is not replaced. A 4xx
 * reply clears the cache and other failures keep it. In the test environment nothing runs and
 * config stays null.
 */
package belmevo.app.commonbusinesslayer.factory

import com.android.volley.Request
import com.android.volley.VolleyError
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import belmevo.app.fundamental.NetworkCommunication.NetworkClient
import belmevo.app.fundamental.NetworkCommunication.request.JsonRequest
import belmevo.app.fundamental.analytics.Logger
import belmevo.app.fundamental.contextutil.AppContext2
import belmevo.app.fundamental.preferences.AppPreferences
import java.util.Locale

class ShipControl(volleyController: NetworkClient, commonTool: AppPreferences, preferencesTool: ShipPreferences) {
    companion object {
        private val appVersionCode : Int = AppContext2.versionCode
    }
    /**
     * Comes from the cached config_name, or falls back to configKey; stays null when no usable
     * cached config was loaded.
     */
    var configName: String? = null // name of the cached config

    private val preferences: ShipPreferences
    private val configKey: String
    var config: Map<String, Any>? = null
        private set

    /**
     * With no network response the status code is null, and the range check treats null as out of
     * range.
     */
    private fun onConfigError(e: VolleyError) {
        //当存在明确的错误代码时，认为当前配置不存在，需要删除
        //当没有明确的错误代码时，可能是网络或其他错误，保留当前的配置在下次使用
        if (e.networkResponse?.statusCode in 400 until 500) {
            preferences.saveConfig(null)
        }
    }

    init {
        preferences = preferencesTool
        // Lowercasing with Locale.ENGLISH keeps the key independent of the device locale; for
        // example, "US" gives ship_v2_us.
        val region = commonTool.isoCountry.lowercase(Locale.ENGLISH)
        configKey = "ship_v2_$region"
        if (!AppContext2.isTestEnvironment) {
            // The cache is read before the request is queued, so a fresh download only takes
            // effect on the next construction.
            config = filterCarriers(preferencesTool.getConfig())
            config?.let {
                configName = it["config_name"] as? String ?: configKey
            }
            volleyController.requestQueue.add(
                    JsonRequest(Request.Method.GET,
                            "https://www.parcelhub.example/v5r/appres/ship/$configKey.json",
                            String.format("读取远程%s", "ship/$configKey.json"), MutableMap::class.java,
                            null, { e ->
                        onConfigError(e)
                    }, { map ->
                        preferences.saveConfig(Gson().toJson(map?.let {
                            // The saved copy carries config_name, which the load step above reads
                            // back as configName.
                            it.toMutableMap().apply {
                                put("config_name", configKey)
                            }
                        }))
                    }))
        }
    }

    // Keeps only the carriers whose version ranges include the app's version code
    private fun filterCarriers(s: String?): Map<String, Any>? {
        val config = parseConfig(s)
        // A carrier map with no version key counts as supported, because an empty list passes. A
        // non-map entry or a non-list version yields null and is dropped.
        val filteredCarrier = (config?.get("carrier") as? List<*>)?.filter { carrierMap ->
            isVersionSupported((carrierMap as? Map<*, *>)?.let { (it["version"] ?: emptyList<String>()) as? List<*> })
        }
        // If the carrier list is missing or no carrier survives, the whole config becomes null
        // instead of a config with no carriers.
        return if (filteredCarrier.isNullOrEmpty() || config == null)
            null
        else {
            config.toMutableMap().apply { put("carrier", filteredCarrier) }
        }
    }

    /**
     * Each entry must be "low-high" with the upper bound excluded. For version code 120,
     * ["100-120","120-130"] fails on the first entry and matches the second. Entries in any other
     * form are skipped.
     */
    private fun isVersionSupported(version: List<*>?): Boolean {
        if (version == null) return false
        if (version.isEmpty()) return true
        version.forEach {
            Regex("""(\d+)-(\d+)""").matchEntire("$it")?.groups?.takeIf { it.size == 3 }?.let {
                val low = it[1]!!.value.toInt()
                val high = it[2]!!.value.toInt()
                if (appVersionCode in low until high)
                    return true
            }
        }
        return false
    }

    /**
     * Null input makes Gson return null. Any parse error is logged and also gives null.
     */
    private fun parseConfig(s: String?): Map<String, Any>? {
        return try {
            Gson().fromJson(s, object : TypeToken<Map<String, Any>>() {
            }.type)
        } catch (e: Throwable) {
            Logger.debug("ShipControl", "解析异常：$e")
            null
        }
    }
}
