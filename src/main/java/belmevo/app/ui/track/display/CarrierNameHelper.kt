/*
 * Resolves display names for carriers: an id goes through the carrier resource reader, a numeric
 * code through the session's country resources, and either falls back to the shared unknown-word
 * text.
 */
package belmevo.app.ui.track.display

import belmevo.app.h.resource.GlobalCountryRes
import belmevo.app.h.resource.GlobalWords
import belmevo.app.resource.IconFormat
import belmevo.app.ui.track.di.TrackDependencies

/**
 * 获取承运商名称：通过carrierId 或 carrierCode获取名称
 */
object CarrierNameHelper {
    @JvmStatic
    fun getCarrierNameById(carrierId: Int?): String {
        return TrackDependencies.getInstance().carrierResReader.findById(carrierId)?.name ?: GlobalWords.otherUnknown.getText()
    }

    @JvmStatic
    fun getCarrierNameByCode(carrierCode: Int): String {
        if (carrierCode == 0) return GlobalWords.otherUnknown.getText()

        val key = IconFormat.formatFourDigits(carrierCode)
        // Only keys present in the session's country items get a name; a zero code or a missing
        // key yields the unknown text.
        val globalKeySet = TrackDependencies.getInstance().userSession.getItems(GlobalCountryRes::class.java).keys

        return if (globalKeySet.contains(key)) {
            GlobalCountryRes.name.getTextFor(key)
        } else {
            GlobalWords.otherUnknown.getText()
        }
    }
}
