/*
 * Supplies the carrier ids for the user's country, parsed once from the JSON cached in
 * CarrierPreferences, and refreshes that cache from a remote URL. Construction starts one GET
 * request, and a successful response overwrites the stored JSON. The parsed list is lazy, so
 * within one instance it reflects new data only if it is first read after the response has
 * arrived.
 */
package belmevo.app.commonbusinesslayer.localcarrier

import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import org.json.JSONArray
import org.json.JSONObject
import java.util.Locale
import belmevo.app.commonbusinesslayer.R
import belmevo.app.fundamental.NetworkCommunication.NetworkClient
import belmevo.app.fundamental.NetworkCommunication.request.StringRequest
import belmevo.app.fundamental.analytics.Logger
import belmevo.app.fundamental.contextutil.AppContext2
import belmevo.app.fundamental.preferences.AppPreferences

class LocalCarrierControl(private val volleyController: NetworkClient, private val preferences: CarrierPreferences, private val baseTools: AppPreferences) {

    /**
     * Non-null while a request is in flight, which stops fetchRemoteCarriers from queuing a
     * duplicate; both callbacks clear it.
     */
    private var pendingRequest: StringRequest? = null

    /**
     * 从缓存中获取当地推荐运输商
     */
    val localCarriers: List<Int>
        get() = cachedCarriers

    /**
     * The local recommended carriers that the recognised result did not show, tried for a number
     * that got no result (the same list as localCarriers).
     */
    val hiddenCarrierIds: List<Int>
        get() = cachedCarriers

    /**
     * Expects an object keyed by lowercase ISO country code, e.g. {"us": [1, 2]} gives [1, 2] when
     * isoCountry is "US". No cached JSON, no key for the country, a value that is not an array, or
     * any parse error all give an empty list.
     */
    private val cachedCarriers: List<Int> by lazy {
        val carrierJson = preferences.carrierJson ?: return@lazy emptyList<Int>()
        try {
            val jObj = JSONObject(carrierJson)
            val country = baseTools.isoCountry.lowercase(Locale.ROOT)
            val jArr = jObj.opt(country) as? JSONArray ?: return@lazy emptyList<Int>()
            val result = mutableListOf<Int>()
            for (i in 0 until jArr.length()) {
                result.add(jArr.getInt(i))
            }
            result
        } catch (e: Throwable) {
            Logger.debug(TAG, "解析文件异常：$e")
            emptyList<Int>()
        }
    }

    init {
        fetchRemoteCarriers()
    }

    /**
     * 从网络读取推荐运输商信息
     */
    private fun fetchRemoteCarriers() {
        if (pendingRequest != null) return
        val request = StringRequest(Request.Method.GET, fetchUrl, "读取远程当地推荐运输商资源",
                Response.Listener<String> { response -> onFetchSuccess(response) },
                Response.ErrorListener { error -> onFetchError(error) }, "UTF-8")
        pendingRequest = request

        volleyController.addRequest(request)
    }

    private fun onFetchSuccess(response: String) {
        pendingRequest = null
        //保存到本地
        preferences.carrierJson = response
    }

    /**
     * A failed fetch leaves the previously cached JSON as it was.
     */
    private fun onFetchError(error: VolleyError) {
        pendingRequest = null
    }

    private val fetchUrl: String
        get() = AppContext2.context.resources.getString(R.string.local_carrier_fetch_url)

    companion object {

        private val TAG = LocalCarrierControl::class.java.name
    }
}
