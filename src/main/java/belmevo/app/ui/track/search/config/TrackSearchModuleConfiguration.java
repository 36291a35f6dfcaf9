/*
 * Registers the track module's search contributions with the shared search screens. A category
 * provider and a package-list factory go to the search activity, and a package factory goes to the
 * search result activity. This runs in a static initializer, so it happens once, when the class is
 * first initialized.
 */
package belmevo.app.ui.track.search.config;

import belmevo.app.fundamental.configuration.ModuleConfiguration;
import belmevo.app.fundamental.configuration.ModuleName;
import belmevo.app.ui.track.module.category.TrackSearchCategoryModuleProvider;
import belmevo.app.ui.track.module.track.item.TrackSearchPackageListModuleFactory;
import belmevo.app.ui.track.module.track.searchpackage.TrackSearchPackageModuleFactory;
import belmevo.app.uikit.activityandfragment.search.YQSearchActivity;
import belmevo.app.uikit.activityandfragment.searchresult.YQSearchResultActivity;

@ModuleName("TrackSearchConfiguration")
public class TrackSearchModuleConfiguration extends ModuleConfiguration {
    static {
        YQSearchActivity.moduleRegistry.register(new TrackSearchCategoryModuleProvider());
        YQSearchActivity.moduleRegistry.register(new TrackSearchPackageListModuleFactory());
        YQSearchResultActivity.REGISTER.register(new TrackSearchPackageModuleFactory());
    }
}
