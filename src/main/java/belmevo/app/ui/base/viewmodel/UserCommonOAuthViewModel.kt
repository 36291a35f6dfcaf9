/*
 * Adds third-party sign-in and a privacy-consent gate to the account setup flow. After onCreate
 * registers it, the view model receives LoginResult2 events on onEventMainThread. A forced success
 * sends the OAuth token as a login request, and its response either navigates or shows a toast.
 * pendingRequest is set once that request is sent and cleared by every response and error
 * callback. submit only reaches the parent when privacyAgreed is true; otherwise it opens dialog
 * 10009, whose OK result with ACTION_TYPE 1 sets the flag.
 */
package belmevo.app.ui.base.viewmodel

import android.app.Activity
import android.content.Intent
import androidx.databinding.ObservableField
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.android.volley.Response
import belmevo.app.login.LoginResult2
import belmevo.app.login.OAuthToken
import belmevo.app.network.api.request.JsonRequest
import belmevo.app.h.resource.UserErrorCodeRes
import belmevo.app.ui.base.vertify.CodeType
import belmevo.app.ui.user.UserMessageUtils
import belmevo.app.uikit.databinding.observable.YQObservableBoolean

abstract class UserCommonOAuthViewModel(imageVerifyCodeType: CodeType) :
    UserCommonSetupAccountViewModel(imageVerifyCodeType) {

    /**
     * Registered in onCreate and unregistered in onDestroy; the isRegistered checks keep a
     * repeated lifecycle call from registering twice or failing to unregister.
     */
    private val eventBus = userComponent.trackingDataManager
    val loadingState = ObservableField<Boolean>(false)

    /**
     * Holds the in-flight third-party login request; it is null whenever no such request is
     * waiting.
     */
    private val pendingRequest = ObservableField<JsonRequest<*>?>()
    /**
     * Copies the parent's list into a new ArrayList before adding pendingRequest, so the parent's
     * list is left unchanged; the result has the parent's four fields plus this one.
     */
    open fun getAllRequestFields(): ArrayList<ObservableField<JsonRequest<*>?>> {
        val list = ArrayList(super.getRequestFields())
        list.add(pendingRequest)
        return list
    }

    val privacyAgreed = YQObservableBoolean(true)

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // A user who is already signed in goes straight to target 5, the same target a successful
        // login uses.
        if (userComponent.notifier.currentUser != null) {
            navigationEvent.postNavigation(5)
        }
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        if (eventBus.isRegistered(this)) {
            eventBus.unregister(this)
        }

    }

    fun onEventMainThread(event: LoginResult2?) {
        if (event == null) {
            return
        }
        // Events are dropped while the owner is below STARTED, for example CREATED while in the
        // background, so no request is sent for a screen the user cannot see.
        if (lifecycle.currentState < Lifecycle.State.STARTED) {
            return
        }
        if (!event.isForced) {
            return
        }
        // Only code 0 sends a request; code 1 and every other code show the same toast and clear
        // pendingRequest.
        when (event.code) {
            0 -> {
                submitOAuthToken(event.token)
            }
            1 -> {
                //托底处理
                toastEvent.send(UserErrorCodeRes.desc.getTextFor("-10010502"))
                pendingRequest.set(null)
            }
            else -> {
                toastEvent.send(UserErrorCodeRes.desc.getTextFor("-10010502"))
                pendingRequest.set(null)
            }
        }
    }

    private fun submitOAuthToken(token: OAuthToken?) {
        // A null token sends nothing and leaves pendingRequest as it was.
        if (token == null) {
            return
        }
        val request = userComponent.logger.createThirdPartyLoginWithLanguage(
            token.titleRes,
            token.token,
            token.iconRes,
            token.extra,
            JsonRequest.ResultListener { result ->
                pendingRequest.set(null)
                // -10010503 goes to target 10012, 0 goes to target 5, and any other code shows the
                // server's resolved error text.
                when (result.code) {
                    -10010503 -> {
                        navigationEvent.postNavigation(10012)
                    }
                    0 -> {
                        navigationEvent.postNavigation(5)
                    }
                    else -> {
                        toastEvent.send(UserMessageUtils.resolveErrorMessage(result))
                    }
                }
                // Runs after any response code but not in the error listener, so a network error
                // leaves loadingState unchanged.
                loadingState.set(true)
            }, Response.ErrorListener { error ->
                pendingRequest.set(null)
                toastEvent.postPrimaryMessage()
            }
        )
        // The request is stored after it is queued; both callbacks clear it back to null.
        userComponent.resourceProvider.send(request)
        pendingRequest.set(request)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // Result 10009 with ACTION_TYPE 1 marks the privacy agreement as accepted, which lets
            // the next submit go ahead.
            if (requestCode == 10009) {
                if (data?.getIntExtra(
                        "ACTION_TYPE",
                        -1
                    ) == 1
                ) {
                    privacyAgreed.set(true)
                }
            }
        }
    }

    override fun submit() {
        // The consent check runs before the parent's in-flight guard, so a blocked submit creates
        // no request.
        if (checkPrivacyAgreed()) {
            super.submit()
        }
    }

    /**
     * Without the privacy agreement, opens its dialog (10009) and blocks the submit; its result
     * comes back through onActivityResult.
     */
    private fun checkPrivacyAgreed(): Boolean {
        if (privacyAgreed.get() != true) {
            navigationEvent.postNavigation(10009)
            return false
        }
        return true
    }
}
