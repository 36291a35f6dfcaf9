/*
 * Fills the observable fields of a settings screen from stored preferences and session state, and
 * refreshes them when screens it launched return a result. bindLifecycle reads every value once,
 * through the three collaborators taken from AppContainer. onActivityResult then acts on three
 * request codes: 20003 reloads userName, 20001 applies a night-mode value from the returned
 * bundle, and 20005 turns clipboard parsing off. applySettingResult keeps three things in step:
 * the observable value, the AppCompat default night mode, and the saved preference.
 */
package belmevo.app.ui.user.setting.viewmodel

import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AppCompatDelegate
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import belmevo.app.commonbusinesslayer.translate.TranslateLanguage
import belmevo.app.e.request.UserPreferences
import belmevo.app.e.request.UserSessionManager
import belmevo.app.fundamental.Tools.ThreadUtil
import belmevo.app.fundamental.contextutil.AppContext2
import belmevo.app.ui.user.component.AppContainer
import belmevo.app.uikit.databinding.observable.YQObservableBoolean
import belmevo.app.uikit.framework.toolbox.MVVMViewModel

class SettingViewModel : MVVMViewModel() {
    /**
     * Resolved once, when the view model is built; every later read and write goes through these
     * four references.
     */
    private val appComponent:AppContainer = AppContainer.getInstance()
    private val userAccount: UserSessionManager = appComponent.getNotifier()
    private val commonBusiness: TranslateLanguage = appComponent.getAccountStore()
    private val userSettings: UserPreferences = appComponent.getNetworkConfig()
    val userName = ObservableField<String>()
    val messageCount = ObservableField<Int>()
    val logoutVisible = YQObservableBoolean()
    val notifyEnabled = YQObservableBoolean()
    val toggleEnabled = YQObservableBoolean()

    override fun bindLifecycle(owner: LifecycleOwner) {
        super.bindLifecycle(owner)
        userName.set(commonBusiness.translatedLanguage)
        messageCount.set(userSettings.nightMode)
        // True only when all three checks pass; if any one fails, the logout entry stays hidden.
        logoutVisible.set(AppContext2.isPushAllowed() && userAccount.hasSpecialRole() && userSettings.isMessagePushActive)
        toggleEnabled.set(userSettings.isClipboardParse)
        // notifyEnabled defaults to true. It follows the inverse of isHideDealsTab only for a user
        // with the special role whose primary message level is exactly 4020. For example, level
        // 4020 with isHideDealsTab true gives false. A null anywhere in the chain makes the
        // comparison false, which gives true.
        if (userAccount.hasSpecialRole() && userAccount.getCurrentUser() != null) {
            if (userAccount.getCurrentUser()?.getPrimaryMessage()?.getLevel() == 4020) {
                notifyEnabled.set(!userSettings.isHideDealsTab)
            } else {
                notifyEnabled.set(true)
            }
        } else {
            notifyEnabled.set(true)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than RESULT_OK, such as a cancel, is ignored for every request code.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                20003 -> {
                    userName.set(commonBusiness.translatedLanguage)
                }
                20001 -> {
                    // A null intent compares as null == 1, which is false. A missing ACTION_TYPE
                    // reads as -1. In both cases nothing is applied.
                    if (data?.getIntExtra("ACTION_TYPE", -1) == 1) {
                        val params = data?.getBundleExtra("EXTRA")
                        params?.let {
                            // If the EXTRA bundle has no RESULT, the current night mode is
                            // reused, so the fields are set again to the value they already hold.
                            val result = it.getInt("RESULT", userSettings.nightMode)
                            // Posted to the main thread because it sets observables and changes
                            // the app-wide night mode.
                            ThreadUtil.runOnMainThread { applySettingResult(this, result) }
                        }
                    }
                }
                20005 -> {
                    if (data?.getIntExtra("ACTION_TYPE", -1) == 1) {
                        // The stored preference is cleared first, then the observable is updated
                        // so the toggle shows off.
                        userSettings.setClipboardParse(false)
                        toggleEnabled.set(false)
                    }
                }
            }
        }
    }

    /**
     * Sets the value in three places in a fixed order: the screen value, the process-wide
     * AppCompat mode, then the saved preference.
     */
    private fun applySettingResult(viewModel: SettingViewModel, result: Int) {
        viewModel.messageCount.set(result)
        AppCompatDelegate.setDefaultNightMode(result)
        viewModel.userSettings.setNightMode(result)
    }
}
