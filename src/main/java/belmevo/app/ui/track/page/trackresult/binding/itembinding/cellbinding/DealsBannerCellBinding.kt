/*
 * Binds the deals banner on a result item by watching the parent's banner entrance and current
 * tracking number together. When the remote config allows it, the banner is shown with a close
 * button, and clicks, closes and exposures are logged. Exposure is logged once the banner is
 * visible, either right away or from a scroll listener on the view tree that removes itself after
 * logging. The listener is kept in a field, so one binder instance registers it at most once.
 */
package belmevo.app.ui.track.page.trackresult.binding.itembinding.cellbinding

import android.view.View
import android.view.ViewTreeObserver
import belmevo.app.fundamental.analytics.AnalyticsTracker
import belmevo.app.ui.track.binding.TrackClickBinding
import belmevo.app.ui.track.di.TrackDependencies
import belmevo.app.ui.track.page.trackresult.viewmodel.TrackResultItemViewModel
import belmevo.app.uikit.binding2.ObservableBinding
import belmevo.app.uikit.binding2.ViewBinder
import belmevo.app.uikit.utils.UITools

class DealsBannerCellBinding : ViewBinder<TrackResultItemViewModel, TrackClickBinding>() {
    /**
     * Remote-config helper: its shouldUpdate and shouldSave checks gate the banner, and its route
     * JSON goes into every analytics event sent here.
     */
    val dealsCampaignCheckUtils = TrackDependencies.getInstance().remoteConfig

    private var scrollListener: ViewTreeObserver.OnScrollChangedListener? = null

    override fun onBind(it: ObservableBinding, t: TrackResultItemViewModel, vb: TrackClickBinding) {
        it.bindPair(t.parentViewModel.bannerEntrance, t.parentViewModel.currentTrackNo) { entranceData, trackNo ->
            val showDeal = entranceData != null && dealsCampaignCheckUtils.shouldUpdate(entranceData)
            // This is compared before primaryEnabled is reassigned below, so the label and
            // listeners are set only when the stored primary flag differs from showDeal. For
            // example, a stored false with showDeal true sets them, while true followed by true
            // skips them.
            val isInitialUpdate = vb.primaryEnabled != showDeal
            vb.setSecondaryEnabled(showDeal)

            vb.setPrimaryEnabled(entranceData != null && dealsCampaignCheckUtils.shouldSave(entranceData))
            if (showDeal) {
                // Exposure tracking starts only for the item whose number matches the parent's
                // current tracking number.
                if (t.trackNo == trackNo) {
                    attachScrollTracking(t, vb)
                }

                if (isInitialUpdate) {
                    val vRoot = vb.root
                    val context = vRoot.context
                    val isDarkMode = UITools.isDarkMode(context)
                    val dealsText = if (isDarkMode) entranceData?.getImgDark() else entranceData?.getImg()
                    vb.setLabel(dealsText)
                    vb.setPrimaryClickListener(View.OnClickListener {
                        AnalyticsTracker.sendEvent(
                            "e_结果页banner入口",
                            dealsCampaignCheckUtils.getRouteJson(),
                            "点击"
                        )
                        t.parentViewModel.navigationEvent.postNavigationWithObject(2, entranceData?.getRoute())
                    })

                    vb.setSecondaryClickListener(View.OnClickListener {
                        AnalyticsTracker.sendEvent(
                            "e_结果页banner入口",
                            dealsCampaignCheckUtils.getRouteJson(),
                            "关闭"
                        )
                        // Closing saves the route and clears the shared entrance, so showDeal is
                        // false the next time this pair is evaluated.
                        dealsCampaignCheckUtils.saveRoute(entranceData)
                        t.parentViewModel.bannerEntrance.set(null)
                    })
                }
            }
            emptyArray<ObservableBinding>()
        }
    }

    /**
     * The scroll listener is registered only on the first call, and later calls just check
     * visibility directly. The field keeps its value after the listener is removed, so no new
     * listener is added afterwards.
     */
    fun attachScrollTracking(viewModel: TrackResultItemViewModel, vb: TrackClickBinding) {
        if (scrollListener == null) {
            val listener = ViewTreeObserver.OnScrollChangedListener {
                trackBannerExposure(vb, this@DealsBannerCellBinding, viewModel)
            }

            vb.root.viewTreeObserver.addOnScrollChangedListener(
                listener
            )
            scrollListener = listener
        }

        trackBannerExposure(vb, this, viewModel)
    }

    // Logs the exposure once the banner is on screen, then stops listening for scrolls
    private fun trackBannerExposure(
        vb: TrackClickBinding,
        owner: DealsBannerCellBinding,
        t: TrackResultItemViewModel
    ) {
        val vRoot = vb.root
        if (CellVisibility.isVisibleOnScreen(vRoot)) {
            // The event id hashes the parent view model's string form together with the track
            // number, so repeated exposures of the same pair carry the same id.
            AnalyticsTracker.sendEvent(
                "e_结果页banner入口",
                owner.dealsCampaignCheckUtils.getRouteJson(),
                "曝光",
                eventId = "${t.parentViewModel}-${t.trackNo}".hashCode()
            )
            vb.root.viewTreeObserver.removeOnScrollChangedListener(owner.scrollListener)
        }
    }
}
