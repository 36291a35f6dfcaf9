/*
 * Shows a caption row whose title names the night mode held in the view model's messageCount
 * observable, mapped from the AppCompatDelegate mode constants. It posts a navigation request when
 * tapped.
 */
package belmevo.app.ui.user.setting.items

import android.os.Build
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import belmevo.app.h.resource.AppUserCenterDialogAppearanceRes
import belmevo.app.h.resource.UserCenterSettingKeys
import belmevo.app.ui.user.binding.UserCaptionBinding
import belmevo.app.ui.user.setting.viewmodel.SettingViewModel
import belmevo.app.uikit.binding2.ObservableBinding
import belmevo.app.uikit.binding2.ViewBinder

class ThemeItem : ViewBinder<SettingViewModel, UserCaptionBinding>() {
    override fun onBind(
        binder: ObservableBinding,
        viewModel: SettingViewModel,
        vb: UserCaptionBinding
    ) {
        vb.subtitle = UserCenterSettingKeys.listAppearanceTitle.text
        binder.bindSingle(viewModel.messageCount) { applyTheme(vb, it) }
        vb.setClickListener { onThemeClick(viewModel, it) }
    }

    private fun applyTheme(vb: UserCaptionBinding, it: Int?): Array<ObservableBinding> {
        // A null value leaves the current title in place.
        if (it != null) {
            val theme = when (it) {
                // The mode constants compare as plain ints; for example, MODE_NIGHT_YES is 2 and
                // MODE_NIGHT_NO is 1.
                AppCompatDelegate.MODE_NIGHT_YES -> {
                    AppUserCenterDialogAppearanceRes.menuDark.text
                }
                AppCompatDelegate.MODE_NIGHT_NO -> {
                    AppUserCenterDialogAppearanceRes.menuLight.text
                }
                AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM -> {
                    AppUserCenterDialogAppearanceRes.menuFollowSystem.text
                }
                else -> {
                    // Any other value, such as MODE_NIGHT_AUTO_BATTERY or MODE_NIGHT_UNSPECIFIED,
                    // shows as follow system on Android 9 (API 28) and newer, and as light on
                    // older versions.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        AppUserCenterDialogAppearanceRes.menuFollowSystem.text
                    } else {
                        AppUserCenterDialogAppearanceRes.menuLight.text
                    }
                }
            }
            vb.title = theme
        }
        return arrayOf()
    }

    private fun onThemeClick(viewModel: SettingViewModel, view: View) {
        viewModel.navigationEvent.postNavigation(20001)
    }

}
