/*
 * Binds the list placeholder row of the track main page from a pair of the page view model and a
 * full-screen flag. In full-screen mode the row fills its parent, centers its content and offers
 * no action. Otherwise it wraps its content, centers horizontally, shows an add subtitle, and on
 * click logs an analytics event and then posts a navigation request to the page view model. The
 * diff callbacks let the flag alone decide item identity.
 */
package belmevo.app.ui.track.page.trackmain.binding.itemBinding

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import belmevo.app.fundamental.Tools.tuple.Pair2
import belmevo.app.fundamental.analytics.UiTracker
import belmevo.app.h.resource.AppTrackMainRes
import belmevo.app.ui.track.binding.LottieTrackBinding
import belmevo.app.ui.track.page.trackmain.viewmodel.TrackMainViewModel
import belmevo.app.uikit.binding2.ObservableBinding
import belmevo.app.uikit.binding2.ViewBinder
import belmevo.app.uikit.binding.recycler.diff.ItemComparator

class TrackMainAddBinding : ViewBinder<Pair2<TrackMainViewModel, Boolean>, LottieTrackBinding>(),
    ItemComparator<Pair2<TrackMainViewModel, Boolean>> {
    /**
     * Only the flag is compared, so a placeholder that switches between full-screen and inline
     * counts as a new item.
     */
    override fun areItemsTheSame(
        oldItem: Pair2<TrackMainViewModel, Boolean>,
        newItem: Pair2<TrackMainViewModel, Boolean>
    ): Boolean = oldItem.second == newItem.second

    /**
     * Contents always match, so a new view model arriving with the same flag is not seen as a
     * change.
     */
    override fun areContentsTheSame(
        oldItem: Pair2<TrackMainViewModel, Boolean>,
        newItem: Pair2<TrackMainViewModel, Boolean>
    ): Boolean = true

    override fun onBind(
        binder: ObservableBinding,
        t2: Pair2<TrackMainViewModel, Boolean>,
        vb: LottieTrackBinding
    ) {
        val parentViewModel = t2.first
        val isFullScreen = t2.second

        // vb.enabled follows the flag directly: true in full-screen mode, false for the inline
        // row.
        vb.enabled = isFullScreen
        vb.titleText = AppTrackMainRes.listEmptyTips.text

        if (!isFullScreen) {
            // The changed params are assigned back because setting layoutParams is what makes the
            // view request a new layout.
            vb.root.layoutParams = vb.root.layoutParams.apply { height = ViewGroup.LayoutParams.WRAP_CONTENT }
            (vb.root as? LinearLayout)?.gravity = Gravity.CENTER_HORIZONTAL
            vb.subtitleText = AppTrackMainRes.actionAdd.text
            vb.clickListener = View.OnClickListener { view ->
                onAddClick(parentViewModel, view)
            }
        } else {
            vb.root.layoutParams = vb.root.layoutParams.apply { height = ViewGroup.LayoutParams.MATCH_PARENT }
            (vb.root as? LinearLayout)?.gravity = Gravity.CENTER
            vb.subtitleText = null
            // Both branches set the subtitle and the listener, so a recycled row never keeps the
            // other mode's text or click.
            vb.clickListener = null
        }
    }

    override fun onViewBound(vb: LottieTrackBinding) {
        super.onViewBound(vb)
        // Loop the animation forever
        vb.animationView.repeatCount = -1
    }

    private fun onAddClick(parentViewModel: TrackMainViewModel, view: View) {
        // The event is logged before the navigation request is posted.
        UiTracker.trackEvent(
            action = "首页-添加单号",
            label = "Add now"
        )
        parentViewModel.navigationEvent.postNavigation(10005)
    }
}
