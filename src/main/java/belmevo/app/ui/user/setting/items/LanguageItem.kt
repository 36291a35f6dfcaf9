/*
 * Binds a caption row whose title follows the view model's userName observable, mapping each value
 * to a display text. It posts a navigation request when tapped.
 */
package belmevo.app.ui.user.setting.items

import android.view.View
import belmevo.app.h.resource.GTrackTransStrings
import belmevo.app.h.resource.GTranslateStrings
import belmevo.app.ui.user.binding.UserCaptionBinding
import belmevo.app.ui.user.setting.viewmodel.SettingViewModel
import belmevo.app.uikit.binding2.ObservableBinding
import belmevo.app.uikit.binding2.ViewBinder

class LanguageItem : ViewBinder<SettingViewModel, UserCaptionBinding>() {
    override fun onBind(
        binder: ObservableBinding,
        viewModel: SettingViewModel,
        vb: UserCaptionBinding
    ) {
        vb.subtitle = GTrackTransStrings.otherAim.text
        binder.bindSingle(viewModel.userName) { applyLanguage(vb, it) }
        vb.setClickListener { onLanguageClick(viewModel, it) }
    }

    /**
     * Runs on every userName change, so the title tracks the latest value. A null value is passed
     * on to getTextFor unchanged.
     */
    private fun applyLanguage(vb: UserCaptionBinding, it: String?): Array<ObservableBinding> {
        val language = GTranslateStrings.name.getTextFor(it)
        vb.title = language
        return arrayOf()
    }

    private fun onLanguageClick(viewModel: SettingViewModel, view: View) {
        viewModel.navigationEvent.postNavigation(20003)
    }

}
