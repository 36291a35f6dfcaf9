/*
 * Holds one display rule read by Gson from the JSON keys phrase, iso_country, version, name and
 * keywords. A missing key leaves its field null.
 */
package belmevo.app.commonbusinesslayer.deals

import com.google.gson.annotations.SerializedName

data class UserDisplayConfig(
        @SerializedName("phrase")
        val phrase: List<String>?,
        @SerializedName("iso_country")
        val country: List<String>?,
        @SerializedName("version")
        val version: List<String>?,
        @SerializedName("name")
        val name: String?,
        @SerializedName("keywords")
        private val keywords: List<String>?
)
