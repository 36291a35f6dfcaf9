/*
 * Chooses tracking records that are due for a refresh and starts an automatic query for them
 * through the proxy manager. The init block subscribes to the manager's observable, so any
 * notification that finds queryState at 999 (all queries finished) runs startTrack again.
 * startTrack gives way while any request is pending, then filters the unarchived models by three
 * staleness rules, caps the batch at 40 and passes it to startQuery.
 */
package belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.BackendTrackManager

import java.util.Date
import belmevo.app.fundamental.analytics.Logger
import belmevo.app.trackingdal.TrackingDALModel
import belmevo.app.trackingdal.TrackingDALRealmManager

internal class BackendTrackAutoHelper(
  private val backendTrackManager: BackendTrackProxyManager,
  private val realmManager: TrackingDALRealmManager
) {
  object HourUnit

  init {
    backendTrackManager.observable.addObserver {
      // 当查询状态发生变化时调用，全部查询结束后开始自动查询
      if (this.backendTrackManager.queryState == 999) {
        startTrack()
      }
    }
  }

  /**
   * hourUnit is ignored and number is read as hours, so 0.5 gives the current time minus 1,800,000
   * ms.
   */
  private fun dateHoursAgo(number: Number, hourUnit: HourUnit): Date {
    return Date((System.currentTimeMillis() - number.toDouble() * 60 * 60 * 1000).toLong())
  }

  /**
   * 开始自动查询，注意：如果有手动查询在进行，查询会被忽略
   */
  fun startTrack() {
    if (backendTrackManager.pendingRequests.isNotEmpty()) {
      // 当有手动查询在进行时，跳过该次查询，等待下次查询。
      return
    }
    Logger.info(TAG, "服务启动，开始查找单号")
    // A model with no latestTrackTime passes this rule and predicate2, because the null check
    // falls back to true.
    val predicate1: (TrackingDALModel) -> Boolean = {
      it.packageState == 0
        && it.latestTrackTime?.before(dateHoursAgo(0.5, HourUnit)) ?: true
    }
    val predicate2: (TrackingDALModel) -> Boolean = {
      (it.trackRet == null || it.trackRet != 1)
        && it.latestTrackTime?.before(dateHoursAgo(0.5, HourUnit)) ?: true
    }
    // Here a missing latestTrackTime falls back to false, so only models tracked more than 5 hours
    // ago qualify.
    val predicate3: (TrackingDALModel) -> Boolean = {
      (it.trackResult?.length ?: 0) > 0 && (it.latestTrackTime?.before(
        dateHoursAgo(
          5,
          HourUnit
        )
      ) ?: false)
    }

    // Taking 40 matches startQuery, which rejects a whole set larger than 40.
    val pendingModels = realmManager.unarchivedModels
      .asSequence()
      .filterNotNull()
      .filter { predicate1(it) || predicate2(it) || predicate3(it) }
      .take(40)
      .map { TrackingEntry(it.trackNo, it.firstCarrier, it.secondCarrier) }
      .toSet()

    if (pendingModels.isEmpty()) {
      Logger.info(TAG, "没有符合的单号，服务结束")
      return
    }
    Logger.info(
      TAG,
      "本次查询${pendingModels.size}张单号。${pendingModels.map { it.trackNo }}"
    )
    backendTrackManager.startQuery(pendingModels)
  }

  companion object {
    private val TAG: String = BackendTrackAutoHelper::class.java.simpleName
  }
}
