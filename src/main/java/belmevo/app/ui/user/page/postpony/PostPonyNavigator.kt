/*
 * Routes the OAuth navigation targets 20001 and 20002, which PostPonyWebClient posts, and passes
 * every other target to BaseNavigationUtils. That includes the 1 and 2 posted elsewhere on this
 * page. Each handled branch returns true and uses its target number as the request code.
 */
package belmevo.app.ui.user.page.postpony

import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import belmevo.app.fundamental.Tools.UrlTools
import belmevo.app.h.resource.GlobalDialogRes
import belmevo.app.ui.user.ActivityAnimations
import belmevo.app.ui.user.component.AppContainer
import belmevo.app.uikit.activityandfragment.dialog.AlertDialogFragment
import belmevo.app.uikit.utils.navigation.BaseNavigationUtils
import belmevo.app.uikit.utils.navigation.NavigationData
import belmevo.app.uikit.utils.navigation.NavigationEvent
import belmevo.app.uikit.utils.navigation.NavigationWrapper

class PostPonyNavigator(activity: AppCompatActivity, navigationEvent: NavigationEvent) : BaseNavigationUtils(activity, navigationEvent) {
        override fun handleFragmentNav(wrapper: NavigationWrapper, navObj: NavigationData): Boolean {
            when (navObj.target) {
                // OAuth callback: open the resulting link in the app
                20001 -> {
                    // The object is the query string captured by PostPonyWebClient; a non-String
                    // object becomes null before it reaches buildAuthorizeUrl.
                    var authUrl = navObj.`object` as? String
                    authUrl = UrlTools.buildAuthorizeUrl(authUrl)
                    val intent = Intent()
                    intent.data = Uri.parse(authUrl)
                    // The intent carries only data and no component. If the activity that resolves
                    // it is already in the task, these flags clear what sits above it and deliver
                    // the intent to its onNewIntent instead of creating another instance.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    wrapper.activity.startActivityForResult(intent, navObj.target)
                    wrapper.activity.overridePendingTransition(ActivityAnimations.enterAnim, ActivityAnimations.exitAnim)
                    return true
                }
                // OAuth error: show the error text in a dialog
                20002 -> {
                    var errorCode = navObj.`object` as? String
                    // errorCode is null when the error URL had no errorCode parameter;
                    // getRawMessage turns the code into the dialog's message text.
                    wrapper.startFragmentForResult(AlertDialogFragment::class.java, AlertDialogFragment.createArguments(GlobalDialogRes.titleInfo.text, AppContainer.getInstance().hostInfo.getRawMessage(errorCode), false), navObj.target)
                    return true
                }
            }
            return super.handleFragmentNav(wrapper, navObj)
        }
}
