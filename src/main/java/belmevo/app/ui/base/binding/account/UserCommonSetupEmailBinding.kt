/*
 * Binds the first setup form. The first input is tied to viewModel.verificationCode, and the
 * second input is tied to viewModel.phoneNumber and carries a countdown view. Tapping the
 * countdown view calls requestPhoneCode, and the view model's successEvent then starts or stops
 * the countdown. The bottom button calls submit and afterwards hides the soft keyboard. Image
 * verify-code handling shares this binder and the view model's verifyCodeHelper.
 */
package belmevo.app.ui.base.binding.account

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import belmevo.app.h.resource.GlobalWords
import belmevo.app.ui.base.binding.block.ImageVerifyCodeBindHelper
import belmevo.app.ui.base.viewmodel.UserCommonSetupAccountViewModel
import belmevo.app.ui.user.binding.EditBindingBase
import belmevo.app.uikit.binding2.ObservableBinding
import belmevo.app.uikit.binding2.ViewBinder

/**
 * A non-null email replaces the default next-step label as the third text. autoFocus decides
 * whether a resume observer is registered to focus the first input.
 */
internal class UserCommonSetupEmailBinding(private val email: String? = null,private val autoFocus:Boolean = true) : ViewBinder<UserCommonSetupAccountViewModel, EditBindingBase>() {
    override fun onBind(binder: ObservableBinding, viewModel: UserCommonSetupAccountViewModel, vb: EditBindingBase) {
        vb.setSecondObservable(viewModel.phoneNumber)
        vb.setSecondText(GlobalWords.otherMailbox.text)
        if (autoFocus) {
            // The observer is added without being removed, so it refocuses the first input on
            // every ON_RESUME, not just the first.
            viewModel.lifecycle.addObserver(object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (event == Lifecycle.Event.ON_RESUME) {
                        vb.firstInput.let {
                            it.requestFocus()
                            // The post defers the cursor move until after the focus request has
                            // been handled on the view's message queue.
                            it.post {
                                // 光标移到末尾
                                it.editText.setSelection(it.editText.editableText.length)
                            }
                        }
                    }
                }
            })
        }
        vb.setFirstObservable(viewModel.verificationCode)
        vb.setFirstText(GlobalWords.otherVerificationCode.text)

        // true starts a 60000 ms (60 s) countdown, false cancels it, and null leaves the timer
        // unchanged. No extra bindings are kept for this event.
        binder.bindEvent(viewModel.successEvent) { success ->
            when (success) {
                true -> {
                    vb.secondInput.yqCountDownTimeTextView.startCountdown(60000)
                }
                false -> {
                    vb.secondInput.yqCountDownTimeTextView.cancelTimer()
                }
                else -> {}
            }
            arrayOf<ObservableBinding>()
        }
        vb.secondInput.yqCountDownTimeTextView.setOnClickListener {
            viewModel.requestPhoneCode()
        }
        ImageVerifyCodeBindHelper.bind(binder, viewModel, viewModel.verifyCodeHelper)

        vb.setThirdText(email?:GlobalWords.otherNextStep.text)
        vb.setClickListener {
            viewModel.submit()
            // Hiding the keyboard is posted so it runs after submit() returns and the click
            // handling completes.
            it.post {
                // 隐藏软键盘
                val imm = it.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(it.windowToken, 0)
            }
        }
    }
}
