/*
 * Registers the package search list module. It names TrackSearchPackageModuleViewModel as the view
 * model, supplies a new TrackSearchPackageListItemsProvider as the row spec, and builds navigation
 * from the activity and the event stream.
 */
package belmevo.app.ui.track.module.track.item

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import belmevo.app.fundamental.Tools.SingleUIEvent
import belmevo.app.ui.track.module.track.TrackSearchPackageModuleNavigationUtils
import belmevo.app.ui.track.module.track.viewmodel.TrackSearchPackageModuleViewModel
import belmevo.app.uikit.framework.module.host.ModuleFactory
import belmevo.app.uikit.utils.navigation.NavigationData

class TrackSearchPackageListModuleFactory : ModuleFactory {
    override fun getViewModelClass(): Class<TrackSearchPackageModuleViewModel> = TrackSearchPackageModuleViewModel::class.java
    override fun getSpec(): TrackSearchPackageListItemsProvider = TrackSearchPackageListItemsProvider()

    override fun createNavigation(
        activity: AppCompatActivity,
        fragment: Fragment?,
        event: SingleUIEvent<NavigationData>
    ): TrackSearchPackageModuleNavigationUtils {
        // The fragment argument is not used; navigation depends only on the activity and the
        // event.
        return TrackSearchPackageModuleNavigationUtils(activity, event)
    }

    override fun getOrder(): Int {
        // Reports order 0, while the search package factory for the same view model reports 1.
        return 0
    }
}
