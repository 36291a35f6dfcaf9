/*
 * Gson maps each carrier record onto these fields, and any field missing from the JSON becomes
 * null.
 */
package belmevo.app.commonbusinesslayer.carrier

import com.google.gson.annotations.SerializedName

data class CarrierResModel(
    @SerializedName("key")
    val key: Int?,

    @SerializedName("_country")
    val country:Int?,

    @SerializedName("_url")
    val url: String?,

    @SerializedName("_name")
    val name: String?,

    @SerializedName("_group")
    val group:String?
)
