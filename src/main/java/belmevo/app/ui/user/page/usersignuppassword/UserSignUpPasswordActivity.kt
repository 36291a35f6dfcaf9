/*
 * Builds the sign-up password activity. It inflates a StubLayoutBinding, binds it with
 * UserSignUpPasswordBinder, and attaches an overlay dialog controller and a navigation helper to
 * the view model. createViewModel returns a new view model for each call.
 */
package belmevo.app.ui.user.page.usersignuppassword

import android.view.View
import belmevo.app.ui.user.common.binding.UserProjectV2NavigationUtils
import belmevo.app.ui.user.page.usersignuppassword.binding.UserSignUpPasswordBinder
import belmevo.app.ui.user.page.usersignuppassword.viewmodel.UserSignUpPasswordViewModel
import belmevo.app.uikit.activityandfragment.dialog.observable.OverlayDialogController
import belmevo.app.uikit.binding.StubLayoutBinding
import belmevo.app.uikit.framework.toolbox.MVVMActivity

class UserSignUpPasswordActivity : MVVMActivity<UserSignUpPasswordViewModel>() {
    override fun createView(viewModel: UserSignUpPasswordViewModel): View {
        val binding = StubLayoutBinding.inflate(layoutInflater)
        UserSignUpPasswordBinder().bind(viewModel, binding)
        // The view model's request field list is converted to an array and spread into the
        // controller's vararg parameter. The controller is created but not stored here.
        OverlayDialogController(
            this,
            -1,
            false,
            *viewModel.getRequestFields().toTypedArray()
        )
        // Connects the activity to the view model's navigationEvent.
        UserProjectV2NavigationUtils(this, viewModel.navigationEvent)
        return binding.root
    }

    override fun createViewModel(): UserSignUpPasswordViewModel {
        return UserSignUpPasswordViewModel()
    }
}
