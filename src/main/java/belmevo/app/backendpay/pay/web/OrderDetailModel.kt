/*
 * Gson shape of an order-detail response: the order part and the payment part, each possibly
 * absent.
 */
package belmevo.app.backendpay.pay.web

import com.google.gson.annotations.SerializedName

data class OrderDetailModel constructor(
    @SerializedName("order")
    var orderModel: OrderModel?,
    @SerializedName("payment")
    var paymentModel: PaymentModel?
)
