package belmevo.app.uikit.widget.recycler

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import belmevo.app.uikit.binding.recycler.BindingAdapter

/**
 * A grid whose rows take the spans their item binder asks for: the binder of a row's view type
 * (in a BindingAdapter) that is a [SpanSizeProvider] gives the span count of its rows; any other
 * row takes the whole width.
 */
class YQGridLayoutManager(context: Context, spanCount: Int) : GridLayoutManager(context, spanCount) {

    /** An item binder that tells how many spans its rows take. */
    interface SpanSizeProvider {
        val size: Int
    }

    private var recyclerView: RecyclerView? = null

    /** How rows get their spans: 0 (the default) from their item binders as above; any other mode, one span each. */
    private var mode = 0

    init {
        spanSizeLookup = object : SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                if (mode != 0) return 1
                // Before the view is attached, or with any other adapter type, every row takes the
                // full width.
                val adapter = recyclerView?.adapter as? BindingAdapter ?: return spanCount
                val binder = adapter.getBinding(adapter.getItemViewType(position))
                // The size is capped at spanCount because GridLayoutManager rejects a larger span
                // size. A binder size of 3 in a 2-span grid gives 2.
                return if (binder is SpanSizeProvider) minOf(binder.size, spanCount) else spanCount
            }
        }
    }

    /**
     * The lookup reads mode on each layout, so a change shows at the next layout pass.
     */
    fun setMode(mode: Int) {
        this.mode = mode
    }

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        // The lookup reaches the adapter through this field. It is cleared on detach so the
        // detached view is not kept.
        recyclerView = view
    }

    override fun onDetachedFromWindow(view: RecyclerView, recycler: RecyclerView.Recycler) {
        super.onDetachedFromWindow(view, recycler)
        recyclerView = null
    }
}
