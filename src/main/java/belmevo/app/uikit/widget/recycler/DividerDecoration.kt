/*
 * Reserves space after each child in getItemOffsets and paints a rectangle into exactly that space
 * in onDraw, both keyed on the same orientation and size. The paint's colour is read once, in
 * init, from the uikit_divider colour resource.
 */
package belmevo.app.uikit.widget.recycler

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import belmevo.app.uikit.Colors

/**
 * Draws a divider of the given thickness (in px, 1 by default) after each item: below it in a
 * vertical list, to its right in a horizontal one.
 */
class DividerDecoration @JvmOverloads constructor(
    context: Context,
    private val orientation: Int,
    private val size: Int = 1
) : RecyclerView.ItemDecoration() {
    private val paint = Paint()

    init {
        paint.color = ContextCompat.getColor(context, Colors.uikit_divider)
    }

    /**
     * Any orientation other than VERTICAL is treated as horizontal; every item, the last included,
     * gets the gap, e.g. size 2 in a vertical list adds 2 px below each row.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (orientation == RecyclerView.VERTICAL) {
            outRect.set(0, 0, 0, size)
        } else {
            outRect.set(0, 0, size, 0)
        }
    }

    /**
     * Draws only for children currently laid out, from their bounds: a vertical child with bottom
     * 100 and size 1 gets a rectangle from y 100 to 101, the offset reserved above.
     */
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (orientation == RecyclerView.VERTICAL) {
                c.drawRect(child.left.toFloat(), child.bottom.toFloat(), child.right.toFloat(), (child.bottom + size).toFloat(), paint)
            } else {
                c.drawRect(child.right.toFloat(), child.top.toFloat(), (child.right + size).toFloat(), child.bottom.toFloat(), paint)
            }
        }
    }
}
