/*
 * Extension predicates on TrackResult that compare its carrier state ids against 10 and its
 * packageState against a fixed set.
 */
package belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.model.extensions

import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.model.TrackResult

fun TrackResult.isHighVolume(): Boolean {
    return firstCarrierInfoStateId >= 10 || secondCarrierInfoStateId >= 10
}

fun TrackResult.hasSpecialType(): Boolean {
    return setOf(20, 35, 50).contains(packageState)
}
