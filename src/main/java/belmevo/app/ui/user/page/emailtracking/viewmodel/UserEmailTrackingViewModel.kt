/*
 * Holds the email tracking state and runs its requests. It loads the linked email list on create,
 * builds the check and save requests for the inherited setup flow, and deletes an address once the
 * confirm dialog returns OK. Each request stays in an ObservableField while in flight, and both
 * its success and its error callback clear that field; the activity hands these fields to its
 * overlay dialog controller. A successful save or delete reloads the list, which sets trackingInfo
 * and so redraws the bound view, while failures show a toast.
 */
package belmevo.app.ui.user.page.emailtracking.viewmodel

import android.app.Activity
import android.content.Intent
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import com.android.volley.VolleyError
import belmevo.app.network.api.request.ApiResponse
import belmevo.app.network.api.request.JsonRequest
import belmevo.app.core.buyer.network.model.EmailSubscription
import belmevo.app.ui.base.vertify.CodeType
import belmevo.app.ui.base.viewmodel.UserCommonSetupAccountViewModel

/**
 * Des: 邮箱单号设置
 */
class UserEmailTrackingViewModel : UserCommonSetupAccountViewModel(CodeType.UNNEEDED) {

    private val repository = userComponent.trackingStore
    private val requests = userComponent.trackingCache
    private val messages = userComponent.hostInfo

    // 请求
    private val checkEmailRequest = ObservableField<JsonRequest<*>?>()
    /**
     * A non-null value means a list load is in flight, and loadEmailInfo skips while it is set.
     */
    private val loadInfoRequest = ObservableField<JsonRequest<*>?>()

    /** 当前邮箱单号状态 */
    val trackingInfo = ObservableField<EmailSubscription>()

    /**
     * Copies the base list before adding, so the base class's own list is left unchanged.
     */
    override fun getRequestFields(): List<ObservableField<JsonRequest<*>?>> {
        return super.getRequestFields().toMutableList().apply {
            add(checkEmailRequest)
            add(loadInfoRequest)
        }.toList()
    }

    /**
     * Sends the trimmed typed address as an email check; onSubmitResult and onSubmitError clear
     * primaryRequest for it.
     */
    override fun createPhoneRequest(): JsonRequest<*>? {
        return repository.createEmailCheckRequest(
            phoneNumber.get()?.trim(),
            setupCompleted,
            { onSubmitResult(this, it) },
            { onSubmitError(this, it) }
        )
    }

    /**
     * Saves the trimmed address together with the entered verification code.
     */
    override fun createSubmitRequest(): JsonRequest<*> {
        return repository.createSaveTrackEmailRequest(
            phoneNumber.get()?.trim(),
            verificationCode.get(),
            { onVerifyResult(this, it) },
            { onVerifyError(this, it) }
        )
    }

    override fun createPasswordRequest(): JsonRequest<*>? {
        return null
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        loadEmailInfo()
    }

    private fun loadEmailInfo() {
        // Guards against a second list request while one is pending; both callbacks reset the
        // field, so a later call can load again.
        if (loadInfoRequest.get() == null) {
            val req = repository.createEmailAddressListRequest(
                { onLoadInfoResult(this, it) },
                { onLoadInfoError(this, it) }
            )
            loadInfoRequest.set(req)
            requests.send(req)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                20002 -> {
                    // A missing ACTION_TYPE extra defaults to 1 and so counts as confirmed; a null
                    // intent gives null, which does not match.
                    val actionType = intent?.getIntExtra("ACTION_TYPE", 1)
                    if (actionType == 1) {
                        val args = intent?.getBundleExtra("CONTEXT")
                        requestVerifyCode(args?.getString("EMAIL_ID"))
                    }
                }
            }
        }
    }

    private fun requestVerifyCode(emailId: String?) {
        // Nothing is sent without an id or while a delete request is still pending, so repeated
        // confirms do not send duplicates.
        if (emailId == null || checkEmailRequest.get() != null) {
            return
        }

        val req = repository.createDeleteEmailRequest(
            emailId,
            { onEmailCheckResult(this, it) },
            { onEmailCheckError(this, it) }
        )
        requests.send(req)
        checkEmailRequest.set(req)
    }

    private fun onLoadInfoResult(viewModel: UserEmailTrackingViewModel, obj: ApiResponse<*>) {
        viewModel.loadInfoRequest.set(null)
        // Code 0 stores the subscription; data of another type sets trackingInfo to null, which
        // leaves the bound list as it was.
        if (obj.code == 0) {
            viewModel.trackingInfo.set(obj.data as? EmailSubscription)
        } else {
            viewModel.toastEvent.send(messages.getMessage(obj.code))
        }
    }

    private fun onLoadInfoError(viewModel: UserEmailTrackingViewModel, error: VolleyError) {
        viewModel.loadInfoRequest.set(null)
        viewModel.toastEvent.postPrimaryMessage()
    }

    private fun onVerifyResult(viewModel: UserEmailTrackingViewModel, result: ApiResponse<*>) {
        // Saving the address runs as the fallback request, so that field is what gets cleared here.
        viewModel.fallbackRequest.set(null)
        if (result.code == 0) {
            // On success the typed address and code are cleared and successEvent gets false.
            viewModel.phoneNumber.set(null)
            viewModel.verificationCode.set(null)
            viewModel.successEvent.send(false)
            viewModel.toastEvent.postSecondaryMessage()
            //刷新已绑定邮箱
            viewModel.loadEmailInfo()
        } else {
            viewModel.toastEvent.send(messages.formatMessage(result.code, result.data))
        }
    }

    private fun onVerifyError(viewModel: UserEmailTrackingViewModel, error: VolleyError) {
        viewModel.fallbackRequest.set(null)
        viewModel.toastEvent.postPrimaryMessage()
    }

    private fun onSubmitResult(viewModel: UserEmailTrackingViewModel, result: ApiResponse<*>) {
        viewModel.primaryRequest.set(null)
        if (result.code == 0) {
            viewModel.toastEvent.postSecondaryMessage()
            viewModel.successEvent.send(true)
        } else {
            val message = messages.getErrorMessage(result.code, result.message, result.data as Map<String, Any>?)
            // These two codes navigate to target 10011 with the message instead of toasting it;
            // every other failing code shows a toast.
            if (result.code != -11010406 && result.code != -11010407) {
                viewModel.toastEvent.send(message)
            } else {
                viewModel.navigationEvent.postNavigationWithObject(10011, message)
            }
        }
    }

    private fun onSubmitError(viewModel: UserEmailTrackingViewModel, error: VolleyError) {
        viewModel.primaryRequest.set(null)
        viewModel.toastEvent.postPrimaryMessage()
    }

    private fun onEmailCheckResult(viewModel: UserEmailTrackingViewModel, result: ApiResponse<*>) {
        viewModel.checkEmailRequest.set(null)
        if (result.code == 0) {
            viewModel.toastEvent.postSecondaryMessage()
            //刷新已绑定邮箱
            loadEmailInfo()
        } else {
            // A non-zero code is turned into a message by messages.getMessage and shown as a
            // toast.
            viewModel.toastEvent.send(messages.getMessage(result.code))
        }
    }

    private fun onEmailCheckError(viewModel: UserEmailTrackingViewModel, error: VolleyError) {
        viewModel.checkEmailRequest.set(null)
        viewModel.toastEvent.postPrimaryMessage()
    }
}
