/*
 * Holds the state of the track-number input screen and turns its text into stored tracking
 * records. searchTrackNos parses the field and reports parse errors through toastEvent. Depending
 * on the count, it either navigates with the first ten numbers or calls addTrackNos, which
 * deduplicates, separates already stored numbers, enforces the total limit, saves models and
 * starts a backend query. onActivityResult feeds scan text, carrier id, tag type and confirmed
 * lists back into the same observable fields and into addTrackNos, keyed by request code.
 * Dependencies are fetched from TrackDependencies only when first used.
 */
package belmevo.app.ui.track.page.trackinput

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils

import androidx.lifecycle.LifecycleOwner

import belmevo.app.TrackNoCollector
import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.BackendTrackManager.BackendTrackProxyManager
import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.BackendTrackManager.TrackingEntry
import belmevo.app.commonbusinesslayer.TrackNOValidation
import belmevo.app.fundamental.Tools.SingleUIEvent
import belmevo.app.fundamental.analytics.Logger
import belmevo.app.fundamental.analytics.UiTracker
import belmevo.app.fundamental.analytics.UsageLogger
import belmevo.app.resource.ErrorMessage
import belmevo.app.h.resource.GlobalTrackKeys
import belmevo.app.tracksync.TrackSyncPresenter
import belmevo.app.trackingdal.TrackingDALModel
import belmevo.app.trackingdal.TrackingDALRealmManager
import belmevo.app.ui.track.di.TrackDependencies
import belmevo.app.ui.track.preferences.TrackPreferences
import belmevo.app.uikit.databinding.observable.YQObservableBoolean
import belmevo.app.uikit.databinding.observable.YQObservableInt
import belmevo.app.uikit.databinding.observable.YQObservableString
import belmevo.app.uikit.framework.toolbox.InstanceUtils
import belmevo.app.uikit.framework.toolbox.MVVMViewModel

class TrackInputViewModel : MVVMViewModel() {

    /**
     * Each lazy below resolves its dependency on the first read of the matching getter, not when
     * the view model is constructed.
     */
    private val trackingRealmManagerLazy =
        lazy { TrackDependencies.getInstance().trackingDal }
    private val trackingRealmManager: TrackingDALRealmManager
        get() = trackingRealmManagerLazy.value

    private val trackModifyHelperLazy =
        lazy { TrackDependencies.getInstance().appCore }
    private val trackModifyHelper: TrackNoCollector
        get() = trackModifyHelperLazy.value

    private val backendTrackManagerLazy =
        lazy { TrackDependencies.getInstance().backendTrackManager }
    private val backendTrackService: BackendTrackProxyManager
        get() = backendTrackManagerLazy.value

    private val limitManagerLazy =
        lazy { TrackDependencies.getInstance().localStore }
    private val trackLimitManager: TrackSyncPresenter
        get() = limitManagerLazy.value

    private val errorCodeUtilsLazy =
        lazy { TrackDependencies.getInstance().stateProvider }
    private val errorCodeUtils: ErrorMessage
        get() = errorCodeUtilsLazy.value

    private val preferencesLazy =
        lazy { TrackDependencies.getInstance().navigator }
    private val preferences: TrackPreferences
        get() = preferencesLazy.value

    /**
     * Reading preferences here forces preferencesLazy during construction. This works only because
     * preferencesLazy is declared above, since Kotlin runs property initializers in declaration
     * order. onStart writes the value back.
     */
    @InstanceUtils.InstanceStateField
    var autoAdd = YQObservableBoolean(preferences.isTrackInputMode)
        private set

    /**
     * 输入框中的内容
     */
    @InstanceUtils.InstanceStateField
    var trackNoText = YQObservableString("")
        private set

    /**
     * Defaults to 0, and a null here is also sent as carrier 0 when backend entries are built.
     */
    @InstanceUtils.InstanceStateField
    var carrierId = YQObservableInt(0)
        private set

    @InstanceUtils.InstanceStateField
    var aliasText = YQObservableString("")
        private set

    /**
     * Starts without a value; null means no tag chosen, both for the tracking label in addTrackNos
     * and after a 10004 result of -1.
     */
    @InstanceUtils.InstanceStateField
    var tagType = YQObservableInt()
        private set

