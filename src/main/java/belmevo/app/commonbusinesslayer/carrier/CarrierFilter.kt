/*
 * Keeps an index from uppercase carrier display names to carrier ids and answers keyword searches
 * by substring match. loadCache fills it first from the country-grouped carriers of
 * CarrierResRepository and then from the filtered CarrierResReader entries, and clearCache empties
 * it. Update events from CarrierResFetcher go to the base onEventMainThread.
 */
package belmevo.app.commonbusinesslayer.carrier

import belmevo.app.resource.CacheBase
import belmevo.app.resource.ResourceManager
import belmevo.app.h.resource.GlobalCountryRes
import java.util.Locale

class CarrierFilter(
    resourceManager: ResourceManager?,
    private val carrierResourceSorter: CarrierResRepository,
    private val carrierResReader: CarrierResReader,
    fetchService: CarrierResFetcher,
) : CacheBase(resourceManager) {

    private val carrierNameMap = linkedMapOf<String, Int>()

    init {
        fetchService.subscribe {
            onResEvent(it)
        }
    }

    private fun onResEvent(newResEvent: CarrierResEvent?) {
        when (newResEvent) {
            CarrierResEvent.UPDATE -> onEventMainThread(null)
            else -> {}
        }
    }

    override fun clearCache() {
        carrierNameMap.clear()
    }

    override fun loadCache() {
        //将常用的运营商名称和id点保存下来
        carrierResourceSorter.getCountryCodes().asSequence()
            .flatMap { carrierResourceSorter.getKeysByCountry(it) }
            .flatMap { carrierResourceSorter.getCarriersByKey(it) }
            .forEach {
                if (it.key == null) {
                    return@forEach
                }
                // The key joins the GlobalCountryRes name text, the mnemonic text and the carrier
                // name with spaces, so a keyword found in any of the three parts matches this
                // carrier.
                val name = GlobalCountryRes.name.getTextFor(it.getFormattedKey()) +
                        " " + GlobalCountryRes.mnemonic.getTextFor(it.getFormattedKey()) +
                        " " + it.name
                // Locale.ROOT keeps keys independent of the device language; when a name repeats,
                // the id written last wins.
                carrierNameMap[name.uppercase(Locale.ROOT)] = it.key!!
            }
        //将其他运营商的名称和id点保存下来
        // The other carriers are the custom ones (key 100000 and up) whose group is not hidden
        // from selection.
        for (item in carrierResReader.getAll().filter { it.isCustomKey() && !it.hasCountryCode() }) {
            if (item.name == null || item.key == null) {
                continue
            }
            carrierNameMap[item.name!!.uppercase(Locale.ROOT)] = item.key!!

        }
    }

    fun searchCarrierIds(keyWord: String): List<Int> {
        ensureLoaded()
        // Example: " abc " becomes "ABC" and matches every indexed name containing ABC. A blank
        // keyword returns an empty list rather than every carrier.
        val trimmedKeyword = keyWord.uppercase(Locale.ROOT).trim { it <= ' ' }
        if (trimmedKeyword.isEmpty()) {
            return emptyList()
        }
        /*  此算法很简单，时间复杂度O(n) */
        return carrierNameMap.filterKeys { it.contains(trimmedKeyword) }.values.toList()
    }

}
