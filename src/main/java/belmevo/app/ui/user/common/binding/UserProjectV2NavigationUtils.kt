/*
 * Adds this project's navigation targets to BaseNavigationUtils. navigateCustom maps a numeric
 * target code to one action: starting an activity, opening a deep link, or showing a dialog. It
 * returns true once the code is handled, and false for an unknown code or a payload of the wrong
 * type. The payload in navObj.object has a type that depends on the code. Dialogs whose result is
 * wanted use the target code as the request code, so the answer comes back under the same number.
 */
package belmevo.app.ui.user.common.binding

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NavUtils
import belmevo.app.fundamental.Tools.SingleUIEvent
import belmevo.app.h.resource.GlobalDialogRes
import belmevo.app.h.resource.GlobalWords
import belmevo.app.ui.base.vertify.VerifyCodeDialog
import belmevo.app.ui.user.ActivityAnimations
import belmevo.app.ui.user.page.userbindaccount.UserBindAccountActivity
import belmevo.app.ui.user.page.userplan.UserPlanActivity
import belmevo.app.ui.user.page.usersignup.UserSignUpActivity
import belmevo.app.uikit.activityandfragment.YQFragmentActivity
import belmevo.app.uikit.activityandfragment.dialog.AlertDialogFragment
import belmevo.app.uikit.activityandfragment.dialog.ConfirmDialogFragment
import belmevo.app.uikit.utils.navigation.BaseNavigationUtils
import belmevo.app.uikit.utils.navigation.NavigationData

open class UserProjectV2NavigationUtils(activity: AppCompatActivity, event: SingleUIEvent<NavigationData>) :
    BaseNavigationUtils(activity, event) {

    override fun navigateCustom(activity: AppCompatActivity, navObj: NavigationData): Boolean {
        val target = navObj.target;

        when (target) {
            10001 -> {
                // Goes up to the sign-up screen through NavUtils, so that screen is reached from
                // above rather than started as a new screen on top.
                NavUtils.navigateUpTo(wrapper.activity, Intent(activity, UserSignUpActivity::class.java))
                return true;
            }
            10002 -> {
                wrapper.startIntent(Intent(wrapper.activity, UserSignUpActivity::class.java))
                // The sign-up transition is set right after the start call, so it applies to this
                // activity start.
                activity.overridePendingTransition(ActivityAnimations.enterSignUpAnim, ActivityAnimations.exitSignUpAnim)
                return true;
            }
            10003 -> {
                wrapper.startIntent(Intent(wrapper.activity, UserPlanActivity::class.java))
                activity.overridePendingTransition(ActivityAnimations.enterAnim, ActivityAnimations.exitAnim)
                return true;
            }
            10006 -> {
                // The payload must be a Map, otherwise the code is not handled; its keys are not
                // checked, so a missing key becomes a null title, message, button text or context.
                val switchAreaDialogMap = (navObj.`object` as? Map<String, Any>) ?: return false;
                val code = navObj.target;

                // YQFragmentActivity hosts the confirm dialog, and 10006 is the request code under
                // which its result arrives.
                wrapper.activity.startActivityForResult(Intent(wrapper.activity, YQFragmentActivity::class.java).apply {
                    putExtra("CONTEXT", switchAreaDialogMap["CONTEXT"] as Bundle?);
                    val args = ConfirmDialogFragment.createArguments(
                        title = switchAreaDialogMap["TITLE"] as String?,
                        message = switchAreaDialogMap["MESSAGE"] as String?,
                        positiveText = switchAreaDialogMap["POSITIVE_TEXT"] as String?,
                        negativeText = switchAreaDialogMap["NEGATIVE_TEXT"] as String?,
                        cancelable = false,
                    )
                    putExtras(args)
                }, code)
                return true;
            }
            10007 -> {
                // The link's path "/licensing" becomes "licensing" once its slashes are removed,
                // which matches an AboutActivity.Index value.
                wrapper.startIntent(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("belmevo://about.parcel-portal.example/licensing")
                    )
                )
                return true;
            }
            10008 -> {
                wrapper.startIntent(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("belmevo://about.parcel-portal.example/privacy")
                    )
                );
                return true;
            }
            10009 -> {
                // A cancelable privacy confirmation whose result returns under request code 10009.
                wrapper.startFragmentForResult(
                    ConfirmDialogFragment::class.java,
                    ConfirmDialogFragment.createArguments(
                        message = GlobalWords.privacyDesc.text,
                        cancelable = true,
                    ),
                    navObj.target
                );
                return true;
            }
            10010 -> {
                val title = GlobalDialogRes.titleInfo.getText();
                // A payload that is not a String gives a null message; no result is requested from
                // this alert.
                val message = (navObj.`object` as? String);

                wrapper.startFragment(
                    AlertDialogFragment::class.java,
                    AlertDialogFragment.createArguments(title, message, false)
                );
                return true;
            }
            10011 -> {
                // Only the message and positive button text are set, so the other arguments keep
                // ConfirmDialogFragment's defaults.
                val args = ConfirmDialogFragment.createArguments(
                    message = navObj.`object` as? String,
                    positiveText = GlobalWords.otherNextStep.getText(),
                )
                wrapper.startFragmentForResult(ConfirmDialogFragment::class.java, args, target)
                return true;
            }
            10012 -> {
                wrapper.startIntent(Intent(wrapper.activity, UserBindAccountActivity::class.java))
                return true;
            }
            10013 -> {
                // The payload must be an Int scene passed to the verify dialog; any other type
                // leaves the code unhandled.
                val scene = (navObj.`object` as? Int) ?: return false;
                val code = navObj.target;

                val args = VerifyCodeDialog.createArguments(scene);
                wrapper.startFragmentForResult(VerifyCodeDialog::class.java, args, code)
                return true;
            }
        }
        // Codes not listed above are reported as not handled.
        return false;
    }
}
