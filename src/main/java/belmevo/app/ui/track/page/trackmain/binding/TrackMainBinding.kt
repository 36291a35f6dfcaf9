/*
 * Connects the main tracking screen's views to TrackMainViewModel. onBind sets up the toolbar, the
 * floating action button, an optional donate banner and a two-page pager, then binds view-model
 * streams to FAB visibility and snackbars. User actions here change little on screen; most post a
 * navigation code, sometimes with an argument, through viewModel.navigationEvent. Observers on the
 * view model's lifecycle repeat work on every resume, and the pager's current page is both written
 * to viewModel.tabIndex and read to decide which list's emptiness re-shows the FAB.
 */
package belmevo.app.ui.track.page.trackmain.binding

import android.content.ClipboardManager
import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.view.View
import android.widget.TextView
import androidx.core.view.get
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.viewpager.widget.ViewPager
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import belmevo.app.commonbusinesslayer.TrackNOValidation
import belmevo.app.fundamental.Tools.tuple.Pair2
import belmevo.app.fundamental.analytics.UiTracker
import belmevo.app.fundamental.analytics.UsageLogger
import belmevo.app.h.resource.GlobalWords
import belmevo.app.h.resource.AppTrackMainRes
import belmevo.app.h.resource.GlobalDialogRes
import belmevo.app.startup.review.prompt.ReviewPrompt
import belmevo.app.ui.track.TrackDrawables
import belmevo.app.ui.track.TrackResourceIds
import belmevo.app.ui.track.binding.AppBarTabsBinding
import belmevo.app.ui.track.binding.ImageTextFrameBinding
import belmevo.app.ui.track.binding.TrackPagerBaseBinding
import belmevo.app.ui.track.binding.TrackStatusBinding2
import belmevo.app.ui.track.di.TrackDependencies
import belmevo.app.ui.track.dto.TrackMetaInfo
import belmevo.app.ui.track.page.trackmain.binding.tabbinding.TrackMainTabBinding
import belmevo.app.ui.track.page.trackmain.viewmodel.TrackMainViewModel
import belmevo.app.uikit.binding2.ObservableBinding
import belmevo.app.uikit.binding2.ViewBinder
import belmevo.app.uikit.pager.BasePagerAdapter
import belmevo.app.uikit.pager.PageItem
import belmevo.app.uikit.databinding.ext.getBinding
import belmevo.app.uikit.widget.toolbar.applyItems
import belmevo.app.uikit.widget.toolbar.createTitledItem

class TrackMainBinding : ViewBinder<TrackMainViewModel, TrackPagerBaseBinding>() {
    /**
     * All three fields are read once, when the binder is built, from the same TrackDependencies
     * instance. Below, trackPreferences supplies the filter, rate-us, clipboard and review state.
     */
    private val trackPreferences = TrackDependencies.getInstance().navigator
    private val donateStore = TrackDependencies.getInstance().notifier
    private val appPreferences = TrackDependencies.getInstance().appEnv

    private fun setUpToolbar(viewModel: TrackMainViewModel, vb: TrackPagerBaseBinding) {
        vb.appBarStub.getBinding<AppBarTabsBinding>().apply {
            // Clears the navigation icon so that only the logo shows at the start of the toolbar.
            toolbar.navigationIcon = null
            toolbar.setLogo(TrackDrawables.logo)
            toolbar.applyItems(
                items = listOf(
                    createTitledItem("f01b", AppTrackMainRes.menuScan.text) {
                        UiTracker.trackEvent(action = "扫码添加", label = "首页")
                        viewModel.navigationEvent.postNavigationWithObject(10005, mapOf("scan" to true))
                    },
                    createTitledItem("f708", AppTrackMainRes.actionEdit.text) {
                        // The argument is true only while page 0 is showing, which setUpTabs
                        // registers as the active tab, so the edit target follows the visible
                        // page.
                        viewModel.navigationEvent.postNavigationWithObject(20004, vb.viewPager.currentItem == 0)
                    }
                ),
                moreItems = listOf(
                    createTitledItem("f03a", AppTrackMainRes.menuFieldFilter.text) {
                        // an unparsable stored filter counts as no filter
                        val trackFilterInfo = trackPreferences.latestTrackFilterType
                            ?.let { json -> runCatching { Gson().fromJson(json, TrackMetaInfo::class.java) }.getOrNull() }
                        // Type 0 is sent when no filter is stored, when parsing fails, and when
                        // Gson returns null for a JSON null literal, since all three leave
                        // trackFilterInfo null.
                        viewModel.navigationEvent.postNavigationWithObject(20008, trackFilterInfo?.type ?: 0)
                    },
                    createTitledItem("f03b", GlobalWords.otherSearch.text) {
                        UiTracker.trackEvent(action = "首页-搜索")
                        viewModel.navigationEvent.postNavigation(20007)
                    },
                )
            )
        }
    }

