/*
 * Runs one tracking query as a polling loop. query seeds pendingByNo and sends the first round,
 * and each response removes the numbers whose delay is 0 and posts pollRunnable for the rest. The
 * loop ends when nothing is pending, on a return code other than 1, on a network error, or once
 * config.totalTimeout has passed. Cursor, timing, counters and the in-flight request are shared
 * across rounds, which is why query calls reset first.
 */
package belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core

import android.os.Handler
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Response
import com.android.volley.VolleyError
import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.model.BackendTrackRequest
import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.model.BackendTrackResponse
import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.model.BackendTrackResponseItem
import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.model.TrackNumberInfo
import belmevo.app.fundamental.NetworkCommunication.NetworkClient
import belmevo.app.fundamental.NetworkCommunication.request.JsonRequest
import belmevo.app.fundamental.analytics.LogHelper
import belmevo.app.fundamental.analytics.Logger
import belmevo.app.fundamental.analytics.Statistics

class BackendTrackQuery(
    private val volleyTag: String,
    mHandler: Handler,
    private val volleyController: NetworkClient,
    private val callback: TrackResultCallback,
    private val config: BackendTrackConfiguration,
) {

    companion object {
        private val TAG = BackendTrackQuery::class.java.name
    }

    // 本次查询的开始时间（毫秒时间戳）
    private var startTime = 0L

    // 当前正在执行的网络请求（用于取消）
    private var currentRequest: JsonRequest<*>? = null

    // 用于安排轮询的Handler
    private val handler = mHandler

    // 本次查询的全部单号，key=单号
    val resultsByNo = hashMapOf<String, TrackNumberInfo>()

    /**
     * 当前轮询中需要继续请求的单号
     *
     * 初始内容：
     *  - 本次查询的全部单号（query(...) 传入的所有 trackNo）
     *
     * 动态变化：
     *  - 某一轮响应回来后，data 里 delay == 0 的单号被移除
     *  - 为剩下的单号发起下一轮请求
     *
     * 用途：
     *  - 决定“下一轮轮询要查哪些运单”
     *  - 当集合为空时，表示没有需要继续轮询的单号，查询结束
     */
    val pendingByNo = hashMapOf<String, TrackNumberInfo>() //待查询单号

    // 服务器返回的游标，用于下次请求
    private var cursor = ""

    //最终结果代码
    var resultCode = 999
        /**
         * Set to -100 by reset and 1 by query, then to the server code or a resolved error code by
         * the handlers, and to 999 when polling finishes with nothing pending.
         */
        private set

    // 延迟任务，用来触发轮询
    private val pollRunnable = Runnable {
        sendRequest()
    }

    // 下次轮询间隔（秒）
    private var pollDelaySeconds = 1.0

    // ==== Volley 请求回调 ====
    private val errorListener = Response.ErrorListener { error ->
        handleError(error)
    }

    private val responseListener = Response.Listener<BackendTrackResponse> { response ->
        handleResponse(response)
    }

    /**
     * 构建并发送一次查询请求
     *
     * 请求的数据来源：
     * - cursor：
     *    上一轮返回的游标
     *
     * - TrackNumberInfoList：
     *    本轮需要查询的运单信息。
     *    由 pendingByNo 提供
     */
    private fun sendRequest() {
        // The timeout is checked only when a round is about to be sent, against startTime from
        // query, and it is reported through handleError like a network failure.
        if (System.currentTimeMillis() - startTime > config.totalTimeout) {
            handleError(BackendTrackTimeoutError())
            return
        }
        // Counts the rounds sent since the last reset; it becomes the sample value recorded when
        // polling completes.
        requestCount++
        val json =
            BackendTrackRequest(
                cursor,
                ArrayList(pendingByNo.values),
            ).toJson2()
        Logger.info(TAG, "开启请求,后台查询请求json为 %s", json)

        // Uses config.requestClass through reflection with exactly these six parameter types; any
        // failure, such as no matching constructor, is logged and a plain JsonRequest with the
        // same arguments is built instead.
        val request: JsonRequest<BackendTrackResponse> = try {
            // 优先使用配置的类构造（规定构造参数：url, name, clazz, jsonBody, errListener, respListener）
            val ctor = config.requestClass.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Class::class.java,
                String::class.java,
                Response.ErrorListener::class.java,
                Response.Listener::class.java
            )
            @Suppress("UNCHECKED_CAST")
            ctor.newInstance(
                TrackApiEndpoint.TRACK_URL.concatToString(),
                "查询请求",
                BackendTrackResponse::class.java,
                json, errorListener,
                responseListener
            ) as JsonRequest<BackendTrackResponse>
        } catch (e: Exception) {
            Logger.error(TAG, "实例化请求出错：$e")
            //使用默认请求类
            JsonRequest(
                TrackApiEndpoint.TRACK_URL.concatToString(),
                "查询请求",
                BackendTrackResponse::class.java,
                json,
                errorListener,
                responseListener
            )
        }
        // Kept so reset can cancel a round still in flight; both handlers clear it once the round
        // answers.
        currentRequest = request
        // A backoff multiplier of 0 keeps every retry's timeout at config.requestTimeout instead
        // of growing it.
        request.setRetryPolicy(
            DefaultRetryPolicy(
                config.requestTimeout,
                config.requestRetryCount,
                0f
            )
        )
        volleyController.addRequest(request, volleyTag)
    }

    /**
     * 请求失败处理
     */
    private fun handleError(error: VolleyError) {
        Logger.info(TAG, "后台查询请求失败 %s", error)
        currentRequest = null
        resultCode = NetworkErrorResolver.resolveErrorCode(error)
        // An error ends the query because no further round is posted; the callback gets null
        // results with the error.
        callback.onResult(this, null, error)
        Statistics.recordUsageWithValue("查询", "查询失败", error.toString())
    }

    /**
     * 请求成功处理
     *
     */
    private fun handleResponse(response: BackendTrackResponse) {
        Logger.info(TAG, "后台请求查询成功")
        currentRequest = null
        resultCode = response.getReturnCode()
        // Any code other than 1 also ends polling, with null results and a null error, so callers
        // can only tell it from a network failure by resultCode.
        if (resultCode != 1) {
            Logger.info(TAG, "后台请求查询出现异常,异常代码为:$resultCode")
            Statistics.recordUsageWithValue("查询", "查询失败", "code:$resultCode")
            callback.onResult(this, null, null)
            return
        }

        // 更新游标，供下次请求使用
        cursor = response.group

        // 本轮已返回结果
        val responseItems = response.data
        // 待通知回调的运单信息
        val trackInfos = mutableListOf<BackendTrackResponseItem>()

        // 最小延迟时间
        var minDelay = 0.0
        // 遍历返回结果
        responseItems.forEach { item ->
            when (item.delay) {
                // 已返回数据的单号将不再查询
                0 -> {
                    trackInfos.add(item)
                    // pendingByNo is keyed by TrackNumberInfo.number, so a number stops being
                    // polled only if the server echoes the same string in trackNo.
                    pendingByNo.remove(item.trackNo)
                }

                // 找出所有有最小值的的轮询时间
                else -> {
                    // Keeps the smallest positive delay; negative delays are ignored, and a
                    // minDelay of 0 means none has been found yet.
                    if (item.delay > 0 && (minDelay == 0.0 || item.delay < minDelay)) {
                        minDelay = item.delay.toDouble()
                    }
                }
            }
        }
        // 0表示没有新的未完成的单号，不更新轮询时间
        if (minDelay != 0.0) {   // 按倍数调整轮询间隔
            // Example: a smallest delay of 4 with a factor of 0.5 gives 2.0 s, posted as 2000 ms,
            // while a factor of 0.2 gives 0.8 s, which is raised to 1.0 s. If no item had a
            // positive delay, the previous interval is reused.
            pollDelaySeconds = minDelay * config.factor
            // 最小时间限制在1s以上，防止过于频繁的查询
            pollDelaySeconds = if (pollDelaySeconds > 1.0) pollDelaySeconds else 1.0
        }
        // 如果有待查询单号，安排下次轮询
        if (pendingByNo.isNotEmpty()) {
            handler.postDelayed(pollRunnable, (pollDelaySeconds * 1000).toLong())
        } else {
            resultCode = 999
            Logger.info(TAG, "后台查询请求结束")
            Statistics.recordSample("查询", "查询成功", "数值为查询模块完整请求所需请求个数", requestCount.toLong(), 1)
        }

        // A round with no finished numbers does not call back.
        if(trackInfos.size == 0) return
        //更新数据
        callback.onResult(this, trackInfos, null)

    }

    /**
     * Removing pollRunnable and cancelling currentRequest keep rounds of an earlier query from
     * changing the state of the next one.
     */
    fun reset() {
        Logger.info(TAG,"后台查询请求服务重置")

        //游标（上一次服务器分组信息）
        cursor = ""
        //结果代码
        resultCode = -100
        //轮询间隔
        pollDelaySeconds = 1.0
        //查询开始时间
        startTime = 0L
        //数据缓存
        resultsByNo.clear()
        //待查询单号缓存
        pendingByNo.clear()
        //终止轮询动作
        handler.removeCallbacks(pollRunnable)
        //终止请求
        currentRequest?.cancel()
        //请求次数
        requestCount = 0
    }

    private var requestCount = 0
    /**
     * An empty list only logs and returns, so any running query continues. Duplicate numbers
     * collapse to the last entry in both maps.
     */
    fun query(list: List<TrackNumberInfo>) {
        Logger.info(TAG, "调用查询方法，查询单号为：${list.toTypedArray().contentToString()}")
        if (list.isEmpty()) {
            Logger.error(TAG, "list为空 %s", LogHelper.callerInfo())
            return
        }
        reset()
        // 记录开始时间
        startTime = System.currentTimeMillis()
        resultCode = 1
        list.forEach {
            resultsByNo[it.number] = it
            //初始化待查询单号
            pendingByNo[it.number] = it
        }
        sendRequest()
    }
}
