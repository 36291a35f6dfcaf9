/*
 * Installs the swipe-menu touch handling on this RecyclerView, keyed by item view type.
 */
package belmevo.app.uikit.widget.recycler.swipe

import androidx.recyclerview.widget.RecyclerView

/**
 * 设置RecyclerView滑动菜单
 *
 *  @param menuConfigs 每个类型的菜单配置
 */
fun RecyclerView.enableSwipeMenu(menuConfigs: Map<Int, SwipeMenuConfig>) {
    SwipeMenuCallback(this, menuConfigs).attachToRecyclerView()
}
