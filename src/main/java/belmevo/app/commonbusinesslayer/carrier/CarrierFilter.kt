package belmevo.app.commonbusinesslayer.carrier

import belmevo.app.resource.CacheBase
import belmevo.app.resource.ResourceManager
import belmevo.app.h.resource.GlobalCountryRes
import java.util.Locale

class CarrierFilter(
    resourceManager: ResourceManager?,
    private val carrierResourceSorter: CarrierResourceSorter,
    private val carrierResReader: CarrierResReader,
    fetchService: CarrierFetchService,
) : CacheBase(resourceManager) {

    private val carrierNameMap = linkedMapOf<String, Int>()

    init {
        fetchService.addListener {
            onResEvent(it)
        }
    }

    private fun onResEvent(newResEvent: CarrierResEvent?) {
        when (newResEvent) {
            // A resource update calls onEventMainThread(null) on CacheBase, so loadCache picks up
            // the new carrier data.
            CarrierResEvent.UPDATE -> onEventMainThread(null)
        }
    }

    override fun clearCache() {
        carrierNameMap.clear()
    }

    override fun loadCache() {
        //将常用的运营商名称和id点保存下来
        carrierResourceSorter.getSortedKeys().asSequence()
            .flatMap { carrierResourceSorter.getAliases(it) }
            .flatMap { carrierResourceSorter.findByKey(it) }
            .forEach {
                if (it.id == null) {
                    return@forEach
                }
                // The key is the country name, the country mnemonic and the carrier name, so a
                // keyword can match any of the three.
                val name = GlobalCountryRes.name.getTextFor(CarrierModelUtils.countryKey(it)) +
                        " " + GlobalCountryRes.mnemonic.getTextFor(CarrierModelUtils.countryKey(it)) +
                        " " + it.name
                // Keys are upper-cased with Locale.ROOT so matching does not depend on the device
                // locale; a later identical key overwrites the id.
                carrierNameMap[name.uppercase(Locale.ROOT)] = it.id!!
            }
        //将其他运营商的名称和id点保存下来
        for (item in carrierResReader.getAll().filter { CarrierModelUtils.isSelectable(it) }) {
            if (item.name == null || item.id == null) {
                continue
            }
            // A selectable carrier with the same upper-cased name as an earlier entry replaces
            // that entry's id.
            carrierNameMap[item.name!!.uppercase(Locale.ROOT)] = item.id!!

        }
    }

    fun searchCarrierIds(keyWord: String): List<Int> {
        ensureLoaded()
        // Trimming removes all leading and trailing characters up to and including the space,
        // control characters too; a blank keyword returns an empty list instead of every id.
        val trimmedKeyword = keyWord.uppercase(Locale.ROOT).trim { it <= ' ' }
        if (trimmedKeyword.isEmpty()) {
            return emptyList()
        }
        /*  此算法很简单，时间复杂度O(n) */
        return carrierNameMap.filterKeys { it.contains(trimmedKeyword) }.values.toList()
    }

}
