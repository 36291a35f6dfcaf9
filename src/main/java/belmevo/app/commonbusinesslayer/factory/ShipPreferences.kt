/*
 * Keeps the ship config JSON as one string under CONFIG in a private preferences file. ShipControl
 * writes null here after a 4xx reply, and reads null back when nothing is stored.
 */
package belmevo.app.commonbusinesslayer.factory

import android.content.Context
import belmevo.app.fundamental.contextutil.AppContext2
import belmevo.app.fundamental.preferences.BasePreferences

class ShipPreferences : BasePreferences(
        AppContext2.context.getSharedPreferences("belmevo.app.ship", Context.MODE_PRIVATE)) {

    companion object {

    }

    fun getConfig(): String? {
        return getString("CONFIG", null)
    }

    fun saveConfig(config: String?) {
        putString("CONFIG", config)
    }
}
