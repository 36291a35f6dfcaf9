/*
 * Binds a switch row to the view model's toggleEnabled observable. A tap flips the observable.
 * Each change after the first either turns on the event bus's clipboard-parse flag, or, when
 * switching off while that flag is set, forces the switch back on and posts a navigation request.
 */
package belmevo.app.ui.user.setting.items

import android.view.View
import belmevo.app.h.resource.UserCenterSettingKeys
import belmevo.app.ui.user.binding.SwitchBinding
import belmevo.app.ui.user.component.AppContainer
import belmevo.app.ui.user.setting.viewmodel.SettingViewModel
import belmevo.app.uikit.binding2.ObservableBinding
import belmevo.app.uikit.binding2.ViewBinder

class AutoUpdateItem : ViewBinder<SettingViewModel, SwitchBinding>() {

    // The first change comes from the initial binding and is skipped.
    private var ignoreNext = false
    override fun onBind(
        binder: ObservableBinding,
        viewModel: SettingViewModel,
        vb: SwitchBinding
    ) {
        vb.label = UserCenterSettingKeys.listClipboardAccessibility.text
        vb.setCheckedState(viewModel.toggleEnabled)
        vb.setClickListener { onSwitchClick(viewModel, it) }
        binder.bindSingle(viewModel.toggleEnabled) { onSwitchChanged(viewModel, it) }
    }

    private fun onSwitchClick(viewModel: SettingViewModel, view: View) {
        // A null value makes the tap do nothing. Otherwise the flipped value reaches
        // onSwitchChanged through the binding made in onBind.
        val oldValue = viewModel.toggleEnabled.get() ?: return
        viewModel.toggleEnabled.set(!oldValue)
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

        val syncService = AppContainer.getInstance().eventBus
        if (!value) {
            if (syncService.isClipboardParse) {

                // Re-arms the skip so the notification expected from the forced set below is not
                // handled as a user choice.
                ignoreNext = false
                viewModel.toggleEnabled.set(true)
                viewModel.navigationEvent.postNavigation(20005)
            }
        } else {
            syncService.isClipboardParse = true
        }

        return arrayOf()
    }

}
