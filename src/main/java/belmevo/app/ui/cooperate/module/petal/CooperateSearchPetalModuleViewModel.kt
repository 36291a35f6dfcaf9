/*
 * Provides web search suggestions as a list of strings for the search module. onSearch skips
 * regions listed in supportedCountries, clears the state, and requests suggestions for the
 * URL-encoded query. It parses the reply with Gson and publishes part of the suggestion array as
 * the new state. A parse failure or network error leaves the state as the empty list.
 */
package belmevo.app.ui.cooperate.module.petal

import com.android.volley.Request
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import java.net.URLEncoder
import belmevo.app.fundamental.NetworkCommunication.request.StringRequest
import belmevo.app.ui.cooperate.di.component.CooperateDeps
import belmevo.app.uikit.activityandfragment.search.viewmodel.SearchListener
import belmevo.app.uikit.framework.module.ModuleViewModel

class CooperateSearchPetalModuleViewModel : ModuleViewModel<List<String>>(), SearchListener {
    private val component: CooperateDeps = CooperateDeps.getInstance()
    private val supportedCountries = setOf("cn", "us")
    /**
     * Set only when a request is actually sent, so reading it before such a search throws
     * UninitializedPropertyAccessException.
     */
    lateinit var searchText: String
    override fun onSearch(query: String?) {
        if (query == null) {
            return
        }
        //判断区域 如果支持则不显示PetalSearch结果
        val country = component.petalRepository.isoCountry.lowercase()
        // For a country of "CN" or "US" in any case, the method returns before clearing the state
        // or sending a request.
        if (supportedCountries.contains(country)) {
            return
        }
        this.searchText = query
        // Clears old suggestions first, so the previous query's results are not shown while the
        // reply is pending.
        state.set(emptyList())
        // Form-encodes the query, so "red car" becomes "red+car".
        val encodedUrl = URLEncoder.encode(query, "UTF-8")
        val stringRequest = StringRequest(Request.Method.GET,
            "https://petalsearch.com/search/api/v1/open-suggestion?q=$encodedUrl&from=PETAL_SEARCH_CHANNEL_ID",
            "获取PetalSearch提示词",
            { response ->
                // The response is a two-element array whose second element holds the suggestions
                val type: Type = object : TypeToken<List<*>?>() {}.type
                // Malformed JSON becomes null instead of throwing. A reply without exactly two
                // elements, or whose second element is not a list, also gives null, and the state
                // is then left unchanged.
                val resList = runCatching {
                    Gson().fromJson<List<*>>(response, type)
                }.getOrNull()
                    ?.takeIf { it.size == 2 }?.getOrNull(1) as? List<*>
                // Drops the first three entries before keeping only strings. For example, five
                // string suggestions publish the last two, and three or fewer publish an empty
                // list.
                resList?.drop(3)?.filterIsInstance<String>()?.let {
                    state.set(it)
                }
            }, {

            }, "UTF-8"
        )
        component.networkCommunication.addRequest(stringRequest)
    }
}
