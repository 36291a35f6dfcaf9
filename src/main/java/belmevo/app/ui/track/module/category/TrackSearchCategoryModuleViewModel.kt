/*
 * Holds the category keys to show. Empty keywords restore the navigator's latest categories, while
 * any keyword clears the state to null.
 */
package belmevo.app.ui.track.module.category

import belmevo.app.uikit.activityandfragment.search.viewmodel.SearchListener
import belmevo.app.uikit.framework.module.ModuleViewModel
import belmevo.app.ui.track.di.TrackDependencies

class TrackSearchCategoryModuleViewModel : ModuleViewModel<List<String>>(), SearchListener {
    override fun onSearch(keywords: String?) {
        if (keywords.isNullOrEmpty()) {
            val latestCategories = TrackDependencies.getInstance().navigator.latestCategories
            // When the latest list is empty, the previous state stays in place.
            if (latestCategories.isNotEmpty()) {
                state.set(latestCategories)
            }
        } else {
            state.set(null)
        }
    }
}
