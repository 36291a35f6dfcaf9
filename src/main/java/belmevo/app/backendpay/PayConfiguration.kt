/*
 * Holds the pay backend's endpoint specs and request settings as a module configuration that also
 * acts as the retry configuration every pay request receives. All five endpoints share one URL,
 * the base host plus the API path, and differ only by method name and version string. The timeout
 * and retry count are annotated as named properties alongside the API path.
 */
package belmevo.app.backendpay

import belmevo.app.network.RetryConfig
import belmevo.app.network.api.request.ApiCallSpec
import belmevo.app.fundamental.analytics.Logger
import belmevo.app.fundamental.configuration.ModuleConfiguration
import belmevo.app.fundamental.configuration.ModuleName
import belmevo.app.fundamental.configuration.PropertyName

@ModuleName("PayConfiguration")
class PayConfiguration : ModuleConfiguration(), RetryConfig {
    init {
        Logger.ensureInitialized()
    }

    private val baseUrl = "https://pay.shipment-status.example"
    @PropertyName("userCallPath")
    private val apiPath = "/payapi"

    /**
     * Property initializers run top to bottom, so baseUrl and apiPath must stay declared above the
     * endpoint specs; moved below them, buildUrl would read unset fields.
     */
    private fun buildUrl() = baseUrl + apiPath

    val purchaseEndpoint = ApiCallSpec(buildUrl(), "purchase", "a1.0")

    val validateEndpoint = ApiCallSpec(buildUrl(), "validate", "a2.0")

    val skuListEndpoint = ApiCallSpec(buildUrl(), "GetBuyerSkuList", "a1.0")

    val subscriptionEndpoint = ApiCallSpec(buildUrl(), "getUserSubscription", "a1.0")

    val orderDetailEndpoint = ApiCallSpec(buildUrl(), "getOrderDetail", "a1.0")

    @PropertyName("requestTimeout")
    private val requestTimeout = 120000

    @PropertyName("requestRetryCount")
    private val requestRetryCount = 1

    /**
     * JsonRequest uses it as the timeout (120 s) and does not retry.
     */
    override fun getRequestTimeout(): Int = requestTimeout
}
