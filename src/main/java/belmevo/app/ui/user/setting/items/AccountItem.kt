/*
 * Fills a caption row with a fixed subtitle and a title naming the current language, and posts a
 * navigation request on the view model when the row is tapped.
 */
package belmevo.app.ui.user.setting.items

import android.view.View
import belmevo.app.h.resource.GlobalLanguageKeys
import belmevo.app.h.resource.GlobalWords
import belmevo.app.ui.user.binding.UserCaptionBinding
import belmevo.app.ui.user.component.AppContainer
import belmevo.app.ui.user.setting.viewmodel.SettingViewModel
import belmevo.app.uikit.binding2.ObservableBinding
import belmevo.app.uikit.binding2.ViewBinder

class AccountItem : ViewBinder<SettingViewModel, UserCaptionBinding>() {
    override fun onBind(
        binder: ObservableBinding,
        viewModel: SettingViewModel,
        vb: UserCaptionBinding
    ) {
        vb.subtitle = GlobalWords.otherUiLanguage.text
        val container = AppContainer.getInstance()
        val userId = container.eventBus.language
        // The key of the app's language code is looked up and then turned into a display name.
        val code = container.settings.findKey(
            GlobalLanguageKeys.code, userId
        )
        // The title is computed once per bind and is not observed, so a later language change
        // shows only after the row is bound again.
        vb.title = GlobalLanguageKeys.name.getTextFor(code)
        vb.setClickListener { onAccountClick(viewModel, it) }
    }

    private fun onAccountClick(viewModel: SettingViewModel, view: View) {
        // Posts the fixed request code 20002 through the shared navigation event. The handler of
        // that event decides where it leads.
        viewModel.navigationEvent.postNavigation(20002)
    }

}
