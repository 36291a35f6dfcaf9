/*
 * Runs the reset-password flow on top of UserCommonSetupAccountViewModel, configured with
 * CodeType.RESET_PASSWORD. It supplies the three requests the base class asks for and handles
 * their replies. The email from the launch bundle goes into phoneNumber and is trimmed into every
 * request. A result from request code 10013 with action type 1 copies the verify input into
 * verifyCodeHelper and calls requestPhoneCode. Each reply handler clears one request field:
 * fallbackRequest for submit, primaryRequest for the code request, and codeRequest for the
 * password change. It then reacts to a zero or non-zero response code, while network errors show
 * the generic primary toast.
 */
package belmevo.app.ui.user.page.userforgetpassword.viewmodel

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.android.volley.Response
import com.android.volley.VolleyError
import belmevo.app.network.api.request.ApiResponse
import belmevo.app.network.api.request.JsonRequest
import belmevo.app.ui.base.vertify.CodeType
import belmevo.app.ui.base.viewmodel.UserCommonSetupAccountViewModel
import belmevo.app.ui.user.UserMessageUtils

/**
 * 忘记密码的ViewModel
 */

class UserForgetPasswordViewModel : UserCommonSetupAccountViewModel(CodeType.RESET_PASSWORD) {

    /**
     * A missing EMAIL key leaves phoneNumber null, and the ?.trim calls below then pass null into
     * the requests; the base class decides the return value.
     */
    override fun checkLaunchArgs(argument: Bundle, intent: Intent?): Boolean {
        //设置邮箱数值
        phoneNumber.set(argument.getString("EMAIL"))
        return super.checkLaunchArgs(argument, intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both conditions must hold; a cancelled result or another request code reaches only the
        // base class handling above.
        if (resultCode == Activity.RESULT_OK && requestCode == 10013) {
            val resultType = data?.getIntExtra("ACTION_TYPE", -1)
            // resultType is an Int?; a null data intent makes it null and the default -1 is used
            // when the extra is absent, and neither passes this check.
            if (resultType == 1) {
                //验证码输入成功，将验证码设置到输入框
                val dataBundle = data?.getBundleExtra("EXTRA")
                val verifyValue = dataBundle?.getString("VERIFY_INPUT")
                // createPhoneRequest reads verifyCodeHelper.input, so the value is set before the
                // next request step runs.
                verifyCodeHelper.input.set(verifyValue)
                //请求下一步操作
                requestPhoneCode()
            }
        }
    }

    /**
     * 创建提交用的请求对象
     */
    override fun createSubmitRequest(): JsonRequest<*>? {
        return requestFactory.createEmailVerifyRequest(phoneNumber.get()?.trim { it <= ' ' }, verificationCode.get(), 3,
                { response -> this@UserForgetPasswordViewModel.handleResetPasswordResponse(this@UserForgetPasswordViewModel, response) },
                Response.ErrorListener { error -> this@UserForgetPasswordViewModel.handleResetPasswordError(this@UserForgetPasswordViewModel, error) })
    }

    /**
     * 请求验证码的请求对象
     *
     * @return 请求对象
     */
    override fun createPhoneRequest(): JsonRequest<*>? {
        return requestFactory.createRequestPasswordResetRequest(phoneNumber.get()?.trim { it <= ' ' },
                verifyCodeHelper.input.get(),
                { response -> this@UserForgetPasswordViewModel.handleVerifyCodeResponse(this@UserForgetPasswordViewModel, response) },
                Response.ErrorListener { error -> this@UserForgetPasswordViewModel.handleVerifyCodeError(this@UserForgetPasswordViewModel, error) })
    }

    /**
     * 请求修改密码的请求对象
     *
     * @return 请求对象
     */
    override fun createPasswordRequest(): JsonRequest<*>? {
        return requestFactory.createResetPasswordRequest(phoneNumber.get()?.trim { it <= ' ' },
                password.get(), confirmPassword.get(),
                verificationCode.get(),
                { response -> this@UserForgetPasswordViewModel.handleChangePasswordResponse(this@UserForgetPasswordViewModel, response) },
                Response.ErrorListener { error -> this@UserForgetPasswordViewModel.handleChangePasswordError(this@UserForgetPasswordViewModel, error) })
    }

    /**
     * 处理提交请求返回的成功的回调
     *
     * @param response 回调的数据
     */
    private fun handleResetPasswordResponse(viewModel: UserForgetPasswordViewModel, response: ApiResponse<*>) {
        // Submit replies clear fallbackRequest. Success sends true on dismissEvent; any other code
        // shows the server's resolved message.
        viewModel.fallbackRequest.set(null)
        if (response.code == 0) {
            viewModel.dismissEvent.send(true)
        } else {
            viewModel.toastEvent.send(UserMessageUtils.resolveErrorMessage(response))
        }
    }

    /**
     * 处理提交请求返回的错误的回调
     *
     * @param error 错误回调
     */
    private fun handleResetPasswordError(viewModel: UserForgetPasswordViewModel, error: VolleyError) {
        viewModel.fallbackRequest.set(null)
        viewModel.toastEvent.postPrimaryMessage()
    }

    /**
     * 处理请求验证码的请求返回的成功的回调
     *
     * @param response 回调返回的数据
     */
    private fun handleVerifyCodeResponse(viewModel: UserForgetPasswordViewModel, response: ApiResponse<*>) {
        // The typed input is cleared on every reply, success or not, before the code is checked.
        viewModel.verifyCodeHelper.input.set("")
        viewModel.primaryRequest.set(null)
        if (response.code == 0) {
            viewModel.successEvent.send(true)
        } else {
            viewModel.toastEvent.send(UserMessageUtils.resolveErrorMessage(response))
        }
        // This runs for both zero and non-zero codes, after the success event or the toast, and
        // hands the raw response data to verifyCodeHelper.
        viewModel.verifyCodeHelper.onResponse(response.data)
    }

    /**
     * 处理请求验证码的请求返回的失败的回调
     *
     * @param error 回调返回的错误的数据
     */
    private fun handleVerifyCodeError(viewModel: UserForgetPasswordViewModel, error: VolleyError) {
        // On a network failure the helper is reset instead of being given data.
        viewModel.verifyCodeHelper.reset()
        viewModel.primaryRequest.set(null)
        viewModel.toastEvent.postPrimaryMessage()
    }

    /**
     * 处理修改密码请求返回的成功回调
     *
     * @param response 返回的数据
     */
    private fun handleChangePasswordResponse(viewModel: UserForgetPasswordViewModel, response: ApiResponse<*>) {

        // Password-change replies clear codeRequest. Success posts navigation target 5 and a
        // secondary toast; any other code shows the resolved server message.
        viewModel.codeRequest.set(null)
        if (response.code == 0) {
            viewModel.navigationEvent.postNavigation(5)
            viewModel.toastEvent.postSecondaryMessage()
        } else {
            viewModel.toastEvent.send(UserMessageUtils.resolveErrorMessage(response))
        }
    }

    /**
     * 处理修改密码请求返回的失败回调
     *
     * @param error 返回的数据
     */
    private fun handleChangePasswordError(viewModel: UserForgetPasswordViewModel, error: VolleyError) {
        viewModel.codeRequest.set(null)
        viewModel.toastEvent.postPrimaryMessage()
    }
}
