/*
 * Switches the track page between a loading app bar and a normal list according to the view
 * model's loading flag. Each non-null flag value binds TrackCarrierLoadingBinding to
 * toolbarBinding and TrackCarrierNormalBinding to fabBinding again, then shows one of the two
 * roots. Two Ref.ObjectRef holders carry the live child bindings between flag callbacks. They are
 * shared with a cleanup on the parent binder, so the pair that is live at teardown is disposed.
 */
package belmevo.app.ui.track.page.trackpreview.binding

import android.view.View
import kotlin.jvm.internal.Ref
import belmevo.app.ui.track.binding.TrackFragmentBinding2
import belmevo.app.ui.track.page.trackpreview.viewmodel.TrackCarrierPreviewViewModel
import belmevo.app.ui.track.page.trackpreview.viewmodel.bindEnabled
import belmevo.app.uikit.binding2.ObservableBinding
import belmevo.app.uikit.binding2.ViewBinder

/**
 * 运输商查询容器视图绑定器：按加载状态切换加载视图与正常视图。
 */
class TrackCarrierContainerBinding : ViewBinder<TrackCarrierPreviewViewModel, TrackFragmentBinding2>() {

    companion object {
        private fun TrackFragmentBinding2.applyLoadingState(
            viewModel: TrackCarrierPreviewViewModel,
            loadingBinder: Ref.ObjectRef<ObservableBinding?>,
            normalBinder: Ref.ObjectRef<ObservableBinding?>,
            loadingBinding: TrackCarrierLoadingBinding,
            normalBinding: TrackCarrierNormalBinding,
            loading: Boolean?
        ): Array<ObservableBinding> {
            // A null flag changes nothing: the current children stay bound and both visibilities
            // keep their last values.
            if (loading != null) {
                // Each time this runs, the last binder stored in each Ref is disposed before
                // being replaced, so only the newest pair stays subscribed.
                disposeBinders(loadingBinder, normalBinder)
                loadingBinder.element = loadingBinding.bind(viewModel, toolbarBinding)
                normalBinder.element = normalBinding.bind(viewModel, fabBinding)

                // 简单的显隐切换逻辑
                toolbarBinding.root.visibility = if (loading) View.VISIBLE else View.GONE
                fabBinding.root.visibility = if (!loading) View.VISIBLE else View.GONE
            }
            // No nested bindings are returned; the children are tracked through the Refs instead.
            return emptyArray()
        }
        private fun disposeBinders(
            loadingBinder: Ref.ObjectRef<ObservableBinding?>,
            normalBinder: Ref.ObjectRef<ObservableBinding?>,
        ) {
            loadingBinder.element?.dispose()
            normalBinder.element?.dispose()
        }
    }

    override fun onBind(binder: ObservableBinding, viewModel: TrackCarrierPreviewViewModel, vb: TrackFragmentBinding2) {
        // Both holders start empty, so the first dispose call on them does nothing.
        val loadingBinder = Ref.ObjectRef<ObservableBinding?>()
        val normalBinder = Ref.ObjectRef<ObservableBinding?>()

        // These two binders are created once per onBind and rebound on each flag change rather
        // than recreated.
        val loadingBinding = TrackCarrierLoadingBinding()
        val normalBinding = TrackCarrierNormalBinding()

        // 订阅加载状态，控制加载视图与正常视图的切换
        viewModel.bindEnabled(binder) { loading ->
            vb.applyLoadingState(viewModel, loadingBinder, normalBinder, loadingBinding, normalBinding, loading)
        }

        // Without this cleanup, the pair bound last in applyLoadingState would stay subscribed
        // after the parent binder is cleaned up.
        binder.addCleanup {
            disposeBinders(loadingBinder, normalBinder)
        }
    }
}
