/*
 * Gson model of the entrance section: configs keyed by name, plus ordered display rules that
 * choose among them.
 */
package belmevo.app.commonbusinesslayer.deals

import com.google.gson.annotations.SerializedName

data class EntranceConfig(
    @SerializedName("items") val entranceConfigMap: Map<String, UserEntranceConfig>?,
    @SerializedName("display_config") val userDisplayConfigs: List<UserDisplayConfig>?
)
