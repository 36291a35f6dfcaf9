/*
 * Backs a screen that edits a tracked number's alias and tag and, for users passing the
 * special-role check, four order fields: remark, extra, category and date. checkLaunchArgs reads
 * trackNo and seeds alias and tag from the stored model, and onCreate then starts TrackInfoLoader
 * to fill the order fields. On save, input is validated first. Without loaded details only the
 * local model is written; with details a save request is sent, and the local model is written only
 * on a zero response code. Results of child screens return through onActivityResult under the
 * companion's request codes.
 */
package belmevo.app.ui.track.page.editmemo.viewmodel

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import com.android.volley.VolleyError
import java.util.Date
import java.util.TimeZone
import java.util.regex.Pattern
import belmevo.app.core.buyer.network.model.OrderInfo
import belmevo.app.core.buyer.network.model.TrackOrderWrapper
import belmevo.app.fundamental.Tools.TextTools
import belmevo.app.fundamental.analytics.Logger
import belmevo.app.fundamental.analytics.UsageLogger
import belmevo.app.network.api.request.ApiResponse
import belmevo.app.network.api.request.JsonRequest
import belmevo.app.trackingdal.TrackingDALRealmManager
import belmevo.app.ui.track.di.TrackDependencies
import belmevo.app.uikit.databinding.observable.YQObservableInt
import belmevo.app.uikit.databinding.observable.YQObservableString
import belmevo.app.uikit.framework.toolbox.InstanceUtils
import belmevo.app.uikit.framework.toolbox.MVVMViewModel

class TrackEditMemoViewModel : MVVMViewModel() {

    @InstanceUtils.InstanceStateField
    val alias = YQObservableString("")

    @InstanceUtils.InstanceStateField
    val tagType = YQObservableInt()

    /**
     * Stays null when details were never loaded or failed to load; hasChanges, validateInput and
     * onSaveClick use that null to skip the order fields.
     */
    val detail = ObservableField<OrderInfo?>()
    val remark = YQObservableString("")
    val extra = YQObservableString("")
    val category = YQObservableInt()
    val date = YQObservableString("")
    /**
     * Holds the current TrackInfoLoader; both load callbacks clear it, and loadDetail checks it so
     * a running load is not started twice.
     */
    val loadTask = ObservableField<TrackInfoLoader?>()
    /**
     * Non-null only while a save request is in flight, so onBackClick cancels it instead of
     * leaving.
     */
    val saveRequest = ObservableField<JsonRequest<out Any>?>()

    @InstanceUtils.InstanceStateField
    private var fromPage: String? = null

    @InstanceUtils.InstanceStateField
    private var trackNo: String? = null

    private val trackManager = TrackDependencies.getInstance()
    private val requestService = trackManager.carrierStore
    private val trackingDal = trackManager.carrierCache
    private val trackingDalModel : TrackingDALRealmManager = trackManager.trackingDal
    private val errorMessages = trackManager.stateProvider

    /**
     * Returns false when no stored model exists. Alias and tag are always compared, but the order
     * fields only when detail is loaded; a stored null alias against an empty field still counts
     * as unchanged.
     */
    private fun hasChanges(): Boolean {
        val oldModel = trackingDalModel.getModelByTrackNo(trackNo) ?: return false

        val isAliasSame = isSameText(oldModel.trackNoAlias, alias.get())
        val isTagSame = oldModel.tagType == tagType.get()
        if (!isAliasSame || !isTagSame) {
            return true
        }

        val detail = detail.get()
        if (detail != null) {
            return !(isSameText(detail.orderNo, remark.get()) &&
                isSameText(detail.paymentOrderId, extra.get()) &&
                isSameText(detail.orderDate, date.get()) &&
                detail.paymentType == category.get())
        }

        return false
    }

    /**
     * Null and empty count as equal, so null vs "" is the same, while "a" vs "" differs.
     */
    private fun isSameText(text1: String?, text2: String?): Boolean {
        return if (TextUtils.isEmpty(text1) && TextUtils.isEmpty(text2)) {
            true
        } else TextUtils.equals(text1, text2)
    }

    /**
     * Clearing saveRequest first means a later back press is not treated as a cancel.
     */
    private fun onSaveResponse(response: ApiResponse<*>) {
        saveRequest.set(null)
        if (response.code == 0) {
            saveMemo()
            navigationEvent.postNavigation(1)
        } else {
            // data is passed only when it is a Map; otherwise null goes to getErrorMessage.
            val message = errorMessages.getErrorMessage(response.code, response.message, response.data as? Map<*, *>)
            toastEvent.send(message)
        }
    }

