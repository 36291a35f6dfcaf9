/*
 * Binds the sign-up password screen. It takes the ContentBinding for userSignUpPasswordContent
 * from the left stub, sets the subtitle from the set-password resource and the title from an
 * error-code text, and sends clicks to navigation code 1. The shared password setup binding is
 * attached to the toolbar layout with the flag true and disposed through the outer binder's
 * cleanup.
 */
package belmevo.app.ui.user.page.usersignuppassword.binding

import android.view.View
import belmevo.app.h.resource.UserErrorCodeRes
import belmevo.app.h.resource.UserSetPasswordKeys
import belmevo.app.ui.base.binding.account.UserCommonSetupPasswordBinding
import belmevo.app.ui.user.LayoutIds
import belmevo.app.ui.user.binding.ContentBinding
import belmevo.app.ui.user.page.usersignuppassword.viewmodel.UserSignUpPasswordViewModel
import belmevo.app.uikit.binding.StubLayoutBinding
import belmevo.app.uikit.binding2.ObservableBinding
import belmevo.app.uikit.binding2.ViewBinder
import belmevo.app.uikit.databinding.ext.getBinding

class UserSignUpPasswordBinder : ViewBinder<UserSignUpPasswordViewModel, StubLayoutBinding>() {
    override fun onBind(
        binder: ObservableBinding,
        viewModel: UserSignUpPasswordViewModel,
        vb: StubLayoutBinding
    ) {
        // The left stub must be present, because the !! throws if it is null.
        val layout = vb.leftStub!!.getBinding<ContentBinding>(LayoutIds.userSignUpPasswordContent)
        layout.setClickListener { onLoginClick(viewModel, it) }
        layout.subtitle = UserSetPasswordKeys.title.text
        // The title is the error-code text stored under the key "-10010402".
        layout.title = UserErrorCodeRes.desc.getTextFor("-10010402")
        /*绑定设置密码*/
        val setupPasswordBinding = UserCommonSetupPasswordBinding(true).bind(viewModel, layout.toolbar)
        // Disposal of the password binding is tied to this screen's binding.
        binder.addCleanup { releaseBinding(setupPasswordBinding) }
    }

    private fun releaseBinding(binder: ObservableBinding) {
        binder.dispose()
    }

    private fun onLoginClick(viewModel: UserSignUpPasswordViewModel, v: View) {
        viewModel.navigationEvent.postNavigation(1)
    }
}
