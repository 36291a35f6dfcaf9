/*
 * Drives account binding on top of the shared setup-account flow, created with CodeType.SIGN_UP.
 * The response code of the register request from createPhoneRequest sets needsVerify, which
 * decides whether the next submit sends the third-party login request or the email verification
 * request. Each callback clears the observable request field tied to it, then posts navigation
 * codes or shows toasts. A result for request code 10013 refills the code input and sends the
 * phone request again.
 */
package belmevo.app.ui.user.page.userbindaccount.viewmodel

import android.app.Activity
import android.content.Intent
import com.android.volley.VolleyError
import belmevo.app.h.resource.GlobalErrorOtherRes
import belmevo.app.h.resource.UserErrorCodeRes
import belmevo.app.network.api.request.ApiResponse
import belmevo.app.network.api.request.JsonRequest
import belmevo.app.ui.base.vertify.CodeType
import belmevo.app.ui.base.viewmodel.UserCommonSetupAccountViewModel
import belmevo.app.ui.user.UserMessageUtils
import belmevo.app.uikit.utils.ToastUtils

/**
 * 绑定账号流程编排，协调验证码、登录结果与导航。
 */
class UserBindAccountViewModel : UserCommonSetupAccountViewModel(CodeType.SIGN_UP) {
    /**
     * Decides which request createSubmitRequest builds. It starts false, and only onRegisterResult
     * changes it: to false on code 0 and to true on -10010104.
     */
    private var needsVerify = false
    override fun createSubmitRequest(): JsonRequest<*> {
        // Both branches send the phone field with characters up to and including space trimmed
        // from both ends; a null field stays null.
        return if (needsVerify) {
            requestFactory.createThirdPartyLoginByEmail(
                phoneNumber.get()?.trim { it <= ' ' },
                verificationCode.get(),
                { onBindResult(this, it) },
                { onBindError(this, it) }
            )
        } else {
            requestFactory.createEmailVerifyRequest(
                phoneNumber.get()?.trim { it <= ' ' },
                verificationCode.get(),
                1,
                { onSendCodeResult(this, it) },
                { onSendCodeError(this, it) }
            )
        }
    }

    override fun createPhoneRequest(): JsonRequest<*> {
        return requestFactory.createRegisterRequest(
            phoneNumber.get()?.trim { it <= ' ' },
            verifyCodeHelper.input.get(),
            true,
            setupCompleted,
            { onRegisterResult(this, it) },
            { onRegisterError(this, it) }
        )
    }

    override fun createPasswordRequest(): JsonRequest<*> {
        return requestFactory.createResetPasswordRequest(
            phoneNumber.get()?.trim { it <= ' ' },
            password.get(),
            confirmPassword.get(),
            verificationCode.get(),
            { onSubmitResult(this, it) },
            { onSubmitError(this, it) }
        )
    }

    private fun onBindResult(viewModel: UserBindAccountViewModel, response: ApiResponse<*>) {
        // fallbackRequest is cleared before branching, so it is empty after both success and
        // failure.
        viewModel.fallbackRequest.set(null)
        if (response.code == 0) {
            viewModel.navigationEvent.postNavigation(10001)
        } else {
            viewModel.toastEvent.send(UserMessageUtils.resolveErrorMessage(response))
        }
    }

    private fun onBindError(viewModel: UserBindAccountViewModel, error: VolleyError) {
        viewModel.fallbackRequest.set(null)
        viewModel.toastEvent.postPrimaryMessage()
    }

    private fun onSendCodeResult(viewModel: UserBindAccountViewModel, response: ApiResponse<*>) {
        viewModel.fallbackRequest.set(null)
        if (response.code == 0) {
            viewModel.dismissEvent.send(true)
        } else {
            viewModel.toastEvent.send(UserMessageUtils.resolveErrorMessage(response))
        }
    }

    private fun onSendCodeError(viewModel: UserBindAccountViewModel, error: VolleyError) {
        viewModel.fallbackRequest.set(null)
        viewModel.toastEvent.postPrimaryMessage()
    }

    private fun onRegisterResult(viewModel: UserBindAccountViewModel, response: ApiResponse<*>) {
        viewModel.primaryRequest.set(null)
        // The typed code is cleared before the response is read, whatever the result.
        viewModel.verifyCodeHelper.input.set("")
        when (response.code) {
            0 -> {
                viewModel.needsVerify = false
                viewModel.successEvent.send(true)
            }
            -10010104 -> {
                viewModel.needsVerify = true
                viewModel.successEvent.send(true)
            }
            -10010110,
            -10010109 -> {
                var message = UserErrorCodeRes.desc.getTextFor(response.code.toString())
                // For -10010110 only, data must be a map. Its string Arg0 replaces every {0} in
                // the description, and a missing or non-string Arg0 leaves the text as it is.
                if (response.code == -10010110) {
                    // 将提示中的占位符替换为服务端返回的参数
                    val arg = (response.data as Map<*, *>)["Arg0"] as? String
                    if (arg != null) {
                        message = message?.replace("{0}", arg)
                    }
                }
                // Both codes pass the resolved text, which may be null, to navigation 10011.
                viewModel.navigationEvent.postNavigationWithObject(
                    10011,
                    message
                )
            }
            -10010502 -> {
                viewModel.toastEvent.send(UserMessageUtils.resolveErrorMessage(response))
                viewModel.navigationEvent.postNavigation(1)
            }
            else -> {
                viewModel.toastEvent.send(UserMessageUtils.resolveErrorMessage(response))
            }
        }
        // Runs after every branch, including success, so the code helper sees the response data
        // each time.
        viewModel.verifyCodeHelper.onResponse(response.data)
    }

    private fun onRegisterError(viewModel: UserBindAccountViewModel, error: VolleyError) {
        // Unlike the other error handlers, this resets the code helper and shows a fixed network
        // message directly instead of going through toastEvent.
        viewModel.verifyCodeHelper.reset()
        viewModel.primaryRequest.set(null)
        ToastUtils.showMessage(GlobalErrorOtherRes.errorMsgNetworkOther.text)
    }

    private fun onSubmitResult(viewModel: UserBindAccountViewModel, response: ApiResponse<*>) {
        // The password reset callbacks clear codeRequest, not primaryRequest or fallbackRequest.
        viewModel.codeRequest.set(null)
        if (response.code == 0) {
            viewModel.navigationEvent.postNavigation(5)
            viewModel.toastEvent.postSecondaryMessage()
        } else {
            viewModel.toastEvent.send(UserMessageUtils.resolveErrorMessage(response))
        }
    }

    private fun onSubmitError(viewModel: UserBindAccountViewModel, error: VolleyError) {
        viewModel.codeRequest.set(null)
        viewModel.toastEvent.postPrimaryMessage()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 带回验证输入后重新发起请求
        if (resultCode == Activity.RESULT_OK && requestCode == 10013) {
            val actionType = data?.getIntExtra(
                "ACTION_TYPE",
                -1
            ) ?: -1
            if (actionType == 1) {
                val input = data?.getBundleExtra("EXTRA")
                    ?.getString("VERIFY_INPUT")
                verifyCodeHelper.input.set(input)
                // The input is set first so that a phone request built by createPhoneRequest picks
                // up the returned value.
                requestPhoneCode()
            }
        }
    }
}
