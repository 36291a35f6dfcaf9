/*
 * Hosts a page backed by a plain MVVMViewModel with no subclass state. createView inflates a stub
 * layout and lets TranslateLanguageBinder fill it from the view model. It also connects the view
 * model's navigationEvent to a UserProjectV2NavigationUtils built on this activity.
 */
package belmevo.app.ui.user.page.usertranslatelanguage

import android.view.View
import belmevo.app.ui.user.common.binding.UserProjectV2NavigationUtils
import belmevo.app.ui.user.page.usertranslatelanguage.adapter.TranslateLanguageBinder
import belmevo.app.uikit.binding.StubLayoutBinding
import belmevo.app.uikit.framework.toolbox.MVVMActivity
import belmevo.app.uikit.framework.toolbox.MVVMViewModel

class UserTranslateLanguageActivity : MVVMActivity<MVVMViewModel>() {

    override fun createViewModel(): MVVMViewModel {
        return MVVMViewModel()
    }

    override fun createView(viewModel: MVVMViewModel): View {
        val binding = StubLayoutBinding.inflate(layoutInflater)
        TranslateLanguageBinder().bind(viewModel, binding)
        UserProjectV2NavigationUtils(this, viewModel.navigationEvent)
        return binding.root
    }
}
