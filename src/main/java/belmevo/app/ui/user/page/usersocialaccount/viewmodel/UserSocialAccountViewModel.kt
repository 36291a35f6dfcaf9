/*
 * Backs the screen that lists linked social-login accounts and binds or unbinds them. Rows are
 * built once from the tracking manager's LoginItem listeners. Each row's boundState is refreshed
 * by loadAccounts on every start, set true after a bind and false after an unbind. Binding starts
 * from a LoginResult2 event and unbinding from an activity result. currentRequest holds the one
 * request in flight: every request method returns early while it is set, and each callback clears
 * it.
 */
package belmevo.app.ui.user.page.usersocialaccount.viewmodel

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import belmevo.app.fundamental.Tools.SingleUIEvent
import belmevo.app.fundamental.analytics.UsageLogger
import belmevo.app.h.resource.UserErrorCodeRes
import belmevo.app.login.LoginItem
import belmevo.app.login.LoginResult2
import belmevo.app.login.OAuthToken
import belmevo.app.network.api.request.JsonRequest
import belmevo.app.e.request.ApiRequestFactory
import belmevo.app.e.request.UserRequestQueue
import belmevo.app.ui.user.UserMessageUtils
import belmevo.app.ui.user.component.AppContainer
import belmevo.app.ui.user.page.usersocialaccount.viewmodel.entry.AccountItem
import belmevo.app.uikit.framework.toolbox.MVVMViewModel

class UserSocialAccountViewModel : MVVMViewModel(){
    private val shellManager = AppContainer.getInstance().trackingDataManager
    /**
     * Single-flight guard: it is non-null while a request is pending, so overlapping lifecycle
     * calls or events are dropped rather than queued.
     */
    val currentRequest = ObservableField<JsonRequest<*>>()
    private val accountApi: ApiRequestFactory = AppContainer.getInstance().logger
    private val accountRepository: UserRequestQueue = AppContainer.getInstance().resourceProvider
    val resultEvent = SingleUIEvent<Any>()
    /**
     * Each LoginItem listener's titleRes is passed as the platform type, so a listener whose
     * titleRes is not a value AccountItem accepts makes construction throw.
     */
    val accountItems: List<AccountItem> = shellManager.listeners
            .filterIsInstance(LoginItem::class.java).map { AccountItem(this, it.titleRes, it.javaClass) }

    private fun unbindAccount(platformType: Int) {
        if (currentRequest.get() != null) return
        val request = accountApi.createRemoveSocialBindingRequest(platformType, {
            val account = platformType.findAccountByPlatform()
            UsageLogger.logOperation("其它-我的账号", "解绑${account?.platformName}", 1)
            currentRequest.set(null)
            val updateAccount = platformType.findAccountByPlatform()
            updateAccount?.boundState?.set(false)
            toastEvent.postSecondaryMessage()
        }, {
            val account = platformType.findAccountByPlatform()
            UsageLogger.logOperation("其它-我的账号", "解绑${account?.platformName}", 0)
            currentRequest.set(null)
            toastEvent.postPrimaryMessage()
        })
        // Recorded before sending, so a callback that clears it cannot be overwritten afterwards.
        currentRequest.set(request)
        accountRepository.send(request)
    }

    private fun bindAccount(platformType: Int, item: OAuthToken?) {
        if (currentRequest.get() != null) return
        if (item == null) return
        val request = accountApi.createThirdPartyLogin(item.titleRes, item.token, item.iconRes, item.extra, {
            currentRequest.set(null)
            // A delivered response can still carry a non-zero code. Only code 0 marks the row
            // bound; other codes show the response's message through resolveErrorMessage.
            if (it.getCode() == 0) {
                val account = platformType.findAccountByPlatform()
                UsageLogger.logOperation("其它-我的账号", "绑定${account?.platformName}", 1)
                platformType.findAccountByPlatform()?.boundState?.set(true)
                toastEvent.postSecondaryMessage()
            } else {
                val account = platformType.findAccountByPlatform()
                UsageLogger.logOperation("其它-我的账号", "绑定${account?.platformName}", 0)
                toastEvent.send(UserMessageUtils.resolveErrorMessage(it))
            }
            // Sent after every delivered response, success or not, but not from the failure
            // callback below.
            resultEvent.send(Any())
        }, {
            val account = platformType.findAccountByPlatform()
            UsageLogger.logOperation("其它-我的账号", "绑定${account?.platformName}", 0)
            currentRequest.set(null)
            toastEvent.postPrimaryMessage()
        })
        currentRequest.set(request)
        accountRepository.send(request)
    }

    private fun loadAccounts() {
        if (currentRequest.get() != null) return
        val request = accountApi.createSocialBindingRequest({
            currentRequest.set(null)
            if (it.getCode() == 0) {
                for (item in accountItems) {
                    // Example: if the response lists platform types 0 and 8, the Facebook and
                    // WeChat rows become true and every other row false.
                    item.boundState.set(item.platformType in it.data.map { it.platformType })
                }
            } else {
                toastEvent.postPrimaryMessage()
                // A failed load posts navigation event 1 as well as the toast, in both the
                // error-code path and the failure path.
                navigationEvent.postNavigation(1)
            }
        }, {
            currentRequest.set(null)
            toastEvent.postPrimaryMessage()
            navigationEvent.postNavigation(1)
        })
        currentRequest.set(request)
        accountRepository.send(request)
    }

    fun Int.findAccountByPlatform(): AccountItem? {
        return accountItems.firstOrNull { it.platformType == this }
    }

    override fun onCreate(owner: LifecycleOwner?) {
        super.onCreate(owner)
        if (!shellManager.isRegistered(this)) shellManager.register(this)
    }

    override fun onStart(owner: LifecycleOwner?) {
        super.onStart(owner)
        // The cast requires the lifecycle owner to be an AppCompatActivity, or it throws
        // ClassCastException. Accounts are reloaded on every start.
        shellManager.dispatchAttach(owner as AppCompatActivity)
        loadAccounts()
    }

    override fun onDestroy(owner: LifecycleOwner?) {
        shellManager.unregister(this)
    }

    override fun checkLaunchArgs(argument: Bundle, intent: Intent?): Boolean {
        // Refuses launch when there is no current user; otherwise it defers to the base check.
        return if (AppContainer.getInstance().notifier.currentUser == null) false else super.checkLaunchArgs(argument, intent)
    }


    fun onEventMainThread(event: LoginResult2?) {
        if (event == null) {
            return
        }
        if (!event.isForced()) {
            return
        }
        // Only results whose isForced is true get here. Code 0 binds using the token's titleRes as
        // the platform type. Any other code shows the same error text and clears the in-flight
        // guard.
        when (event.getCode()) {
            0 -> bindAccount(event.token.titleRes, event.token)
            1 -> {
                toastEvent.send(UserErrorCodeRes.desc.getTextFor("-10010502"))
                currentRequest.set(null)
            }
            else -> {
                toastEvent.send(UserErrorCodeRes.desc.getTextFor("-10010502"))
                currentRequest.set(null)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (resultCode == Activity.RESULT_OK && requestCode == 20001) {
            // A missing intent, bundle or key yields null or -1, and both are rejected below. Only
            // ACTION_TYPE 1 leads to an unbind.
            val platformType = intent?.getBundleExtra("CONTEXT")?.getInt("PLATFORM_TYPE", -1)
            if (platformType != null && platformType != -1) {
                if (intent?.getIntExtra("ACTION_TYPE", -1) == 1) {
                    unbindAccount(platformType)
                }
            }
        }
    }
}
