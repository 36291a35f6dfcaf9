/*
 * Registers the Petal search module with the module host. It supplies the module's spec provider,
 * its navigation handler and the view model class the host should create for it, and reports its
 * order value as 4.
 */
package belmevo.app.ui.cooperate.module.petal

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import belmevo.app.fundamental.Tools.SingleUIEvent
import belmevo.app.ui.cooperate.module.petal.binding.CooperateSearchPetalModuleProvider
import belmevo.app.ui.cooperate.module.petal.binding.CooperateSearchPetalNavigationUtils
import belmevo.app.uikit.framework.module.ModuleSpec
import belmevo.app.uikit.framework.module.ModuleViewModel
import belmevo.app.uikit.framework.module.host.ModuleFactory
import belmevo.app.uikit.utils.navigation.NavigationData

class CooperateSearchPetalModule : ModuleFactory {
    override fun getSpec(): ModuleSpec<out ModuleViewModel<*>> {
        return CooperateSearchPetalModuleProvider()
    }

    override fun createNavigation(
        activity: AppCompatActivity,
        fragment: Fragment?,
        event: SingleUIEvent<NavigationData>
    ): CooperateSearchPetalNavigationUtils {
        // The fragment argument is not used; navigation is tied only to the activity and the
        // event.
        return CooperateSearchPetalNavigationUtils(activity, event)
    }

    override fun getViewModelClass(): Class<out ModuleViewModel<*>> = CooperateSearchPetalModuleViewModel::class.java

    override fun getOrder(): Int = 4
}
