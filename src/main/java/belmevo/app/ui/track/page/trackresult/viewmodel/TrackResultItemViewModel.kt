/*
 * Holds the state of one tracking number on the track result page and the actions a user can take
 * on it. On construction the stored model is loaded, then reloaded whenever the tracking data
 * layer reports a change. Derived values (the pending backend request, translations, carrier ids
 * and the parsed result) are CacheField objects computed from the current model by fetchValue.
 * Observers bound to the parent's lifecycle refresh each of them when its source changes. Actions
 * write updated models back through the data layer and report through the parent's navigation and
 * toast events.
 */
package belmevo.app.ui.track.page.trackresult.viewmodel

import androidx.databinding.ObservableField
import java.util.Date
import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.BackendTrackManager.BackendTrackProxyManager
import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.BackendTrackManager.TrackingEntry
import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.model.TrackResult
import belmevo.app.commonbusinesslayer.translate.cache.TranslateManager
import belmevo.app.fundamental.Tools.lifecycleobserver.LifecycleObservable
import belmevo.app.h.resource.BuyerErrorCodeStrings
import belmevo.app.trackingdal.TrackingDALModel
import belmevo.app.trackingdal.TrackingDALRealmManager
import belmevo.app.ui.track.display.filteredCarrierIds
import belmevo.app.ui.track.display.parseTrackResult
import belmevo.app.ui.track.di.TrackDependencies
import belmevo.app.ui.track.preview.ext.TrackPageState
import belmevo.app.uikit.utils.CacheField
import belmevo.app.uikit.utils.navigation.NavigationEvent

