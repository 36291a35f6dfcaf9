package belmevo.app.ui.main.binding.itembinding

import android.app.Activity
import android.graphics.drawable.Drawable
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.animation.AnimationUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import belmevo.app.R
import belmevo.app.application.YQApplication
import belmevo.app.commonbusinesslayer.deals.TabIconRules
import belmevo.app.commonbusinesslayer.deals.UserEntranceConfig
import belmevo.app.fundamental.Tools.ThreadUtil
import belmevo.app.fundamental.Tools.lifecycleobserver.LifecycleObservable
import belmevo.app.fundamental.analytics.AnalyticsTracker
import belmevo.app.guidepages.ImageItemBinding
import belmevo.app.h.resource.GlobalNavigationMenuKeys
import belmevo.app.ui.main.viewmodel.YQMainViewModel
import belmevo.app.uikit.binding2.ObservableBinding
import belmevo.app.uikit.binding2.ViewBinder
import belmevo.app.uikit.utils.UITools
import belmevo.app.uikit.widget.recycler.YQGridLayoutManager

class NavDealsItemBinding : ViewBinder<YQMainViewModel, ImageItemBinding>(), YQGridLayoutManager.SpanSizeProvider {

    private var isTabSelected = false
    private var isTabDeselected = false
    private var lastDeviceState: Boolean? = null

    override fun onBind(
        binder: ObservableBinding,
        viewModel: YQMainViewModel,
        vb: ImageItemBinding
    ) {

        // Reported once per bind; if the entrance route is not ready yet, reportTabEvent retries
        // after it arrives.
        reportTabEvent("曝光")
        // Re-runs whenever the user config or the selected tab changes. Tab index 1 is this deals
        // tab.
        binder.bindPair(viewModel.user, viewModel.tabIndex) { user, tabIndex ->
            val context = vb.root.context
            val isDarkDevice = UITools.isDarkMode(context)
            val isTabSelected = tabIndex == 1
            // lastDeviceState starts as null, so the first emission with a usable user always
            // counts as a change and triggers a preload.
            val darkModeChanged = lastDeviceState != isDarkDevice

            //当前Tab对应的远程图标尚未加载成功，或深色状态发生变化时，不显示远程图标
            val skipLoadIcons: Boolean =
                (!isTabSelected || !this.isTabSelected) && (isTabSelected || !this.isTabDeselected || darkModeChanged)

            // The local drawable is always set first, so it shows until a remote icon is ready or
            // whenever loading fails.
            vb.leftImage.setImageResource(R.drawable.iv_nav_deals)
            vb.summary = GlobalNavigationMenuKeys.name.getTextFor("10")
            vb.visible = !skipLoadIcons

            if (user != null && TabIconRules.hasRequiredFields(user)) {
                // Only recorded when the user has the required fields, so a missing config keeps
                // the next valid one counted as a change.
                lastDeviceState = isDarkDevice

                fun decideIcon(light: String, dark: String) = if (isDarkDevice) dark else light

                val unselected = decideIcon(user.getUnselectedImg()!!, user.getUnselectedImgDark()!!)
                val selected = decideIcon(user.getSelectedImg()!!, user.getSelectedImgDark()!!)

                if (darkModeChanged) {
                    // 首次或深色状态更改时，重新预加载图标
                    if (unselected == selected) {
                        //两者相同，只需加载一次
                        loadIcon(vb, null, selected, viewModel)
                    } else {
                        loadIcon(vb, "UNSELECTED", unselected, viewModel)
                        loadIcon(vb, "SELECTED", selected, viewModel)
                    }
                } else if (!skipLoadIcons) {
                    //图标已加载，直接显示当前Tab图标
                    if (isTabSelected) {
                        // Loaded before, so it is shown directly without a fresh preload.
                        postLoadIcon(selected, vb)
                    } else {
                        postLoadIcon(unselected, vb)
                    }
                }
            }
            arrayOf()
        }
        binder.bindSingle(viewModel.dealsUnread) {
            vb.checked = it != null && it > 0
            arrayOf()
        }
        // useRemote decides which view is visible, so the animation targets that view.
        vb.clickListener = View.OnClickListener {
            it.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
            val iconView = if (vb.visible == true) vb.rightImage else vb.leftImage
            val tabIndex = viewModel.tabIndex.get()
            // Animates only when arriving from another tab, not on a repeat tap.
            if (tabIndex != 1) {
                //用户从其他Tab切换过来时执行动画
                iconView.startAnimation(
                    AnimationUtils.loadAnimation(
                        it.context,
                        R.anim.bottom_nav_icon_anim
                    )
                )
            }
            reportTabEvent("点击")
            viewModel.tabIndex.set(1)
        }
        binder.bindSingle(viewModel.tabIndex) {
            vb.selected = it != null && it == 1
            arrayOf()
        }
    }

