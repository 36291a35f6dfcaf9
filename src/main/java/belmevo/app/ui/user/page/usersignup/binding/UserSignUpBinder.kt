/*
 * Builds the sign-up screen by taking the content binding from the left stub, filling its two
 * action texts and its hint, and sending clicks to the view model's navigation events. The email
 * setup binding is created on the form layout and disposed through the outer binder's cleanup, so
 * it is released together with this screen's binding. The privacy agreement stub and the OAuth
 * input are both bound to the view model's privacyAgreed state.
 */
package belmevo.app.ui.user.page.usersignup.binding

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.view.View
import belmevo.app.h.resource.GlobalNavigationKeys
import belmevo.app.h.resource.UserSignUpKeys
import belmevo.app.h.resource.V6AppUserStrings
import belmevo.app.ui.base.binding.account.UserCommonSetupEmailBinding
import belmevo.app.ui.base.binding.block.UserCommonPrivacyAgreeStubBindHelper
import belmevo.app.ui.base.binding.block.UserOAuthBindHelper
import belmevo.app.ui.user.LayoutIds
import belmevo.app.ui.user.binding.ActionBindingBase
import belmevo.app.ui.user.page.usersignup.viewmodel.UserSignUpViewModel
import belmevo.app.uikit.binding.StubLayoutBinding
import belmevo.app.uikit.binding2.ObservableBinding
import belmevo.app.uikit.binding2.ViewBinder
import belmevo.app.uikit.databinding.ext.getBinding

class UserSignUpBinder : ViewBinder<UserSignUpViewModel, StubLayoutBinding>() {
    override fun onBind(
        binder: ObservableBinding,
        viewModel: UserSignUpViewModel,
        vb: StubLayoutBinding
    ) {
        // The left stub must be present, because the !! throws if it is null.
        val layout = vb.leftStub!!.getBinding<ActionBindingBase>(LayoutIds.userSignUpContent)
        layout.setSecondClickListener { onLoginClick(viewModel, it) }
        layout.secondText = GlobalNavigationKeys.userRegister.text
        layout.firstText = V6AppUserStrings.signupUiContentNoLogin.text
        /*绑定邮件设置*/
        val setupEmailBinding = UserCommonSetupEmailBinding().bind(viewModel, layout.formLayout)
        // Registering the cleanup ties disposal of the email binding to the lifetime of this
        // screen's binding.
        binder.addCleanup { releaseBinding(setupEmailBinding) }
        // The hint is the "already have account" text plus a space, then the login text. The theme
        // colour span is applied only to the login SpannableString, so only that part is coloured.
        val content = SpannableStringBuilder(UserSignUpKeys.listAlreadyHaveAccount.text + " ")
        layout.hint = content.append(
            UserCommonPrivacyAgreeStubBindHelper.setThemeColorSpan(
                SpannableString(
                    GlobalNavigationKeys.userLogin.text
                ), layout
            )
        )
        // The first action's click goes to onAgreementClick, which posts navigation code 20003.
        layout.setFirstClickListener(View.OnClickListener { v -> this@UserSignUpBinder.onAgreementClick(viewModel, v) })
        // Both helpers receive the same privacyAgreed object, so the OAuth helper works with the
        // agreement state that the stub sets.
        UserCommonPrivacyAgreeStubBindHelper.bind(layout.stub, viewModel, viewModel.privacyAgreed)
        UserOAuthBindHelper.bind(binder, layout.inputLayout, viewModel, viewModel.privacyAgreed)


    }

    private fun releaseBinding(binder: ObservableBinding) {
        binder.dispose()
    }

    /**
     * Posts navigation code 1. The clicked view is not read.
     */
    private fun onLoginClick(viewModel: UserSignUpViewModel, v: View) {
        viewModel.navigationEvent.postNavigation(1)
    }

    private fun onAgreementClick(viewModel: UserSignUpViewModel, v: View) {
        viewModel.navigationEvent.postNavigation(20003)
    }
}
