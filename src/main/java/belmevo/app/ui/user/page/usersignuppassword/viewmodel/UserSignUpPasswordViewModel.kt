/*
 * Finishes a sign-up flow by sending the password step as a profile request built from the account
 * and code passed in through the launch arguments. checkLaunchArgs must accept those arguments
 * first, because createPasswordRequest reads the phoneNumber and verificationCode fields it fills.
 */
package belmevo.app.ui.user.page.usersignuppassword.viewmodel

import android.content.Intent
import android.os.Bundle
import belmevo.app.network.api.request.JsonRequest
import belmevo.app.ui.base.vertify.CodeType
import belmevo.app.ui.base.viewmodel.UserCommonSetupAccountViewModel
import belmevo.app.ui.user.UserMessageUtils

class UserSignUpPasswordViewModel : UserCommonSetupAccountViewModel(CodeType.UNNEEDED) {

    override fun checkLaunchArgs(argument: Bundle, intent: Intent?): Boolean {
        // The value under "email" goes into phoneNumber, and a missing key makes launch fail at
        // once, before the base class checks run.
        phoneNumber.set(argument.getString("email") ?: return false)

        verificationCode.set(argument.getString("code") ?: return false)

        // The base class still has the final say, so both keys being present is necessary but not
        // sufficient.
        return super.checkLaunchArgs(argument, intent)
    }

    override fun createPasswordRequest(): JsonRequest<*> {
        // Both callbacks clear codeRequest before anything else, so a reply of either kind ends
        // the pending request.
        return requestFactory.createUserProfileRequest(
            // strips leading and trailing spaces and control characters
            phoneNumber.get()?.trim { it <= ' ' }, verificationCode.get(), password.get(), confirmPassword.get(),
            { response ->
                codeRequest.set(null)
                // A response code of 0 is the only success case; any other code is turned into a
                // toast message.
                if (response.code == 0) {
                    navigationEvent.postNavigation(10001)
                } else {
                    toastEvent.send(UserMessageUtils.resolveErrorMessage(response))
                }
            },
            { _ ->
                codeRequest.set(null)
                toastEvent.postPrimaryMessage()
            }
        )
    }

    override fun createSubmitRequest(): JsonRequest<*>? {
        // This screen builds no submit request; only the password request is created here.
        return null
    }

    override fun createPhoneRequest(): JsonRequest<*>? {
        return null
    }
}
