/*
 * Wires the sign-in screen. It fills the shared account-input layout in the left stub with the
 * view model's phone-number and password observables, label texts and click handlers, then
 * attaches the image verify-code, OAuth and privacy-agreement helpers. Each click goes to a
 * private handler. That handler either calls vm.submit() or posts a navigation target on
 * vm.navigationEvent, which UserSignInNavigationUtils turns into an activity start. A lifecycle
 * observer puts focus back in the input field on every resume.
 */
package belmevo.app.ui.user.page.usersignin.binding

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import belmevo.app.h.resource.GlobalNavigationKeys
import belmevo.app.h.resource.GlobalWords
import belmevo.app.ui.base.binding.block.ImageVerifyCodeBindHelper
import belmevo.app.ui.base.binding.block.UserCommonPrivacyAgreeStubBindHelper
import belmevo.app.ui.base.binding.block.UserOAuthBindHelper
import belmevo.app.ui.user.LayoutIds
import belmevo.app.ui.user.binding.AccountInputBinding
import belmevo.app.ui.user.page.usersignin.viewmodel.UserSignInViewModel
import belmevo.app.uikit.binding2.ObservableBinding
import belmevo.app.uikit.binding2.ViewBinder
import belmevo.app.uikit.binding.StubLayoutBinding
import belmevo.app.uikit.databinding.ext.getBinding

class UserSignInBinding: ViewBinder<UserSignInViewModel, StubLayoutBinding>() {
    override fun onBind(binder: ObservableBinding, vm: UserSignInViewModel, vb: StubLayoutBinding) {
        // leftStub is force-unwrapped, so the bound layout must have that stub inflated or binding
        // throws a NullPointerException.
        val inputBinding = vb.leftStub!!.getBinding<AccountInputBinding>(LayoutIds.accountInput).apply {
            firstObservable = vm.phoneNumber
            firstText = GlobalWords.otherMailbox.text
            secondObservable = vm.password
            secondText = GlobalNavigationKeys.userLogin.text
            secondClickListener = View.OnClickListener {
                onSubmitClick(vm, it)
            }
            thirdText = GlobalWords.otherPassword.text
            thirdClickListener = View.OnClickListener {
                onForgotPasswordClick(vm, it)
            }
            fourthText = GlobalNavigationKeys.userForgotPassword.text
            fourthClickListener = View.OnClickListener {
                onRegisterClick(vm, it)
            }
            fifthText = GlobalNavigationKeys.userLogin.text

            // The observer fires on every ON_RESUME, not only the first, so returning from another
            // screen focuses the input field again.
            vm.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                fun moveCursorToEnd(editText: EditText) {
                    editText.setSelection(editText.editableText.length)
                }
                if (event == Lifecycle.Event.ON_RESUME) {
                    inputText.editText.apply {
                        requestFocus()
                        // The cursor move is posted to run after the current message, once focus
                        // has been requested. For "abc" the selection lands at index 3.
                        post {
                            moveCursorToEnd(this)
                        }
                    }
                }
            })
        }
        ImageVerifyCodeBindHelper.bind(binder, vm, vm.verifyCodeHelper)

        // Both helpers share vm.privacyAgreed, so OAuth sign-in and the privacy agreement react to
        // the same state.
        UserOAuthBindHelper.bind(
            binder,
            inputBinding.inputLayout,
            vm, vm.privacyAgreed,
        )
        UserCommonPrivacyAgreeStubBindHelper.bind(
            vb = inputBinding.firstStub,
            vm = vm,
            agreedState = vm.privacyAgreed,
        )
    }

    private fun onSubmitClick(vm: UserSignInViewModel, v: View) {
        // The keyboard is hidden only while the input method is active, and always before
        // vm.submit(), so submission does not depend on the keyboard state.
        val inputMethodManager = v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (inputMethodManager.isActive) {
            inputMethodManager.hideSoftInputFromWindow(v.windowToken, 0)
        }
        vm.submit()
    }

    private fun onRegisterClick(vm: UserSignInViewModel, v: View) {
        vm.navigationEvent.postNavigation(1)
    }

    private fun onForgotPasswordClick(vm: UserSignInViewModel, v: View) {
        // The current phoneNumber value is passed as the navigation object and may be null. Target
        // 20001 is turned into the "EMAIL" extra of the forgot-password activity.
        vm.navigationEvent.postNavigationWithObject(20001, vm.phoneNumber.get())
    }

}
