/*
 * Registers the category module with the module host: the spec, the view model class, a search
 * navigation helper built from the activity and the shared navigation event, and an order of 0.
 */
package belmevo.app.ui.track.module.category

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import belmevo.app.fundamental.Tools.SingleUIEvent
import belmevo.app.uikit.activityandfragment.search.binding.YQSearchNavigationUtils
import belmevo.app.uikit.framework.module.host.ModuleFactory
import belmevo.app.uikit.utils.navigation.NavigationData

class TrackSearchCategoryModuleProvider : ModuleFactory {
    override fun getSpec(): TrackSearchCategoryModule {
        return TrackSearchCategoryModule()
    }

    /**
     * The fragment argument is not passed on; navigation goes through the activity.
     */
    override fun createNavigation(
        activity: AppCompatActivity,
        fragment: Fragment?,
        navigationEvent: SingleUIEvent<NavigationData>,
    ): YQSearchNavigationUtils {
        return YQSearchNavigationUtils(activity, navigationEvent)
    }

    override fun getViewModelClass(): Class<TrackSearchCategoryModuleViewModel> {
        return TrackSearchCategoryModuleViewModel::class.java
    }

    override fun getOrder(): Int {
        return 0
    }
}
