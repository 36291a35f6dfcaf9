/*
 * Shows a centered, translucent overlay window that plays a Lottie animation at 1.5x speed and
 * removes itself once the animation ends or the top AppCompatActivity pauses. Inside one posted
 * block, `show()` builds the layout params, adds the view when a window manager is available, and
 * then registers the pause observer. The animation-end listener and that observer both post the
 * shared `cancelRunnable`, clearing any pending copy first. `dismiss()` acts only while `attached`
 * is true.
 */
package belmevo.app.ui.base.view

import android.animation.Animator
import android.content.Context
import android.graphics.PixelFormat
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.airbnb.lottie.LottieAnimationView
import belmevo.app.fundamental.Tools.ThreadUtil
import belmevo.app.fundamental.contextutil.AppContext2
import belmevo.app.fundamental.analytics.Logger
import belmevo.app.ui.track.TrackResourceIds
import belmevo.app.ui.track.TrackViewIds
import belmevo.app.ui.track.di.TrackDependencies
import belmevo.app.uikit.di.UiEnvironment

class OperationDonePrompt @JvmOverloads constructor(mContext: Context, attributeSet: AttributeSet? = null) : FrameLayout(mContext, attributeSet) {

    /**
     * Assigned in `initView` after the listener is added. The listener reads it only when the
     * callback runs.
     */
    private var cancelRunnable: Runnable? = null
    private val context: Context = mContext
    /**
     * True only between a successful `addView` and a successful `removeViewImmediate`. Any other
     * dismiss call is a no-op.
     */
    private var attached = false

    private lateinit var animationView: LottieAnimationView

    /**
     * This holder's window manager may be null, which skips both adding and removing.
     */
    private val windowManagerHolder = UiEnvironment.instance.toaster

    init {
        initView()
    }

    private fun dismiss() {
        if (!attached) {
            return
        }

        // The `attached` check happens before posting. Removal happens later, and failures are
        // logged without clearing the flag.
        ThreadUtil.post {
            val windowManager = windowManagerHolder.getWindowManager()
            try {
                if (windowManager != null) {
                    animationView.cancelAnimation()
                    windowManager.removeViewImmediate(this)
                    attached = false
                }
            } catch (e: Exception) {
                Logger.debug("OperationDonePrompt", "remove error: %s", e)
            }
        }
    }

    private fun initView() {
        LayoutInflater.from(context).inflate(TrackResourceIds.operation_done_prompt, this)
            .findViewById<LottieAnimationView>(TrackViewIds.lottie_animation_view).apply {
                // At 1.5x the animation finishes in two thirds of its length, so a 3 s composition
                // ends after 2 s and dismissal follows.
                speed = 1.5f
                addAnimatorListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(p0: Animator) {

                    }

                    // Dismiss as soon as the animation has played through
                    override fun onAnimationEnd(p0: Animator) {
                        // Drops a still-queued dismissal so that only one remains pending.
                        ThreadUtil.removeCallbacks(cancelRunnable)
                        ThreadUtil.post(cancelRunnable)
                    }

                    override fun onAnimationCancel(p0: Animator) {

                    }

                    override fun onAnimationStart(p0: Animator) {

                    }
                })
                animationView = this
            }

        cancelRunnable = Runnable {
            dismiss()
        }
    }

    fun show() {
        ThreadUtil.post {
            val layoutParam = WindowManager.LayoutParams().apply {
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                width = ViewGroup.LayoutParams.WRAP_CONTENT
                format = PixelFormat.TRANSLUCENT
                // The overlay keeps the screen awake but passes touches and focus to the windows
                // underneath.
                flags = (WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                        or WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                        or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
                gravity = Gravity.CENTER
                // If package info is null this throws inside the posted block, before `addView`
                // and before the observer is registered.
                packageName = AppContext2.getPackageInfo()!!.packageName
                windowAnimations = android.R.style.Animation_Toast
            }
            val windowManager = windowManagerHolder.getWindowManager()

            if (windowManager != null) {
                windowManager.addView(this, layoutParam)
                attached = true
            }

            // Dismiss the prompt when the current activity goes to the background
            val lifecycle = (TrackDependencies.getInstance().tools.getTopActivity() as? AppCompatActivity)?.lifecycle
            lifecycle?.addObserver(object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (event == Lifecycle.Event.ON_PAUSE) {
                        // Self-removal limits the observer to the first pause.
                        lifecycle.removeObserver(this)
                        ThreadUtil.removeCallbacks(cancelRunnable)
                        ThreadUtil.post(cancelRunnable)
                    }
                }
            })
        }
    }

    companion object
}
