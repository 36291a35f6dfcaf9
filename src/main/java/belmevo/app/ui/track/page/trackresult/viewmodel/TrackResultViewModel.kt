/*
 * Backs the tracking result page. It resolves the tracking number to show from launch arguments or
 * an incoming data string, keeps the page's number list and current selection in observable
 * fields, and reselects a number whenever stored tracking data changes. `onCreate` ties
 * subscriptions for translation events, tracking changes and remote config to the lifecycle, then
 * creates the translate helper that `checkCurrentTrack` relies on. Selecting an unread number
 * marks it read and sends it to the backend for a query. Carrier changes, including those returned
 * through activity results, also go to the backend.
 */
package belmevo.app.ui.track.page.trackresult.viewmodel

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.core.os.bundleOf
import androidx.databinding.ObservableField
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.common.util.CollectionUtils
import java.util.Locale
import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.BackendTrackManager.BackendTrackProxyManager
import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.BackendTrackManager.TrackingEntry
import belmevo.app.commonbusinesslayer.deals.ReservedCodeGroupAltError
import belmevo.app.commonbusinesslayer.deals.ReservedCodeMinusOneAltError
import belmevo.app.commonbusinesslayer.translate.cache.TranslateManager
import belmevo.app.fundamental.Tools.ThreadUtil
import belmevo.app.fundamental.Tools.lifecycleobserver.LifecycleObservable
import belmevo.app.fundamental.analytics.Logger
import belmevo.app.fundamental.analytics.UiTracker
import belmevo.app.h.resource.BuyerStrings
import belmevo.app.h.resource.GlobalTrackResultKeys
import belmevo.app.trackingdal.TrackingDALModel
import belmevo.app.ui.track.di.TrackDependencies
import belmevo.app.ui.track.page.trackinput.binding.TrackInputNavigationUtils
import belmevo.app.uikit.databinding.observable.YQObservableString
import belmevo.app.uikit.framework.toolbox.InstanceUtils
import belmevo.app.uikit.framework.toolbox.MVVMViewModel

/**
 * 查询结果页的 ViewModel
 *
 */
class TrackResultViewModel : MVVMViewModel() {

    /**
     * All collaborators come from the `TrackDependencies` singleton; `displaySorter` is its
     * `commonUtils`, used to list archived or active tracking numbers.
     */
    private val component = TrackDependencies.getInstance()
    private val trackingManager = component.trackingDal
    private val backendTrackManager: BackendTrackProxyManager = component.backendTrackManager
    /**
     * Stays null until `onCreate`, so the safe call in `checkCurrentTrack` does nothing before
     * then.
     */
    private var translateHelper: TrackResultTranslateHelper? = null
    private val displaySorter = component.commonUtils
    private val translateService: TranslateManager = component.dataRepository
    /**
     * Taken from the launch bundle; only `checkLaunchArgs` and `removeSelectedTrackNo` use it.
     */
    private var selectedTrackNos: ArrayList<String>? = null

    /**
     * 结果页展示的单号列表
     */
    val trackNos: ObservableField<List<String>?> = ObservableField()

    /**
     * Empty until the first successful `selectTrackNo`, which uses that emptiness to decide when
     * `isArchived` is set.
     */
    @InstanceUtils.InstanceStateField
    val currentTrackNo = YQObservableString()

    /**
     * 正在获取翻译
     */
    val isTranslating = ObservableField(false)

    /**
     * 是否是归档页
     */
    @InstanceUtils.InstanceStateField
    var isArchived: Boolean = false
        /**
         * Written only by `selectTrackNo`, and only on the first selection, so the page keeps one
         * mode for its whole life.
         */
        private set

    val bannerEntrance = ObservableField<ReservedCodeGroupAltError?>()
    val floatingEntrance = ObservableField<ReservedCodeMinusOneAltError?>()

    /**
     * A single lazily created instance, so `selectTrackNo` can remove it before posting again and
     * keep at most one pending.
     */
    private val ribbonRunnable: Runnable by lazy {
        Runnable {
            navigationEvent.postNavigation(20012)
        }
    }

    private val registrations = LinkedHashSet<LifecycleObservable.Subscription>()

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // On each translation event, `isTranslating` is recomputed from whether the manager still
        // has tasks.
        var sub = translateService.eventObservable.observeLifecycle(lifecycle, Runnable { isTranslating.set(translateService.tasks.isNotEmpty()) })
        registrations.add(sub)

        // Any change to stored tracking data rebuilds the list and the selection.
        sub = trackingManager.changes.observeLifecycle(lifecycle, Runnable {
            updateItems()
        })
        registrations.add(sub)

        // A remote config update refreshes both entrance fields together.
        sub = component.remoteConfig.getObservable().observeLifecycle(lifecycle, Runnable {
                floatingEntrance.set(component.remoteConfig.getTrackResultFloating())
                bannerEntrance.set(component.remoteConfig.getTrackResultBanner())
            })
        registrations.add(sub)