    private fun postLoadIcon(url: String, binding: ImageItemBinding) {
        // Posted so Glide runs on the view's thread after layout. It is skipped when the hosting
        // Activity is already destroyed.
        binding.root.post {
            if (binding.root.context != null) {
                val context = binding.root.context
                val activity = context as? Activity
                if (activity?.isDestroyed != true) {
                    Glide.with(binding.root)
                        .load(url)
                        .onlyRetrieveFromCache(true)
                        .into(binding.rightImage)
                    binding.root.post { binding.executePendingBindings() }
                }
            }
        }
    }

    /**
     * Reports the event only once the entrance route exists. Otherwise it waits for the next
     * config update and retries 100 ms later, which is another attempt if the route is still null.
     */
    private fun reportTabEvent(label: String) {
        val entranceManager = YQApplication.getAppComponent().entranceManager()
        val entranceRouteJson = entranceManager.getRouteJson()
        if (entranceRouteJson == null) {
            //入口信息尚未就绪，待其更新后延迟重新上报
            entranceManager.getObservable().addObserver(LifecycleObservable.OneShotObserver<UserEntranceConfig> {
                ThreadUtil.postDelayed({
                    this@NavDealsItemBinding.reportTabEvent(label)
                }, 100)
            })
        } else {
            AnalyticsTracker.sendEvent("e_Tabbar入口", entranceRouteJson, label)
        }
    }

    private fun loadIcon(
        binding: ImageItemBinding,
        state: String?,
        url: String,
        vm: YQMainViewModel
    ) {
        Glide.with(binding.root.context)
            .load(url)
            .listener(
                SelectionImageListener(
                    state,
                    vm, binding, url
                )
            )
            .preload()
    }

    /**
     * Takes one grid cell.
     */
    override val size: Int
        get() = 1

    /**
     * Updates the loaded flags for the icon role given by state. A null state covers both selected
     * and unselected.
     */
    private inner class SelectionImageListener(
        private val state: String?,
        private val vm: YQMainViewModel,
        private val binding: ImageItemBinding,
        private val url: String
    ) : RequestListener<Drawable> {

        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean
        ): Boolean {
            // A failed load clears the matching flag, so skipLoadIcons falls back to the local
            // drawable.
            if (state == null || state == "SELECTED")
                isTabSelected = false
            if (state == null || state == "UNSELECTED")
                isTabDeselected = false
            // Returning false lets Glide continue its normal failure handling.
            return false
        }

        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>?,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            // Returning true here means Glide does not set anything on the target.
            if (resource == null) return true

            // The tab is read at completion time, because the user may have switched tabs while
            // the load ran.
            val tabIndex = vm.tabIndex.get()
            val isCurrentTab = tabIndex == 1
            if (state == null) {
                isTabSelected = true
                isTabDeselected = true
                binding.visible = true
                postLoadIcon(url,binding)
            } else if (state == "SELECTED") {
                isTabSelected = true
                if (isCurrentTab) {
                    binding.visible = true
                    postLoadIcon(url,binding)
                }
            } else if (state == "UNSELECTED") {
                isTabDeselected = true
                if (!isCurrentTab) {
                    binding.visible = true
                    postLoadIcon(url,binding)
                }
            }

            // Returning true stops Glide from setting the resource on the target; the visible icon
            // is set through postLoadIcon instead.
            return true
        }

    }

    companion object

}
