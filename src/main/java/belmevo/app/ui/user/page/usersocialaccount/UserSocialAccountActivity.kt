/*
 * Hosts the social account screen. It creates the view model, inflates a stub layout, and wires
 * the binder, the navigation handler and an overlay dialog controller to that view model. The
 * trackingDataManager is told about the activity when its view is created and gets every activity
 * result after the base class.
 */
package belmevo.app.ui.user.page.usersocialaccount

import android.content.Intent
import android.view.View
import belmevo.app.ui.user.component.AppContainer
import belmevo.app.ui.user.page.usersocialaccount.binding.UserSocialAccountBinder
import belmevo.app.ui.user.page.usersocialaccount.viewmodel.UserSocialAccountViewModel
import belmevo.app.uikit.activityandfragment.dialog.observable.OverlayDialogController
import belmevo.app.uikit.binding.StubLayoutBinding
import belmevo.app.uikit.framework.toolbox.MVVMActivity

class UserSocialAccountActivity : MVVMActivity<UserSocialAccountViewModel>() {

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // This is the same manager that UserSocialAccountItemBinder calls login and logout on.
        AppContainer.getInstance().trackingDataManager.dispatchActivityResult(this, requestCode, resultCode, data)
    }

    override fun createViewModel(): UserSocialAccountViewModel = UserSocialAccountViewModel()
    override fun createView(viewModel: UserSocialAccountViewModel): View {
        AppContainer.getInstance().trackingDataManager.dispatchAttach(this)
        val binding = StubLayoutBinding.inflate(layoutInflater)

        UserSocialAccountBinder().bind(viewModel, binding)
        // The handler listens to the view model's navigationEvent, so targets posted by the rows,
        // such as 20001, reach it.
        UserSocialAccountNavigation(this, viewModel.navigationEvent)
        // The dialog controller is tied to viewModel.currentRequest.
        OverlayDialogController(this, -1, false, viewModel.currentRequest)

        return binding.root
    }
}
