/*
 * Builds the email tracking screen. It creates its view model and inflates a stub layout, then
 * binds the view to the model, attaches navigation to the view model's navigation event and hands
 * the request fields to an overlay dialog controller.
 */
package belmevo.app.ui.user.page.emailtracking

import android.view.View
import belmevo.app.ui.user.page.emailtracking.binding.UserEmailTrackingBinding
import belmevo.app.ui.user.page.emailtracking.binding.UserEmailTrackingNavigation
import belmevo.app.ui.user.page.emailtracking.viewmodel.UserEmailTrackingViewModel
import belmevo.app.uikit.activityandfragment.dialog.observable.OverlayDialogController
import belmevo.app.uikit.binding.StubLayoutBinding
import belmevo.app.uikit.framework.toolbox.MVVMActivity

/**
 * Des: 邮箱单号设置
 */
class UserEmailTrackingActivity : MVVMActivity<UserEmailTrackingViewModel>() {

    override fun createViewModel(): UserEmailTrackingViewModel {
        return UserEmailTrackingViewModel()
    }

    override fun createView(viewModel: UserEmailTrackingViewModel): View {
        val binding = StubLayoutBinding.inflate(layoutInflater)

        UserEmailTrackingBinding().bind(viewModel, binding)
        UserEmailTrackingNavigation(this, viewModel.navigationEvent)
        // The list is spread into varargs and holds the base class's request fields plus the two
        // that this view model adds.
        OverlayDialogController(this, -1, false, *viewModel.getRequestFields().toTypedArray())

        return binding.root
    }
}
