/*
 * Fills the new-email step: it sets the title text and reuses UserCommonSetupEmailBinding on the
 * nested edit binding. It registers a cleanup on the outer binder that disposes that inner
 * binding.
 */
package belmevo.app.ui.user.page.userchangeemail.binder

import belmevo.app.h.resource.UserBaseInfoRes
import belmevo.app.ui.base.binding.account.UserCommonSetupEmailBinding
import belmevo.app.ui.user.binding.ContainerBinding
import belmevo.app.ui.user.page.userchangeemail.viewmodel.UserChangeEmailViewModel
import belmevo.app.uikit.binding2.ObservableBinding
import belmevo.app.uikit.binding2.ViewBinder

class SetupEmailBinder : ViewBinder<UserChangeEmailViewModel, ContainerBinding>() {
    override fun onBind(binder: ObservableBinding, viewModel: UserChangeEmailViewModel, vb: ContainerBinding) {
        vb.setText(UserBaseInfoRes.modifyEmailNewEmailTitle.text)
        // 复用逻辑
        val setupBinder = UserCommonSetupEmailBinding().bind(viewModel, vb.editBinding)
        // The inner binding returned by bind is released only through this cleanup.
        binder.addCleanup { unbind(setupBinder) }
    }

    private fun unbind(binder: ObservableBinding) {
        binder.dispose()
    }
}
