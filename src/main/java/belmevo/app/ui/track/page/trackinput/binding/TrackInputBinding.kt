/*
 * Sets up the track input page from a stub layout: the right stub holds the toolbar and the left
 * stub holds a TrackDetailBinding4. The content's footer hosts the single-line input binding and
 * its header hosts the multi-line one. The view model's autoAdd picks which of the two is visible
 * and sets the toolbar menu label. The toolbar menu item either flips autoAdd or, in batch mode
 * with several lines typed, posts navigation target 20002 so that a confirm dialog opens instead.
 * carrierId chooses the carrier icon, the content buttons forward to view model actions, and a
 * global layout listener shows or hides the left container depending on keyboard height. Both
 * child bindings are disposed through the outer binder's cleanup.
 */
package belmevo.app.ui.track.page.trackinput.binding

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.view.get
import androidx.databinding.DataBindingUtil
import belmevo.app.commonbusinesslayer.carrier.getLogoUrl
import belmevo.app.fundamental.analytics.UiTracker
import belmevo.app.h.resource.AppTrackTrackInputRes
import belmevo.app.ui.track.TrackColors
import belmevo.app.ui.track.TrackDimens
import belmevo.app.ui.track.TrackResourceIds
import belmevo.app.ui.track.binding.TrackDetailBinding4
import belmevo.app.ui.track.di.TrackDependencies
import belmevo.app.ui.track.page.trackinput.TrackInputViewModel
import belmevo.app.uikit.binding2.ObservableBinding
import belmevo.app.uikit.binding2.ViewBinder
import belmevo.app.uikit.binding.AppBarBinding
import belmevo.app.uikit.binding.TextFrameBinding2
import belmevo.app.uikit.binding.StubLayoutBinding
import belmevo.app.uikit.databinding.ext.getBinding
import belmevo.app.uikit.utils.UITools
import belmevo.app.uikit.widget.toolbar.createItem
import belmevo.app.uikit.widget.toolbar.setItems

class TrackInputBinding : ViewBinder<TrackInputViewModel, StubLayoutBinding>() {
    override fun onBind(binder: ObservableBinding, viewModel: TrackInputViewModel, vb: StubLayoutBinding) {
        // 设置Toolbar
        val toolbarVB = vb.rightStub!!.getBinding<AppBarBinding>(TrackResourceIds.toolbar).also {
            setUpToolbar(viewModel, it)
        }
        // 设置Content
        val contentVB = vb.leftStub!!.getBinding<TrackDetailBinding4>(TrackResourceIds.content)

        // 先绑定下层,再绑定上层的监听
        val singleLineBinder = singleLineInputBinding.bind(viewModel, contentVB.includedFooter)
        // The header carries the multi-line binding and the footer the single-line one;
        // applyToolbarMode relies on this pairing when it toggles their visibility.
        val multiLineBinder = multiLineInputBinding.bind(viewModel, contentVB.includedHeader)

        // 根据autoAdd的不同，来决定toolbar的样式
        binder.bindSingle(viewModel.autoAdd) {
            applyToolbarMode(contentVB, toolbarVB, it)
            emptyArray()
        }
        // The child bindings are disposed only when the outer binder runs its cleanups, so they
        // live exactly as long as this page binding.
        binder.addCleanup { releaseBinders(singleLineBinder, multiLineBinder) }
        setUpContent(contentVB, viewModel)
        bindSubmitState(binder, viewModel, contentVB)
        bindListeners(vb, contentVB, viewModel)
    }

    /**
     * 处理了键盘输入时布局变化
     */
    private fun updateContentVisibility(vb: StubLayoutBinding, contentVB: TrackDetailBinding4) {
        // The height the window loses to the soft keyboard is estimated as root view height minus
        // content height. For example, 2000 px minus 1200 px is 800 px; that is more than 200 dp,
        // so leftContainer shows, and when the keyboard is closed it is hidden.
        val keyboardHeight = vb.root.rootView.height - vb.root.height
        when {
            keyboardHeight > UITools.dpToPx(200) -> contentVB.leftContainer.visibility = View.VISIBLE
            else -> contentVB.leftContainer.visibility = View.GONE
        }
    }

