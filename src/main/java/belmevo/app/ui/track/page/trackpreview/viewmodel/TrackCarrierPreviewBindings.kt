/*
 * Derives an enabled flag for the carrier preview from two view model fields. bindPair
 * re-evaluates it whenever trackingModel or trackRequest changes.
 */
package belmevo.app.ui.track.page.trackpreview.viewmodel

import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.BackendTrackManager.TrackingEntry
import belmevo.app.trackingdal.TrackingDALModel
import belmevo.app.uikit.binding2.ObservableBinding

fun TrackCarrierPreviewViewModel.bindEnabled(binder: ObservableBinding, cb: ObservableBinding.SingleSourceResolver<Boolean>) {
    binder.bindPair(trackingModel, trackRequest) { m, r ->
        computeEnabled(cb, m, r)
    }
}

private fun computeEnabled(
    cb: ObservableBinding.SingleSourceResolver<Boolean>,
    m: TrackingDALModel?,
    r: TrackingEntry?
): Array<ObservableBinding> {
    return if (m != null && r == null) {
        // 有记录且没有进行中的查询
        cb.resolve(false)
    } else {
        // Every other case resolves true, for example when there is no model at all, or when a
        // model has a pending query.
        cb.resolve(true)
    }
}
