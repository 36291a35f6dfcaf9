/*
 * Builds three in-memory lookups from country resources and the carriers returned by
 * carrierReader. It subscribes to the fetcher and passes only UPDATE events to CacheBase's
 * onEventMainThread. Each getter calls ensureLoaded first and returns a new ArrayList, so callers
 * never hold the live maps. An unknown key gives an empty list.
 */
package belmevo.app.commonbusinesslayer.carrier

import belmevo.app.resource.CacheBase
import belmevo.app.resource.ResourceManager
import belmevo.app.h.resource.GlobalCountryRes

class CarrierResRepository(
    resourceTools: ResourceManager,
    private val carrierReader: CarrierResReader,
    fetchService: CarrierResFetcher
) : CacheBase(resourceTools) {

    /**
     * 国家->国家具体编号
     */
    private val countryKeys = mutableMapOf<String, List<String>>()

    /**
     * 自定义快递分组-->快递
     */
    private val modelsByGroup = mutableMapOf<String?, List<CarrierResModel>>()

    /**
     * 国家具体编号-->快递
     */
    private val modelsByKey = mutableMapOf<String, List<CarrierResModel>>()

    init {
        fetchService.subscribe {
            onResEvent(it)
        }
    }


    private fun onResEvent(event: CarrierResEvent?) {
        when (event) {
            CarrierResEvent.UPDATE -> {
                onEventMainThread(null)
            }
            else -> {
                //不处理
            }
        }
    }


    /**
     * All three maps are emptied together, because loadCache only adds entries and keys from an
     * earlier load would otherwise remain.
     */
    override fun clearCache() {
        modelsByGroup.clear()
        modelsByKey.clear()
        countryKeys.clear()
    }

    override fun loadCache() {
        // Groups country item keys by their firstCode text, so countryKeys maps that text to every
        // key that shares it.
        val map = manager.getItems(GlobalCountryRes::class.java).keys.groupBy {
            GlobalCountryRes.firstCode.getTextFor(it)
        }
        countryKeys.putAll(map)

        // Keys below 100000, or null keys, count as system carriers and are indexed by their
        // four-digit country code. Custom carriers are indexed by group, and that group may be
        // null.
        carrierReader.getAll().groupBy {
            !it.isCustomKey()
        }.let { groups ->
            val systemModels = groups[true]
            val customModels = groups[false]
            customModels?.groupBy {
                it.group
            }?.let { modelsByGroup.putAll(it) }
            systemModels?.groupBy {
                it.getFormattedKey()
            }?.let { modelsByKey.putAll(it) }
        }
    }

    fun getCarriersByKey(code: String): List<CarrierResModel> {
        ensureLoaded()
        return ArrayList(modelsByKey[code].orEmpty())
    }

    fun getCarriersByGroup(group: String): List<CarrierResModel> {
        ensureLoaded()
        return ArrayList(modelsByGroup[group].orEmpty())
    }

    fun getKeysByCountry(first: String): List<String> {
        ensureLoaded()
        return ArrayList(countryKeys[first].orEmpty())
    }

    fun getCountryCodes(): List<String> {
        ensureLoaded()
        return ArrayList(countryKeys.keys)
    }
}
