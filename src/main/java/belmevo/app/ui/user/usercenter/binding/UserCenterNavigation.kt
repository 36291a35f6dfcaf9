/*
 * Turns the navigation codes posted by the user center into screen launches and outgoing intents.
 * handleFragmentNav returns true for each code it handles and passes any other code to
 * UserProjectV2NavigationUtils. For in-app activities, it starts the activity from the fragment
 * when one is attached and from the activity otherwise. Codes 20004 and 20008 open app-scheme VIEW
 * URIs through nav.startIntent. Code 20009 builds a SENDTO email whose body comes from the
 * navigation object, and shows a toast if no app can take it.
 */
package belmevo.app.ui.user.usercenter.binding

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.core.text.HtmlCompat
import belmevo.app.fundamental.Tools.SingleUIEvent
import belmevo.app.h.resource.V6AppKeys
import belmevo.app.ui.user.about.AboutActivity
import belmevo.app.ui.user.common.binding.UserProjectV2NavigationUtils
import belmevo.app.ui.user.help.HelpActivity
import belmevo.app.ui.user.msg.main.common.MessageMainActivity
import belmevo.app.ui.user.page.userinformation.UserInformationActivity
import belmevo.app.ui.user.page.usermember.UserMemberActivity
import belmevo.app.ui.user.setting.SettingActivity
import belmevo.app.uikit.utils.ToastUtils
import belmevo.app.uikit.utils.navigation.NavigationData
import belmevo.app.uikit.utils.navigation.NavigationWrapper

class UserCenterNavigation(act: AppCompatActivity, navi: SingleUIEvent<NavigationData>) : UserProjectV2NavigationUtils(act, navi) {
    override fun handleFragmentNav(nav: NavigationWrapper, navObj: NavigationData): Boolean {
        when (navObj.target) {
            20001 -> {
                val intent = Intent(nav.activity, MessageMainActivity::class.java)
                // A null fragment falls through the elvis operator, so the activity starts the
                // intent instead.
                nav.fragment?.let { fragment ->
                    fragment.startActivity(intent)
                } ?: nav.activity.startActivity(intent)
                return true
            }
            20002 -> {
                val intent = Intent(nav.activity, UserInformationActivity::class.java)
                nav.fragment?.let { fragment ->
                    fragment.startActivity(intent)
                } ?: nav.activity.startActivity(intent)
                return true
            }
            20003 -> {
                val intent = Intent(nav.activity, UserMemberActivity::class.java)
                nav.fragment?.let { fragment ->
                    fragment.startActivity(intent)
                } ?: nav.activity.startActivity(intent)
                return true
            }
            20004 -> {
                // A VIEW intent on the app's own scheme; which screen opens depends on which
                // activity declares a matching intent filter.
                nav.startIntent(Intent(Intent.ACTION_VIEW, Uri.parse("belmevo://carrierlist")))
                return true
            }
            20005 -> {
                val intent = Intent(nav.activity, HelpActivity::class.java)
                nav.fragment?.let { fragment ->
                    fragment.startActivity(intent)
                } ?: nav.activity.startActivity(intent)
                return true
            }
            20006 -> {
                val intent = Intent(nav.activity, AboutActivity::class.java)
                nav.fragment?.let { fragment ->
                    fragment.startActivity(intent)
                } ?: nav.activity.startActivity(intent)
                return true
            }
            20007 -> {
                val intent = Intent(nav.activity, SettingActivity::class.java)
                nav.fragment?.let { fragment ->
                    fragment.startActivity(intent)
                } ?: nav.activity.startActivity(intent)
                return true
            }
            20008 -> {
                nav.startIntent(Intent(Intent.ACTION_VIEW, Uri.parse("belmevo://donate.tracker.example/")))
                return true
            }
            20009 -> {
                // Only a String payload is used. Any other type, or null, leaves the email body
                // empty.
                val logMessage = navObj.getObject() as? String
                val intent = Intent(Intent.ACTION_SENDTO)
                intent.data = Uri.parse("mailto:feedback@tracker.example")
                intent.putExtra(Intent.EXTRA_SUBJECT, "Report A Problem")
                // Flag 0 is HtmlCompat's legacy mode, so HTML in the log text becomes styled spans
                // instead of raw tags.
                intent.putExtra(Intent.EXTRA_TEXT, HtmlCompat.fromHtml(logMessage
                        ?: "", 0))
                // When no app handles SENDTO mailto, the exception is caught and a toast explains
                // it. The code is still reported as handled.
                try {
                    nav.startIntent(intent)
                } catch (ex: ActivityNotFoundException) {
                    ToastUtils.showMessage(V6AppKeys.dlgContentNotSupportEmail.getText())
                }
                return true
            }
        }
        // Codes not matched above, and anything the superclass understands, are resolved by the
        // superclass.
        return super.handleFragmentNav(nav, navObj)
    }
}
