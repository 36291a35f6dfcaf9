/*
 * Hosts the user center page. It creates the view model and wraps the host activity in a
 * ContextThemeWrapper with UserStringResourceIds.theme. It inflates ItemRecyclerBinding through an
 * inflater cloned into that context, so the layout picks up the theme. It binds UserCenterBinding
 * and attaches UserCenterNavigation to the view model's navigation event.
 */
package belmevo.app.ui.user.usercenterpage

import android.view.ContextThemeWrapper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import belmevo.app.ui.user.UserStringResourceIds
import belmevo.app.ui.user.binding.ItemRecyclerBinding
import belmevo.app.ui.user.usercenter.binding.UserCenterBinding
import belmevo.app.ui.user.usercenter.binding.UserCenterNavigation
import belmevo.app.ui.user.usercenter.viewmodel.UserCenterViewModel
import belmevo.app.uikit.framework.toolbox.MVVMFragment

class UserCenterFragment : MVVMFragment<UserCenterViewModel>() {

    override fun createViewModel(): UserCenterViewModel {
        return UserCenterViewModel()
    }

    override fun createView(viewModel: UserCenterViewModel): View {
        val context = ContextThemeWrapper(activity, UserStringResourceIds.theme)
        val vb = ItemRecyclerBinding.inflate(getLayoutInflater().cloneInContext(context))
        UserCenterBinding().bind(viewModel, vb)
        // The cast throws if the fragment has no host activity or the host is not an
        // AppCompatActivity.
        UserCenterNavigation(activity as AppCompatActivity, viewModel.navigationEvent)
        return vb.root
    }
}
