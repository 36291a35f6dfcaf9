/*
 * Wires the main screen's view pager and its one-row bottom bar to the view model's tabIndex,
 * which holds a tab id and not a page position. Page swipes write the id through
 * PageSelectedListener and bar taps write it too. The tabIndex observer then moves the pager and
 * restyles the status and navigation bars. Every id-to-position conversion goes through
 * BottomNavTabs.getTabIds().
 */
package belmevo.app.ui.main.binding

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Build
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import androidx.core.view.ViewCompat
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import belmevo.app.R
import belmevo.app.fundamental.Tools.ThreadUtil
import belmevo.app.fundamental.contextutil.AppContext2
import belmevo.app.guidepages.MainRefactorBinding
import belmevo.app.ui.main.binding.itembinding.BottomNavTabs
import belmevo.app.ui.main.binding.itembinding.ItemViewBottomCommonBinding
import belmevo.app.ui.main.binding.itembinding.ItemViewBottomShipBinding
import belmevo.app.ui.main.binding.itembinding.NavDealsItemBinding
import belmevo.app.ui.main.binding.itembinding.NavTrackItemBinding
import belmevo.app.ui.main.viewmodel.YQMainViewModel
import belmevo.app.uikit.binding2.ObservableBinding
import belmevo.app.uikit.binding2.ViewBinder
import belmevo.app.uikit.binding.recycler.BindingAdapter
import belmevo.app.uikit.utils.UITools
import belmevo.app.uikit.widget.DisableSwipeViewPager
import belmevo.app.uikit.widget.recycler.YQGridLayoutManager

class YQMainBinding(private val activity: FragmentActivity) : ViewBinder<YQMainViewModel, MainRefactorBinding>() {

    override fun onBind(binder: ObservableBinding, vm: YQMainViewModel, vb: MainRefactorBinding) {
        val viewPager = vb.viewPager.apply {
            // With the current ids [0, 2] this is 1, so the one page that is not visible stays
            // alive off screen.
            offscreenPageLimit = BottomNavTabs.getTabIds().size - 1
        }

        val pageSelectedListener = PageSelectedListener(vm)
        viewPager.addOnPageChangeListener(pageSelectedListener)
        // Removing the listener in the binder cleanup stops later page changes from writing into
        // this view model after unbinding.
        binder.addCleanup { unregisterPageListener(viewPager, pageSelectedListener) }

        val mainPagerAdapter = MainPagerAdapter(activity.supportFragmentManager).apply {
            setFragments(BottomNavTabs.getPageFragments())
            // The view model's extras go only to the page of tab id 0, which getTabIds keeps
            // first.
            putArguments(BottomNavTabs.getTabIds().indexOf(0), vm.extras)
        }

        viewPager.adapter = mainPagerAdapter
        // Each tabIndex change drives updatePagerSelection, which ignores ids that are not in the
        // tab list.
        binder.bindSingle(vm.tabIndex) { selectedTab ->
            updatePagerSelection(viewPager, mainPagerAdapter, vb, selectedTab)
        }

        // 延迟后重新通知当前选中的Tab
        MainScope().launch {
            // notifyChange re-runs every tabIndex observer with the unchanged id, so the pager
            // position and bar styling are applied again 50 ms after binding.
            delay(50)
            vm.tabIndex.notifyChange()
        }

        // Bottom nav
        val bottomView = vb.recyclerView

        val bottomAdapter = BindingAdapter().apply {
            addBinding(R.layout.item_yq_main_bottom_nav_common, ItemViewBottomCommonBinding())
            addBinding(R.layout.item_yq_main_bottom_nav_track, NavTrackItemBinding())
            addBinding(R.layout.item_yq_main_bottom_nav_deals, NavDealsItemBinding())
            addBinding(R.layout.item_yq_main_bottom_nav_ship, ItemViewBottomShipBinding())
        }

        val tabCount = BottomNavTabs.getBottomNavItems(vm).size

        // tabCount is the column count, and each item binding reports a span size of 1, so all
        // tabs share one row.
        bottomView.layoutManager = YQGridLayoutManager(bottomView.context, tabCount)
        // A layout manager lays out inside its RecyclerView's padding.
        val horizontalPadding = calculateBottomNavPadding(tabCount)
        bottomView.setPadding(horizontalPadding, 0, 0, 0)

        bottomView.adapter = bottomAdapter
        // Items follow the same getTabIds order as the pages, so bar cell i and page i belong to
        // the same tab. Each item's layout id selects one of the four bindings registered above.
        bottomAdapter.setItems(BottomNavTabs.getBottomNavItems(vm))
    }

    /**
     * ORs each flag into systemUiVisibility in turn; a null view is a no-op.
     */
    private fun addSystemUiFlags(view: View?, vararg flags: Int) {
        if (view == null) return
        for (flag in flags) {
            view.systemUiVisibility = view.systemUiVisibility or flag
        }
    }

