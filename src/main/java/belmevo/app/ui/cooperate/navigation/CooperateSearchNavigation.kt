/*
 * Navigation handler for the cooperate search screens. Its custom-navigation hook returns whatever
 * BaseNavigationUtils decides for each target.
 */
package belmevo.app.ui.cooperate.navigation

import androidx.appcompat.app.AppCompatActivity
import belmevo.app.fundamental.Tools.SingleUIEvent
import belmevo.app.uikit.utils.navigation.BaseNavigationUtils
import belmevo.app.uikit.utils.navigation.NavigationData
import belmevo.app.uikit.utils.navigation.NavigationWrapper

open class CooperateSearchNavigation(activity: AppCompatActivity, event: SingleUIEvent<NavigationData>) :
    BaseNavigationUtils(activity, event) {
    override fun handleCustomNav(
        wrapper: NavigationWrapper,
        navObj: NavigationData
    ): Boolean {
        val target = navObj.target
        return super.handleCustomNav(wrapper, navObj)
    }
}