class TrackResultItemViewModel(
        /**
         * 父控件viewmodel
         */
        val parentViewModel: TrackResultViewModel,
        /**
         * 这条ViewModel对应的运单号
         */
        val trackNo: String
) : TrackPageState {

    companion object {
        private val TAG = TrackResultItemViewModel::class.java.name
    }

    private val component = TrackDependencies.getInstance()
    private val realmManager: TrackingDALRealmManager = component.trackingDal
    private val backendManager: BackendTrackProxyManager = component.backendTrackManager
    private val translateService: TranslateManager = component.dataRepository
    private val observerHandles = mutableSetOf<LifecycleObservable.Subscription>()
    private val recordModel = ObservableField<TrackingDALModel>()
    /**
     * Set only by the preview data observable in init, so it is separate from the stored model.
     */
    @JvmField
    val previewModel = ObservableField<TrackingDALModel>()

    /**
     * This is the same ObservableField instance as recordModel, so anything observing
     * trackingModel sees every set call init makes on recordModel.
     */
    @JvmField
    val trackingModel: ObservableField<TrackingDALModel> = recordModel

    override fun getTrackingModel(): ObservableField<TrackingDALModel> = trackingModel

    /**
     * Looks up the backend's pending request for the current model's number, giving null when no
     * model is loaded or no request is pending.
     */
    private val trackRecord = object : CacheField<TrackingEntry>() {
        override fun fetchValue(): TrackingEntry? {
            return trackingModel.get()?.let { model -> backendManager.pendingRequests[model.trackNo] }
        }
    }
    fun getTrackRecord() = trackRecord

    /**
     * Completed translations for the current model; they are refreshed on record changes and on
     * translation-cache changes.
     */
    private val translateResult = object : CacheField<Map<String, String>>() {
        override fun fetchValue(): Map<String, String>? {
            return trackingModel.get()?.let { model -> translateService.getCompletedTranslation(model) }
        }
    }

    @JvmField
    val extraInfo: CacheField<Map<String, String>> = translateResult

    override fun getExtraInfo(): CacheField<Map<String, String>> = extraInfo

    /**
     * Item actions post to the parent's event, so navigation is handled at the parent's level.
     */
    override fun getNavigationEvent(): NavigationEvent = parentViewModel.navigationEvent

    /**
     * Yields an empty list, not null, when no model is loaded.
     */
    private val multipleCarrier = object : CacheField<List<Int>>() {
        override fun fetchValue(): List<Int> {
            return trackingModel.get()?.filteredCarrierIds ?: listOf()
        }
    }
    fun getMultipleCarrier() = multipleCarrier

    private val trackRequest = object : CacheField<TrackResult>() {
        override fun fetchValue(): TrackResult? {
            return trackingModel.get()?.parseTrackResult()
        }
    }
    @JvmField
    val trackCache: CacheField<TrackResult> = trackRequest

    override fun getTrackCache(): CacheField<TrackResult> = trackCache

    init {
        // Initial load before any observer fires; if no record exists for the number the field
        // stays null.
        recordModel.set(realmManager.getModelByTrackNo(trackNo))
        val lifeCycle = parentViewModel.lifecycle

        //观察运单数据变化
        observerHandles += realmManager.changes.observeLifecycle(lifeCycle) {
            //触发更新数据的自增更新
            recordModel.set(realmManager.getModelByTrackNo(trackNo))
            //更新附加数据驱动
            extraInfo.refresh()
            // These refreshes run after the model is replaced above, so each fetchValue reads the
            // new model; trackRecord is refreshed only by the backend observer.
            multipleCarrier.refresh()
            trackRequest.refresh()
        }
        //观察查询记录的变化
        observerHandles += backendManager.observable.observeLifecycle(lifeCycle) {
            trackRecord.refresh()
        }
        //观察翻译缓存的变动
        observerHandles += translateService.eventObservable.observeLifecycle(lifeCycle) {
            //更新附加翻译的数据驱动
            extraInfo.refresh()
        }
        //观察预览（一次性）数据
        observerHandles += component.backendTrackSync.previewDataObservable.observe(lifeCycle) {
            // This subscription uses observe instead of observeLifecycle, and writes only
            // previewModel, so record changes never overwrite the preview.
            previewModel.set(it)
        }

    }

    /**
     * True the first time it is read for a number of the parent's launch list: reading removes the
     * number from that list, so its recognition result is counted once.
     */
    val removedFromParentSelection: Boolean
        get() = parentViewModel.removeSelectedTrackNo(trackNo)


    /**
     * 添加运单
     */
    fun addTrack() {
        //添加限制
        val trackNos = listOf(trackNo)
        val curCount = realmManager.getUnarchivedModels().size
        val maxTrack = component.localStore.count
        // Example: with a limit of 100 and 99 unarchived numbers, 99 + 1 fits; at 100 unarchived,
        // availableCount is 0 and the add is refused. Math.max keeps the shown count at 0 when the
        // store already exceeds the limit.
        if (curCount + trackNos.size > maxTrack) {
            val availableCount = maxTrack - curCount
            // Template slot {0} gets the current count and {1} the remaining room; if no text is
            // found for the code, the safe-call chain sends null.
            parentViewModel.toastEvent.send(BuyerErrorCodeStrings.desc.getTextFor("-11010106")?.replace("{0}", curCount.toString())?.replace("{1}", Math.max(availableCount, 0).toString()))
            return

        }

        //进行刷新
        val updateModels = (realmManager.getModelListByTrackNoList(trackNos) ?: return).apply {
            // Each model gets a distinct time just after now (now + 1 ms, now + 2 ms, …) in list
            // order; clearing archived puts the number back among the models counted above.
            forEachIndexed { i, trackingModel ->
                trackingModel.latestUpdateTime = Date(System.currentTimeMillis() + i + 1)
                trackingModel.archived = false
            }
        }
        // The spread passes the whole list as varargs in one write.
        realmManager.insertOrUpdate(*updateModels.toTypedArray())
        parentViewModel.navigationEvent.postNavigation(10007)
    }

    /**
     * 归档并标记已读
     */
    fun archiveAndMarkRead() {
        //进行刷新
        val updateModels = (realmManager.getModelListByTrackNoList(listOf(trackNo)) ?: return).apply {
            // Same timestamp scheme as addTrack, but the model is archived, marked read and its
            // toptimestamp reset to 0.
            forEachIndexed { i, trackingModel ->
                trackingModel.latestUpdateTime = Date(System.currentTimeMillis() + i + 1)
                trackingModel.archived = true
                trackingModel.hadRead = true
                trackingModel.toptimestamp = 0

            }

        }
        realmManager.insertOrUpdate(*updateModels.toTypedArray())
        parentViewModel.navigationEvent.postNavigation(10007)
    }

    /**
     * 请求后端刷新（取消等待时间）
     */
    fun requestBackendRefresh() {
        // Cancels the pending backend query for the loaded model's number; nothing happens when no
        // model is loaded.
        trackingModel.get()?.let { model ->
            backendManager.cancelQuery(setOf(model.trackNo))
        }
    }

    /**
     * 删除运单
     */
    fun deleteTrack() {
        //删除运单
        realmManager.delete(realmManager.getModelByTrackNo(trackNo) ?: return)

        //如果多于1个运单
        val trackNo = parentViewModel.trackNos.get()?.count() ?: 0
        // This local trackNo shadows the property and holds how many numbers the parent lists (0
        // if none), read after the deletion. With more than one, it navigates; otherwise it only
        // sends the secondary toast.
        if (trackNo > 1) {
            parentViewModel.navigationEvent.postNavigation(10007)
        } else {//单个运单时
            parentViewModel.toastEvent.postSecondaryMessage()
        }
    }

    /**
     * 打开详情
     *
     * @param from 运单查询入口来源
     */
    fun openDetail(from: String) {
        trackNo.let { trackNo ->
            realmManager.getModelByTrackNo(trackNo) ?: return
            // The lookup above only stops navigation when the number has no stored record; the
            // detail target receives the number and the entry source.
            parentViewModel.navigationEvent.postNavigationWithObject(10003, mapOf(
                    "trackNo" to trackNo,
                    "from" to from))
        }

    }
}
