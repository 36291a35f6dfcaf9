/*
 * Lets the signed-in user change their nickname. Launch is refused when there was no current user
 * at construction. submitNickName sends a change request carrying the user's country and then
 * stores it in requestState. Both callbacks clear requestState and log the attempt with 1 for
 * success or 0 for failure. On code 0 the new name is written into the current user and saved back
 * through the login manager.
 */
package belmevo.app.ui.user.page.usernickname.viewmodel

import android.content.Intent
import android.os.Bundle
import androidx.databinding.ObservableField
import com.android.volley.VolleyError
import belmevo.app.network.api.request.ApiResponse
import belmevo.app.network.api.request.JsonRequest
import belmevo.app.fundamental.analytics.UsageLogger
import belmevo.app.ui.user.UserMessageUtils
import belmevo.app.ui.user.component.AppContainer
import belmevo.app.uikit.framework.toolbox.MVVMViewModel

class UserNickNameViewModel : MVVMViewModel() {
    private val loginManager = AppContainer.getInstance().notifier
    /**
     * Read once when the view model is built. onNickNameUpdated reads currentUser again rather
     * than using this field.
     */
    val userModel = loginManager.currentUser

    val requestState = ObservableField<JsonRequest<*>>()

    override fun checkLaunchArgs(argument: Bundle, intent: Intent?): Boolean {
        // Returning false here rejects the launch arguments without consulting the base class.
        return if (userModel != null) {
            super.checkLaunchArgs(argument, intent)
        } else {
            false
        }
    }


    // 修改用户昵称
    private fun onNickNameUpdated(newName: String, result: ApiResponse<*>) {
        this.requestState.set(null)
        if (result.code == 0) {
            UsageLogger.logOperation("其它-我的账号", "修改昵称", 1L)
            val user = loginManager.currentUser
            // The name passed to submitNickName is kept by the lambda, so the saved value is what
            // was sent, not a server echo.
            user.nickname = newName
            loginManager.updateCurrentUser(user)
            toastEvent.postSecondaryMessage()
        } else {
            UsageLogger.logOperation("其它-我的账号", "修改昵称", 0L)
            // A server-side failure shows a message resolved from the response, while a network
            // error shows the fixed primary message instead.
            toastEvent.send(UserMessageUtils.resolveErrorMessage(result))
        }
    }

    private fun onNickNameUpdateError(error: VolleyError) {
        UsageLogger.logOperation("其它-我的账号", "修改昵称", 0L)
        this.requestState.set(null)
        toastEvent.postPrimaryMessage()
    }

    fun submitNickName(nickName: String) {
        if (userModel == null) return
        val request = AppContainer.getInstance().logger.createChangeNicknameRequest(nickName, userModel.country, { onNickNameUpdated(nickName, it) }, { onNickNameUpdateError(it) })
        AppContainer.getInstance().resourceProvider.send(request)
        // Set after send, so requestState is non-null only while a reply is still outstanding.
        this.requestState.set(request)
    }
}