    /**
     * Is 1 only when autoAdd is true; false or null give 0. It is passed as the numeric argument
     * of every UsageLogger.logOperation call.
     */
    private val autoAddFlag: Long
        get() = if (autoAdd.get() == true) 1 else 0

    /**
     * 尝试添加单号
     * @param tNoList 单号列表
     * @return 是否发送了查询请求
     */
    private fun addTrackNos(tNoList: List<String>?): Boolean {
        // Returns false before any storage read, so callers can pass a nullable result list
        // directly.
        if (tNoList == null || tNoList.isEmpty()) return false

        // distinct keeps first-occurrence order, and the copy lets numbers be removed without
        // touching the caller's list; ["A","B","A"] becomes ["A","B"].
        val list = ArrayList(tNoList.distinct())//去重后复制一份单号列表

        // 已经存在的单号ID列表
        val existList = trackingRealmManager.findAll()

        //单号总数限制
        val totalCount = existList.size
        val limit = trackLimitManager.count

        //移除已存在的单号，留下需要查询的单号。
        val models = trackingRealmManager.getModelListByTrackNoList(list) ?: emptyList()

        //重置以前删除的追踪单。
        val deleteList = TrackDependencies.getInstance().noPendingDelHelper
        // For numbers already stored, those held by the pending-delete helper are reset, and every
        // stored number is removed from list. This leaves list holding only numbers with no
        // record.
        for (t in models) {
            if (deleteList.containsTrackNo(t.trackNo)) {
                trackingRealmManager.resetModel(t)
            }
            list.remove(t.trackNo)
        }

        // 查询单号数量限制
        if (totalCount + list.size > limit) {
            // Only new numbers count toward the limit. Example: 95 stored, limit 100 and 8 new
            // gives 103 > 100, so the message gets 95 and the remaining 5, and nothing is saved or
            // queried.
            toastEvent.send(errorCodeUtils.formatMessage(-11010104, totalCount, limit - totalCount))
            UsageLogger.logOperation("单号输入页-查询异常前端", "超过总数量", autoAddFlag)
            return false
        }

        // 单号模型列表
        val newModels = list.map {
            // New models carry only the number before resetModel prepares them for saving.
            val model = TrackingDALModel()
            model.trackNo = it
            trackingRealmManager.resetModel(model)
            model
        }

        //保存所有追踪单
        val allModels = newModels + models
        // Form alias and tag are copied only when exactly one model results, autoAdd is false and
        // no record exists for that number, so stored records keep their own alias and tag.
        if (allModels.size == 1 && autoAdd.get() == false) {
            val m = allModels[0]
            val tempM = trackingRealmManager.getModelByTrackNo(m.trackNo)
            if (tempM == null) {
                m.trackNoAlias = aliasText.get()
                m.tagType = tagType.get()
            }
        }
        // New and existing models are written together in one call.
        trackingRealmManager.insertOrUpdate(*allModels.toTypedArray())

        //后台查询
        if (allModels.isNotEmpty()) {
            // Every entry uses the current carrierId, and the set drops duplicate entries before
            // the query starts.
            val entries = allModels
                .map { TrackingEntry(it.trackNo, carrierId.get() ?: 0, 0) }
                .toSet()
            backendTrackService.startQuery(entries)

            val count = allModels.size
            // The label is the count followed by two flags for alias given and tag given. One
            // number with an alias and no tag gives "1|10".
            val noInputAlias = if (count <= 1 && !aliasText.get().isNullOrEmpty()) {
                1
            } else {
                0
            }
            val noInputTagType = if (count <= 1 && tagType.get() != null) {
                1
            } else {
                0
            }
            UiTracker.trackEvent(
                action = "单号输入页-查询数量",
                label = "$count|$noInputAlias$noInputTagType"
            )
            //走到这里，说明有新单号需要添加。
            return true
        } else {
            //走到这里，说明没有新单号添加。
            return false
        }
    }

    enum class CharacterType(val value: Int) {
        LETTER(1), NUMBER(2)
    }

    /**
     * @param type 1：字母，2：数字
     */
    fun setCharacterType(type: CharacterType) {
        // Emits 1 for LETTER or 2 for NUMBER through errorEvent.
        errorEvent.send(type.value)
    }

    /**
     * 页面是否由扫码启动
     */
    @InstanceUtils.InstanceStateField
    private var scanLaunched = false

