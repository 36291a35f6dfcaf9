/*
 * Shows a caption row whose title is the app version, "Ver: " followed by the version name. On a
 * tap, it logs a usage action and asks the data manager list to check for an update.
 */
package belmevo.app.ui.user.setting.items

import android.view.View
import belmevo.app.fundamental.analytics.UsageLogger
import belmevo.app.fundamental.contextutil.AppContext2
import belmevo.app.h.resource.V6AppKeys
import belmevo.app.ui.user.binding.UserCaptionBinding
import belmevo.app.ui.user.component.AppContainer
import belmevo.app.ui.user.setting.viewmodel.SettingViewModel
import belmevo.app.uikit.binding2.ObservableBinding
import belmevo.app.uikit.binding2.ViewBinder

class CheckUpdateItem : ViewBinder<SettingViewModel, UserCaptionBinding>() {
    override fun onBind(
        binder: ObservableBinding,
        viewModel: SettingViewModel,
        vb: UserCaptionBinding
    ) {
        vb.enabled = false
        vb.subtitle = V6AppKeys.checkUpdate.text
        vb.title = "Ver: " + AppContext2.getVersionName()
        vb.setClickListener { onCheckUpdateClick(it) }
    }

    private fun onCheckUpdateClick(view: View) {
        // The tap is logged before the check is started, so it is recorded even if the check call
        // throws.
        UsageLogger.logActionWithLabel("设置-支持", "检查更新")
        val dm = AppContainer.getInstance().dataManagerList
        dm.checkForUpdate()
    }

}
