/*
 * Builds the BindingItems that make up the result list. Each item pairs a TrackResourceIds id with
 * the data its cell binder receives: a view model, a page state, a state-and-text pair, or, for
 * errors, an array of integer-keyed pairs. Every method just wraps its arguments except
 * createErrorItem, which picks the title and content by error code.
 */
package belmevo.app.ui.track.page.trackresult.binding.itembinding.cellbinding

import belmevo.app.fundamental.Tools.tuple.Pair2
import belmevo.app.h.resource.AppTrackResultRes
import belmevo.app.h.resource.V6AppTrackErrorStrings
import belmevo.app.ui.track.TrackIntegers
import belmevo.app.ui.track.TrackResourceIds
import belmevo.app.ui.track.preview.ext.TrackPageState
import belmevo.app.ui.track.preview.ext.isCarrierPreviewViewModel
import belmevo.app.ui.track.page.trackresult.viewmodel.TrackResultItemViewModel
import belmevo.app.uikit.binding.recycler.BindingItem

object CellItemFactory {
    /**
     * Builds three numbered tips from the error strings, with a whitespace-only line between each
     * pair. trimIndent removes the shared indentation and the blank first and last lines of the
     * raw string.
     */
    private fun buildErrorContent(): String = """
                1.${V6AppTrackErrorStrings.uiContentI1.text}
                ${'\u0020'}
                2.${V6AppTrackErrorStrings.uiContentI2.text}
                ${'\u0020'}
                3.${V6AppTrackErrorStrings.uiContentI3.text}
                """.trimIndent()

    fun createTrackItem(t: TrackResultItemViewModel?): BindingItem {
        return BindingItem(TrackResourceIds.bannerItem, t)
    }

    fun createCarrierItem(t: TrackResultItemViewModel?): BindingItem {
        return BindingItem(TrackResourceIds.carrierItem, t)
    }

    fun createViewModelItem(t: TrackPageState): BindingItem {
        return BindingItem(TrackResourceIds.viewModelItem, t)
    }

    // -1003: tracked without events, -1000: tracking failed
    fun createErrorItem(t: TrackPageState, errorCode: Int): BindingItem {
        // Both known codes set the transparent flag when the state is a carrier preview. For
        // example, -1000 gives the failure title and the three numbered tips, while -1003 gives an
        // empty title and the no-event tip. Any other code throws IllegalArgumentException, so
        // callers must pass only these two values.
        return when (errorCode) {
            -1003 -> {
                BindingItem(
                    TrackResourceIds.errorItem, arrayOf(
                        Pair2.of(TrackIntegers.transparent, t.isCarrierPreviewViewModel()),
                        Pair2.of(TrackIntegers.title, ""),
                        Pair2.of(TrackIntegers.content, AppTrackResultRes.listNoEventTips.text)
                    )
                )
            }

            -1000 -> {
                BindingItem(
                    TrackResourceIds.errorItem, arrayOf(
                        Pair2.of(TrackIntegers.transparent, t.isCarrierPreviewViewModel()),
                        Pair2.of(TrackIntegers.title, V6AppTrackErrorStrings.title.text),
                        Pair2.of(TrackIntegers.content, buildErrorContent())
                    )
                )
            }

            else -> throw IllegalArgumentException()
        }
    }

    fun createHeaderItem(t: TrackPageState?): BindingItem {
        return BindingItem(TrackResourceIds.headerItem, t)
    }

    fun createInfoItem(t: TrackResultItemViewModel?): BindingItem {
        return BindingItem(TrackResourceIds.infoItem, t)
    }

    fun createFooterItem(t: TrackPageState): BindingItem {
        return BindingItem(TrackResourceIds.footerItem, t)
    }


    fun createTextItem(t: TrackPageState, text: String): BindingItem {
        // The state and the text travel together as one Pair2, which is the shape a binder typed
        // on Pair2<TrackPageState, String> expects.
        return BindingItem(TrackResourceIds.textItem, Pair2.of(t, text))
    }

    fun createStatusItem(t: TrackResultItemViewModel?): BindingItem {
        return BindingItem(TrackResourceIds.statusItem, t)
    }
}
