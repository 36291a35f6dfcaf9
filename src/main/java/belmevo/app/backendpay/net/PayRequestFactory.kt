/*
 * Builds the pay module's JSON requests, each aimed at one endpoint from PayConfiguration and
 * handed that configuration for timeout and retry. Callers pass listeners that receive either the
 * parsed result or a Volley error. List results are described by TypeToken subclasses, while
 * single objects use their class. Each builder logs once and returns the request unsent; the
 * caller queues it.
 */
package belmevo.app.backendpay.net

import com.android.volley.Response
import com.google.gson.reflect.TypeToken
import belmevo.app.backendpay.PayConfiguration
import belmevo.app.backendpay.model.ProductInfo
import belmevo.app.backendpay.model.UserSubscriptionModel
import belmevo.app.backendpay.pay.model.OrderPayload
import belmevo.app.backendpay.pay.model.PayRequest
import belmevo.app.backendpay.pay.model.PaymentsResponse
import belmevo.app.backendpay.pay.model.ProviderResponse
import belmevo.app.backendpay.pay.web.OrderDetailModel
import belmevo.app.network.api.request.JsonRequest
import belmevo.app.network.api.request.JsonRequestBody
import belmevo.app.fundamental.analytics.Logger

class PayRequestFactory(private val payConfiguration: PayConfiguration) {

    companion object {
        private val TAG = PayRequestFactory::class.java.name
    }

    /**
     * Subclassing TypeToken keeps the generic List element type, which a plain class literal loses
     * to erasure, so the list response can be parsed into typed items.
     */
    internal class SkuListTypeToken : TypeToken<List<ProductInfo>>()
    internal class SubscriptionListTypeToken : TypeToken<List<UserSubscriptionModel>>()

    /**
     * 获取当前买家会员商品信息请求
     * @param currency 货币类型
     */
    fun createSkuListRequest(
        currency: Int,
        resultListener: JsonRequest.ResultListener<List<ProductInfo>>?,
        errorListener: Response.ErrorListener?
    ): JsonRequest<*> {
        Logger.info(TAG, "构造获取买家会员商品信息请求")

        /**
         * The body pairs the caller's currency with a fixed userPlatformType of 2.
         */
        return JsonRequest(
            JsonRequestBody(
                payConfiguration.skuListEndpoint,
                mapOf(
                    "currency" to currency,
                    "userPlatformType" to 2
                )
            ),
            SkuListTypeToken().type,
            resultListener,
            errorListener,
            payConfiguration
        )
    }

    /**
     * 获取订单详情
     */
    fun createOrderDetailRequest(
        orderId: String,
        listener: JsonRequest.ResultListener<OrderDetailModel>,
        errorListener: Response.ErrorListener?
    ): JsonRequest<OrderDetailModel> {
        Logger.info(TAG, "构造获取订单详情请求")

        // The key is spelled OrderId, capitalised, unlike the lower-case keys in the other bodies.
        return JsonRequest(
            JsonRequestBody(
                payConfiguration.orderDetailEndpoint,
                mapOf(
                    "OrderId" to orderId
                )
            ),
            OrderDetailModel::class.java,
            listener,
            errorListener,
            payConfiguration
        )
    }

    /**
     * 获取订阅列表
     */
    fun createSubscriptionListRequest(
        resultListener: JsonRequest.ResultListener<List<UserSubscriptionModel>>?,
        errorListener: Response.ErrorListener?
    ): JsonRequest<*> {
        Logger.info(TAG, "构造获取当前用户的订阅列表请求")

        // An empty map sends the request with no parameters, so the subscription list is asked for
        // without any filter.
        return JsonRequest(
            JsonRequestBody(
                payConfiguration.subscriptionEndpoint,
                HashMap<String, String>()
            ),
            SubscriptionListTypeToken().type,
            resultListener,
            errorListener,
            payConfiguration
        )
    }

    /**
     * 创建支付记录
     * @param requestModel 支付信息
     */
    fun createPaymentRequest(
        requestModel: PayRequest,
        resultListener: JsonRequest.ResultListener<OrderPayload>?,
        errorListener: Response.ErrorListener?
    ): JsonRequest<OrderPayload> {
        Logger.info(TAG, "构造创建支付记录请求")

        // Only the request's sku and name go into skuList, as a one-element list whose quantity is
        // always 1. Its serviceType and providerType are not sent; type and platform are sent
        // beside currency.
        return JsonRequest(
            JsonRequestBody(
                payConfiguration.purchaseEndpoint,
                mapOf(
                    "currency" to requestModel.currency,
                    "platform" to requestModel.platform,
                    "type" to requestModel.type,
                    "skuList" to listOf(
                        mapOf(
                            "sku" to requestModel.sku,
                            "q" to 1,
                            "name" to requestModel.name
                        )
                    )
                )
            ),
            OrderPayload::class.java,
            resultListener,
            errorListener,
            payConfiguration
        )
    }

    /**
     * 校验数据请求
     * @param model 请求数据
     */
    fun createValidateRequest(
        model: PaymentsResponse,
        resultListener: JsonRequest.ResultListener<ProviderResponse>?,
        errorListener: Response.ErrorListener?
    ): JsonRequest<ProviderResponse> {
        Logger.info(TAG, "构造校验数据请求")

        // The payments response is passed whole as the body instead of a parameter map.
        return JsonRequest(
            JsonRequestBody(payConfiguration.validateEndpoint, model),
            ProviderResponse::class.java,
            resultListener,
            errorListener,
            payConfiguration
        )
    }
}
