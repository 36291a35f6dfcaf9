/*
 * Order part of an order detail, read by Gson from short JSON keys.
 */
package belmevo.app.backendpay.pay.web

import com.google.gson.annotations.SerializedName

data class OrderModel constructor(
    @SerializedName("a")
    var amount: Double?,
    @SerializedName("tag")
    var tag: String?
)
