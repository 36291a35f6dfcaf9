package belmevo.app.uikit.widget.recycler

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Leaves a gap of the given size (in px) between the items: above each item but the first in a
 * vertical list, left of each but the first in a horizontal one.
 */
class SpaceItemDecoration(private val orientation: Int, private val size: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Position 0 gets no gap. A view no longer in the adapter (NO_POSITION, -1) gets none
        // either.
        val gap = if (parent.getChildAdapterPosition(view) > 0) size else 0
        if (orientation == RecyclerView.VERTICAL) {
            outRect.set(0, gap, 0, 0)
        } else {
            outRect.set(gap, 0, 0, 0)
        }
    }
}
