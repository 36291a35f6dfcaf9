/*
 * Adds one navigation target, 20001, which opens a confirmation dialog for removing a social
 * account link; every other target goes to the base class. The Bundle posted with the event
 * supplies the dialog message and is attached whole under CONTEXT. UserSocialAccountItemBinder
 * builds that Bundle with MESSAGE and PLATFORM_TYPE.
 */
package belmevo.app.ui.user.page.usersocialaccount

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import belmevo.app.h.resource.UserSocialBindKeys
import belmevo.app.ui.user.common.binding.UserProjectV2NavigationUtils
import belmevo.app.uikit.activityandfragment.dialog.ConfirmDialogFragment
import belmevo.app.uikit.utils.navigation.NavigationData
import belmevo.app.uikit.utils.navigation.NavigationEvent
import belmevo.app.uikit.utils.navigation.NavigationWrapper

class UserSocialAccountNavigation(activity: AppCompatActivity, navigationEvent: NavigationEvent) : UserProjectV2NavigationUtils(activity, navigationEvent) {
    override fun handleFragmentNav(wrapper: NavigationWrapper, navObj: NavigationData): Boolean {
        when (val nav = navObj.target) {
            20001 -> {
                // A payload that is not a Bundle makes this method report the event as unhandled,
                // without trying the base class.
                val param = (navObj.`object` as? Bundle) ?: return false
                val builder = ConfirmDialogFragment.createArguments(
                        message = param.getString("MESSAGE"),
                        positiveText = UserSocialBindKeys.tipsDelete.text
                )
                builder.putBundle("CONTEXT", param)
                // nav, which is 20001 here, doubles as the request code for the dialog's result.
                wrapper.startFragmentForResult(ConfirmDialogFragment::class.java, builder, nav)
                return true
            }
            else -> {
                return super.handleFragmentNav(wrapper, navObj)
            }
        }
    }
}
