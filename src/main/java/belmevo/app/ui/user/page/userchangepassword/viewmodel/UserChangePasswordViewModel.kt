/*
 * Holds the three password fields and runs the change request. submitChange builds a request from
 * the current field values, records it in pendingRequest and sends it. The response or error
 * callback clears pendingRequest before reporting. Clearing it is what allows a later submit,
 * because submitChange returns early while a request is set.
 */
package belmevo.app.ui.user.page.userchangepassword.viewmodel

import androidx.databinding.ObservableField
import com.android.volley.VolleyError
import belmevo.app.fundamental.analytics.UsageLogger
import belmevo.app.network.api.request.ApiResponse
import belmevo.app.network.api.request.JsonRequest
import belmevo.app.h.resource.GlobalErrorOtherRes
import belmevo.app.ui.user.UserMessageUtils
import belmevo.app.ui.user.component.AppContainer
import belmevo.app.uikit.databinding.observable.YQObservableString
import belmevo.app.uikit.framework.toolbox.MVVMViewModel

class UserChangePasswordViewModel : MVVMViewModel() {
    val oldPassword = YQObservableString("")
    val newPassword = YQObservableString("")
    val confirmPassword = YQObservableString("")
    val pendingRequest = ObservableField<JsonRequest<*>>()

    fun submitChange() {
        // Guards against double submission: a second tap while a request is in flight sends
        // nothing.
        if (pendingRequest.get() != null) return
        val req = AppContainer.getInstance().logger.createChangePasswordRequest(oldPassword.get(),
                newPassword.get(), confirmPassword.get(),
                { r -> onChangePasswordResponse(r) },
                { e -> onChangePasswordError(e) })
        // The request is stored before it is sent, so a callback that clears pendingRequest always
        // runs after this set, never before it.
        pendingRequest.set(req)
        AppContainer.getInstance().resourceProvider.send(req)
    }

    private fun onChangePasswordResponse(r: ApiResponse<*>) {
        pendingRequest.set(null)
        // A code of 0 is the success path: it logs flag 1, posts navigation 1 and shows the
        // secondary message. Any other code logs flag 0 and shows the error text resolved from the
        // response.
        if (r.code == 0) {
            UsageLogger.logOperation("其它-我的账号", "修改密码", 1)
            navigationEvent.postNavigation(1)
            toastEvent.postSecondaryMessage()
        } else {
            UsageLogger.logOperation("其它-我的账号", "修改密码", 0)
            val messageBody = UserMessageUtils.resolveErrorMessage(r)

            toastEvent.send(messageBody)
        }
    }

    /**
     * Failures raised by the network layer carry no ApiResponse, so a fixed generic message is
     * shown instead of one resolved from a response body.
     */
    private fun onChangePasswordError(e: VolleyError) {
        UsageLogger.logOperation("其它-我的账号", "修改密码", 0)
        pendingRequest.set(null)
        toastEvent.send(GlobalErrorOtherRes.errorMsgNetworkOther.text)
    }

}
