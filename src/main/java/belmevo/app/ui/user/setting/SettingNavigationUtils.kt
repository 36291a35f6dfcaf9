/*
 * Turns navigation targets from the settings view model into screens. handleFragmentNav switches
 * on navObj.target. It opens dialogs through the wrapper for 20001 and 20005 and starts activities
 * for 20002 to 20004. Each activity is started from the wrapper's fragment when there is one,
 * otherwise from its activity. Where a result is expected, the target number doubles as the
 * request code, so the result comes back tagged with the same value. Unknown targets go to the
 * parent class.
 */
package belmevo.app.ui.user.setting

import android.content.Intent
import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import belmevo.app.fundamental.Tools.SingleUIEvent
import belmevo.app.h.resource.AppUserCenterDialogAppearanceRes
import belmevo.app.h.resource.UserCenterSettingKeys
import belmevo.app.ui.user.common.binding.UserProjectV2NavigationUtils
import belmevo.app.ui.user.component.AppContainer
import belmevo.app.ui.user.page.userapplanguage.UserAppLanguageActivity
import belmevo.app.ui.user.page.userplan.UserPlanActivity
import belmevo.app.ui.user.page.usertranslatelanguage.UserTranslateLanguageActivity
import belmevo.app.uikit.activityandfragment.dialog.ConfirmDialogFragment
import belmevo.app.uikit.activityandfragment.dialog.SingleChoicesDialogFragment
import belmevo.app.uikit.utils.navigation.NavigationData
import belmevo.app.uikit.utils.navigation.NavigationWrapper

class SettingNavigationUtils constructor(
    activity: AppCompatActivity,
    event: SingleUIEvent<NavigationData>
) : UserProjectV2NavigationUtils(
    activity, event
) {
    /**
     * Returns true for targets 20001 to 20005 once the dialog or activity has been started. For
     * any other target it returns whatever the parent returns.
     */
    override fun handleFragmentNav(wrapper: NavigationWrapper, navObj: NavigationData): Boolean {
        when (navObj.target) {
            // appearance choices
            20001 -> {
                // The dialog starts with nightMode from the event bus as the checked id, and the
                // request code is 20001.
                wrapper.startFragmentForResult(
                    SingleChoicesDialogFragment::class.java,
                    SingleChoicesDialogFragment.createArguments(
                        title = UserCenterSettingKeys.listAppearanceTitle.text,
                        choicesItems = listOfNotNull(
                            takeIf { Build.VERSION.SDK_INT >= 28 }?.let {
                                // This item exists only when SDK_INT is at least 28, because
                                // takeIf yields null below that and listOfNotNull drops it. On
                                // older devices the dialog therefore shows only ids 1 and 2.
                                SingleChoicesDialogFragment.ChoiceItem(
                                    -1,
                                    AppUserCenterDialogAppearanceRes.menuFollowSystem.text
                                )
                            },
                            SingleChoicesDialogFragment.ChoiceItem(
                                1,
                                AppUserCenterDialogAppearanceRes.menuLight.text
                            ),
                            SingleChoicesDialogFragment.ChoiceItem(
                                2,
                                AppUserCenterDialogAppearanceRes.menuDark.text
                            ),
                        ),
                        checkedItemId = AppContainer.getInstance().eventBus.nightMode,
                        negativeText=AppUserCenterDialogAppearanceRes.actionsActionCancel.text
                    ),
                    navObj.target
                )
            }

            // app language page
            20002 -> {
                Intent(wrapper.activity, UserAppLanguageActivity::class.java).let {
                    // startActivity returns Unit, which is never null, so the elvis branch runs
                    // only when fragment is null. Either way exactly one start happens.
                    wrapper.fragment?.startActivity(it) ?: wrapper.activity.startActivity(it)
                }
            }
            // translate language page
            20003 -> {
                Intent(wrapper.activity, UserTranslateLanguageActivity::class.java).let {
                    // Started for a result with request code 20003, using the same
                    // fragment-or-activity fallback.
                    wrapper.fragment?.startActivityForResult(it, navObj.target)
                        ?: wrapper.activity.startActivityForResult(it, navObj.target)
                }
            }
            // plan page
            20004 -> {
                // Only a Boolean true in navObj.object gives true. Null, false, or a non-Boolean
                // such as the string "true" all give false.
                val seniorOnly = navObj.`object` as? Boolean == true
                Intent(wrapper.activity, UserPlanActivity::class.java).also {
                    // UserPlanActivity receives the flag under the extra key SENIOR_ONLY.
                    it.putExtra("SENIOR_ONLY", seniorOnly)
                }.let {
                    wrapper.fragment?.startActivity(it) ?: wrapper.activity.startActivity(it)
                }
            }
            // clipboard confirmation dialog
            20005 -> {
                // A cancelable confirmation dialog whose result comes back with request code
                // 20005.
                wrapper.startFragmentForResult(
                    ConfirmDialogFragment::class.java,
                    ConfirmDialogFragment.createArguments(
                        message = UserCenterSettingKeys.listDisableClipboardTips.text,
                        cancelable = true
                    ), navObj.target
                )
            }
            else -> return super.handleFragmentNav(wrapper, navObj)
        }
        // Only the handled branches reach this line; the else branch has already returned the
        // parent's answer.
        return true
    }
}
