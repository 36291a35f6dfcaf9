/*
 * Binds the ship tab cell. It logs an exposure event on each bind and a click event on each tap. A
 * tap either opens the partner page through the view model's navigation event or selects tab 4
 * through tabIndex. hasShipPartnerLink picks between the two from the ship control's config name
 * and config.
 */
package belmevo.app.ui.main.binding.itembinding

import android.view.HapticFeedbackConstants
import android.view.View
import android.view.animation.AnimationUtils
import belmevo.app.R
import belmevo.app.application.YQApplication
import belmevo.app.fundamental.analytics.AnalyticsTracker
import belmevo.app.guidepages.ImageItemBinding
import belmevo.app.h.resource.AppGlobalStrings
import belmevo.app.ui.main.viewmodel.YQMainViewModel
import belmevo.app.uikit.binding2.ObservableBinding
import belmevo.app.uikit.binding2.ViewBinder
import belmevo.app.uikit.widget.recycler.YQGridLayoutManager

class ItemViewBottomShipBinding : ViewBinder<YQMainViewModel, ImageItemBinding>(),
    YQGridLayoutManager.SpanSizeProvider {

    /**
     * Resolved from the app component on first use, which is the first bind.
     */
    private val shipControl by lazy { YQApplication.getAppComponent().shipControl() }

    override val size: Int
        get() = 1

    override fun onBind(binder: ObservableBinding, vm: YQMainViewModel, vb: ImageItemBinding) {
        val configName = shipControl.configName
        AnalyticsTracker.sendEvent("tabbar寄件入口", configName, "曝光")

        vb.leftImage.setImageResource(R.drawable.iv_nav_ship)
        vb.summary = AppGlobalStrings.ship.text
        vb.clickListener = View.OnClickListener { view: View ->
            view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
            val tabIndex = vm.tabIndex
            val oneTabSelected = tabIndex.get()
            // The icon animates whenever tab 4 is not already selected, even if the tap then opens
            // the partner page.
            if (oneTabSelected != 4) {
                vb.leftImage
                    .startAnimation(AnimationUtils.loadAnimation(view.context, R.anim.bottom_nav_icon_anim))
            }

            AnalyticsTracker.sendEvent("tabbar寄件入口", configName, "点击")
            if (hasShipPartnerLink()) {
                // 跳转到寄件合作方页面
                vm.navigationEvent.postNavigationWithObject(2, "app://user.shipping.example/partner")
                // Returning here leaves tabIndex unchanged, so the pager stays on the current tab.
                return@OnClickListener
            }

            tabIndex.set(4)
        }

        // 监听标签变化以更新选中状态
        binder.bindSingle(vm.tabIndex) { selectedTab ->
            // 当选中标签是寄件标签时，设置为选中状态
            vb.selected = selectedTab == 4
            arrayOf()
        }
    }

    /**
     * 以"_us"结尾的配置中，唯一的“carrier”是否跳转到寄件合作方页面
     * @return true 存在
     */
    private fun hasShipPartnerLink(): Boolean {
        val configName = shipControl.configName
        // A null config name, or one that does not end in _us in any letter case, means there is
        // no partner link.
        if (configName?.endsWith("_us", ignoreCase = true) != true) {
            return false
        } else {
            val config = shipControl.config ?: return false
            val carrier = config["carrier"] as? List<*> ?: return false
            // Exactly one carrier entry is required. A one-entry list whose map holds the partner
            // route as link returns true; two entries return false.
            if (carrier.size != 1) {
                return false
            }

            return carrier.any { val map = it as? Map<*, *> ?: return@any false
                map["link"] == "app://user.shipping.example/partner"
            }
        }
    }
}