    private fun onSaveError(error: VolleyError) {
        saveRequest.set(null)
        toastEvent.postPrimaryMessage()
    }

    private fun saveMemo() {
        val aliasText = alias.get()
        if (aliasText != null && aliasText.length > 200) {
            toastEvent.send(errorMessages.formatMessage(-11010201, 200))
        } else {
            val model = trackingDalModel.getModelByTrackNo(trackNo)
            if (model != null) {
                // Flags for "alias set" and "tag set", before and after saving
                var metaData = ""
                // Each string holds two digits, alias present then tag present; a model with an
                // alias but no tag gives "10", and setting both logs "10->11".
                metaData = metaData + (if (model.trackNoAlias.isNullOrEmpty()) 0 else 1) + (if (model.tagType == null) 0 else 1)
                var msgData = ""
                msgData = msgData + (if (alias.get().isNullOrEmpty()) 0 else 1) + (if (tagType.get() == null) 0 else 1)
                model.trackNoAlias = alias.get()
                model.tagType = tagType.get()
                trackingDalModel.insertOrUpdate(model)
                UsageLogger.logActionWithLabel("单号备注页-保存", "$fromPage | $metaData->$msgData")
            }
        }
    }

    private fun cancelRequest() {
        saveRequest.get()?.cancel()
        saveRequest.set(null)
    }

    /**
     * Limits: alias up to 200 chars, remark up to 500, extra up to 100; the remark and extra
     * limits apply only when detail is loaded.
     */
    private fun validateInput(): Boolean {
        val aliasValue = this.alias.get()
        if (aliasValue != null && aliasValue.length > 200) {
            this.toastEvent.send(this.errorMessages.formatMessage(-11010201, 200))
            return false
        } else {
            val detailValue = this.detail.get()
            if (detailValue != null) {
                val remarkValue = this.remark.get()
                if (remarkValue != null && remarkValue.length > 500) {
                    this.toastEvent.send(this.errorMessages.formatMessage(-11010304, 500))
                    return false
                }

                // A null extra is treated as empty, and an empty extra skips both the length and
                // the pattern checks.
                val extraValue = this.extra.get() ?: ""
                if (extraValue.isNotEmpty()) {
                    if (extraValue.length > 100) {
                        this.toastEvent.send(this.errorMessages.formatMessage(-11010302, 100))
                        return false
                    }

                    // Allows ASCII letters, digits, spaces and the listed punctuation; the ^ and $
                    // anchors make find() test the whole string.
                    val pattern = Pattern.compile("^[\\!@#\$%^&*()+,~'\"\" ?/|\\[\\]{}.:;=<>a-zA-Z0-9_-]+\$")
                    val matcher = pattern.matcher(extraValue)
                    if (!matcher.find()) {
                        this.toastEvent.send(this.errorMessages.getMessage(-11010303))
                    }
                }
            }

            return true
        }
    }

    /**
     * On a nonzero code, detail is cleared so the order fields are treated as absent. On success,
     * the four edit fields are seeded before detail is set, so hasChanges sees them equal.
     */
    private fun onLoadDetailResponse(response: ApiResponse<*>) {
        loadTask.set(null)
        if (response.code != 0) {
            toastEvent.send(errorMessages.getMessage(response.code))
            detail.set(null)
            return
        }
        // Assumes a success response always carries a TrackOrderWrapper; any other type makes the
        // cast throw.
        val data = response.data as TrackOrderWrapper
        val orderInfo = data.order
        remark.set(orderInfo.orderNo)
        extra.set(orderInfo.paymentOrderId)
        category.set(orderInfo.paymentType)
        date.set(orderInfo.orderDate)
        detail.set(orderInfo)
    }

    private fun onLoadDetailError(error: VolleyError) {
        toastEvent.postPrimaryMessage()
        loadTask.set(null)
        detail.set(null)
    }

    /**
     * A back press during a save only cancels the save. Otherwise, unsaved changes route to the
     * confirm dialog, and with no changes navigation 1 is posted.
     */
    fun onBackClick() {
        when {
            saveRequest.get() != null -> cancelRequest()
            hasChanges() -> navigationEvent.postNavigation(REQUEST_CODE_CONFIRM_CANCEL)
            else -> navigationEvent.postNavigation(1)
        }
    }

