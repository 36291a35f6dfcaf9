/*
 * Keeps the state of a preview page for one tracking number. checkLaunchArgs supplies trackNo and
 * carrierId. onCreate then subscribes to the tracking store, the backend query manager and the
 * sync stream, and each event refreshes the matching field. trackRequest and trackCache compute
 * lazily from trackingModel, so every write to the model is followed by a refresh of the cache
 * that reads it. User actions post numeric targets on navigationEvent instead of navigating
 * directly.
 */
package belmevo.app.ui.track.page.trackpreview.viewmodel

import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import kotlin.collections.setOf
import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.BackendTrackManager.BackendTrackProxyManager
import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.BackendTrackManager.TrackingEntry
import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.model.TrackResult
import belmevo.app.fundamental.Tools.lifecycleobserver.LifecycleObservable
import belmevo.app.trackingdal.TrackingDALModel
import belmevo.app.trackingdal.TrackingDALRealmManager
import belmevo.app.ui.track.di.TrackDependencies
import belmevo.app.ui.track.display.filteredCarrierIds
import belmevo.app.ui.track.display.parseTrackResult
import belmevo.app.ui.track.preview.ext.TrackPageState
import belmevo.app.uikit.framework.toolbox.InstanceUtils
import belmevo.app.uikit.framework.toolbox.MVVMViewModel
import belmevo.app.uikit.utils.CacheField
import belmevo.app.uikit.utils.navigation.NavigationEvent

/**
 * 物流运输显示页的 ViewModel
 *
 */
class TrackCarrierPreviewViewModel : MVVMViewModel(), TrackPageState {

    @InstanceUtils.InstanceStateField
    private var trackNo: String? = null

    /**
     * After checkLaunchArgs this holds the bundle int, which is 0 when the key is absent, so it is
     * null only if the arguments were never checked.
     */
    @InstanceUtils.InstanceStateField
    private var carrierId: Int? = null

    private val dependencies = TrackDependencies.getInstance()
    private val trackingDal: TrackingDALRealmManager = dependencies.trackingDal
    private val backendManager: BackendTrackProxyManager = dependencies.backendTrackManager

    private val observables: MutableSet<LifecycleObservable.Subscription> = mutableSetOf()

    @JvmField
    val trackingModel = ObservableField<TrackingDALModel>()

    override fun getTrackingModel(): ObservableField<TrackingDALModel> = trackingModel

    @JvmField
    val trackRequest: CacheField<TrackingEntry?> = object : CacheField<TrackingEntry?>() {
        // Looks up the in-flight entry by the current model's trackNo. It is null with no model or
        // no pending entry, and it is recomputed only when refresh is called from the backend
        // subscription.
        override fun fetchValue(): TrackingEntry? {
            val model = trackingModel.get() ?: return null
            return backendManager.pendingRequests[model.trackNo]
        }
    }

    @JvmField
    val trackCache: CacheField<TrackResult?> = object : CacheField<TrackResult?>() {
        // Parses the stored model into a TrackResult; onCreate refreshes it after every model
        // write.
        override fun fetchValue(): TrackResult? {
            val model = trackingModel.get() ?: return null
            return model.parseTrackResult()
        }
    }

    @JvmField
    val extraInfo: CacheField<Map<String, String>?> = object : CacheField<Map<String, String>?>() {
        override fun fetchValue(): Map<String, String>? {
            return null
        }
    }

    /**
     * 触发物流询问。
     */
    fun refreshCarrier() {
        // Reads the first filtered carrier from the store, not from trackingModel. With none,
        // nothing is recorded or queried; otherwise the carrier is saved, marked as latest and
        // queried.
        val firstCarrier = getFirstCarrierId() ?: return

        // 取值成功后，把省略的carrierId补上
        this.carrierId = firstCarrier

        // 设置新的物流商
        dependencies.navigator.addLatestCarrier(firstCarrier)

        // 开启物流询问
        backendManager.queryItem(TrackingEntry(trackNo, firstCarrier, 0, true))
    }

    override fun getNavigationEvent(): NavigationEvent {
        return navigationEvent
    }

    /**
     * Null when the store has no model for trackNo, when its filtered list is null, or when that
     * list is empty.
     */
    fun getFirstCarrierId(): Int? {
        val model = trackingDal.getModelByTrackNo(trackNo)
        if (model != null) {
            val filteredCarrierIds = model.filteredCarrierIds
            if (filteredCarrierIds != null) {
                return filteredCarrierIds.firstOrNull()
            }
        }
        return null
    }

    val carrierIds = mutableSetOf<Int>()

    /**
     * All three subscriptions are tied to the lifecycle. The initial model is loaded last, from
     * the store, and trackCache is refreshed right after so the first parse sees it.
     */
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)

        // 监听数据库，确保数据在删除时导航
        observables += trackingDal.changes
            .observeLifecycle(lifecycle) {
                // Every store change re-reads the record, and once it is gone, target 20002 is
                // posted.
                val data = trackingDal.getModelByTrackNo(trackNo)
                if (data == null) {
                    navigationEvent.postNavigation(20002)
                }
            }

        // 监听查询事件，用于刷新查询状态
        observables += backendManager.observable.observeLifecycle(lifecycle) {
            trackRequest.refresh()
        }

        // 订阅更新数据
        observables += dependencies.backendTrackSync.previewDataObservable.observe(lifecycle) {
            // The model is set first and the cache refreshed second, so trackCache parses the
            // newly emitted model rather than the previous one.
            trackingModel.set(it)
            trackCache.refresh()
        }

        // 显示第一个物流商
        carrierId?.let { carrier ->
            dependencies.navigator.addLatestCarrier(carrier)
            backendManager.queryItem(TrackingEntry(trackNo, carrier, 0, true))
        }

        trackingModel.set(trackingDal.getModelByTrackNo(trackNo))
        trackCache.refresh()
    }

    override fun checkLaunchArgs(argument: Bundle, intent: Intent?): Boolean {
        // Without trackNo the launch is rejected and the base check is skipped.
        trackNo = argument.getString("trackNo") ?: return false
        carrierId = argument.getInt("KEY_CARRIER_ID")
        return super.checkLaunchArgs(argument, intent)
    }

    fun showDetail() {
        navigationEvent.postNavigationWithObject(20003, bundleOf("trackNo" to trackNo))
    }

    fun requestTrack() {
        // Cancels the backend query for this trackNo; nothing happens while trackNo is null.
        trackNo?.let { backendManager.cancelQuery(setOf(it)) }
    }

    fun navigateToCarrier() {
        // Uses the same keys that checkLaunchArgs reads.
        navigationEvent.postNavigationWithObject(
            20001,
            bundleOf(
                "KEY_CARRIER_ID" to carrierId,
                "trackNo" to trackNo
            )
        )
    }

    /**
     * The cast only narrows the declared type argument: the same field object is returned, and its
     * value can still be null.
     */
    override fun getTrackCache(): CacheField<TrackResult> = trackCache as CacheField<TrackResult>

    override fun getExtraInfo(): CacheField<Map<String, String>> = extraInfo as CacheField<Map<String, String>>

    companion object {
        private val className = TrackCarrierPreviewViewModel::class.java.name
    }
}
