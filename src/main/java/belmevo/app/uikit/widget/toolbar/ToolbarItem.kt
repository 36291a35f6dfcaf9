/*
 * Describes one toolbar button: its layout id, tooltip, click handler and binding variables.
 */
package belmevo.app.uikit.widget.toolbar

import android.view.View

class ToolbarItem(
    val iconId: Int,

    /**
     * 文本提示
     */
    val tooltips: String,
    val onClick: (v: View) -> Unit
) {
    /**
     * 额外属性
     */
    val extras: MutableMap<Int, Any> = mutableMapOf()
}
