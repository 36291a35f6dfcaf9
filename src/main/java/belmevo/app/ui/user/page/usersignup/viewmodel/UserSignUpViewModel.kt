/*
 * Runs the email sign-up flow on top of UserCommonOAuthViewModel, which is set up with
 * CodeType.SIGN_UP. createPhoneRequest builds a register request from the trimmed phoneNumber
 * field and verifyCodeHelper.input, and its callbacks clear primaryRequest. createSubmitRequest
 * builds an email verify request from the verification code, and its callbacks clear
 * fallbackRequest. Results reach the UI only through navigationEvent, toastEvent and successEvent.
 * There is no password step, because createPasswordRequest returns null.
 */
package belmevo.app.ui.user.page.usersignup.viewmodel

import android.app.Activity
import android.content.Intent
import androidx.core.os.bundleOf
import com.android.volley.VolleyError
import belmevo.app.h.resource.UserErrorCodeRes
import belmevo.app.network.api.request.ApiResponse
import belmevo.app.network.api.request.JsonRequest
import belmevo.app.ui.base.vertify.CodeType
import belmevo.app.ui.base.viewmodel.UserCommonOAuthViewModel
import belmevo.app.ui.user.UserMessageUtils

class UserSignUpViewModel() : UserCommonOAuthViewModel(CodeType.SIGN_UP) {

    /**
     * fallbackRequest is cleared first, whatever the outcome. Code 0 posts navigation 20002 with
     * the trimmed email and the code. Any other code shows the resolved error message as a toast.
     */
    private fun onSignUpResult(it: ApiResponse<*>) {
        fallbackRequest.set(null)
        if (it.code == 0) {
            val email = phoneNumber.get()?.trim()
            navigationEvent.postNavigationWithObject(
                20002, bundleOf(
                    "email" to email,
                    "code" to verificationCode.get()
                )
            )
        } else {
            toastEvent.send(UserMessageUtils.resolveErrorMessage(it))
        }
    }


    /**
     * On a network failure, fallbackRequest is cleared and the primary message toast is posted.
     */
    private fun onSignUpError(error: VolleyError) {
        fallbackRequest.set(null)
        toastEvent.postPrimaryMessage()
    }

    private fun onVerifyResult(it: ApiResponse<*>) {

        // The request and the typed input are cleared before the response code is checked.
        primaryRequest.set(null)
        verifyCodeHelper.input.set(null)
        // Codes -10010104 and 0 both count as success. Codes -10010110 and -10010109 post
        // navigation 10011 with the text that UserErrorCodeRes holds for that code.
        when (it.code) {
            -10010104,
            0 -> {
                successEvent.send(true)
            }
            -10010110,
            -10010109 -> {
                var m = UserErrorCodeRes.desc.getTextFor(it.code.toString())
                // Only for -10010110, "{0}" is replaced by the response data's "Arg0" when it is a
                // String. For example, Arg0 "x" turns "a {0}" into "a x". m may be null, and then
                // it stays null.
                if (it.code == -10010110) {
                    val accountType = (it.data as Map<*, *>)["Arg0"].let { it as? String }
                    if (accountType != null) {
                        m = m?.replace("{0}", accountType)
                    }
                }

                navigationEvent.postNavigationWithObject(10011, m)
            }
            else -> {
                toastEvent.send(UserMessageUtils.resolveErrorMessage(it))
            }
        }
        // verifyCodeHelper receives the data for every code, after the events have been sent.
        verifyCodeHelper.onResponse(it.data)
    }

    private fun onVerifyError(error: VolleyError) {
        verifyCodeHelper.onRequestError()
        primaryRequest.set(null)
        toastEvent.postPrimaryMessage()
    }


    /**
     * super runs first. Nothing happens unless the result is RESULT_OK. If data is null,
     * actionType is null, so the 10013 branch does nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                20002 -> {
                    navigationEvent.postNavigation(1)
                }
                10013 -> {
                    val actionType = data?.getIntExtra("ACTION_TYPE", -1)
                    if (actionType == 1) {
                        val b = data?.getBundleExtra("EXTRA")
                        val password = b?.getString("VERIFY_INPUT")
                        // The returned input is stored first because requestPhoneCode builds its
                        // request from verifyCodeHelper.input.
                        verifyCodeHelper.input.set(password)
                        requestPhoneCode()
                    }
                }
            }
        }

    }

    /**
     * The false flag and setupCompleted are passed to the factory unchanged.
     */
    override fun createPhoneRequest(): JsonRequest<*> {
        val email = phoneNumber.get()?.trim()
        return requestFactory
            .createRegisterRequest(email,
                verifyCodeHelper.input.get(), false, this.setupCompleted, { onVerifyResult(it) }
                , { e -> onVerifyError(e) })
    }

    override fun createPasswordRequest(): JsonRequest<*>? {
        return null
    }

    /**
     * The constant 1 is passed unchanged to the email verify request.
     */
    override fun createSubmitRequest(): JsonRequest<*> {
        val email = phoneNumber.get()?.trim()
        return requestFactory.createEmailVerifyRequest(
            email,
            verificationCode.get(), 1, { onSignUpResult(it) }, { onSignUpError(it) })
    }
}
