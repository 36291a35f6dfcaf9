/*
 * Hosts the forgot-password page. It creates its view model, binds UserForgetPasswordBinding onto
 * a stub layout, and gives the view model's request fields to an OverlayDialogController. It also
 * hands the view model's navigationEvent to UserProjectV2NavigationUtils before returning the
 * inflated root view.
 */
package belmevo.app.ui.user.page.userforgetpassword

import android.view.View
import androidx.databinding.ViewDataBinding
import belmevo.app.ui.user.common.binding.UserProjectV2NavigationUtils
import belmevo.app.ui.user.page.userforgetpassword.binding.UserForgetPasswordBinding
import belmevo.app.ui.user.page.userforgetpassword.viewmodel.UserForgetPasswordViewModel
import belmevo.app.uikit.activityandfragment.dialog.observable.OverlayDialogController
import belmevo.app.uikit.binding.StubLayoutBinding
import belmevo.app.uikit.framework.toolbox.MVVMActivity

/**
 * 忘记密码页面
 */
class UserForgetPasswordActivity : MVVMActivity<UserForgetPasswordViewModel>() {
    override fun createViewModel(): UserForgetPasswordViewModel? {
        return UserForgetPasswordViewModel()
    }

    override fun createView(viewModel: UserForgetPasswordViewModel) :View {
        val dataBinding = StubLayoutBinding.inflate(layoutInflater)
        UserForgetPasswordBinding().bind(viewModel, dataBinding)
        // Each field returned by getRequestFields is spread into the controller's vararg
        // parameter; the controller instance is not stored here.
        OverlayDialogController(this, -1, false, *viewModel.getRequestFields().toTypedArray())
        // The navigation helper is created with this activity and the view model's event, and is
        // not kept in a field.
        UserProjectV2NavigationUtils(this, viewModel.navigationEvent)
        return dataBinding.root
    }
}
