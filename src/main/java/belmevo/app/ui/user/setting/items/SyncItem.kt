/*
 * Binds a deals switch row to the view model's notifyEnabled observable. A tap flips it, and each
 * change after the first is checked against the user's role and the current user's primary message
 * level. Only a user with the special role and level 4020 has the choice applied, to two
 * preference flags. Every other path sets the switch back on and then posts navigation or shows a
 * toast.
 */
package belmevo.app.ui.user.setting.items

import android.view.View
import belmevo.app.h.resource.UserCenterSettingKeys
import belmevo.app.ui.user.binding.SwitchBinding
import belmevo.app.ui.user.component.AppContainer
import belmevo.app.ui.user.setting.viewmodel.SettingViewModel
import belmevo.app.uikit.binding2.ObservableBinding
import belmevo.app.uikit.binding2.ViewBinder

class SyncItem : ViewBinder<SettingViewModel, SwitchBinding>() {

    // The first change comes from the initial binding and is skipped.
    private var ignoreNext = false
    override fun onBind(
        binder: ObservableBinding,
        viewModel: SettingViewModel,
        vb: SwitchBinding
    ) {
        vb.label = UserCenterSettingKeys.listAppearanceEnableDeals.text
        vb.setCheckedState(viewModel.notifyEnabled)
        vb.setClickListener { onSwitchClick(viewModel, it) }
        binder.bindSingle(viewModel.notifyEnabled) { onSwitchChanged(viewModel, it) }
    }

    private fun onSwitchClick(viewModel: SettingViewModel, view: View) {
        val oldValue = viewModel.notifyEnabled.get() ?: return
        viewModel.notifyEnabled.set(!oldValue)
    }

    private fun onSwitchChanged(
        viewModel: SettingViewModel,
        value: Boolean?
    ): Array<ObservableBinding> {
        value ?: return arrayOf()

        if (!ignoreNext) {
            ignoreNext = true
            return arrayOf()
        }

        val sessionManager = AppContainer.getInstance().notifier
        val preferences = AppContainer.getInstance().networkConfig

        if (sessionManager.hasSpecialRole()) {
            val resultCode = sessionManager.getCurrentUser().primaryMessage.level
            if (resultCode == 4020) {
                // Both flags are the inverse of the switch. For example, turning it off (false)
                // sets isHideDealsTab and isHideDealsCampaign to true.
                preferences.isHideDealsTab = !value
                preferences.isHideDealsCampaign = !value
            } else {
                val hasLogout = true
                // Evaluates to false, which re-arms the skip for the notification expected from
                // the forced set(true) below.
                ignoreNext = !hasLogout
                viewModel.notifyEnabled.set(hasLogout)
                // Level 0 navigates with the value true attached. Any other level except 4020 only
                // shows a not-supported tip.
                if (resultCode == 0) {
                    viewModel.navigationEvent.postNavigationWithObject(
                        20004, hasLogout
                    )
                } else {
                    viewModel.toastEvent.send(UserCenterSettingKeys.listAppearanceDisableDealsNotSupportTips.text)
                }
            }
        } else {
            ignoreNext = false
            viewModel.notifyEnabled.set(true)
            viewModel.navigationEvent.postNavigation(10002)
        }

        return arrayOf()
    }

}
