/*
 * Holds the signed-in user's country and submits a country change to the server. checkLaunchArgs
 * refuses to open the page when there is no current user, and otherwise seeds countryId from that
 * user. changeCountry sends a request carrying the current nickname and the new country id, and
 * records it in pendingRequest. That field blocks further submits until one of the two callbacks
 * clears it. On a zero response code the session user's country is updated, navigation target 1 is
 * posted and a secondary toast shown; a non-zero code or a network error shows an error toast
 * instead.
 */
package belmevo.app.ui.user.page.usercountry.viewmodel

import android.content.Intent
import android.os.Bundle
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.databinding.ObservableList
import com.android.volley.Response
import com.android.volley.VolleyError
import belmevo.app.e.request.UserSessionManager
import belmevo.app.fundamental.analytics.UsageLogger
import belmevo.app.network.api.request.ApiResponse
import belmevo.app.network.api.request.JsonRequest
import belmevo.app.ui.user.UserMessageUtils
import belmevo.app.ui.user.component.AppContainer
import belmevo.app.uikit.databinding.observable.YQObservableInt
import belmevo.app.uikit.databinding.observable.YQObservableString
import belmevo.app.uikit.framework.toolbox.MVVMViewModel

class UserCountryViewModel : MVVMViewModel() {
    /**
     * The session store for the current user; it is read at launch and when building the request,
     * and written after a successful change.
     */
    private val userRepository: UserSessionManager = AppContainer.getInstance().getNotifier()
    /**
     * 国家数据
     */
    private var items: ObservableList<Any> = ObservableArrayList()
    /**
     * 当前用户的国家ID
     */
    val countryId: YQObservableInt = YQObservableInt()
    /**
     * 用于记录正在请求的请求
     */
    val pendingRequest: ObservableField<JsonRequest<*>> = ObservableField()
    /**
     * 国家名称
     */
    val countryName: YQObservableString = YQObservableString()

    /**
     * 初始化
     */
    override fun checkLaunchArgs(argument: Bundle, intent: Intent?): Boolean {
        if (userRepository.getCurrentUser() == null) {//如果用户没有登录就返回false
            return false
        }
        // The !! here is backed by the null check just above; only the country number is copied
        // into countryId, not the user object.
        countryId.set(userRepository.getCurrentUser()!!.country)
        return super.checkLaunchArgs(argument, intent)
    }

    /**
     * 切换国家
     */
    fun changeCountry(countryId: Int) {
        // Only one change request may be in flight; a call made while pendingRequest is set
        // returns with no feedback.
        if (pendingRequest.get() != null) {
            return
        }
        val request = AppContainer.getInstance().getLogger().createChangeNicknameRequest(userRepository.getCurrentUser()!!.nickname,
                countryId, { response -> handleChangeCountryResponse(countryId, response) },
                Response.ErrorListener { error -> handleChangeCountryError(error) })
        AppContainer.getInstance().getResourceProvider().send(request)
        // It is set after send, and both callbacks clear it, which lets changeCountry run again.
        pendingRequest.set(request)
    }

    /**
     * 处理切换国家返回的成功回调
     */
    private fun handleChangeCountryResponse(countryId: Int, response: ApiResponse<*>) {
        // It is cleared before the code is checked, so a later call can submit again whatever the
        // outcome.
        pendingRequest.set(null)
        if (response.code == 0) {
            UsageLogger.logOperation("\u5176\u5b83-\u6211\u7684\u8d26\u53f7", "\u4fee\u6539\u56fd\u5bb6", 1L)
            val user = userRepository.getCurrentUser()
            // The countryId parameter captured when the request was built is stored here; the
            // countryId field of this class is not updated by this method.
            user!!.country = countryId
            userRepository.updateCurrentUser(user)
            navigationEvent.postNavigation(1)
            toastEvent.postSecondaryMessage()
        } else {
            UsageLogger.logOperation("\u5176\u5b83-\u6211\u7684\u8d26\u53f7", "\u4fee\u6539\u56fd\u5bb6", 0L)
            toastEvent.send(UserMessageUtils.resolveErrorMessage(response))
        }
    }

    /**
     * 处理切换国家的失败回调
     */
    private fun handleChangeCountryError(error: VolleyError) {
        // A transport failure is logged with 0 like a non-zero code, but it shows the generic
        // primary message rather than the server's text.
        UsageLogger.logOperation("\u5176\u5b83-\u6211\u7684\u8d26\u53f7", "\u4fee\u6539\u56fd\u5bb6", 0L)
        pendingRequest.set(null)
        toastEvent.postPrimaryMessage()
    }


}
