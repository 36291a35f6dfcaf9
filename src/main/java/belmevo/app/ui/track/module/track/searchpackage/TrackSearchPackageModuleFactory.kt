/*
 * Registers the search package module. It names TrackSearchPackageModuleViewModel as the view
 * model, supplies a new TrackSearchPackageModuleItemsProvider as the row spec, and builds
 * navigation from the activity and the event stream.
 */
package belmevo.app.ui.track.module.track.searchpackage

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import belmevo.app.fundamental.Tools.SingleUIEvent
import belmevo.app.ui.track.module.track.TrackSearchPackageModuleNavigationUtils
import belmevo.app.ui.track.module.track.viewmodel.TrackSearchPackageModuleViewModel
import belmevo.app.uikit.framework.module.host.ModuleFactory
import belmevo.app.uikit.utils.navigation.NavigationData

class TrackSearchPackageModuleFactory : ModuleFactory {
    override fun getViewModelClass(): Class<TrackSearchPackageModuleViewModel> = TrackSearchPackageModuleViewModel::class.java
    override fun getSpec(): TrackSearchPackageModuleItemsProvider = TrackSearchPackageModuleItemsProvider()

    override fun createNavigation(
        activity: AppCompatActivity,
        fragment: Fragment?,
        event: SingleUIEvent<NavigationData>
    ): TrackSearchPackageModuleNavigationUtils {
        // The fragment argument is unused; only the activity and event reach the navigation
        // helper.
        return TrackSearchPackageModuleNavigationUtils(activity, event)
    }

    override fun getOrder(): Int {
        // Reports order 1, one above the package search list factory that shares this view model.
        return 1
    }
}
