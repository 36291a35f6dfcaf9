/*
 * Reports whether a page state is the carrier preview view model.
 */
package belmevo.app.ui.track.preview.ext

import belmevo.app.ui.track.page.trackpreview.viewmodel.TrackCarrierPreviewViewModel

fun TrackPageState.isCarrierPreviewViewModel(): Boolean {
    return this is TrackCarrierPreviewViewModel
}
