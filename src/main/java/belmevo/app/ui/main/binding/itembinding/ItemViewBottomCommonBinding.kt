/*
 * Binds a generic bottom bar cell from a pair of view model and tab id. When the id is 2 it fills
 * in the user center icon, label and unread badge. The cell is marked selected while tabIndex
 * equals its id. A tap writes the id into tabIndex, which YQMainBinding turns into a page switch.
 */
package belmevo.app.ui.main.binding.itembinding

import android.view.HapticFeedbackConstants
import android.view.View
import android.view.animation.AnimationUtils
import belmevo.app.R
import belmevo.app.fundamental.Tools.tuple.Pair2
import belmevo.app.guidepages.ImageItemBinding
import belmevo.app.h.resource.GlobalNavigationKeys
import belmevo.app.ui.main.viewmodel.YQMainViewModel
import belmevo.app.uikit.binding2.ObservableBinding
import belmevo.app.uikit.binding2.ViewBinder
import belmevo.app.uikit.widget.recycler.YQGridLayoutManager

class ItemViewBottomCommonBinding : ViewBinder<Pair2<YQMainViewModel, Int?>, ImageItemBinding>(),
    YQGridLayoutManager.SpanSizeProvider {

    override val size: Int
        get() = 1

    override fun onBind(binder: ObservableBinding, vm: Pair2<YQMainViewModel, Int?>, vb: ImageItemBinding) {
        val model = vm.first
        val tabId = vm.second
        // 用户中心Tab
        if (tabId == 2) {
            vb.leftImage.setImageResource(R.drawable.iv_nav_user)
            vb.summary = GlobalNavigationKeys.userUser.text
            binder.bindSingle(model.userCenterUnread) { count ->
                if (count != null) vb.checked = count > 0
                arrayOf()
            }
        }

        vb.clickListener = View.OnClickListener { view: View ->
            view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
            val tabIndex = model.tabIndex
            // The icon animates only when switching to this tab, not when tapping the tab already
            // shown.
            if (tabIndex.get() != tabId) {
                vb.leftImage
                    .startAnimation(AnimationUtils.loadAnimation(view.context, R.anim.bottom_nav_icon_anim))
            }
            tabIndex.set(tabId)
        }

        // 监听标签变化以更新选中状态
        binder.bindSingle(model.tabIndex) { selectedTab ->
            // 当选中标签是当前标签时，设置为选中状态
            vb.selected = (selectedTab == tabId)
            arrayOf()
        }
    }
}
