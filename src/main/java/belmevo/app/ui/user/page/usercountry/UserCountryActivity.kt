/*
 * Builds the country picker screen in the same way as the password screen. A stub layout is filled
 * by UserCountryBinding, and navigationEvent and pendingRequest are handed to helpers bound to
 * this activity.
 */
package belmevo.app.ui.user.page.usercountry

import android.view.View
import belmevo.app.ui.user.common.binding.UserProjectV2NavigationUtils
import belmevo.app.ui.user.page.usercountry.binders.UserCountryBinding
import belmevo.app.ui.user.page.usercountry.viewmodel.UserCountryViewModel
import belmevo.app.uikit.activityandfragment.dialog.observable.OverlayDialogController
import belmevo.app.uikit.binding.StubLayoutBinding
import belmevo.app.uikit.framework.toolbox.MVVMActivity

class UserCountryActivity : MVVMActivity<UserCountryViewModel>() {
    override fun createViewModel(): UserCountryViewModel = UserCountryViewModel()

    override fun createView(viewModel: UserCountryViewModel): View {
        val binding = StubLayoutBinding.inflate(layoutInflater)
        UserCountryBinding().bind(viewModel, binding)

        UserProjectV2NavigationUtils(this, viewModel.navigationEvent)
        // Uses the same controller arguments as the password screen; the controller observes this
        // view model's pendingRequest field.
        OverlayDialogController(this, -1, false, viewModel.pendingRequest)

        return binding.root
    }
}