    /**
     * Clears each flag by AND-ing with its complement and leaves the other bits unchanged; a null
     * view is a no-op.
     */
    private fun clearSystemUiFlags(view: View?, vararg flags: Int) {
        if (view == null) return
        for (flag in flags) {
            view.systemUiVisibility = view.systemUiVisibility and flag.inv()
        }
    }

    private fun unregisterPageListener(viewPager: DisableSwipeViewPager, listener: PageSelectedListener) {
        viewPager.removeOnPageChangeListener(listener)
    }

    private fun updatePagerSelection(
        viewPager: DisableSwipeViewPager,
        mainPagerAdapter: MainPagerAdapter,
        vb: MainRefactorBinding,
        selectedTab: Int?,
    ): Array<ObservableBinding> {
        // Converts a tab id to a page position, so id 2 in [0, 2] becomes page 1. A null or
        // unknown id leaves the pager and bars untouched.
        if (selectedTab != null && BottomNavTabs.getTabIds().contains(selectedTab)) {
            val index = BottomNavTabs.getTabIds().indexOf(selectedTab)
            viewPager.setCurrentItem(index, false)
            ThreadUtil.post {
                applySystemBarStyle(mainPagerAdapter, index, vb, selectedTab)
            }
        }
        return arrayOf()
    }

    @SuppressLint("InlinedApi")
    private fun applySystemBarStyle(
        mainPagerAdapter: MainPagerAdapter,
        index: Int,
        vb: MainRefactorBinding,
        selectedTab: Int?,
    ) {
        val fragment = mainPagerAdapter.getItem(index)
        val fragmentView = fragment.view
        // The page's own view context is preferred, so its theme decides the status bar; the root
        // binding's context is used while the page has no view.
        val context = fragmentView?.context ?: vb.root.context
        val window = activity.window
        val view = window.decorView
        ViewCompat.requestApplyInsets(view)

        // 折扣页与寄件页使用透明状态栏
        if (selectedTab == 1 || selectedTab == 4) {
            window.statusBarColor = Color.TRANSPARENT
            // LAYOUT_STABLE plus LAYOUT_FULLSCREEN let content draw under the transparent status
            // bar; the other tabs clear both flags again.
            addSystemUiFlags(view, View.SYSTEM_UI_FLAG_LAYOUT_STABLE, View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        } else {
            val statusAttrs = context.obtainStyledAttributes(intArrayOf(android.R.attr.statusBarColor))
            // The theme's statusBarColor is used, with color_primary_dark as the fallback when the
            // theme leaves it unset.
            window.statusBarColor = statusAttrs.getColor(0, UITools.getColor(context, R.color.color_primary_dark))
            clearSystemUiFlags(view, View.SYSTEM_UI_FLAG_LAYOUT_STABLE, View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        }

        // windowLightStatusBar exists from API 23. Its flag is either set or cleared here, so one
        // tab's value does not carry over to the next.
        if (Build.VERSION.SDK_INT >= 23) {
            val lightAttr = context.obtainStyledAttributes(intArrayOf(android.R.attr.windowLightStatusBar))
            val lightStatusBar = lightAttr.getBoolean(0, false)
            if (lightStatusBar) addSystemUiFlags(view, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
            else clearSystemUiFlags(view, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
        }

        // Navigation bar attributes come from the root binding's context, not the page's.
        var navAttr = vb.root.context.obtainStyledAttributes(intArrayOf(android.R.attr.navigationBarColor))
        window.navigationBarColor = navAttr.getColor(0, UITools.getColor(context, R.color.color_surface_v2))
        if (Build.VERSION.SDK_INT >= 27) {
            navAttr = vb.root.context.obtainStyledAttributes(intArrayOf(android.R.attr.windowLightNavigationBar))
            if (navAttr.getBoolean(0, false)) addSystemUiFlags(view, View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR)
            else clearSystemUiFlags(view, View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR)
        }

        navAttr.recycle()
    }

    private fun calculateBottomNavPadding(tabCount: Int): Int {
        val smallestScreenWidth = UITools.resources.configuration.screenWidthDp
        val maxTabWidth = (UITools.resources.getDimension(R.dimen.item_bottom_navigation_max_width)).toInt()

        // Padding is added only on tablets wider than tabCount maximum-width tabs. For example,
        // width 1000, max 200 and 2 tabs give (1000 - 400) / 2 = 300, which is passed to dpToPx;
        // any other case gives 0.
        val horizontalPadding = if (smallestScreenWidth > maxTabWidth * tabCount && AppContext2.isTablet()) {
            UITools.dpToPx((smallestScreenWidth - maxTabWidth * tabCount) / 2)
        } else 0

        return horizontalPadding
    }

    class PageSelectedListener(private val vm: YQMainViewModel) : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            // Maps the page position back to its tab id, so page 1 in [0, 2] becomes id 2. Storing
            // it triggers the tabIndex observer set up in onBind.
            vm.tabIndex.set(BottomNavTabs.getTabIds()[position])
            super.onPageSelected(position)
        }
    }
}
