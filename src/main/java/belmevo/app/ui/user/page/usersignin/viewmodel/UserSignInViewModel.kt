/*
 * Sign-in view model. It prefills the email field, builds only a login submit request, and handles
 * its outcome. Every response clears the verify-code input and fallbackRequest, then posts target
 * 10001 on code 0 or shows an error toast. A matching activity result with a verify input fills
 * the code and re-submits.
 */
package belmevo.app.ui.user.page.usersignin.viewmodel

import android.app.Activity
import android.content.Intent
import com.android.volley.VolleyError
import belmevo.app.network.api.request.ApiResponse
import belmevo.app.network.api.request.JsonRequest
import belmevo.app.ui.base.vertify.CodeType
import belmevo.app.ui.base.viewmodel.UserCommonOAuthViewModel
import belmevo.app.ui.user.UserMessageUtils
import belmevo.app.ui.user.component.AppContainer

class UserSignInViewModel: UserCommonOAuthViewModel(CodeType.SIGN_IN) {
    init {
        // The field is prefilled once, when the view model is created, from the last stored user
        // email.
        phoneNumber.set(AppContainer.getInstance().networkConfig.lastUserEmail)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 10013) {
            // Only ACTION_TYPE 1 triggers the retry. A missing extra reads as -1, and null data
            // compares as not equal.
            if (data?.getIntExtra("ACTION_TYPE", -1) == 1) {
                val bundle = data?.getBundleExtra("EXTRA")
                val result = bundle?.getString("VERIFY_INPUT")
                // The returned code is stored before submit() so createSubmitRequest reads it from
                // verifyCodeHelper.input.
                verifyCodeHelper.input.set(result)
                submit()
            }
        }

    }

    private fun onSignInSuccess(response: ApiResponse<*>) {
        verifyCodeHelper.input.set("")
        fallbackRequest.set(null)

        if (response.code == 0) {
            //成功
            navigationEvent.postNavigation(10001)
        } else {
            //失败
            toastEvent.send(UserMessageUtils.resolveErrorMessage(response))
            // On failure the response data is handed to verifyCodeHelper after the toast.
            verifyCodeHelper.onResponse(response.data)
        }
    }

    private fun onSignInError(error: VolleyError) {
        // A network error resets the whole verify-code helper rather than only clearing its input,
        // and shows the primary message.
        verifyCodeHelper.reset()
        fallbackRequest.set(null)
        toastEvent.postPrimaryMessage()
    }

    /**
     * Both this method and createPasswordRequest return null, so sign-in sends its request only
     * through createSubmitRequest.
     */
    override fun createPhoneRequest(): JsonRequest<*>? {
        return null
    }

    override fun createPasswordRequest(): JsonRequest<*>? {
        return null
    }

    override fun createSubmitRequest(): JsonRequest<*>? {
        return requestFactory.createLoginRequest(phoneNumber.get()?.trim { it <= ' ' }, password.get(), verifyCodeHelper.input.get(), ::onSignInSuccess, ::onSignInError)
    }


}
