/*
 * Hosts the user plan screen. It creates a UserPlanViewModel and inflates a stub host layout. It
 * then binds a UserPlanFragment to both and attaches a UserPlanNavigator to the view model's
 * navigation events before returning the layout root as the content view.
 */
package belmevo.app.ui.user.page.userplan

import android.view.View
import belmevo.app.ui.user.page.userplan.list.UserPlanFragment
import belmevo.app.ui.user.page.userplan.list.UserPlanNavigator
import belmevo.app.ui.user.page.userplan.viewmodel.UserPlanViewModel
import belmevo.app.uikit.binding.StubHostBinding
import belmevo.app.uikit.framework.toolbox.MVVMActivity

class UserPlanActivity : MVVMActivity<UserPlanViewModel>() {

    override fun createViewModel(): UserPlanViewModel {
        return UserPlanViewModel()
    }

    override fun createView(viewModel: UserPlanViewModel): View {
        val mainBinding = StubHostBinding.inflate(layoutInflater)
        UserPlanFragment().bind(viewModel, mainBinding)
        UserPlanNavigator(this, viewModel.navigationEvent)
        return mainBinding.root
    }

}
