/*
 * Models a right-side swipe button. Its draw records its rectangle for hit-testing in contains,
 * fills it with the button colour, then centres a white icon glyph. The paints are built lazily,
 * and all buttons share one fixed width.
 */
package belmevo.app.uikit.widget.recycler.swipe.menu

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import belmevo.app.resource.IconFormat
import belmevo.app.uikit.Dimens
import belmevo.app.uikit.utils.UITools

class SwipeRightMenuConfig(
    val color: Int, private val iconFont: String, val onClick: (position: Int) -> Unit
) {
    /**
     * Remains null before the first draw, making contains false; each draw overwrites it.
     */
    private var bounds: RectF? = null

    fun contains(x: Float, y: Float) = bounds?.contains(x, y) ?: false

    private val backgroundPaint by lazy {
        Paint().apply {
            isAntiAlias = true
            color = this@SwipeRightMenuConfig.color
        }
    }

    private val iconPaint: Paint by lazy {
        Paint().apply {
            isAntiAlias = true
            isSubpixelText = true
            typeface = IconFormat.getIconTypeface()
            textSize = UITools.getDimen(Dimens.menuIconSize)
                .toFloat()
            color = Color.WHITE
            textAlign = Paint.Align.CENTER
        }
    }

    fun draw(canvas: Canvas, rectF: RectF) {
        bounds = rectF

        canvas.drawRect(rectF, backgroundPaint)

        // The baseline is centerY minus half of ascent plus descent, so the glyph's vertical
        // middle sits at the rectangle's centre; ascent is negative.
        canvas.drawText(
            IconFormat.toChar(iconFont),
            rectF.centerX(),
            rectF.centerY() - (iconPaint.ascent() + iconPaint.descent()) / 2,
            iconPaint
        )
    }

    companion object {
        /**
         * Evaluated once; the helper multiplies it by the menu count to cap the swipe offset.
         */
        private val MENU_WIDTH = UITools.dpToPx(88)
        fun getMenuWidth() = MENU_WIDTH
    }
}
