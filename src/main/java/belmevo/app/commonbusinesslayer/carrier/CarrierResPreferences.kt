/*
 * Keeps the raw carrier JSON as one string in the "res_carrier" preferences file. Saving
 * overwrites it, and reading gives null when nothing is stored.
 */
package belmevo.app.commonbusinesslayer.carrier

import android.content.Context
import belmevo.app.fundamental.preferences.BasePreferences

class CarrierResPreferences(context: Context) : BasePreferences(
    context.getSharedPreferences("res_carrier", 0)
) {

    fun getCachedResJson(): String? {
        return getString("SHARED_PREFERENCES_CARRIER_RES", null)
    }

    fun saveResJson(resJson: String?) {
        putString("SHARED_PREFERENCES_CARRIER_RES", resJson)
    }

    companion object
}
