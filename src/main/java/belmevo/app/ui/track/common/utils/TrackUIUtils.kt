/*
 * Loads a category icon PNG from the CategoryIcons assets folder, returning null when the id is
 * null, empty or "0", or after logging when opening or decoding fails.
 */
package belmevo.app.ui.track.common.utils

import android.graphics.drawable.Drawable

import java.io.InputStream

import belmevo.app.fundamental.analytics.Logger
import belmevo.app.fundamental.contextutil.AppContext2

object TrackUIUtils {
    private val TAG = this::class.java.name
    /**
     * 从assets加载分类图标，icon为空或为"0"时返回null
     * @param icon 分类图标编号
     */
    fun loadCategoryIcon(icon: String?): Drawable? {
        if (icon.isNullOrEmpty() || icon == "0") {
            return null
        }
        var drawable: Drawable? = null
        try {
            val `is`: InputStream = AppContext2.context.getAssets().open("CategoryIcons/$icon.png")
            drawable = Drawable.createFromStream(`is`, null)
        } catch (e: java.lang.Exception) {
            Logger.debug(TAG, "获得Drawable失败,Error:$e")
        }
        return drawable
    }
}
