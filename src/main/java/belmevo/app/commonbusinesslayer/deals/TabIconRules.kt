package belmevo.app.commonbusinesslayer.deals

import belmevo.app.commonbusinesslayer.deals.ext.hasRequiredFields

/**
 * Whether the deals tab can show the remote icons of its main entrance (the checks of
 * ext/EntranceCheck.kt, under the name the tab binding calls).
 */
object TabIconRules {
    @JvmStatic
    fun hasRequiredFields(entrance: ReservedCodeMinusTwoError): Boolean = entrance.hasRequiredFields()
}
