/*
 * Drives both steps of changing the account email on top of UserCommonSetupAccountViewModel.
 * phoneNumber starts as the current user's email. The value of dismissEvent (null or false for the
 * old address, true for the new one) chooses which request is built. A successful old-email submit
 * flips dismissEvent to true and clears the inputs. A successful new-email submit stores the
 * address on the current user and posts navigation code 1.
 */
package belmevo.app.ui.user.page.userchangeemail.viewmodel

import com.android.volley.VolleyError
import belmevo.app.h.resource.UserErrorCodeRes
import belmevo.app.h.resource.UserMailVerifyRes
import belmevo.app.network.api.request.ApiResponse
import belmevo.app.network.api.request.JsonRequest
import belmevo.app.ui.base.vertify.CodeType
import belmevo.app.ui.base.viewmodel.UserCommonSetupAccountViewModel
import belmevo.app.ui.user.UserMessageUtils
import belmevo.app.ui.user.component.AppContainer

/**
 * CodeType.UNNEEDED is passed to the base, and createPasswordRequest returns null, so no
 * separate verify step runs.
 */
class UserChangeEmailViewModel : UserCommonSetupAccountViewModel(CodeType.UNNEEDED) {
    /**
     * The current user is read here at init and written back after the new email is accepted.
     */
    private val userInfoStore = AppContainer.getInstance().notifier

    init {
        // 显示当前邮箱
        phoneNumber.set(userInfoStore.currentUser.email)
    }

    /**
     * 重新发送验证码
     */
    override fun createPhoneRequest(): JsonRequest<*>? {
        // Trims spaces and control characters at both ends. A null value means no request is
        // built.
        val phone = phoneNumber.get()?.trim { it <= ' ' } ?: return null
        val isNew = dismissEvent.get() ?: false // 是否在设置新邮箱
        // dismissEvent null or false means the old-email step, which always sets the disable flag;
        // in the new-email step it follows setupCompleted.
        val disableCommand = !isNew || setupCompleted
        // The callbacks receive this view model explicitly, and capture the trimmed address for
        // the prompt text.
        return requestFactory.createEmailChangeConfirmRequest(phone, isNew, disableCommand,
                { onSendCodeResult(this, phone, it) },
                { onSendCodeError(this, it) })
    }

    private fun onSendCodeResult(viewModel: UserChangeEmailViewModel, phone: String, data: ApiResponse<*>) {
        // primaryRequest is cleared in both the success and the error handler, so it is reset
        // after every send-code call.
        viewModel.primaryRequest.set(null)
        when (data.code) {
            0 -> {
                viewModel.successEvent.send(true)
                viewModel.toastEvent.send(UserMailVerifyRes.sendPrompt.text.replace("{0}", phone))
            }
            -10010110, -10010109 -> {
                val code = data.code
                // Both codes look up their message by the code's string form, and the result may
                // be null.
                var message: String? = UserErrorCodeRes.desc.getTextFor(code.toString())
                when (code) {
                    -10010110 -> {
                        // For -10010110 only, the first entry of the "args" list replaces {0}. A
                        // missing or empty list leaves the message as it is, and a non-string
                        // first entry substitutes an empty string.
                        val args = (data.data as Map<*, *>)["args"] as? ArrayList<*>
                        if (args?.isNotEmpty() == true) {
                            message = message?.replace("{0}", args.first() as? String ?: "")
                        }
                    }
                    else -> Unit
                }
                // Both codes end in navigation code 10011 carrying the message, instead of a
                // toast.
                viewModel.navigationEvent.postNavigationWithObject(10011, message)
            }
            else -> {
                // Every other code is shown as a toast built from the response.
                viewModel.toastEvent.send(UserMessageUtils.resolveErrorMessage(data))
            }
        }
    }

    private fun onSendCodeError(viewModel: UserChangeEmailViewModel, error: VolleyError?) {
        viewModel.primaryRequest.set(null)
        viewModel.toastEvent.postPrimaryMessage()
    }

    /**
     * 提交绑定邮箱
     */
    override fun createSubmitRequest(): JsonRequest<*>? {
        val phone = phoneNumber.get()?.trim { it <= ' ' } ?: return null
        val isNew = dismissEvent.get() ?: false // 是否在设置新邮箱
        val code = verificationCode.get()
        return requestFactory.createEmailChangeRequest(phone, code, isNew,
                { onSubmitResult(this, phone, it) },
                { onSubmitError(this, it) })
    }

    private fun onSubmitResult(viewModel: UserChangeEmailViewModel, phone: String, data: ApiResponse<*>) {
        // fallbackRequest is cleared on every submit outcome, just as primaryRequest is for the
        // send-code call.
        viewModel.fallbackRequest.set(null)
        when (data.code) {
            0 -> {
                val isUpdate = viewModel.dismissEvent.get() ?: false
                // The step is read before it changes. The first success moves from the old step to
                // the new one, and the next success completes the change.
                if (isUpdate != true) {
                    // 开启向导流程
                    viewModel.dismissEvent.send(true) // 改变状态，清空输入
                    // update
                    viewModel.phoneNumber.set(null)
                    // With phoneNumber now null, createPhoneRequest and createSubmitRequest return
                    // null until a new address is set.
                    viewModel.verificationCode.set(null)
                } else {
                    // update userInfo
                    userInfoStore.also { user ->
                        val tmp = user.currentUser
                        // The submitted trimmed address, not a value from the response, becomes
                        // the stored email.
                        tmp.email = phone
                        user.updateCurrentUser(tmp)
                    }
                    viewModel.navigationEvent.postNavigation(1)
                    viewModel.toastEvent.postSecondaryMessage()
                }
            }
            else -> viewModel.toastEvent.send(UserMessageUtils.resolveErrorMessage(data))
        }
    }

    private fun onSubmitError(viewModel: UserChangeEmailViewModel, error: VolleyError?) {
        viewModel.fallbackRequest.set(null)
        viewModel.toastEvent.postPrimaryMessage()
    }

    override fun createPasswordRequest(): JsonRequest<*>? {
        return null
    }
}
