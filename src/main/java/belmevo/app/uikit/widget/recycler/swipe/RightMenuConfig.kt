/*
 * Paints the menu revealed when an item is swiped toward the right: a filled rect with a white
 * icon glyph, vertically centered. Unlike the left menu, onSwipe is a mutable nullable property.
 * When it is left null, the swipe completes without a callback.
 */
package belmevo.app.uikit.widget.recycler.swipe

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import belmevo.app.resource.IconFormat
import belmevo.app.uikit.Dimens
import belmevo.app.uikit.utils.UITools

/**
 * 从右侧滑出菜单的配置
 */
class RightMenuConfig(
    val color: Int,
    private val iconText: String,
) {
    /**
     * Assigned after construction; null means swiping right calls nothing.
     */
    var onSwipe: ((position: Int) -> Unit)? = null

    private val backgroundPaint by lazy {
        Paint().apply {
            isAntiAlias = true
            color = this@RightMenuConfig.color
        }
    }

    private val textPaint by lazy {
        Paint().apply {
            isAntiAlias = true
            isSubpixelText = true
            typeface = IconFormat.getIconTypeface()
            textSize = UITools.getDimen(Dimens.iconTextSize).toFloat()
            color = Color.WHITE
            textAlign = Paint.Align.CENTER
        }
    }

    fun draw(
        canvas: Canvas,
        rectF: RectF,
    ) {
        canvas.drawRect(rectF, backgroundPaint)
        // x is a fixed iconMargin from the canvas origin rather than from rectF; this matches a
        // rect that starts at 0 on the left.
        canvas.drawText(
            IconFormat.toChar(iconText),
            UITools.getDimen(Dimens.iconMargin).toFloat(),
            rectF.centerY() - (textPaint.ascent() + textPaint.descent()) / 2,
            textPaint,
        )
    }
}