    fun onSaveClick() {
        if (!validateInput()) return


        cancelRequest()
        val detailValue = this.detail.get()
        if (detailValue == null) {
            this.saveMemo()
            this.navigationEvent.postNavigation(1)
        } else {
            this.saveRequest.get()?.cancel()
            // Empty strings become null, so blank fields go to the request as null rather than "".
            var paymentOrderId: String? = this.extra.get()
            paymentOrderId = if (!paymentOrderId.isNullOrEmpty()) paymentOrderId else null
            var orderNo: String? = this.remark.get()
            orderNo = if (!orderNo.isNullOrEmpty()) orderNo else null
            var date: String? = this.date.get()
            date = if (!date.isNullOrEmpty()) date else null

            var date2Object: Date? = null
            if (date != null) {
                // Parsed as year-month-day in the device time zone.
                date2Object = TextTools.parseDate(date, "yyyy-MM-dd", TimeZone.getDefault())
            }

            val trackId = detailValue.trackId
            val paymentType = this.category.get()

            // The response callback clears saveRequest and, on a zero code, writes the local alias
            // and tag; the error callback only clears it and shows a message.
            val request = requestService.createSaveOrderInfoRequest(
                trackId, paymentType, paymentOrderId, orderNo, date2Object,
                { response -> this.onSaveResponse(response) },
                { error -> this.onSaveError(error) }
            )

            this.saveRequest.set(request)
            trackingDal.send(request)
        }


    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        loadDetail()
    }

    /**
     * Returns false when trackNo has no stored model, leaving alias and tag unset.
     */
    override fun checkLaunchArgs(argument: Bundle, intent: Intent?): Boolean {
        this.fromPage = argument.getString("from")
        this.trackNo = argument.getString("trackNo")
        val model = trackingDalModel.getModelByTrackNo(trackNo)
        if (model == null) {
            return false
        } else {
            this.alias.set(model.trackNoAlias)
            this.tagType.set(model.tagType)
            return true
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            TAG_TYPE_REQUEST_CODE -> {
                if (resultCode == Activity.RESULT_OK) {
                    // -1 is the default for a missing extra and maps to null, clearing the tag; a
                    // null data also yields null.
                    val tagTypeValue = data?.getIntExtra("tagKey", -1)
                    this.tagType.set(if (tagTypeValue != -1) tagTypeValue else null)
                }
            }
            REQUEST_CODE_SELECT_PT -> {
                if (resultCode == Activity.RESULT_OK) {
                    val ptValue = data?.getIntExtra("pt", -1)
                    // Same -1 rule as the tag: a missing "pt" extra clears category.
                    this.category.set(if (ptValue != -1) ptValue else null)
                }
            }
            REQUEST_CODE_CONFIRM_CANCEL -> {
                if (resultCode == Activity.RESULT_OK) {
                    val actionType = data?.getIntExtra("ACTION_TYPE", -1)
                    if (actionType == 1) {
                        this.navigationEvent.postNavigation(1)
                    }
                }
            }
            CREAT_INSTANCE_REQUEST_CODE_CONFIRM_DIALOG -> {
                // Cancels any in-flight save request; nothing else changes.
                Logger.info("TrackEditMemoViewModel", "请求取消")
                this.cancelRequest()
            }
        }

    }

    fun loadDetail() {
        // Without the special role no loader runs, so detail stays null and only alias and tag are
        // edited and saved.
        if (!trackManager.recordStore.hasSpecialRole()) {
            return
        }
        val loader = loadTask.get()
        if (loader != null) {
            // A running loader is left alone; a finished one is replaced
            if (!loader.isCancelled && !loader.isCompleted) {
                return
            }
            loadTask.set(null)
        }
        val newLoader = TrackInfoLoader(trackNo, {onLoadDetailResponse(it)}, {onLoadDetailError(it)})
        loadTask.set(newLoader)
        newLoader.startLoad()

    }

    companion object {
        /**
         * REQUEST_CODE_SELECT_PT and REQUEST_CODE_CONFIRM_CANCEL are the targets
         * TrackEditMemoNavigationUtils launches, so their results come back under the same codes.
         */
        const val TAG_TYPE_REQUEST_CODE = 10004
        const val REQUEST_CODE_CONFIRM_CANCEL = 20002
        const val REQUEST_CODE_SELECT_PT = 20001
        const val CREAT_INSTANCE_REQUEST_CODE_CONFIRM_DIALOG = 20003
    }
}