    private fun setUpDonate(viewModel: TrackMainViewModel, vb: TrackPagerBaseBinding) {
        // The banner is wired only when state equals 1; any other state leaves the tabs stub
        // untouched.
        if (donateStore.state == 1) {
            UsageLogger.logActionWithLabel("其它-捐赠", "首页-捐赠显示")
            vb.tabsStub.getBinding<ImageTextFrameBinding>().apply {
                root.setOnClickListener {
                    UsageLogger.logActionWithLabel("其它-捐赠", "首页-捐赠点击")
                    // Clicking the root hides only the inner frame and navigates, while the
                    // label's click hides the whole root without navigating. Both call
                    // donateStore.dismiss().
                    frame.visibility = View.GONE
                    donateStore.dismiss()
                    viewModel.navigationEvent.postNavigation(20005)
                }
                label.setOnClickListener {
                    UsageLogger.logActionWithLabel("其它-捐赠", "首页-捐赠关闭")
                    root.visibility = View.GONE
                    donateStore.dismiss()
                }
            }
        }
    }

    private fun setUpFab(viewModel: TrackMainViewModel, vb: TrackPagerBaseBinding) {
        vb.setTitle(AppTrackMainRes.actionAdd.text)
        vb.fab.setOnClickListener {
            UiTracker.trackEvent(action = "首页-添加单号", label = "FAB")
            viewModel.navigationEvent.postNavigation(10005)
        }

        //切回前台重新显示fab
        viewModel.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                vb.fab.show()
            }
        })
    }

    private fun showRate(viewModel: TrackMainViewModel, vb: TrackPagerBaseBinding) {
        // showRate runs on every resume, so the isInflated check keeps the footer from being set
        // up again once it exists.
        if (trackPreferences.isRateUs && !vb.footerStub.isInflated) {
            vb.footerStub.getBinding<TrackStatusBinding2>().apply {
                textView.text = GlobalWords.otherRateUs.text
                root.setOnClickListener {
                    // The setting is cleared before navigating so the footer is not set up on
                    // later resumes. The URI carries this app's own package name from the view's
                    // context.
                    trackPreferences.setRateUs(false)
                    root.visibility = View.GONE
                    viewModel.navigationEvent.postNavigationWithObject(2, "market://details?id=" + root.context.packageName)
                }
            }
        }
    }

    /**
     * With the setting on, a new clipboard text (once per text) offers its first number not yet
     * tracked through the copy dialog.
     */
    private fun offerClipboardNo(viewModel: TrackMainViewModel, vb: TrackPagerBaseBinding) {
        if (!appPreferences.isClipboardParse) return
        val clip = (vb.root.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip
        // Only the first clip item is read, and coerceToText turns a non-text item into text. A
        // missing clip or one with zero items yields null and ends the method.
        val text = clip?.takeIf { it.itemCount > 0 }?.getItemAt(0)?.coerceToText(vb.root.context)?.toString()
        // Comparing with the stored text means each clipboard content is examined once, even
        // across many resumes.
        if (text.isNullOrEmpty() || text == trackPreferences.clipboardText) return
        // The text is saved before extraction, so a text that yields no new number is also skipped
        // next time.
        trackPreferences.setClipboardText(text)
        // Candidates already found in trackingDal are skipped. For example, if the text holds A
        // then B and A is already tracked, B is offered; if both are tracked, nothing is posted.
        TrackNOValidation.extractTrackNos(text).firstOrNull { TrackDependencies.getInstance().trackingDal.getModelByTrackNo(it) == null }
            ?.let { viewModel.navigationEvent.postNavigationWithObject(20006, it) }
    }

    /**
     * 初始化TabLayout和ViewPager
     */
    private fun setUpTabs(viewModel: TrackMainViewModel, vb: TrackPagerBaseBinding) {
        // Each page id gets its own TrackMainTabBinding instance, registered before any items are
        // submitted.
        val pagerAdapter = BasePagerAdapter().also {
            it.registerController(TrackResourceIds.tabActive, TrackMainTabBinding())
            it.registerController(TrackResourceIds.tabArchived, TrackMainTabBinding())
        }
        vb.viewPager.adapter = pagerAdapter
        // Each page receives the shared view model paired with an archived flag: false for the
        // active page and true for the archived one.
        pagerAdapter.submitItems(
            listOf(
                PageItem(TrackResourceIds.tabActive, Pair2.of(viewModel, false), GlobalWords.otherActivation.text),
                PageItem(TrackResourceIds.tabArchived, Pair2.of(viewModel, true), GlobalWords.otherArchivation.text),
            )
        )
        vb.appBarStub.getBinding<AppBarTabsBinding>().apply {
            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabReselected(p0: TabLayout.Tab?) {}
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // The label is taken to be the tab view's second child (index 1). With fewer
                    // than two children, or when that child is not a TextView, the typeface is
                    // left unchanged.
                    val tabView = tab?.view
                    val tabViewChild = tabView?.let {
                        if (it.childCount > 1) it else null
                    }?.get(1)

                    (tabViewChild as? TextView)?.typeface = Typeface.DEFAULT_BOLD
                }

                // Restores the normal typeface, using the same child lookup as onTabSelected.
                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    val tabView = tab?.view
                    val tabViewChild = tabView?.let {
                        if (it.childCount > 1) it else null
                    }?.get(1)
                    (tabViewChild as? TextView)?.typeface = Typeface.DEFAULT
                }
            })
            tabLayout.setupWithViewPager(vb.viewPager)
        }
        vb.viewPager.addOnPageChangeListener(
            object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Page changes from swipes and from tab taps both arrive here, keeping
                    // tabIndex equal to the visible page.
                    viewModel.tabIndex = position
                }
            }
        )
    }

    /**
     * 用于切换页面时，不同fab状态
     */
    override fun onBind(binder: ObservableBinding, viewModel: TrackMainViewModel, vb: TrackPagerBaseBinding) {
        setUpToolbar(viewModel, vb)
        setUpFab(viewModel, vb)
        setUpDonate(viewModel, vb)
        setUpTabs(viewModel, vb)

        // The FAB is shown again when the list for the visible page is null or empty: noList for
        // page 0, itemList for page 1. For example, on page 1 with an empty itemList and a
        // non-empty noList, only the second check fires. This block never hides the FAB.
        binder.bindPair(viewModel.trackNoList, viewModel.trackItemList) { noList, itemList ->
            if (noList.isNullOrEmpty()) if (vb.viewPager.currentItem == 0) vb.fab.show()
            if (itemList.isNullOrEmpty()) if (vb.viewPager.currentItem == 1) vb.fab.show()
            // These bindings create no nested bindings, so each returns an empty array.
            emptyArray<ObservableBinding>()
        }

        binder.bindEvent(viewModel.syncSuccessUIEvent) {
            // A null or empty message shows no snackbar, and the OK action only closes it.
            if (!it.isNullOrEmpty()) {
                Snackbar.make(vb.coordinatorLayout, it, Snackbar.LENGTH_LONG).setAction(GlobalDialogRes.buttonOk.text) {
                    //no action
                }.show()
            }
            emptyArray<ObservableBinding>()
        }

        binder.bindEvent(viewModel.trackNoEvent) {
            Snackbar.make(
                vb.coordinatorLayout,
                GlobalWords.otherMsgOperationDone.text, Snackbar.LENGTH_LONG
            )
                .setAction(AppTrackMainRes.actionUndo.text) { viewModel.reloadAll() }
                .addCallback(object : Snackbar.Callback() {
                    override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                        super.onDismissed(transientBottomBar, event)
                        // cancelPendingDelete runs for every dismissal except an action click or
                        // replacement by a following snackbar, so a timeout, a swipe or a
                        // programmatic dismiss all trigger it.
                        if (event != DISMISS_EVENT_ACTION && event != DISMISS_EVENT_CONSECUTIVE) viewModel.cancelPendingDelete()
                    }
                }).
                show()
            emptyArray<ObservableBinding>()
        }
        // Because this runs on every resume, the rate footer and the clipboard offer are checked
        // again each time the screen returns.
        viewModel.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                showRate(viewModel, vb)
                offerClipboardNo(viewModel, vb)
            }
        })

        // On API 28 and lower, the review check runs on each resume. On newer versions it runs
        // whenever the window gains focus, which also happens after a dialog or another window
        // closes.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            viewModel.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_RESUME && trackPreferences.shouldShowReview()) ReviewPrompt.show()
            })
        } else {
            vb.root.viewTreeObserver.addOnWindowFocusChangeListener {
                if (it && trackPreferences.shouldShowReview()) ReviewPrompt.show()
            }
        }
    }
}
