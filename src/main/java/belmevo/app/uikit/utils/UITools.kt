/*
 * Collects UI helpers that read resources, colors, dimensions and drawables either from a given
 * Context or from the app-wide context in AppContext2, plus builders for rounded drawables and
 * icon bitmaps. createIconBitmap is the core renderer: it fills a square rounded background and
 * centers one glyph from the icon typeface, and both the icon binding adapter and
 * createDefaultIconBitmap route through it. The window size helper accounts for API level
 * differences.
 */
package belmevo.app.uikit.utils

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toDrawable
import belmevo.app.fundamental.contextutil.AppContext2
import belmevo.app.resource.IconFormat
import belmevo.app.uikit.Colors
import belmevo.app.uikit.Dimens

object UITools {

    private val TAG = UITools::class.java.name

    /**
     * 获取应用的Resources
     */
    @JvmStatic
    val resources: Resources
        get() = AppContext2.context.resources


    /**
     * 是否竖屏
     */
    @JvmStatic
    val isPortrait: Boolean get() = resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT

    /**
     * 是否是黑暗模式
     */
    @JvmStatic
    fun isDarkMode(context: Context): Boolean {
        val uMode = context.resources.configuration.uiMode
        // True only when the configuration reports night mode and the app has not forced night
        // mode off through AppCompatDelegate.
        return ((uMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) &&
                AppCompatDelegate.getDefaultNightMode() != AppCompatDelegate.MODE_NIGHT_NO
    }

    /**
     * 获取主题中的颜色
     * @throws IllegalArgumentException 如果主题中找不到对应颜色
     */
    fun getThemeColor(context: Context, @AttrRes colorAttrRes: Int): Int {
        return getThemeColorOrDefault(context, colorAttrRes, null)
    }

    fun getThemeColorOrDefault(context: Context, @AttrRes resId: Int, @ColorRes default: Int?): Int {
        var colorValue = -2 // -2 表示主题中没有找到该颜色
        context.obtainStyledAttributes(intArrayOf(resId)).let {
            colorValue = it.getColor(0, -2)
            it.recycle()
        }
        // A missing theme attribute falls back to the given color resource; with no fallback, as
        // in getThemeColor, it throws.
        if (colorValue == -2) {
            if (default != null) {
                colorValue = getColor(context, default)
            } else {
                throw IllegalArgumentException("找不到对应颜色：$resId")
            }
        }
        return colorValue
    }

    /**
     * 获取唯一的Context的颜色资源
     */
    @JvmStatic
    fun getAppColor(@ColorRes colorRes: Int): Int {
        return getColor(AppContext2.context, colorRes)
    }

    /**
     * 将指定dp值转换为当前设备的像素值
     */
    @JvmStatic
    fun dpToPx(dp: Int): Int {
        // Adding 0.5 rounds to the nearest pixel: 15dp at density 1.5 is 22.5 and becomes 23,
        // while 16dp at density 2.75 is 44.0 and stays 44.
        return (dp * resources.getDisplayMetrics().density + 0.5f).toInt()
    }

    /**
     * 获取尺寸，单位是px
     */
    @JvmStatic
    fun getDimen(@DimenRes dimenRes: Int): Int {
        return resources.getDimensionPixelSize(dimenRes)
    }

    /**
     * 使用默认的边角大小，创建一个形状为rect圆角的[GradientDrawable]drawable
     */
    @JvmStatic
    fun createRoundedDrawable(color: Int): Drawable {
        return createGradientDrawable(color, Dimens.cornerSize)
    }

    /**
     * 获取颜色资源
     */
    @JvmStatic
    fun getColor(context: Context, @ColorRes colorRes: Int): Int {
        return ContextCompat.getColor(context, colorRes)
    }

    @JvmStatic
    fun getColorFromView(view: View, @ColorRes colorRes: Int): Int {
        return getColor(view.context, colorRes)
    }

    /**
     * 文本转成bitmap，常用于自定义字体文本转图片的情况
     *
     * @param typeface 字体
     * @param size 图片边长
     * @param textColor 文本颜色
     * @param textSize 文本大小
     * @param backgroundColor 背景颜色
     * @param text 文本，iconName为空或无法转换时使用
     * @param iconName 图标编码，会被转换成对应的字符
     * @param cornerRadius 圆角大小
     */
    @JvmStatic
    fun createIconBitmap(
        typeface: Typeface = IconFormat.getIconTypeface(),
        size: Number? = getDimen(Dimens.iconSize),
        textColor: Int? = Color.WHITE,
        textSize: Number? = getDimen(Dimens.iconTextSize),
        backgroundColor: Int? = getAppColor(Colors.iconBackground),
        text: String? = null,
        iconName: String? = null,
        cornerRadius: Number? = getDimen(Dimens.cornerSize)
    ): Bitmap {
        // Each nullable argument falls back to the same default as its parameter, so callers such
        // as the binding adapter that pass null explicitly still get the defaults; the bitmap is
        // always square, with height equal to width.
        val width = size?.toInt() ?: getDimen(Dimens.iconSize)
        val height = width
        var bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val c = Canvas(bitmap)
        val pt = Paint()
        pt.color = backgroundColor ?: getAppColor(Colors.iconBackground)
        val rectF = RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
        (cornerRadius ?: getDimen(Dimens.cornerSize)).toFloat().let {
            c.drawRoundRect(
                rectF,
                it,
                it,
                pt
            )
        }
        // The same Paint that filled the background is reused for the glyph, so every text setting
        // is applied here.
        pt.run {
            isAntiAlias = true
            isSubpixelText = true
            this.typeface = typeface
            style = Paint.Style.FILL
            color = textColor ?: Color.WHITE
            this.textSize = (textSize ?: getDimen(Dimens.iconTextSize)).toFloat()
            textAlign = Paint.Align.CENTER
        }

        // Ascent is negative, so this puts the glyph's vertical center on the bitmap's center:
        // height 48, ascent -20 and descent 5 give 24 + 7.5 = 31.5.
        val baseline = c.height / 2 - (pt.descent() + pt.ascent()) / 2

        // The converted icon character wins; when iconName is null or converts to null, the plain
        // text is drawn, and with neither an empty string is drawn over the background.
        val text = iconName?.let {
            IconFormat.toChar(it)
        } ?: text ?: ""
        c.drawText(
            text,
            c.width / 2f,
            baseline,
            pt
        )
        return bitmap
    }

    @JvmStatic
    @Suppress("KotlinConstantConditions")
    fun createDefaultIconBitmap(
        typeface: Typeface,
        size: Number?,
        textColor: Int?,
        textSize: Number?,
        backgroundColor: Int?,
        text: String?,
    ): Bitmap? {
        // Positional arguments fill the parameters up to backgroundColor; iconName stays null so
        // the given text is drawn, and the corner radius uses the default corner size.
        return createIconBitmap(
            typeface,
            size,
            textColor,
            textSize,
            backgroundColor,
            text = text
        )

    }

    @JvmStatic
    fun getString2(resId: Int): String {
        return resources.getString(resId)
    }

    /**
     * 获取屏幕实际的大小
     */
    @JvmStatic
    fun getWindowSize(context: Context): Pair<Int, Int> {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // From API 30 the window bounds are reduced by navigation bar and display cutout insets,
        // whether or not those bars are visible; older versions read the display size, which stays
        // 0 by 0 if no display is returned.
        return if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            val windowMetrics = wm.currentWindowMetrics
            // Gets all excluding insets
            val windowInsets = windowMetrics.windowInsets
            val insets = windowInsets.getInsetsIgnoringVisibility(
                WindowInsets.Type.navigationBars()
                        or WindowInsets.Type.displayCutout()
            )
            val insetsWidth: Int = insets.right + insets.left
            val insetsHeight: Int = insets.top + insets.bottom
            val bounds = windowMetrics.bounds

            (bounds.width() - insetsWidth) to (bounds.height() - insetsHeight)

        } else {
            val point = Point()
            wm.defaultDisplay?.getSize(point)
            point.x to point.y
        }
    }

    /**
     * 获取app原生drawable资源
     */
    @JvmStatic
    fun getAppDrawable(@DrawableRes resId: Int): Drawable? {
        return getDrawable(AppContext2.context, resId)
    }

    /**
     * 获取原生Drawable资源
     */
    @JvmStatic
    fun getDrawable(context: Context, @DrawableRes resId: Int): Drawable? {
        return AppCompatResources.getDrawable(context, resId)
    }

    /**
     * 创建圆角矩形、可定制圆角大小的GradientDrawable对象
     * @param color 颜色值
     * @param cornerRes 圆角大小的尺寸资源
     */
    fun createGradientDrawable(@ColorInt color: Int, @DimenRes cornerRes: Int): Drawable {
        return GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            // The corner dimension is resolved through the app-wide resources, not through any
            // particular context.
            cornerRadius = getDimen(cornerRes).toFloat()
            setColor(color)
        }
    }

    /**
     * Converts with the app-wide resources, so the drawable takes the app's display density;
     * callers need this extension imported from UITools.
     */
    fun Bitmap.toDrawable(): BitmapDrawable {
        return this.toDrawable(resources)
    }
}
