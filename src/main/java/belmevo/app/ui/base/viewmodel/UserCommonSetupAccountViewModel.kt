/*
 * Base view model for account setup screens. It holds the phone, code and password inputs and runs
 * three request flows: phone code, password code and final submit. Each flow validates its input,
 * asks the subclass to build a request, queues it and stores it in its own ObservableField. A
 * non-null field blocks further sends of that kind, and this class only ever sets these fields. A
 * verification result of 10011 marks setup as completed and retries the phone-code request.
 */
package belmevo.app.ui.base.viewmodel

import android.app.Activity
import android.content.Intent
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import belmevo.app.fundamental.Tools.SingleUIEvent
import belmevo.app.network.api.request.JsonRequest
import belmevo.app.e.request.ApiRequestFactory
import belmevo.app.e.request.UserRequestQueue
import belmevo.app.startup.AccountInputValidator
import belmevo.app.ui.base.vertify.CodeType
import belmevo.app.ui.base.vertify.ImageVerifyCodePresenter
import belmevo.app.ui.user.component.AppContainer
import belmevo.app.uikit.databinding.observable.YQObservableString
import belmevo.app.uikit.framework.toolbox.InstanceUtils
import belmevo.app.uikit.framework.toolbox.MVVMViewModel

abstract class UserCommonSetupAccountViewModel(imageVerifyCodeType: CodeType) : MVVMViewModel() {

    /**
     * requestFactory and requestCache below are the logger and resourceProvider of this shared
     * container.
     */
    protected val userComponent: AppContainer = AppContainer.getInstance()

    /**
     * Only onActivityResult sets this, and only to true; subclasses can read it but not change it.
     */
    protected var setupCompleted = false
        private set
    protected val requestFactory: ApiRequestFactory = userComponent.logger
    private val requestCache: UserRequestQueue = userComponent.resourceProvider

    val verifyCodeHelper = ImageVerifyCodePresenter(imageVerifyCodeType)

    protected val primaryRequest = ObservableField<JsonRequest<*>?>()
    protected val fallbackRequest = ObservableField<JsonRequest<*>?>()

    @InstanceUtils.InstanceStateField
    val phoneNumber = YQObservableString()

    @InstanceUtils.InstanceStateField
    val verificationCode = YQObservableString()

    /**
     * Reads the fields when called, giving four entries; subclasses can extend the list.
     */
    open fun getRequestFields(): List<ObservableField<JsonRequest<*>?>> {
        return listOf(
            primaryRequest,
            verifyCodeHelper.pendingRequest,
            fallbackRequest,
            codeRequest
        )
    }

    val successEvent = SingleUIEvent(false)
    val dismissEvent = SingleUIEvent(false)

    protected val codeRequest = ObservableField<JsonRequest<*>?>()

    val password = YQObservableString()

    val confirmPassword = YQObservableString()

    fun requestPhoneCode() {
        // An invalid phone number returns without building or queuing anything.
        if (!AccountInputValidator.isValid(phoneNumber.get())) {
            return
        }
        if (primaryRequest.get() != null) {
            return//发送中 不要过于频繁
        }
        val request = createPhoneRequest()
        // When the subclass returns null, nothing is queued and the guard stays null, so a later
        // call can try again.
        if (request != null) {
            requestCache.send(request)
            primaryRequest.set(request)
        }
    }

    abstract fun createPhoneRequest(): JsonRequest<*>?

    fun requestPasswordCode() {
        // Only continues when isSameValue accepts password and confirmPassword; otherwise nothing
        // is sent.
        if (!AccountInputValidator.isSameValue(password.get(), confirmPassword.get())) {
            return
        }
        if (codeRequest.get() != null) {
            return//发送中 不要过于频繁
        }
        val request = createPasswordRequest()
        if (request != null) {
            requestCache.send(request)
            codeRequest.set(request)
        }
    }

    abstract fun createPasswordRequest(): JsonRequest<*>?

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // Request 10011 with ACTION_TYPE 1 retries requestPhoneCode, which still applies the
            // phone-number check and the in-flight guard.
            if (requestCode == 10011) {
                if (data?.getIntExtra(
                        "ACTION_TYPE",
                        -1
                    ) == 1
                ) {
                    //验证成功
                    setupCompleted = true
                    requestPhoneCode()
                }
            }
        }
    }

    open fun submit() {
        // fallbackRequest is the in-flight guard for submit; a second call while it is set does
        // nothing.
        if (fallbackRequest.get() != null) {
            return
        }
        val request = createSubmitRequest()
        if (request != null) {
            requestCache.send(request)
            fallbackRequest.set(request)
        }
    }

    abstract fun createSubmitRequest(): JsonRequest<*>?
}
