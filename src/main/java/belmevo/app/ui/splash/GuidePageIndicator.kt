/*
 * Draws a row of page markers for a ViewPager, with a dot for each page and a wider rounded bar
 * for the selected one. Until setViewPager is called, onDraw draws nothing and onMeasure sees zero
 * pages. A page-change listener stores the selected position in currentPage and requests a redraw,
 * and onDraw reads it back.
 */
package belmevo.app.ui.splash

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.graphics.ColorUtils
import androidx.viewpager.widget.ViewPager
import belmevo.app.R
import belmevo.app.uikit.utils.UITools
import kotlin.math.max
import kotlin.math.min

class GuidePageIndicator(context: Context, set: AttributeSet?) : View(context, set) {

  companion object {
  }

  private var viewPager: ViewPager? = null
  private var currentPage = 0

  /**
   * Sizes, paint and colors are lazy, so dp conversion and color lookup happen on first measure or
   * draw rather than at construction.
   */
  private val radiusLazy = lazy { UITools.dpToPx(4).toFloat() }
  private val spacingLazy = lazy { UITools.dpToPx(8).toFloat() }
  private val selectedWidthLazy = lazy { UITools.dpToPx(16).toFloat() }
  private val paintLazy = lazy {
    Paint().apply {
      isAntiAlias = true
    }
  }
  private val activeColorLazy = lazy { UITools.getColor(context, R.color.color_primary_v2) }
  private val normalColorLazy = lazy {
    // Unselected markers reuse the active color with its alpha replaced: 122 of 255 in dark mode,
    // 30 otherwise.
    ColorUtils.setAlphaComponent(activeColor, if (UITools.isDarkMode(context)) 122 else 30)
  }
  private val normalColor: Int by normalColorLazy
  private val activeColor: Int by activeColorLazy
  private val paint: Paint by paintLazy
  private val radius: Float by radiusLazy
  private val selectedWidth: Float by selectedWidthLazy
  private val spacing: Float by spacingLazy

  fun setViewPager(viewPager: ViewPager) {
    this.viewPager = viewPager
    viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
      override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        currentPage = position
        postInvalidate()
      }
    })
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)

    val pager = viewPager ?: return
    val count = pager.adapter?.count ?: return
    // left is the x of the current dot's center, so it starts one radius in from the edge.
    var left = radius
    // The selected page is drawn as a rounded bar, the others as dots.
    for (idx in 0 until count) {
      paint.color = if (idx == currentPage) activeColor else normalColor
      if (idx == currentPage) {
        // The bar's left edge is left - radius, so it starts exactly where a dot in this slot
        // would begin.
        canvas.drawRoundRect(
          left - radius,
          0f,
          left - radius + selectedWidth,
          radius * 2,
          radius,
          radius,
          paint
        )
        left += selectedWidth + spacing
      } else {
        canvas.drawCircle(left, radius, radius, paint)
        left += radius * 2 + spacing
      }
    }
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    val modeWidth = View.MeasureSpec.getMode(widthMeasureSpec)
    val sizeWidth = View.MeasureSpec.getSize(widthMeasureSpec)
    val itemCount = viewPager?.adapter?.count ?: 0
    val solidItemCount = max(0, itemCount - 1)
    // With 3 pages and a 4dp radius this gives 2 * 8 + 16 + 8 * 2 = 48dp, the same span onDraw
    // lays out, since no spacing follows the last marker.
    val preferWidth =
      ((itemCount - 1) * radius * 2 + selectedWidth + spacing * solidItemCount).toInt()
    val measureWidth = when (modeWidth) {
      View.MeasureSpec.EXACTLY -> sizeWidth
      View.MeasureSpec.AT_MOST -> min(preferWidth, sizeWidth)
      else -> preferWidth
    }

    // The height is always one dot diameter, whatever the height spec says.
    setMeasuredDimension(measureWidth, (radius * 2).toInt())
  }
}
