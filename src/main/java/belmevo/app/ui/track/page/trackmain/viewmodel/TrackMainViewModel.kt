/*
 * Backs the track main page, which shows activated and archived track numbers. In onCreate it
 * starts auto-tracking and subscribes to four sources: tracking store changes, filter changes,
 * backend request state and sync state. Each subscription is kept in lifecycleRegistrations. Store
 * and filter changes rebuild both lists through refreshLists, and backend changes recompute
 * isLoading. User actions load the stored model by track number, change and save it, then usually
 * post navigation 10007. Filter picker results that come back through onActivityResult are handed
 * to filterHelper as a JSON string or null.
 */
package belmevo.app.ui.track.page.trackmain.viewmodel

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import com.google.gson.Gson
import java.util.Date
import java.util.HashSet
import belmevo.app.fundamental.Tools.SingleUIEvent
import belmevo.app.fundamental.Tools.lifecycleobserver.LifecycleObservable
import belmevo.app.fundamental.analytics.Logger
import belmevo.app.fundamental.analytics.UiTracker
import belmevo.app.fundamental.analytics.UsageLogger
import belmevo.app.h.resource.BuyerErrorCodeStrings
import belmevo.app.h.resource.V6AppUserStrings
import belmevo.app.trackingdal.TrackingDALRealmManager
import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.BackendTrackManager.BackendTrackProxyManager
import belmevo.app.ui.track.common.utils.TrackNoPendingDelHelper
import belmevo.app.ui.track.dto.TrackMetaInfo
import belmevo.app.ui.track.di.TrackDependencies
import belmevo.app.ui.track.page.trackmain.UrlTrackParser
import belmevo.app.uikit.framework.toolbox.MVVMViewModel

class TrackMainViewModel : MVVMViewModel() {


    /**
     * Every collaborator is taken from the TrackDependencies instance once, when the view model is
     * constructed.
     */
    private val appComponent = TrackDependencies.getInstance()
    private val trackingManager: TrackingDALRealmManager = appComponent.trackingDal
    private val backendTrackManager: BackendTrackProxyManager = appComponent.backendTrackManager
    private val filterHelper = appComponent.trackMainViewModel
    private val pendingDelHelper: TrackNoPendingDelHelper = appComponent.noPendingDelHelper
    private val trackUtils = appComponent.commonUtils
    /**
     * Starts false, and only the backend observer in onCreate changes it. syncFromBackend does
     * nothing while it is true.
     */
    var isLoading =
        SingleUIEvent<Boolean>(
            false
        )
    /**
     * Holds every subscription that onCreate creates, so all of them stay together with this view
     * model.
     */
    private val lifecycleRegistrations: MutableSet<LifecycleObservable.Subscription> =
        HashSet()

    val syncSuccessUIEvent =
        SingleUIEvent<String>()

    val trackNoEvent =
        SingleUIEvent<String>()


    /**
     * Holds the activated track numbers. trackItemList below holds the archived ones. In this
     * class, only refreshLists sets either list.
     */
    var trackNoList =
        ObservableField<List<String>>()
    var trackItemList =
        ObservableField<List<String>>()


    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        appComponent.autoTrackHelper.startTrack()

        trackingManager.changes.observeLifecycle(lifecycle) {
            refreshLists()
        }.run {
            lifecycleRegistrations.add(this)
        }

        filterHelper.filterObservable.observeLifecycle(lifecycle) {
            refreshLists()
        }.run {
            lifecycleRegistrations.add(this)
        }

        backendTrackManager.observable.observeLifecycle(lifecycle) {
            val pendingRequests = backendTrackManager.pendingRequests
            // This is true only when at least one pending request's key still has a stored model.
            // If the only pending requests are for numbers that have since been deleted, the
            // spinner stays off.
            isLoading.send(pendingRequests.isNotEmpty() && pendingRequests.entries.any {
                trackingManager.getModelByTrackNo(it.key) != null
            })
        }.run {
            lifecycleRegistrations.add(this)
        }

