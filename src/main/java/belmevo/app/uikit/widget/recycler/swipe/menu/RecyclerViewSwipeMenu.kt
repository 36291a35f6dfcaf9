/*
 * Extension that attaches a swipe menu helper using menus keyed by item view type.
 */
package belmevo.app.uikit.widget.recycler.swipe.menu

import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.attachSwipeMenu(menuConfigs: Map<Int, SwipeMenuConfig>) {
    RecyclerViewSwipeMenuHelper(this, menuConfigs).attachToRecyclerView()
}
