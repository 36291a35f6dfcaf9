/*
 * Binds a pager of tracking results to a TrackResultViewModel, with one page per track number, and
 * keeps the pager position, the previous and next controls, the item listeners and the status bar
 * colour in step with currentTrackNo. When trackNos changes, the page list is rebuilt. When the
 * user swipes, PagerListener writes the new selection back into the view model, and that change
 * runs the currentTrackNo binding again. A floating campaign entrance is read from remote config
 * and shown whenever floatingEntrance changes.
 */
package belmevo.app.ui.track.page.trackresult.pager

import android.app.Activity
import android.text.TextUtils
import android.view.View
import androidx.viewpager.widget.ViewPager
import belmevo.app.fundamental.Tools.tuple.Pair2
import belmevo.app.fundamental.analytics.AnalyticsTracker
import belmevo.app.fundamental.analytics.UiTracker
import belmevo.app.fundamental.analytics.UsageLogger
import belmevo.app.resource.IconFormat
import belmevo.app.h.resource.AppTrackFeedbackRes
import belmevo.app.ui.track.TrackColors
import belmevo.app.ui.track.TrackResourceIds
import belmevo.app.ui.track.binding.TrackPagerBinding
import belmevo.app.ui.track.di.TrackDependencies
import belmevo.app.ui.track.page.trackresult.binding.itembinding.TrackResultContentBinding
import belmevo.app.ui.track.page.trackresult.pager.helper.observeTrackResult
import belmevo.app.ui.track.page.trackresult.viewmodel.TrackResultViewModel
import belmevo.app.uikit.binding2.ObservableBinding
import belmevo.app.uikit.binding2.ViewBinder
import belmevo.app.uikit.pager.DiffPagerAdapter
import belmevo.app.uikit.pager.PageItem
import belmevo.app.uikit.binding.DialogBinding
import belmevo.app.uikit.databinding.ext.getBinding
import belmevo.app.uikit.utils.UITools

class TrackResultBinder : ViewBinder<TrackResultViewModel, TrackPagerBinding>() {
    protected override fun onBind(
        binder: ObservableBinding, viewModel: TrackResultViewModel, vb: TrackPagerBinding
    ) {
        // Only one controller is registered, so every PageItem submitted below must use
        // trackResultPage, and each page receives a Pair2 of the parent view model and its track
        // number.
        val adapter = DiffPagerAdapter().apply {
            putController(TrackResourceIds.trackResultPage, TrackResultContentBinding())
        }
        vb.pager.adapter = adapter
        vb.content.setLabel(AppTrackFeedbackRes.listTitle.text)
        // A null or empty list returns before submitItems, so the pages already submitted stay
        // shown. Page order follows trackNos, which is why a pager position can be used as an
        // index into that list.
        binder.bindSingle(viewModel.trackNos) { trackNos ->
            if (!trackNos.isNullOrEmpty()) {
                val items = mutableListOf<PageItem>()
                trackNos.forEach {
                    items += PageItem(
                        TrackResourceIds.trackResultPage,
                        Pair2.of(viewModel, it)
                    )
                }
                adapter.submitItems(items)
            }
            emptyArray()
        }

        // Runs when either value changes. Example: with trackNos [A, B, C] and current B, index is
        // 1, so setSelected(true) marks that a previous page exists and setExpanded(true) marks
        // that a next page exists. With current C, index is 2 and 2 < 2 is false.
        binder.bindPair(viewModel.currentTrackNo, viewModel.trackNos) { trackNo, trackNos ->
            if (TextUtils.isEmpty(trackNo) || trackNos == null)
                return@bindPair emptyArray()

            val index = trackNos.indexOf(trackNo)
            if (index == -1)
                return@bindPair emptyArray()
            // The jump is not animated, and it is a no-op when a swipe already put the pager on
            // this page.
            vb.pager.setCurrentItem(index, false)

            vb.content.setSelected(index > 0)
            vb.content.setExpanded(index < trackNos.size - 1)
            // The item view model is fetched before the listeners are bound so that they capture it
            val itemViewModel = viewModel.createItemViewModel(trackNos[index])
                ?: return@bindPair emptyArray()
            // Each listener captures the index from this run and is replaced on the next run, so
            // "previous" and "next" always count from the page that is current at that moment.
            vb.content.setThirdClickListener {
                UiTracker.trackEvent(action = "结果页-底部操作", label = "上页")
                vb.pager.setCurrentItem(index - 1)
            }
            vb.content.setSecondClickListener {
                UiTracker.trackEvent(action = "结果页-底部操作", label = "下页")
                vb.pager.setCurrentItem(index + 1)
            }
            vb.content.setFourthClickListener {
                UiTracker.trackEvent(action = "结果页-底部操作", label = "Help")
                viewModel.navigationEvent.postNavigation(20003)
            }
            vb.content.setFirstClickListener {
                viewModel.navigationEvent.postNavigationWithObject(20013, trackNo)
            }
            // Returns a fresh child binding for the selected item. In dark mode, or when the
            // context is not an Activity, the binding is returned empty and the status bar is left
            // as it is.
            return@bindPair arrayOf(ObservableBinding().also {
                val context = vb.root.context
                if (UITools.isDarkMode(context) || context !is Activity) return@also
                itemViewModel.observeTrackResult(it) { abnormal ->
                    val model = itemViewModel.trackingModel.get()
                        ?: return@observeTrackResult emptyArray()
                    val window = context.window
                    // A null value leaves the colour unchanged. True uses the default status bar
                    // colour, and false picks a colour from the item's packageState.
                    abnormal?.let {
                        window.statusBarColor =
                            if (it) UITools.getAppColor(TrackColors.statusBarDefault) else IconFormat.getStatusColorByIndex(
                                model.packageState
                            )
                    }
                    emptyArray()
                }
            })
        }

        // The listener is added inside onBind, so each call to onBind adds one more listener to
        // the same pager.
        vb.pager.addOnPageChangeListener(PagerListener(viewModel))

        // The emitted value is ignored, and each change re-reads the remote config from scratch.
        binder.bindSingle(viewModel.floatingEntrance) {
            bindCampaignEntrance(viewModel, vb)
            emptyArray()
        }
    }

