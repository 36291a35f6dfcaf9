/*
 * Fills the old-email step of the form. It shows the value held in phoneNumber as the hint and
 * links the input to verificationCode. It starts a countdown when successEvent reports true, and
 * routes the send-code and submit clicks to the view model.
 */
package belmevo.app.ui.user.page.userchangeemail.binder

import android.view.View
import belmevo.app.h.resource.GlobalWords
import belmevo.app.h.resource.UserBaseInfoRes
import belmevo.app.ui.user.binding.UserCenterEditBaseBinding
import belmevo.app.ui.user.page.userchangeemail.viewmodel.UserChangeEmailViewModel
import belmevo.app.uikit.binding2.ObservableBinding
import belmevo.app.uikit.binding2.ViewBinder

class EmailInputBinder : ViewBinder<UserChangeEmailViewModel, UserCenterEditBaseBinding>() {
    override fun onBind(binder: ObservableBinding, viewModel: UserChangeEmailViewModel, vb: UserCenterEditBaseBinding) {
        vb.label = UserBaseInfoRes.modifyEmailOldEmailTitle.text
        vb.hint = viewModel.phoneNumber.get()
        // code
        vb.editText.requestFocus()
        vb.setObservableText(viewModel.verificationCode)
        vb.text = GlobalWords.otherVerificationCode.text
        // countdown
        binder.bindEvent(viewModel.successEvent) { startCountdown(vb, it) }
        // Tapping the countdown view only asks for a code. The countdown starts later, when the
        // send-code success handler sends true on successEvent.
        vb.editText.getYQCountDownTimeTextView().setOnClickListener { onSendCodeClick(viewModel, it) }
        // handle
        vb.setError(GlobalWords.otherNextStep.text)
        vb.clickHandler = View.OnClickListener { onSubmitClick(viewModel, it) }
    }

    private fun onSubmitClick(viewModel: UserChangeEmailViewModel, it: View) {
        viewModel.submit()
    }

    private fun onSendCodeClick(viewModel: UserChangeEmailViewModel, view: View) {
        viewModel.requestPhoneCode()
    }

    private fun startCountdown(vb: UserCenterEditBaseBinding, isSending: Boolean?): Array<ObservableBinding> {
        // 开始倒计时
        if (isSending == true) {
            // 60 * 1000 gives 60000. A null or false event leaves the timer untouched.
            vb.editText.getYQCountDownTimeTextView().startCountdown(60 * 1000)
        }
        return emptyArray()
    }
}