    /**
     * 字母类型点击
     */
    private fun onLetterTypeClick(viewModel: TrackInputViewModel, view: View) {
        // Each toolbar-type and filter click reports an analytics event first and then calls the
        // matching view model action.
        UiTracker.trackEvent(
            category = "\u5355\u53f7\u8f93\u5165\u9875-\u64cd\u4f5c",
            action = "\u5b57\u6bcd"
        )
        viewModel.setCharacterType(TrackInputViewModel.CharacterType.LETTER)
    }

    /**
     * 数字类型点击
     */
    private fun onNumberTypeClick(viewModel: TrackInputViewModel, view: View) {
        UiTracker.trackEvent(
            category = "\u5355\u53f7\u8f93\u5165\u9875-\u64cd\u4f5c",
            action = "\u6570\u5b57"
        )
        viewModel.setCharacterType(TrackInputViewModel.CharacterType.NUMBER)
    }

    /**
     * 过滤单号点击
     */
    private fun onFilterClick(viewModel: TrackInputViewModel, view: View) {
        UiTracker.trackEvent(
            category = "\u5355\u53f7\u8f93\u5165\u9875-\u64cd\u4f5c",
            action = "\u8fc7\u6ee4\u5355\u53f7"
        )
        viewModel.filterTrackNos()
    }

    private fun setUpContent(contentVB: TrackDetailBinding4, viewModel: TrackInputViewModel) {
        contentVB.setTitle(AppTrackTrackInputRes.actionsTrack.text)
        contentVB.setItemClickListener { onConfirmClick(viewModel, it) }
    }

    /**
     * 确定查询运单被点击
     */
    private fun onConfirmClick(viewModel: TrackInputViewModel, it: View) {
        // The search runs on the view model's own state, so the clicked view is not used.
        viewModel.searchTrackNos()
    }

    /**
     * 根据自动添加的参数切换footer和header的样式
     */
    private fun applyToolbarMode(
        contentVB: TrackDetailBinding4,
        toolbarVB: AppBarBinding,
        auto: Boolean?
    ) {
        // A null autoAdd leaves both input views and the menu label as they were.
        if (auto == null)
            return
        // Footer and header are always shown one at a time: auto true shows the header (batch) and
        // hides the footer.
        contentVB.includedFooter.root.visibility = (if (auto) View.GONE else View.VISIBLE)
        contentVB.includedHeader.root.visibility = (if (auto) View.VISIBLE else View.GONE)
        // The label names the mode a tap would switch to, matching setUpToolbar, where a tap
        // negates autoAdd.
        setMenuTitle(
            toolbarVB.surfaceToolbar.toolbar, if (auto) AppTrackTrackInputRes.actionsSingle.text else
                AppTrackTrackInputRes.actionsMultiple.text
        )
    }

    /**
     * 释放绑定
     */
    private fun releaseBinders(
        first: ObservableBinding,
        second: ObservableBinding
    ) {
        first.dispose()
        second.dispose()
    }

    /**
     * 设置Menuitem的进行标题变化
     */
    private fun setMenuTitle(toolbar: Toolbar, title: String) {
        // Each step is wrapped in runCatching, so a missing first item, a null or non-ViewGroup
        // action view, or an empty group makes this return quietly without changing the title.
        val menu = toolbar.menu.runCatching {
            getItem(0)
        }.getOrNull()
            ?: return
        val childAt = menu.actionView.runCatching {
            (this as ViewGroup)[0]
        }.getOrNull()
            ?: return
        DataBindingUtil.getBinding<TextFrameBinding2>(childAt)?.setText(title)
    }