        // Created last; the helper subscribes to this view model's lifecycle in its constructor.
        translateHelper = TrackResultTranslateHelper(this)
    }

    /**
     * The order of sources is the `trackNo` argument, then a data string starting with the fixed
     * prefix (prefix plus "ab123" yields "AB123"), then the first entry of the `trackNosKey` list.
     * If `selectTrackNo` rejects the result, this returns false without calling `super`.
     */
    override fun checkLaunchArgs(argument: Bundle, intent: Intent?): Boolean {
        var no = argument.getString("trackNo")
        if (TextUtils.isEmpty(no) && intent != null) {
            val data = intent.dataString
            if (data != null) {
                // Both sides are uppercased, so the prefix match ignores case and the extracted
                // number comes out uppercase.
                var ave = data.uppercase(Locale.ROOT)
                val old = "belmevo://m.parcels.example/result?nums=".uppercase(Locale.ROOT)
                if (ave.startsWith(old)) {
                    ave = ave.replace(old, "")
                    no = ave
                }
            }
        }
        if (TextUtils.isEmpty(no)) {
            selectedTrackNos = argument.getStringArrayList(TrackInputNavigationUtils.NavigationKeys.trackNosKey)
            if (!CollectionUtils.isEmpty(selectedTrackNos)) {
                no = selectedTrackNos?.first()
            }
        }

        val result = selectTrackNo(no)
        return if (result) super.checkLaunchArgs(argument, intent) else false
    }

    /**
     * A carrier of 0 is not recorded as a latest carrier. A missing model navigates with code 1,
     * and an archived model shows a toast. Otherwise only the chosen slot changes: with
     * `isFirstCarrier` true, first carrier 100 and carrier 200, the label is "100->200" and the
     * entry is (trackNo, 200, secondCarrier).
     */
    fun changeCarrier(trackNo: String?, carrier: Int, isFirstCarrier: Boolean, hasResult: Int) {
        if (carrier != 0) {
            component.navigator.addLatestCarrier(carrier)
        }
        val model = trackingManager.getModelByTrackNo(trackNo)
        if (model == null) {
            Logger.debug(TAG, "匹配多个运输商情况下 点击修改运输商时单号已被删除(或者标记删除) currentTrackNo:%s ", trackNo)
            navigationEvent.postNavigation(1)
            return
        }
        if (model.archived) {
            toastEvent.send(BuyerStrings.pageArchivedChangeCarrierTips.text)
            return
        }
        val s = "${if (isFirstCarrier) model.firstCarrier else model.secondCarrier}->$carrier"
        UiTracker.trackEvent(action = "结果页-指定运输商", label = s, value = hasResult.toLong())
        val firstCarrier = if (isFirstCarrier) carrier else model.firstCarrier
        val secondCarrier = if (isFirstCarrier) model.secondCarrier else carrier

        val entry = TrackingEntry(
                trackNo,
                firstCarrier,
                secondCarrier)
        backendTrackManager.queryItem(
                entry
        )
    }

    /**
     * Acts only on `RESULT_OK` with data; `ACTION_TYPE` picks the branch and the request code must
     * also match.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        if (data == null) {
            return
        }
        val type = data.getIntExtra("ACTION_TYPE", 0)
        when (type) {
            1 -> {
                if (requestCode == 20006) {
                    UiTracker.trackEvent(action = "结果页-更多操作", label = "删除")
                    // A result without a context bundle is ignored.
                    val bundle = data.getBundleExtra("CONTEXT") ?: return
                    val trackNo = bundle.getString("trackNo")
                    // Deletion goes through a freshly built item view model; an empty tracking
                    // number skips it.
                    val model = createItemViewModel(trackNo) ?: return
                    model.deleteTrack()
                }
            }
            -1 -> {
                if (requestCode == 20009) {
                    translateService.cancelAll()
                }
            }
            else -> {
                if (requestCode == 10002) {
                    val carrierId = data.getIntExtra("KEY_CARRIER_ID", 0)
                    val bundle = data.getBundleExtra("CONTEXT")!!
                    val trackNo = bundle.getString("trackNo")
                    val isFirst = bundle.getBoolean("IS_FIRST_CARRIER", true)
                    val hasResult = bundle.getInt("HAS_RESULT", 0)
                    changeCarrier(trackNo, carrierId, isFirst, hasResult)
                } else if (requestCode == 20014) {
                    // The default of -1 stands for a missing carrier id, and any negative value
                    // sends the user to the carrier picker first.
                    val carrier = data.getIntExtra("KEY_CARRIER_ID", -1)
                    val trackNo = data.getStringExtra("trackNo")
                    if (carrier < 0) {
                        // 单号没有关联运输商 去让用户先选择运输商
                        navigationEvent.postNavigationWithObject(10002, bundleOf("EXTRA_KEY_AUTO_VISIBLE" to false,
                                "IS_FIRST_CARRIER" to true,
                                "HAS_RESULT" to 0,
                                "trackNo" to trackNo,
                                "from" to "result"))
                    } else {
                        // A known carrier replaces the first carrier, with `hasResult` logged as
                        // 0.
                        changeCarrier(trackNo, carrier, true, 0)
                    }
                }
            }
        }
    }

    /**
     * Returns null for a null or empty number; otherwise a new item view model is built on every
     * call.
     */
    fun createItemViewModel(trackNo: String?): TrackResultItemViewModel? {
        if (trackNo.isNullOrEmpty()) {
            return null
        }
        return TrackResultItemViewModel(this, trackNo)
    }

    /**
     * The old index is taken before reloading. An empty list navigates with code 1 and leaves
     * `trackNos` unchanged. Otherwise the current number is kept if it is still listed, the first
     * number is chosen if the old one was not in the old list, and else the same position is
     * clamped: old list [A,B,C] with C selected and new list [A,B] gives min(2,1)=1, so B.
     */
    private fun updateItems() {
        val originTrackNo = currentTrackNo.get()
        val originIndex = if (null != trackNos.get()) trackNos.get()!!.indexOf(originTrackNo) else -1
        val models = if (isArchived){
            displaySorter.listArchivedTrackNos()
        }else{
            displaySorter.listActivatedTrackNos()
        }

        if (models.isEmpty()) {
            navigationEvent.postNavigation(1)
            return
        }
        trackNos.set(models)
        if (models.indexOf(currentTrackNo.get()) != -1) {
            // 原来选中的单号没有变,使用原来的单号
            this.selectTrackNo(currentTrackNo.get())
        } else if (originIndex == -1) {
            this.selectTrackNo(models.first())
        } else {
            // 选中原来位置的单号
            selectTrackNo(models[minOf(originIndex, models.size - 1)])
        }
    }

    /**
     * Returns false for empty or unknown numbers and leaves the selection unchanged.
     */
    fun selectTrackNo(trackNo: String?): Boolean {
        if (TextUtils.isEmpty(trackNo)) {
            return false
        }
        val model = trackingManager.getModelByTrackNo(trackNo) ?: return false
        if (TextUtils.isEmpty(currentTrackNo.get())) {
            isArchived = model.archived
        }
        currentTrackNo.set(trackNo)
        // An unread model is marked read, saved, and queried on the backend, so this block runs
        // only on the first view.
        if (!model.hadRead) {
            // 包裹状态为 40 时, 页面恢复后延迟发送导航事件
            if (model.packageState != null && model.packageState == 40) {
                // The observer removes itself on the first `ON_RESUME`. Removing any pending
                // runnable before posting it with a 200 ms delay keeps only one navigation queued.
                val observer = object : LifecycleEventObserver {
                    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                        if (event == Lifecycle.Event.ON_RESUME) {
                            lifecycle.removeObserver(this)
                            ThreadUtil.removeCallbacks(ribbonRunnable)
                            ThreadUtil.postDelayed(ribbonRunnable, 200)
                        }
                    }
                }

                lifecycle.addObserver(observer)
            }

            model.hadRead = true
            trackingManager.updateExisting(model)
            updateBackendModels(listOf(model))
        }
        // 结果码为 -1000 时重新提交查询
        if (model.trackRet != null) {
            // For an unread model with this code, both this call and the one above start a query.
            if (model.trackRet == -1000) {
                updateBackendModels(listOf(model))
            }
        }
        return true
    }

    /**
     * If a backend request for the current number is pending, a wait toast is shown; otherwise, if
     * the model exists, translation is toggled.
     */
    fun checkCurrentTrack() {
        val trackNo = currentTrackNo.get()
        if (backendTrackManager.pendingRequests.get(trackNo) != null) {
            toastEvent.send(GlobalTrackResultKeys.msgTextPleaseWait.text)
            return
        }
        trackingManager.getModelByTrackNo(trackNo) ?: return
        translateHelper?.toggleTranslation(trackNo)
    }

    fun updateBackendModels(dalModels: List<TrackingDALModel>) {
        // Only the tracking number and the two carriers are copied into each entry, and the
        // entries are passed as a set.
        val models = dalModels.map { TrackingEntry(it.trackNo, it.firstCarrier, it.secondCarrier) }
        backendTrackManager.startQuery(models.toSet())
    }

    /**
     * True only when the launch list exists and actually contained the number; a null list gives
     * false.
     */
    fun removeSelectedTrackNo(trackNo:String?):Boolean{
        val result = selectedTrackNos?.remove(trackNo)
        return result == true
    }

    companion object {
        private val TAG = TrackResultViewModel::class.java.simpleName
    }
}
