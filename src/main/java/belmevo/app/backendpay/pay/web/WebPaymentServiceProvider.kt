/*
 * Pays through a web page. retryDelay opens the browser on the order's pay page and marks the
 * provider as waiting. When the host starts again, onStart asks the backend for the order detail.
 * It copies the provider, price and tag into the host Intent, then maps the payment status to a
 * payment check, a result code, or finishing the host with an error text. onCreate must run first,
 * since it sets the activity reference those steps use.
 */
package belmevo.app.backendpay.pay.web

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.LifecycleOwner
import com.android.volley.Response
import java.lang.ref.WeakReference
import belmevo.app.backendpay.PayHost
import belmevo.app.backendpay.net.PayHttpStack
import belmevo.app.backendpay.net.PayRequestFactory
import belmevo.app.backendpay.pay.BaseProvider
import belmevo.app.backendpay.pay.PayManager
import belmevo.app.backendpay.pay.PayOrder
import belmevo.app.backendpay.pay.model.PaymentsResponse
import belmevo.app.h.resource.PayErrorCodeRes
import belmevo.app.network.api.request.JsonRequest
import belmevo.app.fundamental.Tools.Callback
import belmevo.app.fundamental.analytics.Logger

internal class WebPaymentServiceProvider(
    context: Context,
    private val payManager: PayManager,
    private val payQueue: PayHttpStack,
    private val payRequestFactory: PayRequestFactory
) : BaseProvider(context, payManager) {

    companion object {
        private val TAG = WebPaymentServiceProvider::class.java.name
    }

    /**
     * Weak so the provider does not keep a finished activity alive; set in onCreate, so calls
     * before it throw.
     */
    private lateinit var activity: WeakReference<Activity>

    /**
     * Set when the browser is launched; onStart uses it to query the order once the user returns.
     */
    private var waitingForReturn = false

    private var orderRequest: JsonRequest<OrderDetailModel>? = null

    override fun isAvailable(): Boolean = true

    override fun checkAvailable(callback: Callback<Boolean>?) {
        callback?.onResult(false)
    }

    override fun queryPurchases(callback: Callback<PaymentsResponse>?) {
        callback?.onResult(null)
    }

    override fun onStart(owner: LifecycleOwner?) {
        super.onStart(owner)

        // A non-null orderRequest means a query is in flight, so repeated starts do not send a
        // second one.
        if(orderRequest == null && waitingForReturn) {
            // The order id is the host's payDelegate name; when the owner is not a PayHost or the
            // name is null, nothing is sent and waiting stays set.
            val orderId = (owner as? PayHost)?.payDelegate?.name ?: return
            val request = payRequestFactory.createOrderDetailRequest(
                orderId,
                listener = JsonRequest.ResultListener { response ->
                    waitingForReturn = false

                    val data = response?.data
                    var processed = false
                    if (data != null) {
                        val payment = data.paymentModel
                        val orderModel = data.orderModel

                        if (payment != null) {
                            if(orderModel != null) {
                                (owner as? Activity)?.intent?.apply {
                                    putExtra("resProviderKey", payment.provider)
                                    putExtra("price", (orderModel.amount))
                                    putExtra("tag", orderModel.tag)
                                }
                            }

                            // Status 200 leads to a payment check; 402 reports -21030301; 400 and
                            // 501 report -21030302. Any other status finishes the activity with
                            // the -21030303 text.
                            when (payment.status) {
                                200 -> {
                                    payManager.checkPayment(orderId)
                                    processed = true
                                }
                                402 -> {
                                    payManager.reportResult(orderId, -21030301, null)
                                    processed = true
                                }
                                400, 501 -> {
                                    payManager.reportResult(orderId, -21030302, null)
                                    processed = true
                                }
                                else -> {
                                    // processed becomes true only when the activity is still
                                    // alive, since let runs only on a non-null result.
                                    activity.get()?.apply {
                                        (this as? PayHost)?.setOrderId(PayErrorCodeRes.desc.getTextFor("-21030303"))
                                        finish()
                                    }?.let {
                                        processed = true
                                    }
                                }
                            }
                        }
                    }

                    // Also reached when data or payment is null: the host finishes with the
                    // -21030303 text if it still exists.
                    if(!processed) {
                        activity.get()?.apply {
                            (this as? PayHost)?.setOrderId(PayErrorCodeRes.desc.getTextFor("-21030303"))
                            finish()
                        }
                    }
                    orderRequest = null
                },
                errorListener = Response.ErrorListener {
                    // waitingForReturn stays true on a network error, so the next start queries
                    // again.
                    orderRequest = null

                    // Network failures are reported to the manager as -21030001.
                    payManager.reportResult(orderId, -21030001, null)
                }
            )
            orderRequest = request

            payQueue.send(request)
        }
    }

    override fun consumePurchase(payments: PaymentsResponse?) {}

    override fun onCreate(owner: LifecycleOwner?) {
        super.onCreate(owner)

        // A non-Activity owner throws ClassCastException here.
        activity = WeakReference(owner as Activity)
    }

    override fun onDestroy(owner: LifecycleOwner?) {
        super.onDestroy(owner)

        activity.clear()
    }

    /**
     * Returns 0 after launching the browser and marking the wait. It returns -1 when the activity
     * is gone or startActivity throws, for example when no app handles the link.
     */
    override fun retryDelay(request: PayOrder): Int {
        return try {
            activity.get()?.apply {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://pay.shipment-status.example/purchase/payorder?orderId=${request.orderId}")
                    )
                )
                waitingForReturn = true
            }?.let { 0 }.apply {
                if (this == null) {
                    Logger.error(TAG, "跳转web支付异常：activity为空")
                }
            } ?: -1
        } catch (e: Exception) {
            Logger.error(TAG, "跳转web支付异常：$e")
            -1
        }
    }
}
