/*
 * Binds a push switch row to the view model's logoutVisible observable. A tap flips that
 * observable, and onSwitchChanged handles every change after the first. It logs the choice, and
 * reverts an enable with a toast when push is not allowed. For a user with the special role, it
 * stores the choice and refreshes device info; otherwise it reverts the switch and posts a
 * navigation request.
 */
package belmevo.app.ui.user.setting.items

import android.view.View
import belmevo.app.fundamental.analytics.UsageLogger
import belmevo.app.fundamental.contextutil.AppContext2
import belmevo.app.h.resource.GlobalWords
import belmevo.app.h.resource.V6AppKeys
import belmevo.app.ui.user.binding.SwitchBinding
import belmevo.app.ui.user.component.AppContainer
import belmevo.app.ui.user.setting.viewmodel.SettingViewModel
import belmevo.app.uikit.binding2.ObservableBinding
import belmevo.app.uikit.binding2.ViewBinder

class PushSwitchItem : ViewBinder<SettingViewModel, SwitchBinding>() {

    // The first change comes from the initial binding and is skipped.
    private var ignoreNext = false

    override fun onBind(
        binder: ObservableBinding,
        viewModel: SettingViewModel,
        vb: SwitchBinding
    ) {
        vb.label = GlobalWords.otherPush.text
        vb.setCheckedState(viewModel.logoutVisible)
        vb.setClickListener { onSwitchClick(viewModel, it) }
        binder.bindSingle(viewModel.logoutVisible) { onSwitchChanged(viewModel, it) }
    }

    private fun onSwitchClick(viewModel: SettingViewModel, view: View) {
        val oldValue = viewModel.logoutVisible.get() ?: return
        viewModel.logoutVisible.set(!oldValue)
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

        val isPush = value
        // Logs 1 for on and 0 for off before any check, so attempts that are reverted below are
        // still recorded.
        UsageLogger.logOperation("设置-功能", "推送", if (isPush) 1L else 0L)
        if (isPush) {
            if (!AppContext2.isPushAllowed()) {
                ignoreNext = false
                viewModel.logoutVisible.set(false)
                viewModel.toastEvent.send(V6AppKeys.dlgContentNoGoogleService.text)
                return arrayOf()
            }
        }

        val sessionManager = AppContainer.getInstance().notifier
        val preferences = AppContainer.getInstance().networkConfig

        if (sessionManager.hasSpecialRole()) {
            preferences.isMessagePushActive = isPush
            sessionManager.refreshDeviceInfo()
        } else {
            // Restores the previous state. Turning the switch on (true) sets it back to false, and
            // turning it off sets it back to true.
            val hasLogout = !isPush
            ignoreNext = false
            viewModel.logoutVisible.set(hasLogout)
            viewModel.navigationEvent.postNavigation(10002)
        }
        return arrayOf()
    }

}
