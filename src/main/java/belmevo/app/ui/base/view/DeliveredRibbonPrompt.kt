/*
 * Shows a translucent, centered overlay that plays a Lottie animation, adds itself straight to a
 * window manager, and takes itself down when the animation ends or the top AppCompatActivity
 * pauses. The window cannot be touched or focused, so input still goes to the screen underneath.
 * `show()` posts the window add and sets `attached`. The animation-end listener and the lifecycle
 * observer both post the same `cancelRunnable`, and `dismiss()` removes the view only while
 * `attached` is true.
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

class DeliveredRibbonPrompt @JvmOverloads constructor(mContext: Context, attributeSet: AttributeSet? = null) :
    FrameLayout(mContext, attributeSet) {

    /**
     * Built in `initView` after the listener is registered. The listener reads this field only
     * when it fires, so the order is fine, and sharing one instance lets `removeCallbacks` drop a
     * copy that is still pending.
     */
    private var cancelRunnable: Runnable? = null
    private val context: Context = mContext
    /**
     * Set only after a successful `addView`. A dismiss that runs before the posted add does
     * nothing, and a failed removal leaves this flag true.
     */
    private var attached = false

    private lateinit var animationView: LottieAnimationView

    /**
     * The window manager is fetched from here on every call and may be null, in which case nothing
     * is added or removed.
     */
    private val windowManagerHolder = UiEnvironment.instance.toaster

    init {
        initView()
    }

    private fun dismiss() {
        if (!attached) {
            return
        }

        // The `attached` check above happens before this post. The removal itself runs later, and
        // any exception it throws is only logged.
        ThreadUtil.post {
            val windowManager = windowManagerHolder.getWindowManager()
            try {
                if (windowManager != null) {
                    animationView.cancelAnimation()
                    windowManager.removeViewImmediate(this)
                    attached = false
                }
            } catch (e: Exception) {
                Logger.debug("DeliveredRibbonPrompt", "remove error: %s", e)
            }
        }
    }

    private fun initView() {
        LayoutInflater.from(context).inflate(TrackResourceIds.delivered_ribbon_prompt, this)
            .findViewById<LottieAnimationView>(TrackViewIds.lottie_animation_view).apply {
                addAnimatorListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(p0: Animator?) {

                    }

                    // Dismiss as soon as the animation has played through
                    override fun onAnimationEnd(p0: Animator?) {
                        // Removing a pending copy first means repeated triggers leave one queued
                        // dismissal rather than several.
                        ThreadUtil.removeCallbacks(cancelRunnable)
                        ThreadUtil.post(cancelRunnable)
                    }

                    override fun onAnimationCancel(p0: Animator?) {

                    }

                    override fun onAnimationStart(p0: Animator?) {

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
                // Keeps the screen on while the prompt is shown, and leaves touches and focus to
                // the windows below.
                flags = (WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                        or WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                        or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
                gravity = Gravity.CENTER
                // Throws if package info is unavailable. Because this runs inside the posted
                // block, the view is then never added.
                packageName = AppContext2.getPackageInfo()!!.packageName
                windowAnimations = android.R.style.Animation_Toast
            }
            val windowManager = windowManagerHolder.getWindowManager()

            if (windowManager != null) {
                windowManager.addView(this, layoutParam)
                attached = true
            }
        }

        // Dismiss the prompt when the current activity goes to the background
        val lifecycle = (TrackDependencies.getInstance().tools.getTopActivity() as? AppCompatActivity)?.lifecycle
        lifecycle?.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_PAUSE) {
                    // Unregisters itself so each `show()` reacts to a single pause.
                    lifecycle.removeObserver(this)
                    ThreadUtil.removeCallbacks(cancelRunnable)
                    ThreadUtil.post(cancelRunnable)
                }
            }
        })
    }

    companion object
}
