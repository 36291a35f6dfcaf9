/*
 * Keeps the set of tracking numbers under query, starts query proxies for them, matches replies
 * back to the requests, writes outcomes through TrackingUpdater and sends BackendTrackResponse
 * notifications to observers. pendingItems (keyed by number) and activeProxies are the shared
 * state: startQuery fills them, onResult and cancelQuery drain them, removeFinishedProxies drops
 * proxies that no longer cover a pending entry, and stopQuery clears both. queryState moves
 * between 1, 999 and -100, or takes a proxy's error code after a failed query.
 */
package belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.BackendTrackManager

import android.content.Intent
import java.util.HashSet
import java.util.LinkedHashMap
import belmevo.app.captcha.CaptchaActivity
import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.BackendTrackConfiguration
import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.BackendTrackQuery
import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.TrackResultCallback
import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.model.BackendTrackResponseItem
import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.model.TrackNumberInfo
import belmevo.app.fundamental.NetworkCommunication.NetworkClient
import belmevo.app.fundamental.Tools.ThreadUtil
import belmevo.app.fundamental.Tools.lifecycleobserver.LifecycleNotifier
import belmevo.app.fundamental.Tools.lifecycleobserver.LifecycleObservable
import belmevo.app.fundamental.analytics.Logger
import belmevo.app.fundamental.contextutil.AppContext2
import belmevo.app.trackingdal.TrackingDALModel
import belmevo.app.trackingdal.TrackingDALRealmManager

class BackendTrackProxyManager
/**
 * ctor 依赖注入用
 */