    /**
     * 设置Toolbar的切换
     */
    private fun setUpToolbar(viewModel: TrackInputViewModel, toolbarVB: AppBarBinding) {
        toolbarVB.setTitle(AppTrackTrackInputRes.title.text)
        toolbarVB.setClickListener { onBackClick(viewModel, it) }

        // The click reads autoAdd fresh each time and ignores taps while it is still null.
        toolbarVB.surfaceToolbar.toolbar.setItems(createItem("") click@{
            val auto = viewModel.autoAdd.get() ?: return@click
            val trackEventDescription =
                if (auto) {
                    "\u9009\u62e9\u5355\u4e2a\u6dfb\u52a0"
                } else {
                    "\u9009\u62e9\u6279\u91cf\u6dfb\u52a0"
                }
            UiTracker.trackEvent(
                category = "\u5355\u53f7\u8f93\u5165\u9875-\u64cd\u4f5c",
                action = trackEventDescription
            )
            // 得到已输入的单号文本
            val trackNosText = viewModel.trackNoText.get()
            // Leaving batch mode with more than one line typed is routed to target 20002, which
            // TrackInputNavigationUtils turns into a confirm dialog, so "A1\nB2" with auto true
            // does not toggle. Every other case, including entering batch mode, just negates
            // autoAdd.
            if (trackNosText?.contains("\n") == true && auto) {
                viewModel.navigationEvent.postNavigation(20002)
            } else {
                viewModel.autoAdd.set(!auto)
            }
        })
    }

    /**
     * 返回事件被触发
     */
    private fun onBackClick(viewModel: TrackInputViewModel, it: View) {
        viewModel.navigationEvent.postNavigation(1)
    }

    private fun bindSubmitState(
        binder: ObservableBinding,
        viewModel: TrackInputViewModel,
        contentVB: TrackDetailBinding4
    ) {
        binder.bindSingle(viewModel.carrierId) {
            // carrierId 0 gets a generated icon bitmap instead of a logo. Its text size is the
            // icon size minus an offset on each side, so a size of 48 with an offset of 8 gives
            // 32.
            if (it == 0) {
                val iconSize = UITools.getDimen(TrackDimens.iconSize)
                val color = UITools.getAppColor(TrackColors.iconColor)
                val iconOffset = UITools.getDimen(TrackDimens.iconOffset)
                val backgroundColor = UITools.getAppColor(TrackColors.iconBackgroundColor)
                val iconString = UITools.createIconBitmap(
                    size = iconSize,
                    textColor = color,
                    backgroundColor = backgroundColor,
                    textSize = iconSize - 2 * iconOffset,
                    iconName = "F05E"
                )
                contentVB.setItem(with(UITools) { iconString.toDrawable() })
            } else {
                // An id the carrier reader does not find passes null to setItem.
                val info = TrackDependencies.getInstance().carrierResReader.findById(it)
                contentVB.setItem(info?.let { carrier ->
                    carrier.getLogoUrl()
                })
            }
            emptyArray()
        }
        contentVB.setFirstClickListener { onAddBatchClick(viewModel, it) }
    }

    /**
     * 第一个按钮被点击
     */
    private fun onAddBatchClick(viewModel: TrackInputViewModel, it: View) {
        viewModel.navigationEvent.postNavigation(10002)
    }

    private fun bindListeners(vb: StubLayoutBinding, contentVB: TrackDetailBinding4, viewModel: TrackInputViewModel) {
        // This listener fires on every layout pass of the root, so visibility is recomputed
        // whenever the keyboard opens or closes.
        vb.root.viewTreeObserver.addOnGlobalLayoutListener { updateContentVisibility(vb, contentVB) }
        contentVB.setThirdClickListener { onLetterTypeClick(viewModel, it) }
        contentVB.setFourthClickListener { onNumberTypeClick(viewModel, it) }
        contentVB.setSecondClickListener { onFilterClick(viewModel, it) }
    }


    /**
     * 单行输入绑定
     */
    private val singleLineInputBinding = TrackInputBinding2()

    /**
     * 多行输入绑定
     */
    private val multiLineInputBinding = MultiLineInputBinding()
}
