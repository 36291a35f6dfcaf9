/*
 * Pairs the optional left and right swipe menus for one item view type; a null side disables
 * swiping that way.
 */
package belmevo.app.uikit.widget.recycler.swipe

class SwipeMenuConfig(
    val leftMenuConfig: LeftMenuConfig? = null,
    val rightMenuConfig: RightMenuConfig? = null,
)
