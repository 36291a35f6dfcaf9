/*
 * Builds the bind-account screen from a two-stub layout filled by its binder. It then attaches an
 * overlay dialog controller to every request field the view model reports and routes the
 * navigation event.
 */
package belmevo.app.ui.user.page.userbindaccount

import android.view.View
import belmevo.app.ui.user.common.binding.UserProjectV2NavigationUtils
import belmevo.app.ui.user.page.userbindaccount.binding.UserBindAccountBinder
import belmevo.app.ui.user.page.userbindaccount.viewmodel.UserBindAccountViewModel
import belmevo.app.uikit.activityandfragment.dialog.observable.OverlayDialogController
import belmevo.app.uikit.binding.StubLayoutBinding
import belmevo.app.uikit.framework.toolbox.MVVMActivity

/**
 * 绑定账号页面：展示绑定表单，并在请求进行中显示对话框。
 */
class UserBindAccountActivity : MVVMActivity<UserBindAccountViewModel>() {
    override fun createViewModel(): UserBindAccountViewModel {
        return UserBindAccountViewModel()
    }

    override fun createView(viewModel: UserBindAccountViewModel): View {
        val contentBinding = StubLayoutBinding.inflate(layoutInflater)
        UserBindAccountBinder().bind(viewModel, contentBinding)
        // The list is spread into varargs, so any request field the view model adds to
        // getRequestFields reaches the controller.
        OverlayDialogController(
            this,
            -1,
            false,
            *viewModel.getRequestFields().toTypedArray()
        )
        UserProjectV2NavigationUtils(this, viewModel.navigationEvent)
        return contentBinding.root
    }

}