    /**
     * Holds a single-delivery event that starts at 0; setCharacterType is the only method here
     * that sends through it.
     */
    var errorEvent = SingleUIEvent(0)
        private set


    /**
     * 搜索追踪单号
     */
    fun searchTrackNos() {

        val trackNoString = trackNoText.get()

        // parseInput reports failures as InvalidInputException. Status 0 and unknown codes show
        // the illegal-input message, status 1 shows the length message, and unknown codes also log
        // the raw text.
        val trackNoList = try {
            TrackNOValidation.parseInput(trackNoString)
        } catch (e: TrackNOValidation.InvalidInputException) {
            val tips: String
            when (e.statusCode) {
                0 -> {
                    Logger.info(TAG, "文本包含非法字符")
                    UsageLogger.logOperation("单号输入页-查询异常前端", "特殊字符", autoAddFlag)
                    tips = GlobalTrackKeys.inputMsgIllegal.text
                }
                1 -> {
                    UsageLogger.logOperation("单号输入页-查询异常前端", "长度限制", autoAddFlag)
                    Logger.info(TAG, "单个单号长度超长")
                    tips = GlobalTrackKeys.inputMsgCharacter.text
                }
                else -> {
                    Logger.error(TAG, "异常过滤结果 文本框内容:" + trackNoString)
                    tips = GlobalTrackKeys.inputMsgIllegal.text
                }
            }
            toastEvent.send(tips)
            //过滤结果返回非法数字或异常
            return
        }

        // The size picks the path: 0 shows the empty message, above 10 sends the first ten to
        // request 20003 without saving, exactly 1 checks the alias first, and 2 to 10 are saved
        // directly.
        val size = trackNoList.size
        if (size == 0) {
            Logger.info(TAG, "过滤后单号数量为0 单号:$trackNoList")
            UsageLogger.logOperation("单号输入页-查询异常前端", "为空", autoAddFlag)
            toastEvent.send(GlobalTrackKeys.inputMsgNull.text)
        } else if (size > 10) {
            // A result for 20003 with ACTION_TYPE 1 later passes the trackNos list from its
            // CONTEXT bundle to addTrackNos.
            navigationEvent.postNavigationWithObject(
                20003,
                ArrayList(trackNoList.subList(0, 10))
            )
            UsageLogger.logOperation("单号输入页-查询异常前端", "超过单次数量", autoAddFlag)
        } else if (size == 1) {

            //输入长度
            val aliasTextValue = this.aliasText.get()
            // The 200-character alias limit blocks only when autoAdd is false, because addTrackNos
            // copies the alias only in that mode; 201 characters with autoAdd on still passes.
            if ((aliasTextValue?.length ?: 0) > 200 && autoAdd.get() == false) {
                toastEvent.send(errorCodeUtils.formatMessage(-11010201, 200))
                UsageLogger.logOperation("单号输入页-查询异常前端", "备注超长", autoAddFlag)
                return
            }

            // Navigation 20004 with the single number happens only when addTrackNos returns true,
            // so an over-limit number leaves the screen as it is.
            if (addTrackNos(trackNoList)) {
                //走到这里，说明有新单号需要添加。
                navigationEvent.postNavigationWithObject(20004, trackNoList)
            }
            Logger.info(TAG, "单个单号查询 单号:$trackNoList")
        } else {
            if (addTrackNos(trackNoList)) {
                //走到这里，说明有新单号需要添加。
                navigationEvent.postNavigation(1)
            }
            Logger.info(TAG, "多个单号查询 单号:$trackNoList")
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        // The elvis return skips the write when autoAdd holds null, so the stored mode is never
        // set from a null.
        preferences.setTrackInputMode(autoAdd.get() ?: return)
    }

    /**
     * 展示URL接口参数解析
     * scheme://host:port/path?query
     * scan:
     * trackNo: 输入框内容
     */
    public override fun checkLaunchArgs(argument: Bundle, intent: Intent?): Boolean {
        // A null intent returns false before the argument bundle is read.
        intent ?: return false
        // A VIEW intent with data takes trackNo from the URI query, and any other intent uses the
        // trackNo string extra; a missing value clears the field to "".
        val trackNo = if (Intent.ACTION_VIEW == intent.action && intent.data != null) {
            requireNotNull(intent.data).getQueryParameter("trackNo")
        } else {
            intent.getStringExtra("trackNo")
        }
        trackNoText.set(trackNo ?: "")
        val scan = argument.getBoolean("scan", false)
        setScanLaunched(scan)
        // Scan launch posts 20001 at once, and scanLaunched lets a cancelled scan close the screen
        // in onActivityResult.
        if (scan) {
            navigationEvent.postNavigation(20001)
        }

        //埋点
        val from = intent.getIntExtra("from", 0)
        // Only from values 1 and 2 are logged; any other value, including the default 0, logs
        // nothing.
        when (from) {
            1 -> UsageLogger.logActionWithLabel("搜索-添加单号", "搜索联想")
            2 -> UsageLogger.logActionWithLabel("搜索-添加单号", "搜索结果")
        }
        return true
    }

    fun setScanLaunched(w: Boolean) {
        scanLaunched = w
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            20001 -> if (resultCode == Activity.RESULT_OK) {
                val scanResult = data?.extras?.getString("SCAN_RESULT")
                if (scanResult.isNullOrEmpty()) return
                // Scan text is appended on a new line when the field has content, and any newline
                // switches autoAdd on. Field "A" with scan "B" gives "A\nB" and autoAdd true,
                // while an empty field with "B" leaves autoAdd unchanged.
                var trackNoView = trackNoText.get()
                if (trackNoView.isNullOrEmpty()) trackNoView = null
                val temp = if (trackNoView != null) "$trackNoView\n$scanResult" else scanResult
                if (temp.contains("\n")) {
                    autoAdd.set(true)
                }
                trackNoText.set(temp)
            } else if (scanLaunched) {
                navigationEvent.postNavigation(1)
            }
            20002 -> if (resultCode == Activity.RESULT_OK) {
                val ACTION_TYPE = data?.getIntExtra("ACTION_TYPE", -1) //弹窗动作
                // Missing data gives null, which never equals 1, so autoAdd stays unchanged.
                if (ACTION_TYPE == 1) {
                    autoAdd.set(false)
                }
            }
            20003 -> if (resultCode == Activity.RESULT_OK) {
                val ACTION_TYPE = data?.getIntExtra("ACTION_TYPE", -1) //弹窗动作
                if (ACTION_TYPE == 1) {
                    val setContext = data?.getBundleExtra("CONTEXT")
                    val trackNoList = setContext?.getStringArrayList("trackNos")
                    // A missing CONTEXT bundle or trackNos list reaches addTrackNos as null, which
                    // returns false, so nothing navigates.
                    if (addTrackNos(trackNoList)) {
                        //走到这里，说明有新单号需要添加。
                        navigationEvent.postNavigation(1)
                    }
                }
            }
            10002 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val carrierIdResult: Int? =
                        data?.getIntExtra("KEY_CARRIER_ID", 0)
                    // Logs the previous and new ids as "old->new". A missing extra yields 0, and a
                    // null data intent stores null.
                    val value = "${carrierId.get()}->$carrierIdResult"
                    UsageLogger.logOperation("单号输入页-指定运输商", value, autoAddFlag)
                    carrierId.set(carrierIdResult)
                }
            }
            10004 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // A missing extra and null data both fall back to -1, which clears the tag to
                    // null.
                    val anInt: Int = data?.getIntExtra("tagKey", -1) ?: -1
                    tagType.set(if (anInt == -1) null else anInt)
                }
            }
        }
    }

    /**
     * 过滤输入框中的单号文本
     */
    fun filterTrackNos() {
        val trackNo = trackNoText.get()
        // The joined result always replaces the field. A non-empty result gets a trailing newline,
        // while an empty one shows the no-result toast and clears the field.
        var text = TrackNOValidation.joinTrackNos(trackNo)
        if (TextUtils.isEmpty(text)) {
            toastEvent.send(GlobalTrackKeys.inputMsgFilterNoResult.text)
        } else {
            text += "\n"
        }
        Logger.info(TAG, "过滤按钮点击 过滤前文本: %s, 过滤后文本: %s", trackNo, text)
        trackNoText.set(text)
        UsageLogger.logOperation("单号输入页-辅助按钮", "筛选单号", autoAddFlag)
    }

    companion object {
        /**
         * Uses the fully qualified class name as the tag for every Logger call in this class.
         */
        private val TAG = TrackInputViewModel::class.java.name
    }
}
