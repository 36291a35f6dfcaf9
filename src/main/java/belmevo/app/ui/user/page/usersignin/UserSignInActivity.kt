/*
 * Hosts the sign-in screen. createView registers the activity with the tracking data manager and
 * inflates a stub layout bound to the view model. It then hands every request field the view model
 * exposes to a dialog controller and connects its navigation event to the navigation helper.
 * Activity results go to the same tracking data manager after the base class handles them.
 */
package belmevo.app.ui.user.page.usersignin

import android.content.Intent
import android.view.View
import belmevo.app.ui.user.component.AppContainer
import belmevo.app.ui.user.page.usersignin.binding.UserSignInBinding
import belmevo.app.ui.user.page.usersignin.binding.UserSignInNavigationUtils
import belmevo.app.ui.user.page.usersignin.viewmodel.UserSignInViewModel
import belmevo.app.uikit.activityandfragment.dialog.observable.OverlayDialogController
import belmevo.app.uikit.binding.StubLayoutBinding
import belmevo.app.uikit.framework.toolbox.MVVMActivity

class UserSignInActivity : MVVMActivity<UserSignInViewModel>() {

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every request code is forwarded unfiltered, after the base class has handled the result.
        AppContainer.getInstance().trackingDataManager.dispatchActivityResult(this, requestCode, resultCode, data)

    }

    override fun createViewModel(): UserSignInViewModel {
        return UserSignInViewModel()
    }

    override fun createView(viewModel: UserSignInViewModel): View {
        AppContainer.getInstance().trackingDataManager.dispatchAttach(this)
        //绑定
        val binding = StubLayoutBinding.inflate(layoutInflater)
        UserSignInBinding().bind(viewModel, binding)
        //处理对话框
        OverlayDialogController(this, -1, false, *viewModel.getAllRequestFields().toTypedArray())
        //处理导航
        UserSignInNavigationUtils(this, viewModel.navigationEvent)

        return binding.root
    }
}
