/*
 * Maps two sign-up navigation targets to activities. Target 20002 starts the password step for a
 * result, copying "email" and "code" from a Bundle object. Target 20003 opens sign-in. Any other
 * target is delegated to the superclass.
 */
package belmevo.app.ui.user.page.usersignup

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import belmevo.app.ui.user.common.binding.UserProjectV2NavigationUtils
import belmevo.app.ui.user.page.usersignin.UserSignInActivity
import belmevo.app.ui.user.page.usersignuppassword.UserSignUpPasswordActivity
import belmevo.app.uikit.utils.navigation.NavigationData
import belmevo.app.uikit.utils.navigation.NavigationEvent
import belmevo.app.uikit.utils.navigation.NavigationWrapper

class UserSignUpNavigationUtils(activity: AppCompatActivity,
                              navigationEvent: NavigationEvent
): UserProjectV2NavigationUtils(activity, navigationEvent) {
    override fun handleFragmentNav(nav: NavigationWrapper, navObj: NavigationData): Boolean {
        when (navObj.target) {
            20002 -> {
                val data = navObj.`object`
                val infoBundle: Bundle? = data as? Bundle
                // A non-Bundle or null object returns false at once, so the superclass is not
                // consulted for this target.
                if (infoBundle == null) {
                    return false
                }
                val intent = Intent(nav.activity, UserSignUpPasswordActivity::class.java)
                infoBundle.apply {
                    val email = getString("email")
                    val code = getString("code")
                    // Missing keys yield null strings, which are still put as extras.
                    intent.putExtra("email", email)
                    intent.putExtra("code", code)
                }
                // The target 20002 doubles as the request code, so the result comes back with
                // requestCode 20002.
                nav.fragment?.startActivityForResult(intent, navObj.target) ?:nav.activity.startActivityForResult(intent, navObj.target)
                return true
            }
            20003 -> {
                val intent = Intent(nav.activity, UserSignInActivity::class.java)
                // This plain start expects no result.
                nav.fragment?.startActivity(intent) ?:nav.activity.startActivity(intent)
                return true
            }

        }
        return super.handleFragmentNav(nav, navObj)
    }

}
