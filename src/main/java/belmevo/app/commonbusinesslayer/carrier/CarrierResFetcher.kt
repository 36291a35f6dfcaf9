/*
 * Downloads the carrier resource JSON for one language, stores it in preferences and then tells
 * subscribers that new data is ready. Creating the fetcher starts a fetch right away, using the
 * locale from the resource manager. The fields pendingRequest and language decide whether fetch
 * sends anything: it skips the call while a request is in flight, and also when the language
 * matches the last one requested. Observers get PENDING before each request is queued. On success
 * they get UPDATE after the JSON is saved, while an error clears the state without notifying
 * anyone.
 */
package belmevo.app.commonbusinesslayer.carrier

import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import java.util.Locale
import belmevo.app.commonbusinesslayer.R
import belmevo.app.fundamental.NetworkCommunication.NetworkClient
import belmevo.app.fundamental.NetworkCommunication.request.StringRequest
import belmevo.app.fundamental.Tools.lifecycleobserver.LifecycleNotifier
import belmevo.app.fundamental.Tools.lifecycleobserver.LifecycleObservable
import belmevo.app.fundamental.analytics.Logger
import belmevo.app.fundamental.contextutil.AppContext2
import belmevo.app.resource.ResourceManager

class CarrierResFetcher(
    private val volleyController: NetworkClient,
    private val preferencesTools: CarrierResPreferences,
    resourceTools: ResourceManager
) {
    private val stateEvents = LifecycleNotifier<CarrierResEvent>()

    private var pendingRequest: StringRequest? = null

    /**
     * Last language requested, kept after a success so repeat calls are skipped; null means none
     * yet or the last attempt failed.
     */
    private var language: String? = null

    init {
        // We require data on startup.
        fetch(resourceTools.getLocale())
    }

    private fun onFetchSuccess(resJson: String) {
        pendingRequest = null
        preferencesTools.saveResJson(resJson)
        // Success.
        stateEvents.notifyObservers(CarrierResEvent.UPDATE)
    }

    private fun onFetchError(error: VolleyError) {
        pendingRequest = null
        // Forgetting the language lets a later fetch for the same locale get past the equality
        // check and retry.
        language = null
        // Ignore this.
    }

    private fun getFetchUrl(): String {
        val context = AppContext2.context
        return context.resources.getString(R.string.carrier_fetch_url)
    }


    // 获取运输商资源
    fun fetch(locale: String?) {
        if (pendingRequest != null) {
            return
        }
        // A null locale falls back to "en", so the URL always gets a language.
        val language = locale ?: run {
            Logger.debug("CarrierResFetchService", "语言初始化异常")
            "en"
        }
        // Try optimizing: if the language did not change then leave this request.
        if (language.equals(this.language, ignoreCase = true)) {
            return
        }
        this.language = language
        stateEvents.notifyObservers(CarrierResEvent.PENDING)
        // The language is lower-cased, so "EN" fills the "{0}" placeholder as "en".
        val url = getFetchUrl().replace("{0}", language.lowercase(Locale.ROOT), ignoreCase = false)
        val listener = Response.Listener<String> { response -> onFetchSuccess(response) }
        val errorListener = Response.ErrorListener { error -> onFetchError(error) }
        // The request is stored before it is queued, so a second fetch made while it runs returns
        // early.
        StringRequest(Request.Method.GET, url, "读取远程运输商资源", listener, errorListener, "UTF-8").also {
            pendingRequest = it
            volleyController.addRequest(it)
        }
    }

    fun subscribe(callback: (LifecycleObservable.LifecycleObserver<CarrierResEvent>)) {
        stateEvents.observable.addObserver(callback)
    }
}
