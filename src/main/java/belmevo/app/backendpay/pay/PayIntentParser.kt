/*
 * Turns a launch Intent into a PayRequest, or null when required fields are missing. It tries the
 * data URI first, choosing a web or legacy parser by prefix, and falls back to the Intent extras.
 * All three paths end in buildPayInfo, which rejects any missing field. The URI paths fix provider
 * 5 and platform 2 themselves.
 */
package belmevo.app.backendpay.pay

import android.content.Intent
import android.net.Uri
import belmevo.app.backendpay.pay.model.PayRequest

internal object PayIntentParser {

    /**
     * 解析意图对象并返回支付信息
     * @param intent 意图对象
     */
    @JvmStatic
    fun parse(intent: Intent): PayRequest? {
        val fromData = intent.data?.toString()?.let { uri ->
            when {
                uri.startsWith("belmevo://pay.shipment-status.example/purchase") -> parseWebUri(uri)
                uri.startsWith("belmevo://pay") -> parseLegacyUri(uri)
                else -> null
            }
        }

        // Extras are used when there is no data URI, the URI matches neither prefix, or its parser
        // returned null.
        return fromData ?: parseExtras(intent)
    }

    /**
     * 构造支付信息
     * @param name 订单名称
     * @param sku 商品
     * @param currency 货币类型
     * @param serviceType 服务类型
     * @param providerType 提供方类型
     * @param platform 平台
     */
    private fun buildPayInfo(
        name: String?,
        sku: String?,
        currency: Int?,
        serviceType: Int?,
        providerType: Int?,
        platform: Int
    ): PayRequest? {
        return if (name == null || sku == null || currency == null || serviceType == null || providerType == null) null
        else PayRequest(name, sku, currency, serviceType, providerType, platform)
    }

    /**
     * 解析意图额外参数并返回支付信息
     * @param intent 意图对象
     */
    private fun parseExtras(intent: Intent): PayRequest? {
        val extras = intent.extras ?: return null

        val sku = extras.getString("sku")
        // getInt returns 0 for a missing key, so currency and the types here are never null; only
        // a missing sku or name makes the result null.
        val currency = extras.getInt("currency")
        val serviceType = extras.getInt("serviceType")
        val providerType = extras.getInt("providerType")
        val platform = extras.getInt("platform")
        val name = extras.getString("name")

        return buildPayInfo(name, sku, currency, serviceType, providerType, platform)
    }

    /**
     * 解析 belmevo://pay 格式的URI并返回支付信息
     * @param uri 待解析的URI
     */
    private fun parseLegacyUri(uri: String): PayRequest? {
        val data = Uri.parse(uri)

        // The cur value matches case-insensitively: usd gives 2, cny gives 1. Any other value, or
        // none, gives null, so no PayRequest is built.
        val currency = when {
            data.getQueryParameter("cur")?.equals("usd", true) == true -> 2
            data.getQueryParameter("cur")?.equals("cny", true) == true -> 1
            else -> null
        }

        return buildPayInfo(
            data.getQueryParameter("name"),
            data.getQueryParameter("sku"),
            currency,
            1,
            5,
            2
        )
    }

    /**
     * 解析网页支付URI并返回支付信息
     * @param uri 待解析的URI
     */
    private fun parseWebUri(uri: String): PayRequest? {
        val data = Uri.parse(uri)

        // toIntOrNull turns a non-numeric value such as currency=abc into null, which makes the
        // whole result null.
        return buildPayInfo(
            data.getQueryParameter("name"),
            data.getQueryParameter("sku"),
            data.getQueryParameter("currency")?.toIntOrNull(),
            data.getQueryParameter("serviceType")?.toIntOrNull(),
            5,
            2
        )
    }
}
