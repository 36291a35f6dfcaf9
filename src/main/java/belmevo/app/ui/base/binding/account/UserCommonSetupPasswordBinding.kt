/*
 * Binds the password form. Its two fields are tied to viewModel.password and
 * viewModel.confirmPassword, and its button calls requestPasswordCode. If the lifecycle is already
 * RESUMED, the password field is focused at once and the keyboard is shown. Otherwise focus waits
 * for ON_RESUME, and only the cursor is moved, with no keyboard request. The button text depends
 * on skipValidation.
 */
package belmevo.app.ui.base.binding.account

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import belmevo.app.h.resource.GlobalWords
import belmevo.app.h.resource.UserErrorCodeRes
import belmevo.app.ui.base.viewmodel.UserCommonSetupAccountViewModel
import belmevo.app.ui.user.binding.SetupPasswordBinding
import belmevo.app.uikit.binding2.ObservableBinding
import belmevo.app.uikit.binding2.ViewBinder

/**
 * 通用页面密码设置表单绑定
 * @param skipValidation 为 true 时不设置提示文本
 */
internal class UserCommonSetupPasswordBinding(private val skipValidation: Boolean = false) : ViewBinder<UserCommonSetupAccountViewModel, SetupPasswordBinding>() {

    override fun onBind(binder: ObservableBinding, viewModel: UserCommonSetupAccountViewModel, vb: SetupPasswordBinding) {
        vb.setConfirmHint(GlobalWords.otherPassword.text)
        vb.setPasswordObservable(viewModel.password)
        // RESUMED is the highest lifecycle state, so this branch runs only while the owner is
        // currently resumed.
        if (viewModel.lifecycle.currentState >= Lifecycle.State.RESUMED) {
            // 已处于 RESUMED 状态，直接请求焦点并弹出软键盘
            vb.editText.editText.let { editText ->
                editText.post {
                    // Focus and showSoftInput share one posted block, so the keyboard is requested
                    // only after focus is set on a queued, attached view.
                    editText.requestFocus()
                    val imm = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.showSoftInput(editText, 0)
                }
            }
        } else {
            // 尚未 RESUMED，等到 ON_RESUME 时再请求焦点
            viewModel.lifecycle.addObserver(object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    // This observer is never removed, so every later resume refocuses the field
                    // and moves the cursor to the end.
                    if (event != Lifecycle.Event.ON_RESUME) return
                    vb.editText.editText.let { editText ->
                        editText.requestFocus()
                        editText.post {
                            editText.setSelection(editText.editableText.length)
                        }
                    }
                }
            })
        }
        vb.setPasswordHint(GlobalWords.otherPasswordConfirm.text)
        vb.setConfirmObservable(viewModel.confirmPassword)

        vb.setTitle(GlobalWords.otherNextStep.text)
        vb.setClickListener {
            viewModel.requestPasswordCode()
        }
        // With skipValidation true the button text is null. Otherwise it is the localized text for
        // code "-10010402".
        vb.setButtonText(if (skipValidation) null else UserErrorCodeRes.desc.getTextFor("-10010402"))
    }
}
