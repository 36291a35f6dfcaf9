/*
 * Provides the pull-to-refresh header, which plays a Lottie animation while a refresh runs. The
 * init block inflates the header layout into this view and keeps the animation view. The refresh
 * layout then calls onStartAnimator to start the looping animation and onFinish to cancel it.
 */
package belmevo.app.ui.track.page.trackmain.binding.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.airbnb.lottie.LottieAnimationView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import belmevo.app.ui.track.TrackResourceIds
import belmevo.app.ui.track.TrackViewIds
import belmevo.app.uikit.widget.refreshview.BaseRefreshViewHeader

class TrackMainRefreshViewHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseRefreshViewHeader(context, attrs, defStyleAttr) {

    private val animationView: LottieAnimationView

    init {
        LayoutInflater.from(context).inflate(TrackResourceIds.track_main_refresh_header, this)
        // The lookup has to come after the inflate above, because the animation view only exists
        // once the layout has been added to this view.
        animationView = findViewById(TrackViewIds.lottie_animation_view)
    }

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        stopAnimation()
        // In SmartRefreshLayout, this return value is the delay in milliseconds before the header
        // closes, so 0 closes it right after the animation is cancelled.
        return 0
    }

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
        // The animation starts on every call, whatever height and drag limit are passed in.
        startAnimation()
    }

    private fun stopAnimation() {
        animationView.cancelAnimation()
    }

    private fun startAnimation() {
        // -1 keeps the animation looping until it is stopped
        animationView.repeatCount = -1
        animationView.playAnimation()

    }


}
