/*
 * Turns search text into the module's list state. Each onSearch pauses and forgets the previous
 * query first. Null or empty input then clears the state. Any other input starts a new
 * TrackSearchQuery, whose callback wraps each result pair in an item view model and sets the state
 * to the joined numbers plus those items.
 */
package belmevo.app.ui.track.module.track.viewmodel

import belmevo.app.commonbusinesslayer.TrackNOValidation
import belmevo.app.fundamental.Tools.tuple.Pair2
import belmevo.app.ui.track.module.track.TrackSearchItemViewModel
import belmevo.app.ui.track.module.track.TrackSearchQuery
import belmevo.app.uikit.activityandfragment.search.viewmodel.SearchListener
import belmevo.app.uikit.framework.module.ModuleViewModel

class TrackSearchPackageModuleViewModel : ModuleViewModel<Pair2<String, List<TrackSearchItemViewModel>>>(),
    SearchListener {

    /**
     * This field holds at most one query, and each onSearch call replaces it.
     */
    private var searchTask: TrackSearchQuery? = null

    override fun onSearch(s: String?) {
        searchTask?.pause()
        searchTask = null
        if (s.isNullOrEmpty()) {
            state.set(null)
        } else {
            // The joined form is computed once and captured as the state key, while the raw text s
            // is what gets searched.
            val trackNo = TrackNOValidation.joinTrackNos(s)
            TrackSearchQuery { trackingDALModels ->
                val map =
                    trackingDALModels.map {
                        TrackSearchItemViewModel(
                            this@TrackSearchPackageModuleViewModel,
                            it.first,
                            it.second
                        )
                    }
                // The items keep the order of the pairs the query returned.
                state.set(Pair2.of(trackNo, map))
            }.apply { search(s) }.also { searchTask = it }
        }
    }

}
