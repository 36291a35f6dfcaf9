/*
 * Hosts the member page. The activity creates its own UserMemberViewModel, inflates a stub host
 * layout and lets MemberListBinding fill it from the view model. It passes the view model's
 * navigation events to UserProjectV2NavigationUtils, then returns the root view.
 */
package belmevo.app.ui.user.page.usermember

import android.view.View
import belmevo.app.ui.user.common.binding.UserProjectV2NavigationUtils
import belmevo.app.ui.user.page.usermember.binding.MemberListBinding
import belmevo.app.ui.user.page.usermember.viewmodel.UserMemberViewModel
import belmevo.app.uikit.binding.StubHostBinding
import belmevo.app.uikit.framework.toolbox.MVVMActivity

class UserMemberActivity : MVVMActivity<UserMemberViewModel>() {
    override fun createViewModel(): UserMemberViewModel = UserMemberViewModel()

    override fun createView(viewModel: UserMemberViewModel): View {
        val activityBaseBinding = StubHostBinding.inflate(layoutInflater)
        MemberListBinding().bind(viewModel, activityBaseBinding)
        //项目相关的入口
        UserProjectV2NavigationUtils(this, viewModel.navigationEvent)
        return activityBaseBinding.root
    }
}
