/*
 * Hosts the change-email screen. It creates the view model and inflates a stub layout, then hands
 * both to UserChangeEmailBinder for the on-screen state. It also passes the view model's
 * navigationEvent to UserProjectV2NavigationUtils and its request fields to
 * OverlayDialogController, so all three helpers share one model instance.
 */
package belmevo.app.ui.user.page.userchangeemail

import android.view.View
import belmevo.app.ui.user.common.binding.UserProjectV2NavigationUtils
import belmevo.app.ui.user.page.userchangeemail.binder.UserChangeEmailBinder
import belmevo.app.ui.user.page.userchangeemail.viewmodel.UserChangeEmailViewModel
import belmevo.app.uikit.activityandfragment.dialog.observable.OverlayDialogController
import belmevo.app.uikit.binding.StubLayoutBinding
import belmevo.app.uikit.framework.toolbox.MVVMActivity

/**
 * 改变邮箱
 */
class UserChangeEmailActivity :
        MVVMActivity<UserChangeEmailViewModel>() {
    override fun createViewModel(): UserChangeEmailViewModel {
        return UserChangeEmailViewModel()
    }

    override fun createView(viewModel: UserChangeEmailViewModel): View {
        // viewBinding
        val binding = StubLayoutBinding.inflate(layoutInflater)
        // 状态显示
        UserChangeEmailBinder().bind(viewModel, binding)
        // 事件响应
        UserProjectV2NavigationUtils(this, viewModel.navigationEvent)
        // 公共UI交互
        OverlayDialogController(this, -1, false, *viewModel.getRequestFields().toTypedArray())
        return binding.root
    }

}
