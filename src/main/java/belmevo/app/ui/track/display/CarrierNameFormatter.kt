package belmevo.app.ui.track.display

import android.text.TextUtils
import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.model.TrackResult

/**
 * The text of one event: location, more location and detail joined as TranslateManager builds its
 * translation keys, replaced by the translation when one is given for that text.
 */
object CarrierNameFormatter {
    @JvmStatic
    fun format(event: TrackResult.TrackEvent, translations: Map<String, String>?): String {
        val location = if (TextUtils.isEmpty(event.location)) "" else ", " + event.location
        val locationMore = if (TextUtils.isEmpty(event.locationMore)) "" else ", " + event.locationMore
        val text = (location + locationMore + ", " + event.detail).replaceFirst(", ", "")
        return translations?.get(text) ?: text
    }
}
