/*
 * Binds a font icon into an ImageView: the icon code is drawn with the icon typeface onto a square
 * rounded bitmap by UITools.createIconBitmap, and the result is wrapped as a drawable using the
 * app-wide resources.
 */
package belmevo.app.uikit.bindingadapter

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import belmevo.app.uikit.Dimens
import belmevo.app.uikit.utils.UITools
import belmevo.app.uikit.utils.UITools.toDrawable

/**
 * 通过字体图标设置图标的adapter
 */
class IconBindingAdapter {
    companion object {
        @JvmStatic
        @BindingAdapter(
            "iconName",
            "iconTextSize",
            "textColor",
            "cornerSize",
            "iconSize",
            "android:background"
        )
        fun setIcon(
            view: ImageView?,
            code: String?,
            textSize: Number?,
            textColor: Int?,
            cornerSize: Number?,
            iconSize: Number?,
            backgroundColor: Int?
        ) {
            // Without an icon code nothing is drawn and the view keeps its current image; a null
            // corner size falls back to the icon corner dimension, and other nulls fall back
            // inside createIconBitmap.
            code ?: return
            view?.setImageDrawable(
                UITools.createIconBitmap(
                    size = iconSize,
                    textColor = textColor,
                    textSize = textSize,
                    backgroundColor = backgroundColor,
                    iconName = code,
                    cornerRadius = cornerSize ?: UITools.getDimen(Dimens.iconCornerSize)
                ).toDrawable()
            )
        }
    }
}
