/*
 * Supplies carrier metadata parsed from JSON and cached until CarrierResFetcher reports an update.
 * getResources prefers the JSON stored in CarrierResPreferences, falls back to the bundled
 * res_carrier.json asset when none is stored or parsing fails, and settles on an empty list if the
 * asset fails too. Every lookup reads this cached list.
 */
package belmevo.app.commonbusinesslayer.carrier

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import belmevo.app.fundamental.analytics.Logger
import belmevo.app.fundamental.contextutil.AppContext2
import java.io.BufferedReader
import java.io.InputStreamReader

class CarrierResReader(
    private val preferencesTools: CarrierResPreferences,
    fetchService: CarrierResFetcher,
) {
    companion object

    private fun onResEvent(newResEvent: CarrierResEvent?) {
        when (newResEvent) {
            // Dropping the cache makes the next read parse again, which picks up newly stored
            // JSON.
            CarrierResEvent.UPDATE -> clearCache()
            else -> {}
        }
    }

    init {
        fetchService.subscribe {
            onResEvent(it)
        }
    }

    /** 资源缓存 */
    private var cachedList: List<CarrierResModel>? = null

    /** 清除缓存 */
    private fun clearCache() {
        cachedList = null
    }

    /** 解析后端（或资源）的资源列表 */
    private fun getResources(): List<CarrierResModel> =
        cachedList ?: runCatching {
            // Whatever results, even an empty fallback list, is cached, so a failed parse is not
            // retried until an update event arrives.
            parseResources(getPreferredResource() ?: defaultResource)
        }.getOrElse { e ->
            Logger.error("CarrierResReader", "资源解析异常: $e")
            runCatching { parseResources(defaultResource) }.getOrElse { e1 ->
                Logger.error("CarrierResReader", "asset资源解析异常: $e1")
                emptyList()
            }
        }.also {
            cachedList = it
        }

    /** 优先获取外部最新资源，如果没有则返回 null */
    private fun getPreferredResource(): String? = preferencesTools.getCachedResJson()

    /** asset内置资源 */
    private val defaultResource: String by lazy {
        // Lazy, so the asset is read at most once per instance; lines are joined without newline
        // characters.
        val reader =
            BufferedReader(InputStreamReader(AppContext2.context.assets.open("res_carrier.json")))
        val builder = StringBuilder()
        var str: String? = reader.readLine()
        while (str != null) {
            builder.append(str)
            str = reader.readLine()
        }
        builder.toString()
    }

    /** 解析资源 */
    private fun parseResources(resource: String): List<CarrierResModel> =
        Gson().fromJson(resource, object : TypeToken<List<CarrierResModel>>() {}.type)

    /** 获取全部运营商元数据 */
    fun getAll(): List<CarrierResModel> = getResources().toMutableList()

    /**
     * 根据 id 获取运营商资源
     */
    fun findById(id: Int?): CarrierResModel? {
        if (id == null) {
            return null
        }

        // A linear search in which the first entry whose key equals id wins.
        return getResources().find { id == it.key }
    }

    /**
     * 根据 id 列表获取运营商资源
     */
    fun findByIds(ids: List<Int>?): List<CarrierResModel> {
        if (ids == null || ids.isEmpty()) {
            return emptyList()
        }

        val list = mutableListOf<CarrierResModel>()
        // Ids without a match are skipped, so the result can be shorter than ids, while the order
        // and any repeats of ids are kept.
        for (id in ids) {
            val m = findById(id)
            if (m != null) {
                list.add(m)
            }
        }
        return list
    }

}
