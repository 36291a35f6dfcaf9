/*
 * Builds the change-password screen. The activity creates its view model and inflates a stub
 * layout, then hands both to UserChangePasswordBinding, which fills the stubs. It then connects
 * the view model's navigationEvent and pendingRequest to helpers tied to this activity. This lets
 * the view model post events and set state without holding a reference to the activity.
 */
package belmevo.app.ui.user.page.userchangepassword

import android.view.View
import belmevo.app.ui.user.common.binding.UserProjectV2NavigationUtils
import belmevo.app.ui.user.page.userchangepassword.binding.UserChangePasswordBinding
import belmevo.app.ui.user.page.userchangepassword.viewmodel.UserChangePasswordViewModel
import belmevo.app.uikit.activityandfragment.dialog.observable.OverlayDialogController
import belmevo.app.uikit.binding.StubLayoutBinding
import belmevo.app.uikit.framework.toolbox.MVVMActivity

class UserChangePasswordActivity : MVVMActivity<UserChangePasswordViewModel>() {
    override fun createViewModel(): UserChangePasswordViewModel = UserChangePasswordViewModel()

    override fun createView(viewModel: UserChangePasswordViewModel): View {
        val binding = StubLayoutBinding.inflate(layoutInflater)
        UserChangePasswordBinding().bind(viewModel, binding)

        UserProjectV2NavigationUtils(this, viewModel.navigationEvent)
        // The controller is given the view model's pendingRequest field, which the view model sets
        // while a change request is in flight and clears when it ends.
        OverlayDialogController(this, -1, false, viewModel.pendingRequest)

        return binding.root
    }
}
