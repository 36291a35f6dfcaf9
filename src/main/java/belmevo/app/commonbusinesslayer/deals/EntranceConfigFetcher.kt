/*
 * Downloads the remote entrance route config as text and sends each result through
 * configObservable: the text on success, null on failure. A fetch starts only in requestConfig,
 * which allows one request at a time. Outside the test environment, the constructor also arms two
 * triggers that call it: a connectivity callback and a request-finished listener on the network
 * client. A failed fetch starts a repeating 30-second timer. A successful one cancels the timer
 * and drops both triggers, so fetching stops after the first success unless requestConfig is
 * called again.
 */
package belmevo.app.commonbusinesslayer.deals

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.RequestQueue
import java.util.Timer
import java.util.TimerTask
import belmevo.app.fundamental.NetworkCommunication.NetworkClient
import belmevo.app.fundamental.NetworkCommunication.NetworkConfig
import belmevo.app.fundamental.NetworkCommunication.request.BaseRequest
import belmevo.app.fundamental.NetworkCommunication.request.StringRequest
import belmevo.app.fundamental.Tools.lifecycleobserver.LifecycleNotifier
import belmevo.app.fundamental.Tools.lifecycleobserver.LifecycleObservable
import belmevo.app.fundamental.contextutil.AppContext2

// 重试机制：在系统网络状况良好的时候，拉取配置。还是失败的话，一段时间（30s）就请求一次，一直到成功获取到配置。
class EntranceConfigFetcher(private val volleyController: NetworkClient,
                            private val networkNotificationCenter: NetworkConfig) {
    private val configSender = LifecycleNotifier<String?>()
    private var routeConfigJson: String? = null
    private var networkFinishedListener: RequestQueue.RequestFinishedListener<Any>? = null
    private var networkCallback: ConnectivityManager.NetworkCallback? = null
    private var refreshTimer: Timer? = null
    /**
     * Non-null while a fetch is in flight. requestConfig returns early while it is set, and both
     * response callbacks clear it so a later call can fetch again.
     */
    private var activeRequest: belmevo.app.fundamental.NetworkCommunication.request.StringRequest? = null

    /**
     * Sends each fetched config (null after a failed fetch), for EntranceManager.setRouteJson.
     */
    val configObservable: LifecycleObservable<String?>
        get() = configSender.observable

    init {
        if (!AppContext2.isTestEnvironment) {
            // 有请求成功连上网络时，重新拉取配置
            networkFinishedListener = RequestQueue.RequestFinishedListener<Any> {
                if (it is BaseRequest) {
                    if (it.isNetworkConnectSucceed) {
                        networkNotificationCenter.removeRequestFinishedListener(networkFinishedListener)
                        requestConfig()
                    }
                }
            }

            // Without a ConnectivityManager, neither the callback nor an automatic first fetch is
            // set up, and fetching waits for an outside requestConfig call.
            val connectivityManager = AppContext2.context
                .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?

            if (connectivityManager != null) {
                networkCallback = object : ConnectivityManager.NetworkCallback() {
                    override fun onAvailable(network: Network) {
                        super.onAvailable(network)
                        // Can be called once for each network that becomes available. The
                        // activeRequest guard in requestConfig keeps these calls to one fetch at a
                        // time.
                        requestConfig()
                    }
                }
                try {
                    val request = NetworkRequest.Builder().build()
                    connectivityManager.registerNetworkCallback(request, networkCallback!!)
                } catch (ignored: Exception) {
                    // If registration throws, a single immediate fetch is made instead, so the
                    // config is still requested.
                    requestConfig()
                }
            }
        }
    }

    /**
     * Stops the retry timer and purges its cancelled task. refreshTimer keeps its reference, so
     * the null check in startRetryTimer will not create another timer afterwards.
     */
    private fun cancelTimer() {
        refreshTimer?.apply {
            cancel()
            purge()
        }
    }

    /**
     * runCatching absorbs any exception from unregistering. The field is cleared, so a second call
     * does nothing.
     */
    private fun unregisterNetworkCallback() {
        val connectivityManager = AppContext2.context
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        if (connectivityManager != null && networkCallback != null) {
            runCatching { connectivityManager.unregisterNetworkCallback(networkCallback!!) }
            networkCallback = null
        }
    }

    /**
     * Creates the timer only when none exists, so repeated failures share one schedule. The first
     * tick comes 30000 ms after the first failure, then one every 30000 ms, each calling
     * requestConfig on the timer thread. A tick during an active fetch does nothing.
     */
    private fun startRetryTimer() {
        if (refreshTimer == null) {
            object : TimerTask() {
                override fun run() {
                    requestConfig()
                }
            }.let {
                refreshTimer = Timer()
                refreshTimer!!.schedule(it, 30000, 30000)
            }
        }
    }

    /**
     * Starts one GET of the remote config unless a request is already pending or the app runs in
     * the test environment.
     */
    fun requestConfig() {
        if (activeRequest != null) return
        if (AppContext2.isTestEnvironment) return

        // Stays attached for the life of this request; both callbacks remove it.
        networkNotificationCenter.addRequestFinishedListener(networkFinishedListener)

        val strUrl = "https://www.config.example/v5r/appres/deals/entrance_route_config.json"
        StringRequest(Request.Method.GET, strUrl, String.format("读取远程%s", "deals/entrance_route_config.json"),
            {
                // On success, the text is published first, then every retry path is torn down
                // (timer, connectivity callback, finished listener) before a new request is
                // allowed.
                routeConfigJson = it
                configSender.notifyObservers(it)
                cancelTimer()
                unregisterNetworkCallback()
                networkNotificationCenter.removeRequestFinishedListener(networkFinishedListener)
                activeRequest = null
            },
            {
                // On failure, observers receive null even if an earlier fetch had succeeded.
                routeConfigJson = null
                configSender.notifyObservers(null)

                // 拉取失败，结束监听回调
                networkNotificationCenter.removeRequestFinishedListener(networkFinishedListener)

                // Retrying is then left to the timer; the connectivity callback also stays
                // registered.
                startRetryTimer()
                activeRequest = null
            }).run {
            // The request is marked active before it is queued, so any trigger that fires
            // meanwhile is turned away.
            activeRequest = this
            // Volley makes no retries of its own here (zero retries, no backoff); repeating is
            // handled by the timer and the triggers above.
            setRetryPolicy(DefaultRetryPolicy(0, 0, 0F))
            volleyController.addRequest(this)
        }
    }
}
