/*
 * Gson model of the keywords section: untyped items by name, plus display rules.
 */
package belmevo.app.commonbusinesslayer.deals

import com.google.gson.annotations.SerializedName

data class KeywordConfig(
    @SerializedName("items") val keywordConfigMap: Map<String, Any>,
    @SerializedName("display_config") val displayConfig: List<UserDisplayConfig>?,
)
