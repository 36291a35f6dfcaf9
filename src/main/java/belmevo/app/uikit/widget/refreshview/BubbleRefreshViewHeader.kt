/*
 * Draws a refresh header from an inflated layout and loops four property animations on its child
 * views while the layout refreshes. The init block inflates the layout into this header before
 * anything else, so the lazily built AnimatorSet can find its views when it is first started.
 * SmartRefreshLayout calls onStartAnimator to start the set and onFinish to end it, and
 * startAnimation and stopAnimation can also be called directly.
 */
package belmevo.app.uikit.widget.refreshview

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import com.scwang.smart.refresh.layout.api.RefreshLayout

import belmevo.app.uikit.LayoutIds
import belmevo.app.uikit.ViewIds

class BubbleRefreshViewHeader @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : BaseRefreshViewHeader(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(LayoutIds.bubbleRefreshHeader, this)
    }

    /**
     * Every animator repeats forever, so the set never finishes by itself, and only end() stops
     * it.
     */
    private val animatorSet: AnimatorSet by lazy {
        AnimatorSet().apply {
            val view1 = findViewById<View>(ViewIds.rotatingView)
            val view2 = findViewById<View>(ViewIds.slidingView1)
            val view3 = findViewById<View>(ViewIds.slidingView2)
            val view4 = findViewById<View>(ViewIds.slidingView3)
            // Swings the rotating view to 12 degrees and back within each cycle.
            val holder1 = PropertyValuesHolder.ofFloat("Rotation", 0f, 12f, 0f)
            // Each sliding view moves from 1240 pixels (1550 × 0.8) right of its laid-out place to
            // 240 left of it, then jumps back when the animation restarts.
            val holder2 = PropertyValuesHolder.ofFloat("translationX", 1550f * .8F, -240f)
            val holder3 = PropertyValuesHolder.ofFloat("translationX", 1550f * .8F, -240f)
            val holder4 = PropertyValuesHolder.ofFloat("translationX", 1550f * .8F, -240f)

            val animator1 = ObjectAnimator.ofPropertyValuesHolder(view1, holder1).apply { repeatCount = ObjectAnimator.INFINITE }
            val animator2 = ObjectAnimator.ofPropertyValuesHolder(view2, holder2).apply { repeatCount = ObjectAnimator.INFINITE }
            val animator3 = ObjectAnimator.ofPropertyValuesHolder(view3, holder3).apply { repeatCount = ObjectAnimator.INFINITE }
            val animator4 = ObjectAnimator.ofPropertyValuesHolder(view4, holder4).apply { repeatCount = ObjectAnimator.INFINITE }

            // The durations of 1000, 600, 800 and 1500 ms make the loops run out of step with one
            // another.
            animator1.duration = 1000
            animator2.duration = 600
            animator3.duration = 800
            animator4.duration = 1500

            // Chaining with() starts all four animators together.
            play(animator1).with(animator2).with(animator3).with(animator4)
        }
    }

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
        startAnimation()
    }

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        stopAnimation()
        return 0
    }

    fun startAnimation() {
        animatorSet.start()
    }

    fun stopAnimation() {
        // end() leaves each property at its final value, so the rotation is 0 and each sliding
        // view sits at -240.
        animatorSet.end()
    }
}
