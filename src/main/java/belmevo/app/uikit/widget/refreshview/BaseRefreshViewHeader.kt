/*
 * Provides a do-nothing SmartRefreshLayout header built on RelativeLayout, so subclasses override
 * only the callbacks they need. It returns itself as the header view, stays fixed behind the
 * content during a pull, refuses horizontal drags and reports zero from onFinish; every other
 * callback, colours included, does nothing.
 */
package belmevo.app.uikit.widget.refreshview

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle

/**
 * 基本RefreshView
 */
open class BaseRefreshViewHeader @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr), RefreshHeader {
    override fun getView(): BaseRefreshViewHeader = this
    /**
     * FixedBehind keeps this view still beneath the content, which slides over it while the list
     * is pulled.
     */
    override fun getSpinnerStyle(): SpinnerStyle = SpinnerStyle.FixedBehind
    override fun isSupportHorizontalDrag(): Boolean = false
    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {}
    override fun onMoving(isDragging: Boolean, percent: Float, offset: Int, height: Int, maxDragHeight: Int) {}
    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {}
    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {}
    /**
     * The returned value is how many milliseconds the layout waits before retracting the header,
     * so zero closes it at once.
     */
    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean)  = 0
    override fun onHorizontalDrag(percent: Float, offset: Int, height: Int) {}
    override fun onInitialized(kernel: RefreshKernel, extendHeight: Int, maxDragHeight: Int) {}
    override fun setPrimaryColors(vararg colors: Int) {}
    // The served SmartRefreshLayout asks each header for it; this header has no open animation of its own.
    override fun autoOpen(duration: Int, dragRate: Float, animationOnly: Boolean) = false
}