internal constructor(
  private val trackingManager:
  TrackingDALRealmManager,
  private val proxyFactory: CoreRequestFactory,
  private val backendTrackRecordWriter: TrackingUpdater,
  private val backendTrackGrouper: BackendTrackFilter
) : TrackResultCallback {
  companion object {
    private val TAG = BackendTrackProxyManager::class.java.name
  }

  // The identity lambda as grouper means startQuery uses its input set unchanged.
  constructor(
    volleyController: NetworkClient,
    trackingManager: TrackingDALRealmManager,
    trackRecordWriter: TrackingUpdater,
    configuration: BackendTrackConfiguration
  )
    : this(
    trackingManager,
    CoreRequestFactory(
      volleyController,
      ThreadUtil.defaultExecutor(),
      configuration
    ),
    trackRecordWriter,
    backendTrackGrouper = { it }
  )

  //region Observable

  private val sender =
    LifecycleNotifier<BackendTrackResponse>()
  /**
   * 当服务的查询状态发生改变时通知
   */
  val observable: LifecycleObservable<BackendTrackResponse>
    get() = sender.observable
  //endregion

  /**
   * 当前正在执行的Proxy
   */
  private val activeProxies = HashSet<BackendTrackQuery>()
  /**
   * 当前的查询状态 999：查询全部结束，1：查询中，-100：已停止
   */
  var queryState: Int = 999
    // Only this class changes the state; BackendTrackAutoHelper reads it to decide when to start.
    private set
  /**
   * 当前全部的请求 Key=单号， value=请求的信息
   */
  private val pendingItems = LinkedHashMap<String, TrackingEntry>()

  /**
   * 当前全部请求的副本
   */
  val pendingRequests: HashMap<String, TrackingEntry>
    get() = HashMap(pendingItems)

  // A proxy stays only while some number in its pendingByNo is still pending with the same carrier
  // and service codes (compared as strings). For example, a number that is queried again with
  // another carrier no longer keeps its old proxy alive. The list is copied because activeProxies
  // is changed inside the loop.
  private fun removeFinishedProxies() {
    //移除没有Request的Proxy
    val proxies = ArrayList(activeProxies)
    for (i in proxies) {
      if (!i.pendingByNo.values.any {
          val itemModel = pendingItems[it.number]
          itemModel != null &&
            itemModel.carrierId.toString() == it.firstCarrierCode &&
            itemModel.serviceId.toString() == it.secondCarrierCode
        }
      ) {
        // 如果已经没有此Proxy的Pending Track，就没有必要留。
        i.reset()
        activeProxies.remove(i)
      }
    }

    // 如果所有的Proxy的查询履历都是已完了，但是pendingItems里面仍有数据的话，记录日志
    if (activeProxies.isEmpty() && pendingItems.isNotEmpty()) {
      Logger.warn(TAG, "所有Proxy查询结束但仍有正在查询的model")
    }
  }

  /**
   * The numbers answered -8 after a captcha dialog opened for others; null when none is showing
   */
  private var captchaTrackNos: LinkedHashSet<String>? = null

  /**
   * The captcha dialog closed (passed or cancelled): returns the numbers that waited on it beside its own
   */
  fun captchaClosed(): List<String> = ArrayList(captchaTrackNos ?: emptySet<String>()).also { captchaTrackNos = null }

  // All pending numbers, not only the failing proxy's, are written with the error status and an
  // empty item. This, and the captcha list, must be taken before stopQuery clears pendingItems.
  // stopQuery sets -100, which the error code then overwrites.
  private fun restartQuery(status: Int) {
    val emptyItems = pendingItems.keys.map {
      BackendTrackResponseItem().apply { trackNo = it }
    }
    val result = backendTrackRecordWriter.updateTrackings(
      status, emptyItems,
      pendingItems
    )
    // -8: the tracking firewall asks for a captcha; its dialog queries the waiting numbers again.
    // While one is showing, a further -8 only adds its numbers to those waiting.
    if (status == -8) captchaTrackNos?.addAll(pendingItems.keys) ?: run {
      captchaTrackNos = LinkedHashSet()
      AppContext2.context.startActivity(
        Intent(AppContext2.context, CaptchaActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
          .putStringArrayListExtra("CaptchaTrackNoList", ArrayList(pendingItems.keys))
      )
    }

    stopQuery()
    queryState = status
    sender.notifyObservers(BackendTrackResponse(-1, status, result, null))
  }

  /**
   * 查询回调
   */
  override fun onResult(
    proxy: BackendTrackQuery,
    list: List<BackendTrackResponseItem>?,
    exception: Exception?
  ) {
    Logger.info(
      TAG,
      "查询回调调用 返回结果:%s",
      list
    )
    // 如果有错误、就重开
    if (proxy.resultCode <= 0) {
      restartQuery(status = proxy.resultCode)
      return
    }
    //结果在list中

    // 将返回结果与请求匹配，公司代码一致的结果才有效
    val validResponse = ArrayList<BackendTrackResponseItem>()
    val trackingEntryMap = LinkedHashMap<String, TrackingEntry>()
    // A reply counts only if its number is still pending and the pending carrier texts equal the
    // codes the proxy recorded for it. Other replies are dropped and their numbers stay pending.
    list?.forEach { response ->
      val trackNo = response.trackNo
      val recordForTheTrackNo = proxy.resultsByNo[trackNo]
      val itemModel = pendingItems[trackNo] ?: return@forEach
      if (itemModel.carrierIdText == recordForTheTrackNo?.firstCarrierCode &&
        itemModel.serviceIdText == recordForTheTrackNo?.secondCarrierCode
      ) {
        trackingEntryMap[trackNo] = itemModel
        pendingItems.remove(trackNo)
        validResponse.add(response)
      }
    }
    removeFinishedProxies()
    val end =
      if (pendingItems.isEmpty()) {
        999
      } else {
        1
      }
    this.queryState = end

    // Progress without any matching reply keeps state 1 and writes and notifies nothing.
    if (end == 1 && validResponse.isEmpty()) {
      /**
       * 查询还没有结束且没有有效结果时，
       * 不执行更新资料库，也不通知给观测人。
       */
      return
    }

    // The notification status is 1 while numbers remain and 2 once none are pending.
    val status = when (end) {
      1 -> 1
      else -> 2
    }

    val result = backendTrackRecordWriter.updateTrackings(end, validResponse, trackingEntryMap)
    sender.notifyObservers(
      BackendTrackResponse(
        status,
        end,
        result,
        exception
      )
    )
  }

  /**
   * 停止正在执行的请求
   */
  fun cancelQuery(trackNos: Set<String>) {
    // Only numbers that are currently pending are cancelled, and unknown numbers are ignored. The
    // state becomes -100 when nothing is left to query, and otherwise stays at 1.
    Logger.info(
      TAG, "取消查询 单号:%s",
      trackNos
    )
    val map = LinkedHashMap<String, TrackingEntry>()
    trackNos.mapNotNull { pendingItems[it] }.forEach { value ->
      pendingItems.remove(value.trackNo)
      map.put(value.trackNo, value)
    }

    // 说明没有什么request被cancel掉，不用继续处理了。
    if (map.isEmpty()) {
      return
    }

    removeFinishedProxies()

    queryState =
      if (pendingItems.isEmpty()) -100
      else 1
    val emptyItems = map.keys.map {
      BackendTrackResponseItem().apply { trackNo = it }
    }
    // The empty items are the cancelled numbers, and map holds their entries.
    val responses = backendTrackRecordWriter.updateTrackings(
      -100,
      emptyItems, map
    )

    sender.notifyObservers(
      BackendTrackResponse(
        -2,
        -100, responses, null
      )
    )
  }

  /**
   * 发起查询
   */
  fun startQuery(inputSet: Set<TrackingEntry>) {
    // An oversized set is dropped as a whole, with no state change and no notification.
    if (inputSet.size > 40) {
      Logger.warn(TAG,"请求数量超过限制")
      return
    }
    val itemModels = backendTrackGrouper.filter(inputSet)
    val requestItemSet = HashSet(itemModels)
    itemModels.forEach { newRequestItem ->
      val trackNo = newRequestItem.trackNo
      val cachedRequestItemModel = pendingItems[trackNo]

      // A repeat with the same carriers is left out of the new request and stays pending under its
      // earlier proxy. A repeat with different carriers replaces the pending entry, so the old
      // proxy's reply no longer matches.
      if (cachedRequestItemModel != null) {
        if (newRequestItem.carrierId == cachedRequestItemModel.carrierId &&
          newRequestItem.serviceId == cachedRequestItemModel.serviceId
        ) {
          // 相同的请求，不要新建request
          requestItemSet.remove(newRequestItem)
          return@forEach
        }
        // 用户选择了其他的公司，新的查询取代旧的
        pendingItems.remove(trackNo)
      }
      val realTrackNoModel = trackingManager.getModelByTrackNo(newRequestItem.trackNo)
      // Only numbers that exist in the database are queried, and preview queries (flagged), whose
      // answers are shown and not stored.
      if (realTrackNoModel == null) {
        // A flagged number is stored as pending and stays in requestItemSet, so it is queried even
        // though it has no database record.
        if (newRequestItem.isFlagged) {
          pendingItems[trackNo] = newRequestItem
          return@forEach
        }
        // 该单号未保存，不查询
        requestItemSet.remove(newRequestItem)
        return@forEach
      }
      // 标记公司代码是否与数据库中的不同
      newRequestItem.let {
        it.isSelected = it.carrierId != realTrackNoModel.firstCarrier
        it.isExpanded = it.serviceId != realTrackNoModel.secondCarrier
      }
      pendingItems[trackNo] = newRequestItem
    }

    Logger.info(TAG, "启动查询 请求单号:%s 启动单号:%s", inputSet, requestItemSet)

    if (requestItemSet.isNotEmpty()) {
      // One proxy covers all new numbers of this call, and it is named by the set's text.
      val backendTrackQuery = proxyFactory.createRequest(requestItemSet.toString(), this)
      val requests = requestItemSet.map { item ->
        TrackNumberInfo(item.trackNo, item.carrierIdText, item.serviceIdText)
      }
      // 发起查询请求
      backendTrackQuery.query(requests)
      //把request输入的proxy加入数组。
      activeProxies.add(backendTrackQuery)
    }

    //删除不用的Proxy
    removeFinishedProxies()

    //如果还有还没处理完的request,状态变成正在处理
    if (pendingItems.isNotEmpty()) {
      // With nothing pending, the state stays as it was, for example 999 or -100.
      queryState = 1
    }

    //使用新请求的单号，输出现在还没存档的数据给观测者
    if (requestItemSet.isNotEmpty()) {
      // 找到此次要查询的全部单号的数据库状态
      val response = requestItemSet
        .mapNotNull { itemModel -> trackingManager.getModelByTrackNo(itemModel.trackNo) }
        .toList()
      // Status 0 carries the current database models of the newly requested numbers. Flagged
      // numbers without a record contribute nothing.
      sender.notifyObservers(
        BackendTrackResponse(
          0,
          queryState, response, null
        )
      )
    }
  }

  /**
   * 开始查询
   */
  fun queryItem(itemModel: TrackingEntry) {
    startQuery(setOf(itemModel))
  }

  // Models become entries with their stored carriers, so more than 40 models are rejected by
  // startQuery.
  fun queryModels(modelList: List<TrackingDALModel>) {
    startQuery(modelList.map{ TrackingEntry(it.trackNo, it.firstCarrier, it.secondCarrier)}.toSet())
  }

  /**
   * 中止所有查询
   */
  fun stopQuery() {
    // Sends no notification of its own. restartQuery notifies right after calling it.
    Logger.info(
      TAG, "停止查询"
    )
    pendingItems.clear()
    activeProxies.forEach {
      it.reset()
    }
    activeProxies.clear()
    queryState = -100
  }
}
