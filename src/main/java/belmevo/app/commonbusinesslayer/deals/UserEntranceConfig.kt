/*
 * Gson-bound pair in which the JSON key entrance fills pageEntrance and main fills mainEntrance;
 * either is null when its key is absent.
 */
package belmevo.app.commonbusinesslayer.deals

import com.google.gson.annotations.SerializedName

data class UserEntranceConfig(
    @SerializedName("entrance")
    val pageEntrance: PageEntrance?,
    @SerializedName("main")
    val mainEntrance: ReservedCodeMinusTwoError?
)
