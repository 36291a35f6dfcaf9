/*
 * Holds the fields Gson fills for one entrance: route, code and light and dark images for the
 * plain, selected and unselected states. Concrete entrance types subclass it, and a SpecialCode
 * annotation on a subclass lists the special codes it handles.
 */
package belmevo.app.commonbusinesslayer.deals

import com.google.gson.annotations.SerializedName
import belmevo.app.fundamental.analytics.Logger

abstract class EntranceItem(
) {

    @SerializedName("route")
    private var route: String? = null

    @SerializedName("img")
    private var img: String? = null

    @SerializedName("img_dark")
    private var imgDark: String? = null

    @SerializedName("code")
    private var code = 0

    @SerializedName("selected_img")
    private var selectedImg: String? = null

    @SerializedName("unselected_img")
    private var unselectedImg: String? = null

    @SerializedName("selected_img_dark")
    private var selectedImgDark: String? = null

    @SerializedName("unselected_img_dark")
    private var unselectedImgDark: String? = null

    /**
     * Always returns code unchanged. When code is one of the SpecialCode.DEFAULT codes and the
     * subclass's annotation doesn't list it, the mismatch is only logged, and unannotated
     * subclasses log nothing.
     */
    fun getCode(): Int {
        if (SpecialCode.DEFAULT.specialCodes.contains(code)) {
            // 特殊code：取出类上的注解，查看是否支持。
            val annotation = javaClass.getAnnotation(SpecialCode::class.java)
            if (annotation != null && !annotation.specialCodes.contains(code)) {
                Logger.debug(annotation.javaClass.simpleName, "不能处理的特殊code: %s", code)
            }
        }
        return code
    }

    fun getImg(): String? = img
    /**
     * Each dark getter falls back to its light image when no dark one is set.
     */
    fun getImgDark(): String? = imgDark ?: img
    fun getRoute(): String? = route

    fun getSelectedImg(): String? = selectedImg
    fun getSelectedImgDark(): String? = selectedImgDark ?: selectedImg
    fun getUnselectedImg(): String? = unselectedImg
    fun getUnselectedImgDark(): String? = unselectedImgDark ?: unselectedImg
}