    /**
     * Tracks whether a page change began with a user drag, so that only swipes are logged.
     */
    class PagerListener(private val viewModel: TrackResultViewModel) : ViewPager.SimpleOnPageChangeListener() {
        private var dragging = false
        override fun onPageScrollStateChanged(state: Int) {
            when (state) {
                // SETTLING changes nothing, so the dragging flag stays set through the settle and
                // is cleared only at IDLE.
                ViewPager.SCROLL_STATE_IDLE -> dragging = false
                ViewPager.SCROLL_STATE_DRAGGING -> dragging = true
            }
        }

        override fun onPageSelected(position: Int) {
            val trackNos = viewModel.trackNos.get() ?: return
            // Read before selectTrackNo moves currentTrackNo to the new page.
            val oldIndex = trackNos.indexOf(viewModel.currentTrackNo.get())
            // This uses the position as an index into trackNos, which holds because the pages were
            // built in list order.
            viewModel.selectTrackNo(trackNos[position])
            // Programmatic jumps are not logged. Example: going from oldIndex 3 to position 2 logs
            // the first label, going from 1 to 2 logs the second, and the last argument is 1 for
            // archived results and 0 otherwise.
            if (dragging) {
                if (oldIndex == -1)
                    return
                UsageLogger.logOperation(
                    "结果页-单号操作",
                    if (oldIndex > position)
                        "滑动上"
                    else
                        "滑动下",
                    if (viewModel.isArchived) 1L else 0L
                )
            }
        }
    }

    /**
     * Returns without touching the header when there is no item or shouldUpdate rejects it.
     */
    private fun bindCampaignEntrance(viewModel: TrackResultViewModel, vb: TrackPagerBinding) {
        val dependencies = TrackDependencies.getInstance()
        val manager = dependencies.remoteConfig
        val item = manager.getTrackResultFloating() ?: return
        if (!manager.shouldUpdate(item))
            return
        val routeJson = manager.getRouteJson()
        // isInflated is checked before getBinding, so the exposure event is sent only when the
        // header is not yet inflated at the time of this call.
        if (!vb.header.isInflated) AnalyticsTracker.sendEvent("e_结果页悬浮入口", routeJson, "曝光")
        val entranceVB = vb.header.getBinding<DialogBinding>(TrackResourceIds.campaignEntrance)
        val context = vb.root.context
        val text = if (UITools.isDarkMode(context)) item.getImgDark() else item.getImg()
        // When the dark-mode image is null, this falls back to the light image.
        entranceVB.setMessage(text ?: item.getImg())
        entranceVB.setLoading(manager.shouldSave(item))
        entranceVB.setPositiveClickListener {
            AnalyticsTracker.sendEvent("e_结果页悬浮入口", routeJson, "点击")
            viewModel.navigationEvent.postNavigationWithObject(2, item.getRoute())
        }
        // Closing saves the route through the manager and hides the entrance at once.
        entranceVB.setNegativeClickListener {
            AnalyticsTracker.sendEvent("e_结果页悬浮入口", routeJson, "关闭")
            manager.saveRoute(item)
            entranceVB.root.visibility = View.GONE
        }
    }

}
