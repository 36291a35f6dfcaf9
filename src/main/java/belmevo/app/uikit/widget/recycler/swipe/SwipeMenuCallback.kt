/*
 * Drives swipe menus through ItemTouchHelper. getSwipeDirs enables LEFT and/or RIGHT per view type
 * according to which menu configs exist. On each swipe frame, onChildDraw paints the matching menu
 * behind the moving item, caches that config under the adapter position and gives a haptic tick
 * when the drag crosses the swipe threshold. When the swipe completes, onSwiped looks up the
 * cached config for that position and invokes its onSwipe. Dragging is disabled, so
 * attachToRecyclerView only has to be called once, after construction.
 */
package belmevo.app.uikit.widget.recycler.swipe

import android.graphics.Canvas
import android.graphics.RectF
import android.view.HapticFeedbackConstants
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * 设置滑动后的菜单配置
 */
class SwipeMenuCallback(
    private val recyclerView: RecyclerView,
    private val menuConfigs: Map<Int, SwipeMenuConfig>,
) : ItemTouchHelper.SimpleCallback(0, 0) {
    /**
     * These caches are keyed by adapter position and are refreshed on every onChildDraw. onSwiped
     * reads only this cache, so a position never drawn gets no callback.
     */
    private val leftConfigs = mutableMapOf<Int, LeftMenuConfig>()
    private val rightConfigs = mutableMapOf<Int, RightMenuConfig>()

    /**
     * Holds +1 once the drag is past the threshold and -1 before it, and is reset to -1 at rest. A
     * change in value triggers the haptic tick.
     */
    private var lastSwipeDirection = -1f

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder,
    ): Boolean {
        // Reordering is never performed; no drag directions are enabled anyway.
        return false
    }

    override fun onSwiped(
        viewHolder: RecyclerView.ViewHolder,
        direction: Int,
    ) {
        // RIGHT uses the right-menu cache and every other direction uses the left-menu cache. A
        // position with no cached entry does nothing.
        val adapterPosition = viewHolder.adapterPosition
        when (direction) {
            ItemTouchHelper.RIGHT -> {
                rightConfigs[adapterPosition]?.onSwipe?.invoke(adapterPosition)
            }

            else -> {
                leftConfigs[adapterPosition]?.onSwipe?.invoke(adapterPosition)
            }
        }
    }

    override fun getSwipeDirs(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
    ): Int {
        // For example, a type configured only with a left menu returns LEFT, one with both menus
        // returns LEFT|RIGHT, and an unmapped type returns 0, so it cannot be swiped.
        val menuConfig = menuConfigs[viewHolder.itemViewType]
        return if (menuConfig != null) {
            val currentMenu = menuConfig
            val leftMenu = if (currentMenu.leftMenuConfig == null) 0 else ItemTouchHelper.LEFT
            val rightMenu = if (currentMenu.rightMenuConfig == null) 0 else ItemTouchHelper.RIGHT
            leftMenu or rightMenu
        } else {
            0
        }
    }

    fun attachToRecyclerView() {
        // Creates a new ItemTouchHelper for this callback on every call.
        ItemTouchHelper(this).attachToRecyclerView(recyclerView)
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean,
    ) {
        val itemViewType = viewHolder.itemViewType
        val itemView = viewHolder.itemView
        val adapterPosition = viewHolder.adapterPosition
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            // This is width times the swipe threshold, which is 0.5 by default. For a width of
            // 1000 that gives 500.
            val halfWidth = itemView.width * getSwipeThreshold(viewHolder)

            // Returning to rest resets the state, so the next crossing triggers the tick again.
            if (dX == 0f) {
                lastSwipeDirection = -1f
            }
            val swipeDirection = abs(dX) - halfWidth
            // Gives the sign of the distance past the threshold. With a threshold of 500, dX -620
            // gives 120 and so +1, while dX -300 gives -200 and so -1.
            val newValue = swipeDirection / abs(swipeDirection)
            // Fires on a crossing in either direction, both moving past the threshold and moving
            // back.
            if (lastSwipeDirection != newValue) {
                // 配置了震动
                itemView.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)
                lastSwipeDirection = newValue
            }
            when {
                // A negative dX means the item moves left, so the left menu fills the strip it
                // uncovers at the right. The config is cached for onSwiped. If the view type has
                // no left menu, this throws.
                dX < 0 -> {
                    val leftMenuConfig =
                        menuConfigs[itemViewType]?.leftMenuConfig?.apply {
                                leftConfigs[adapterPosition] = this
                            } ?: throw IllegalArgumentException("Required value was null.")
                    leftMenuConfig.draw(
                        c,
                        RectF(
                            itemView.right - abs(dX),
                            itemView.top.toFloat(),
                            itemView.right.toFloat(),
                            itemView.bottom.toFloat(),
                        ),
                    )
                }

                // A positive dX means the item moves right, so the right menu fills the strip from
                // 0 to dX. A missing right menu throws here as well.
                dX > 0 -> {
                    val rightMenuConfig =
                        menuConfigs[itemViewType]?.rightMenuConfig?.apply {
                                rightConfigs[adapterPosition] = this
                            } ?: throw IllegalArgumentException("Required value was null.")
                    rightMenuConfig.draw(
                        c,
                        RectF(
                            0f,
                            itemView.top.toFloat(),
                            dX,
                            itemView.bottom.toFloat(),
                        ),
                    )
                }
            }
        }

        // The menu is painted first; the default implementation then moves the item view by dX,
        // uncovering the painted strip.
        super.onChildDraw(
            c,
            recyclerView,
            viewHolder,
            dX,
            dY,
            actionState,
            isCurrentlyActive,
        )
    }
}
