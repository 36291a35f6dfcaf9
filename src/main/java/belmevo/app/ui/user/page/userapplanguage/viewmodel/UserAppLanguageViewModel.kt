/*
 * Switches the app language. A chosen key is turned into a language code and logged, then saved
 * locally at once for a signed-out user, or sent to the server first for a signed-in one. Saving
 * applies the code to the client store and posts navigation 1. Server failures only show a toast
 * and leave the language unchanged.
 */
package belmevo.app.ui.user.page.userapplanguage.viewmodel

import androidx.databinding.ObservableField
import com.android.volley.VolleyError
import belmevo.app.fundamental.analytics.UsageLogger
import belmevo.app.h.resource.GlobalLanguageKeys
import belmevo.app.network.api.request.ApiResponse
import belmevo.app.network.api.request.JsonRequest
import belmevo.app.ui.user.UserMessageUtils
import belmevo.app.ui.user.component.AppContainer
import belmevo.app.uikit.framework.toolbox.MVVMViewModel

/**
 * 管理应用语言切换与网络同步。
 */
class UserAppLanguageViewModel : MVVMViewModel() {
    private val app = AppContainer.getInstance()
    private val accountStore = app.clientStore
    val pendingRequest = ObservableField<JsonRequest<*>?>()

    /**
     * 触发语言切换，若已登录则先提交服务端再更新本地设置。
     */
    fun changeLanguage(langKey: String) {
        // A key with no code text returns here, before any logging or saving.
        val language = GlobalLanguageKeys.code.getTextFor(langKey) ?: return
        UsageLogger.logActionWithLabel(
            "设置-界面语言",
            "${app.eventBus.language}->${language}"
        )
        if (app.notifier.currentUser == null) {
            saveLanguage(language)
            return
        }
        val request = app.logger.createSetLanguageRequest(
            language,
            { onChangeLanguageResult(this, language, it) },
            { onChangeLanguageError(this, it) }
        )
        app.resourceProvider.send(request)
        // Set after sending so the activity can watch the request; both callbacks clear it before
        // doing anything else.
        pendingRequest.set(request)
    }

    private fun saveLanguage(language: String) {
        accountStore.applyLanguage(language)
        navigationEvent.postNavigation(1)
    }

    private fun onChangeLanguageResult(viewModel: UserAppLanguageViewModel, lang: String, response: ApiResponse<*>) {
        viewModel.pendingRequest.set(null)
        // Only code 0 saves; any other code shows the server message and keeps the screen open.
        if (response.code == 0) {
            viewModel.saveLanguage(lang)
        } else {
            viewModel.toastEvent.send(UserMessageUtils.resolveErrorMessage(response))
        }
    }

    private fun onChangeLanguageError(viewModel: UserAppLanguageViewModel, error: VolleyError) {
        viewModel.pendingRequest.set(null)
        viewModel.toastEvent.postPrimaryMessage()
    }
}
