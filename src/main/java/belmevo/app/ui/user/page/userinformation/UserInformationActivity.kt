/*
 * Builds the user information page. It creates the view model, binds UserInformationBinding onto a
 * stub layout, and passes the view model's navigationEvent to UserInformationNavigation, which
 * turns targets into screens.
 */
package belmevo.app.ui.user.page.userinformation

import android.view.View
import belmevo.app.ui.user.page.userinformation.binding.UserInformationBinding
import belmevo.app.ui.user.page.userinformation.viewmodel.UserInformationViewModel
import belmevo.app.uikit.binding.StubLayoutBinding
import belmevo.app.uikit.framework.toolbox.MVVMActivity

/**
 * 用户信息界面
 */

class UserInformationActivity : MVVMActivity<UserInformationViewModel>() {

    override fun createViewModel(): UserInformationViewModel? {
        return UserInformationViewModel()
    }

    override fun createView(viewModel: UserInformationViewModel) :View {
        val dataBinding = StubLayoutBinding.inflate(layoutInflater)
        val baseImageUploadBinding = UserInformationBinding()
        baseImageUploadBinding.bind(viewModel, dataBinding)
        // The navigation object is created with the activity and the event but not stored in a
        // field.
        UserInformationNavigation(this, viewModel.navigationEvent)
        return dataBinding.root
    }
}
