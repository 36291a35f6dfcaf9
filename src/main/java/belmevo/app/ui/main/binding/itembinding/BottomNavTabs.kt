/*
 * Holds the ordered list of tab ids and derives the pager's fragment classes and the bottom bar's
 * items from it. Because of this, position i in each list belongs to the same tab.
 */
package belmevo.app.ui.main.binding.itembinding

import androidx.fragment.app.Fragment
import belmevo.app.R
import belmevo.app.fundamental.Tools.tuple.Pair2
import belmevo.app.ui.main.PlaceholderFragment
import belmevo.app.ui.main.viewmodel.YQMainViewModel
import belmevo.app.ui.track.page.trackmain.TrackMainFragment
import belmevo.app.ui.user.usercenterpage.UserCenterFragment
import belmevo.app.uikit.binding.recycler.BindingItem

/**
 * 底部导航Tab：0 单号，1 折扣，2 用户中心，4 寄件
 */
object BottomNavTabs {
    @JvmStatic
    fun getTabIds(): List<Int> {
        val tabIds = mutableListOf(0, 1, 2)
        // 寄件Tab开关
        if (isShipTabEnabled()) {
            // Inserted before tab 2. With both switches as coded the list ends up [0, 2]; with the
            // ship tab on it would be [0, 4, 2].
            tabIds.add(2, 4)
        }
        // 隐藏折扣Tab
        if (isTabOneHidden()) {
            // On a MutableList<Int>, remove(1) removes the element 1, not the item at index 1.
            tabIds.remove(1)
        }
        return tabIds
    }

    private fun isShipTabEnabled(): Boolean = false

    private fun isTabOneHidden(): Boolean = true

    @JvmStatic
    fun getPageFragments(): List<Class<out Fragment>> = getTabIds().map {
        when (it) {
            0 -> TrackMainFragment::class.java
            2 -> UserCenterFragment::class.java
            else -> PlaceholderFragment::class.java
        }
    }


    @JvmStatic
    fun getBottomNavItems(vm: YQMainViewModel): List<BindingItem> {
        return getTabIds().map {
            // Any id other than 0, 1 and 4 gets the common cell, paired with its id.
            when (it) {
                0 -> BindingItem(R.layout.item_yq_main_bottom_nav_track, vm)
                1 -> BindingItem(R.layout.item_yq_main_bottom_nav_deals, vm)
                4 -> BindingItem(R.layout.item_yq_main_bottom_nav_ship, vm)
                else -> BindingItem(R.layout.item_yq_main_bottom_nav_common, Pair2.of(vm, it))
            }
        }
    }
}
