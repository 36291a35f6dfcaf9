/*
 * Hosts the sign-up screen. It creates the view model, inflates a stub layout bound by
 * UserSignUpBinder, creates UserSignUpNavigationUtils on the view model's navigation events, and
 * creates an OverlayDialogController over every request field. The tracking data manager receives
 * the view attach and each activity result.
 */
package belmevo.app.ui.user.page.usersignup

import android.content.Intent
import android.view.View
import belmevo.app.ui.user.component.AppContainer
import belmevo.app.ui.user.page.usersignup.binding.UserSignUpBinder
import belmevo.app.ui.user.page.usersignup.viewmodel.UserSignUpViewModel
import belmevo.app.uikit.activityandfragment.dialog.observable.OverlayDialogController
import belmevo.app.uikit.binding.StubLayoutBinding
import belmevo.app.uikit.framework.toolbox.MVVMActivity

class UserSignUpActivity : MVVMActivity<UserSignUpViewModel>() {
    override fun createViewModel(): UserSignUpViewModel {
        return UserSignUpViewModel()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are forwarded to tracking after super has handled them.
        AppContainer.getInstance().trackingDataManager.dispatchActivityResult(this, requestCode, resultCode, data)
    }

    override fun createView(vm: UserSignUpViewModel): View {
        AppContainer.getInstance().trackingDataManager.dispatchAttach(this)
        val vb = StubLayoutBinding.inflate(layoutInflater)
        UserSignUpBinder().bind(vm, vb)
        // This object and the dialog controller are constructed and not stored; createView keeps
        // no reference to either.
        UserSignUpNavigationUtils(this, vm.navigationEvent)
        // The field list is spread into the constructor's vararg parameter.
        OverlayDialogController(this, -1, false, *vm.getAllRequestFields().toTypedArray())
        return vb.root
    }
}
