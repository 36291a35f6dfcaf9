/*
 * Gson model of the whole route config JSON: its route, entrance and keywords sections, each of
 * which may be absent.
 */
package belmevo.app.commonbusinesslayer.deals

import com.google.gson.annotations.SerializedName

data class DealsEntranceRouteModel(
    @SerializedName("route") val routeConfig: Any?,
    @SerializedName("entrance") val entranceConfig: EntranceConfig?, // 所有入口的配置
    @SerializedName("keywords") val keywordConfig: KeywordConfig?
)
