/*
 * Stores the carrier JSON as one nullable string in the "local_carrier" preferences file, read and
 * written through carrierJson.
 */
package belmevo.app.commonbusinesslayer.localcarrier

import android.content.Context
import belmevo.app.fundamental.preferences.BasePreferences

/**
 * 当地推荐运输商
 */
class CarrierPreferences(context: Context) : BasePreferences(context.getSharedPreferences("local_carrier", 0)) {

    /**
     * Null until something is stored; assigning passes the value to putString under the same key.
     */
    var carrierJson: String?
        get() = getString(SHARED_PREFERENCES_LOCAL_CARRIER, null)
        set(carrier) = putString(SHARED_PREFERENCES_LOCAL_CARRIER, carrier)

    companion object {
        private const val SHARED_PREFERENCES_LOCAL_CARRIER = "SHARED_PREFERENCES_LOCAL_CARRIER"
    }
}
