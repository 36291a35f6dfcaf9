/*
 * Payment part of an order detail, read by Gson from short keys.
 */
package belmevo.app.backendpay.pay.web

import com.google.gson.annotations.SerializedName

data class PaymentModel constructor(
    @SerializedName("s")
    var status: Int?,
    @SerializedName("p")
    var provider: Int?
)
