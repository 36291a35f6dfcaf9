/*
 * Builds the app-language screen: it inflates a two-stub layout, lets the binder fill it from the
 * view model, and wires the view model's navigation event and pending request to screen-level
 * helpers.
 */
package belmevo.app.ui.user.page.userapplanguage

import android.view.View
import belmevo.app.ui.user.common.binding.UserProjectV2NavigationUtils
import belmevo.app.ui.user.page.userapplanguage.binding.UserAppLanguageBinder
import belmevo.app.ui.user.page.userapplanguage.viewmodel.UserAppLanguageViewModel
import belmevo.app.uikit.activityandfragment.dialog.observable.OverlayDialogController
import belmevo.app.uikit.binding.StubLayoutBinding
import belmevo.app.uikit.framework.toolbox.MVVMActivity

/**
 * 用户 App 语言选择页面。
 * 负责 UI 界面创建并绑定 ViewModel。
 */
class UserAppLanguageActivity : MVVMActivity<UserAppLanguageViewModel>() {
    override fun createViewModel(): UserAppLanguageViewModel {
        return UserAppLanguageViewModel()
    }

    override fun createView(viewModel: UserAppLanguageViewModel): View {
        val contentBinding = StubLayoutBinding.inflate(layoutInflater)
        UserAppLanguageBinder().bind(viewModel, contentBinding)
        UserProjectV2NavigationUtils(this, viewModel.navigationEvent)
        // Watches pendingRequest, which the view model fills while a signed-in user's language
        // change is in flight and clears on both success and error.
        OverlayDialogController(
            this,
            -1,
            false,
            viewModel.pendingRequest
        )
        return contentBinding.root
    }
}