        appComponent.syncController.stateObservable.observe(lifecycle) {
            // 1: order sync finished successfully
            if (it.version == 1) {
                // The count is put in place of "{0}" in the success text. For example, 3 archived
                // trackings turn "{0}" into "3". When the count is zero, no message is sent.
                if (it.bundle.archivedTrackings.size > 0) {
                    syncSuccessUIEvent.send(
                        V6AppUserStrings.orderSyncTipsSuccess.text.replace(
                            "{0}", it.bundle.archivedTrackings.size.toString()
                        )
                    )
                }
            }
        }.apply {
            lifecycleRegistrations.add(this)
        }
    }

    override fun checkLaunchArgs(arguments: Bundle, intent: Intent?): Boolean {
        // The url is parsed only when it is present and not empty, and the parser reports through
        // navigationEvent. The base class result is returned in every case.
        arguments.getString("url")?.takeIf { it.isNotEmpty() }?.let {
            UrlTrackParser().parseUrl(it, navigationEvent)
        }
        return super.checkLaunchArgs(arguments, intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than RESULT_OK are ignored, whatever the request code.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // quick filter picker
                20008 -> {
                    // A missing ACTION_TYPE defaults to 0, so nothing is applied. A missing EXTRA
                    // bundle returns early. A missing RESULT reads as 0 and selects "all".
                    if (data?.getIntExtra("ACTION_TYPE", 0) == 1) {
                        when (val result = data?.getBundleExtra("EXTRA")?.getInt("RESULT") ?: return) {
                            // all
                            0 -> {
                                UsageLogger.logActionWithLabel("首页-筛选", "全部")
                                // A null filter clears filtering.
                                filterHelper.updateFilter(null)
                            }
                            // unread
                            1 -> {

                                UsageLogger.logActionWithLabel("首页-筛选", "未读")
                                // Quick filters are passed on as JSON for a TrackMetaInfo with
                                // only type set. Unread, one day and three days use types 1, 2 and
                                // 3.
                                filterHelper.updateFilter(
                                    Gson().toJson(
                                        TrackMetaInfo().apply {
                                            type = 1
                                        }
                                    )
                                )
                            }
                            // one day
                            2 -> {

                                UsageLogger.logActionWithLabel("首页-筛选", "1天")
                                filterHelper.updateFilter(
                                    Gson().toJson(
                                        TrackMetaInfo().apply {
                                            type = 2
                                        }
                                    )
                                )
                            }
                            // three days
                            3 -> {
                                UsageLogger.logActionWithLabel("首页-筛选", "3天")
                                filterHelper.updateFilter(
                                    Gson().toJson(
                                        TrackMetaInfo().apply {
                                            type = 3
                                        }
                                    )
                                )
                            }
                            // open the advanced filter
                            4 -> {
                                // Nothing is applied here. Code 20009 is posted instead, which is
                                // the same code that the advanced-filter result branch below
                                // handles.
                                navigationEvent.postNavigation(20009)
                            }
                            else -> {
                                // Any other result is passed through unchanged as the type. For
                                // example, 5 becomes type 5.
                                filterHelper.updateFilter(
                                    Gson().toJson(
                                        TrackMetaInfo().apply {
                                            type = result
                                        }
                                    )
                                )
                            }
                        }
                    }
                }
                // advanced filter
                20009 -> {
                    UsageLogger.logActionWithLabel("首页-筛选", "高级")
                    // The filter comes from the navigator's advancedFilter, not from the returned
                    // intent data.
                    filterHelper.updateFilter(appComponent.navigator.advancedFilter)
                }

            }

        }
    }

    var tabIndex = 0

    fun syncFromBackend() {
        // This skips a new query while backend requests for stored numbers are still pending.
        if (isLoading.get() == true) return
        val trackNos = trackNoList.get()
        if (trackNos.isNullOrEmpty()) return
        // Only the first 40 numbers are looked up, and numbers with no stored model are dropped.
        // For example, with 55 numbers of which 2 are missing among the first 40, 38 models are
        // queried, yet the event label below records 55.
        backendTrackManager.queryModels(
            trackNoList.get()!!.take(40)
                .map { trackingManager.getModelByTrackNo(it) }
                .filterNotNull()
                .toList())

        UiTracker.trackEvent(
            action = "首页-下拉刷新",
            label = trackNos.size.toString()
        )
    }

    fun toggleTop(trackNo: String?) {
        trackNo?.let {
            val model = trackingManager.getModelByTrackNo(it) ?: return
            // A null or 0 toptimestamp means the number is not pinned. Pinning stores the current
            // epoch milliseconds, and unpinning resets the value to 0.
            if ((model.toptimestamp ?: 0L) == 0L) {
                model.toptimestamp = Date().time
            } else {
                model.toptimestamp = 0L
            }
            // The model is saved before the refresh is posted, so the page reloads with the new
            // pin state.
            trackingManager.insertOrUpdate(
                (model)
            )
            // refresh the main page
            navigationEvent.postNavigation(10007)
        }
    }

    fun reloadAll() {
        // The newest pending-delete entry is removed before the lists are rebuilt.
        pendingDelHelper.removeNewest()
        refreshLists()
    }

    private fun refreshLists() {
        // Both list queries receive true. Activated numbers go to trackNoList and archived numbers
        // go to trackItemList.
        trackNoList.set(trackUtils.listActivatedTrackNos(true))
        trackItemList.set(trackUtils.listArchivedTrackNos(true))
    }

    fun unarchiveTrackNo(trackNo: String?) {
        trackNo?.let {
            val model = trackingManager.getModelByTrackNo(it) ?: return
            val count = trackingManager.unarchivedModels.size
            val max = appComponent.localStore.count
            // Unarchiving is blocked when it would go over the local limit. For example, with
            // count 50 and max 50, 51 > 50 blocks it, and the message shows {0}=50 and {1}=0. If
            // that message text is missing, the method returns without a toast. In both cases the
            // model stays archived.
            if (count + 1 > max) {
                toastEvent.send(
                    BuyerErrorCodeStrings.desc.getTextFor("-11010106")
                        ?.replace(
                            "{0}", count.toString()
                        )
                        ?.replace(
                            "{1}", (max - count).toString()
                        ) ?: return
                )
                return
            }
            // Unarchiving refreshes the update time and clears the archived flag, but leaves the
            // pin and read state unchanged.
            model.latestUpdateTime = Date()
            model.archived = false
            trackingManager.insertOrUpdate(
                model
            )
            navigationEvent.postNavigation(10007)
        }
    }

    fun archiveTrackNo(trackNo: String?) {
        trackNo?.let {
            val model = trackingManager.getModelByTrackNo(it) ?: return
            // Archiving also marks the item as read and unpins it, so an item archived through
            // this path is never left pinned.
            model.latestUpdateTime = Date()
            model.archived = true
            model.hadRead = true
            model.toptimestamp = 0L
            trackingManager.insertOrUpdate((model))
            navigationEvent.postNavigation(10007)
        }
    }

    fun createItemViewModel(
        trackNo: String
    ): TrackMainItemViewModel {
        // Each item view model gets this view model, so its actions can come back to the methods
        // here.
        return TrackMainItemViewModel(trackNo, this)
    }

    fun markPendingDelete(trackNo: String?, from: TrackNoPendingDelHelper.From?) {
        if (trackNo == null) return
        // Numbers with no stored model are ignored. Known numbers are queued, then an empty
        // trackNoEvent is sent, the lists are rebuilt and a refresh is posted.
        trackingManager.getModelByTrackNo(trackNo) ?: return
        pendingDelHelper.enqueue(trackNo, from)
        trackNoEvent.send("")
        refreshLists()
        navigationEvent.postNavigation(10007)
    }

    fun editRemark(trackNo: String?) {
        if (trackNo == null) return
        // If the model has already been removed, the method only logs a debug line and does not
        // navigate.
        trackingManager.getModelByTrackNo(trackNo) ?: run {
            Logger.debug(
                TAG,
                "点击修改别名时单号已被删除(或者标记删除) trackNo:${trackNo} "
            )
            return
        }
        // open the remark editor
        navigationEvent.postNavigationWithObject(
            10003,
            mapOf(
                "trackNo" to trackNo,
                "from" to "首页-更多备注"
            )
        )
    }

    fun cancelPendingDelete() {
        pendingDelHelper.processAll()
    }

    companion object {
        /**
         * Used as the log tag by editRemark.
         */
        private val TAG: String = TrackMainViewModel::class.java.simpleName
    }
}
