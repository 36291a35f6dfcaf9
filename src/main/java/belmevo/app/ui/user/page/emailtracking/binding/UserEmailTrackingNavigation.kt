/*
 * Turns two navigation targets of the email tracking page into screens and passes every other
 * target to the base navigation. Target 20001 opens a help article in a web view, and target 20002
 * opens a confirm dialog for removing an email.
 */
package belmevo.app.ui.user.page.emailtracking.binding

import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import belmevo.app.fundamental.Tools.SingleUIEvent
import belmevo.app.h.resource.BuyerStrings
import belmevo.app.ui.user.UserMessageUtils
import belmevo.app.ui.user.common.binding.UserProjectV2NavigationUtils
import belmevo.app.uikit.activityandfragment.dialog.ConfirmDialogFragment
import belmevo.app.uikit.activityandfragment.webview.WebViewActivity
import belmevo.app.uikit.utils.navigation.NavigationData
import belmevo.app.uikit.utils.navigation.NavigationWrapper

/**
 * Des: 邮箱单号设置界面
 */
class UserEmailTrackingNavigation(activity: AppCompatActivity, event: SingleUIEvent<NavigationData>) :
    UserProjectV2NavigationUtils(activity, event) {

    override fun handleFragmentNav(wrapper: NavigationWrapper, navObj: NavigationData): Boolean {
        when (navObj.target) {
            20001 -> {
                val intent = WebViewActivity.createIntent(
                    wrapper.activity,
                    BuyerStrings.pageSettingHowToUse.text,
                    UserMessageUtils.getHelpArticleUrl("360022619651")
                )
                wrapper.startIntent(intent)
                // Returning true marks the target as handled, so the base handler is not asked.
                return true
            }
            20002 -> {
                val dialogArgs = ConfirmDialogFragment.createArguments(
                    title = BuyerStrings.pageSettingDelEmailComfirm.text,
                    message = null
                )

                // The address rides in a CONTEXT bundle under EMAIL_ID; a navigation object that
                // is not a String becomes null there, and the view model then sends nothing.
                dialogArgs.putBundle(
                    "CONTEXT",
                    bundleOf(
                        "EMAIL_ID" to navObj.`object` as? String
                    )
                )
                // The target doubles as the request code, so the result comes back under 20002,
                // the code that the view model's onActivityResult matches.
                wrapper.startFragmentForResult(ConfirmDialogFragment::class.java, dialogArgs, navObj.target)
                return true
            }
            else -> return super.handleFragmentNav(wrapper, navObj)
        }
    }
}
