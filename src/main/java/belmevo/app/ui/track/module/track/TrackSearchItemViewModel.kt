/*
 * Holds one search result row: the tracking record, its cached translations if any, and the module
 * view model that owns the list.
 */
package belmevo.app.ui.track.module.track

import belmevo.app.trackingdal.TrackingDALModel
import belmevo.app.ui.track.module.track.viewmodel.TrackSearchPackageModuleViewModel

data class TrackSearchItemViewModel(val parentViewModel:TrackSearchPackageModuleViewModel,
                                    val dalModel:TrackingDALModel,
                                    val translateResult: Map<String, String>?
)
