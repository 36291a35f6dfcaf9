/*
 * Menus for one view type; a null side disables swiping that way.
 */
package belmevo.app.uikit.widget.recycler.swipe.menu

class SwipeMenuConfig(
    val leftMenus: List<SwipeLeftMenuConfig>? = null,
    val rightMenus: List<SwipeRightMenuConfig>? = null
)
