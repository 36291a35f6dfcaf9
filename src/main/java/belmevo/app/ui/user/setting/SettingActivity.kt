/*
 * Hosts the settings screen. It creates a SettingViewModel and inflates a StubLayoutBinding, then
 * binds SettingPage to that binding. It attaches SettingNavigationUtils to the view model's
 * navigation event before returning the root view.
 */
package belmevo.app.ui.user.setting

import android.view.View
import belmevo.app.ui.user.setting.screen.SettingPage
import belmevo.app.ui.user.setting.viewmodel.SettingViewModel
import belmevo.app.uikit.binding.StubLayoutBinding
import belmevo.app.uikit.framework.toolbox.MVVMActivity

class SettingActivity : MVVMActivity<SettingViewModel>() {

    override fun createViewModel(): SettingViewModel {
        return SettingViewModel()
    }

    override fun createView(viewModel: SettingViewModel): View {
        return StubLayoutBinding.inflate(layoutInflater).also { viewBinding ->
            SettingPage().bind(viewModel, viewBinding)
            // The navigation helper is created here but not kept in any field of this activity.
            SettingNavigationUtils(this, viewModel.navigationEvent)
        }.root
    }
}
