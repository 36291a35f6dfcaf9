/*
 * Paints the menu revealed when an item is swiped toward the left: a filled background rect with a
 * white icon-font glyph near its right edge. The Paint objects are created lazily on the first
 * draw and reused afterwards. SwipeMenuCallback supplies the rect and later calls onSwipe with the
 * adapter position.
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
 * 左侧滑动菜单配置,由于从左侧滑出,所以菜单通常放在列表右侧
 *
 *  @param onSwipe 从左侧滑动到阈值时触发
 */
class LeftMenuConfig(
    val color: Int,
    private val iconFont: String,
    val onSwipe: (position: Int) -> Unit,
) {
    /**
     * Lazy, so the Paint is only built when this menu is first drawn.
     */
    private val backgroundPaint by lazy {
        Paint().apply {
            isAntiAlias = true
            color = this@LeftMenuConfig.color
        }
    }

    private val iconPaint by lazy {
        Paint().apply {
            isAntiAlias = true
            isSubpixelText = true
            typeface = IconFormat.getIconTypeface()
            textSize = UITools.getDimen(Dimens.iconTextSize).toFloat()
            color = Color.WHITE
            // With center alignment, the x passed to drawText is the glyph's horizontal center.
            textAlign = Paint.Align.CENTER
        }
    }

    fun draw(
        canvas: Canvas,
        rectF: RectF,
    ) {
        canvas.drawRect(rectF, backgroundPaint)
        // x sits iconMargin in from the rect's right edge. The baseline centers the glyph
        // vertically: for centerY 50, ascent -20 and descent 6, y = 50 - (-14)/2 = 57.
        canvas.drawText(
            IconFormat.toChar(iconFont),
            rectF.right - UITools.getDimen(Dimens.iconMargin),
            (rectF.centerY()) - (iconPaint.ascent() + iconPaint.descent()) / 2,
            iconPaint,
        )
    }
}
