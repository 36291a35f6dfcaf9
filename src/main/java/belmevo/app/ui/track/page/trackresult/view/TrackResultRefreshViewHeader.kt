/*
 * A refresh header that inflates a layout holding a Lottie view and ties its playback to the
 * refresh layout's callbacks. onStartAnimator starts the animation looping when refreshing begins,
 * and onFinish cancels it when refreshing ends.
 */
package belmevo.app.ui.track.page.trackresult.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.airbnb.lottie.LottieAnimationView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import belmevo.app.ui.track.TrackResourceIds
import belmevo.app.ui.track.TrackViewIds
import belmevo.app.uikit.widget.refreshview.BaseRefreshViewHeader

class TrackResultRefreshViewHeader @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : BaseRefreshViewHeader(context, attrs, defStyleAttr) {
    private val animationView: LottieAnimationView

    init {
        LayoutInflater.from(context).inflate(TrackResourceIds.track_result_refresh_header, this)
        animationView = findViewById(TrackViewIds.lottie_animation_view)
    }

    fun stopAnimation() {
        animationView.cancelAnimation()
    }

    fun startAnimation() {
        // A repeat count of -1 loops the animation until stopAnimation cancels it.
        animationView.repeatCount = -1
        animationView.playAnimation()
    }

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        stopAnimation()
        // The return value is the delay in milliseconds before the header retracts, so 0 closes it
        // right away.
        return 0
    }

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, extendHeight: Int) {
        startAnimation()
    }
}
