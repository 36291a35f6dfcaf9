/*
 * Extends the shared user navigation handling with one sign-in target. Target 20001 opens the
 * forgot-password activity with the posted object as its "EMAIL" extra. Every other target is
 * delegated to the superclass.
 */
package belmevo.app.ui.user.page.usersignin.binding

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import belmevo.app.ui.user.common.binding.UserProjectV2NavigationUtils
import belmevo.app.ui.user.page.userforgetpassword.UserForgetPasswordActivity
import belmevo.app.uikit.utils.navigation.NavigationData
import belmevo.app.uikit.utils.navigation.NavigationEvent
import belmevo.app.uikit.utils.navigation.NavigationWrapper

class UserSignInNavigationUtils(activity: AppCompatActivity,
                              navigationEvent: NavigationEvent
): UserProjectV2NavigationUtils(activity, navigationEvent) {
    override fun handleFragmentNav(nav: NavigationWrapper, navObj: NavigationData): Boolean {
        when (navObj.target) {
            20001 -> {
                val intent = Intent(nav.activity, UserForgetPasswordActivity::class.java)
                // The as? cast stores null instead of throwing when the object is missing or is
                // not a String.
                intent.putExtra("EMAIL", navObj.`object` as? String)
                // The fragment's startActivity is used when a fragment is present; otherwise the
                // activity starts the intent.
                nav.fragment?.startActivity(intent)?:nav.activity.startActivity(intent)
                return true
            }
        }
        return super.handleFragmentNav(nav, navObj)
    }

}
