package belmevo.app.ui.main.binding.itembinding

import android.view.HapticFeedbackConstants
import android.view.View
import android.view.animation.AnimationUtils
import belmevo.app.R
import belmevo.app.fundamental.databus.LiveDataBus
import belmevo.app.guidepages.ImageItemBinding
import belmevo.app.h.resource.AppTrackMainRes
import belmevo.app.ui.main.viewmodel.YQMainViewModel
import belmevo.app.uikit.binding2.ObservableBinding
import belmevo.app.uikit.binding2.ViewBinder
import belmevo.app.uikit.widget.recycler.YQGridLayoutManager

class NavTrackItemBinding : ViewBinder<YQMainViewModel, ImageItemBinding>(), YQGridLayoutManager.SpanSizeProvider {
    override fun onBind(
        binder: ObservableBinding,
        viewModel: YQMainViewModel,
        vb: ImageItemBinding
    ) {
        vb.leftImage.setImageResource(R.drawable.iv_nav_track)
        vb.summary = AppTrackMainRes.title.text
        // Examples: null or 0 gives an empty badge, 7 gives "7", and 12 gives "9+".
        binder.bindSingle(viewModel.trackUnread) {
            vb.label =
                if (it == null || it == 0)
                    ""
                else if (it < 10)
                    it.toString()
                else
                    "9+"
            arrayOf()
        }
        vb.clickListener = View.OnClickListener {
            it.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
            val tabIndex = viewModel.tabIndex.get()
            // Tab index 0 is this track tab. A null index counts as coming from another tab.
            if (tabIndex == null || tabIndex != 0) {
                //用户从其他Tab切换过来时执行动画
                vb.leftImage.startAnimation(
                    AnimationUtils.loadAnimation(
                        it.context,
                        R.anim.bottom_nav_icon_anim
                    )
                )
            } else {
                //再次点击当前Tab时发送事件
                LiveDataBus.INSTANCE
                    .channel<Long>("CHANNEL_TRACK_RE_CLICK")
                    .postValue(System.currentTimeMillis())
            }
            // Set after the animation or event, because the check above reads the old index.
            viewModel.tabIndex.set(0)
        }
        binder.bindSingle(viewModel.tabIndex) {
            vb.selected = it != null && it == 0
            arrayOf()
        }
    }

    override val size: Int
        get() = 1
}
