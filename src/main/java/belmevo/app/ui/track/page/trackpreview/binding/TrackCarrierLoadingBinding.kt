/*
 * Binds the app bar shown while a carrier query runs. It sets fixed title and cancel texts, loops
 * an animation while loading is true, shows the tracking number as subtitle, and handles a click
 * that cancels. onBind sets the static texts, then wires two subscriptions and one click listener
 * to the companion helpers.
 */
package belmevo.app.ui.track.page.trackpreview.binding

import android.view.View
import belmevo.app.h.resource.AppTrackResultRes
import belmevo.app.h.resource.GlobalTrackResultKeys
import belmevo.app.trackingdal.TrackingDALModel
import belmevo.app.ui.track.binding.AppBarTrackBinding
import belmevo.app.ui.track.display.displayTrackNo
import belmevo.app.ui.track.page.trackpreview.viewmodel.TrackCarrierPreviewViewModel
import belmevo.app.ui.track.page.trackpreview.viewmodel.bindEnabled
import belmevo.app.uikit.binding2.ObservableBinding
import belmevo.app.uikit.binding2.ViewBinder

/**
 * 运输商查询加载状态视图绑定器：展示动画和标题。
 */
class TrackCarrierLoadingBinding : ViewBinder<TrackCarrierPreviewViewModel, AppBarTrackBinding>() {

    companion object {
        private fun updateLoadingAnimation(
            vb: AppBarTrackBinding,
            loading: Boolean?
        ): Array<ObservableBinding> {
            // True starts looping playback, false cancels it, and null leaves the animation as it
            // is.
            if (loading == true) {
                // 无限循环
                vb.animationView.repeatCount = -1
                vb.animationView.playAnimation()
            } else if (loading == false) {
                vb.animationView.cancelAnimation()
            }
            return emptyArray()
        }

        private fun bindModel(
            vb: AppBarTrackBinding,
            t: TrackingDALModel?
        ): Array<ObservableBinding> {
            // A null model sets the subtitle to null instead of keeping the previous number.
            vb.subtitle = t?.displayTrackNo
            return emptyArray()
        }

        private fun onRetryClick(
            viewModel: TrackCarrierPreviewViewModel,
            it: View
        ) {
            // Cancels the number's query and then posts 20002, which closes this dialog.
            viewModel.requestTrack()
            // TrackPreviewNavigationHandler handles target 20002 by removing the dialog fragment,
            // without forwarding any result to the previous page.
            viewModel.navigationEvent.postNavigation(20002)
        }
    }

    override fun onBind(binder: ObservableBinding, viewModel: TrackCarrierPreviewViewModel, vb: AppBarTrackBinding) {
        // 初始化静态文本
        vb.title = GlobalTrackResultKeys.msgTextPleaseWait.text
        // The status shows a cancel label because a click on the bar runs onRetryClick, which ends
        // the query and the dialog.
        vb.status = AppTrackResultRes.actionCancel.text

        viewModel.bindEnabled(binder) { loading ->
            updateLoadingAnimation(vb, loading)
        }

        // 运单号变化会影响 AppBar 副标题。
        binder.bindSingle(viewModel.trackingModel) { t ->
            bindModel(vb, t)
        }

        // 点击“取消”关闭当前 dialog。
        vb.setClickListener {
            onRetryClick(viewModel, it)
        }
    }
}
