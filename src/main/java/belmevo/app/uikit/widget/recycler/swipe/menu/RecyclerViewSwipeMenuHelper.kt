/*
 * An ItemTouchHelper callback that makes a swipe reveal a row of menu buttons instead of
 * dismissing the row. onSelectedChanged records which row is open. onChildDraw stops the row's
 * offset at the total menu width, draws the menus into the gap, and caches them by adapter
 * position. A touch listener on the RecyclerView sends taps to the menu whose last drawn bounds
 * contain the tap. Closing goes through removeRunnable and processRemovals, which drop the cache
 * entry and rebind that row. Callbacks only arrive after attachToRecyclerView.
 */
package belmevo.app.uikit.widget.recycler.swipe.menu

import android.annotation.SuppressLint
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.RectF
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import belmevo.app.fundamental.Tools.ThreadUtil
import java.util.LinkedHashMap
import java.util.LinkedList
import java.util.Queue
import kotlin.math.abs

@SuppressLint("ClickableViewAccessibility")
class RecyclerViewSwipeMenuHelper(
    val recyclerView: RecyclerView, private val menuConfigs: Map<Int, SwipeMenuConfig>
) : ItemTouchHelper.SimpleCallback(0, 0) {

    /**
     * Adapter position of the row with an open menu, or NO_POSITION (-1). The touch listener
     * ignores every event while this is negative.
     */
    private var selectedPosition = RecyclerView.NO_POSITION

    /**
     * Filled lazily in onChildDraw and cleared in processRemovals; a tap can only hit a menu after
     * it has been drawn once for selectedPosition.
     */
    private val leftMenuCache = LinkedHashMap<Int, List<SwipeLeftMenuConfig>>()
    private val rightMenuCache = LinkedHashMap<Int, List<SwipeRightMenuConfig>>()

    /**
     * Duplicate positions are ignored, so add(3) twice leaves [3] and the row is rebound once per
     * drain; NO_POSITION may be queued but is skipped later.
     */
    private val removerQueue: Queue<Int> = object : LinkedList<Int>() {
        override fun add(element: Int): Boolean {
            if (contains(element)) {
                return false
            }
            return super.add(element)
        }
    }

    /**
     * Clears selectedPosition before draining so the touch listener stops forwarding events to the
     * detector.
     */
    private val removeRunnable = Runnable {
        removerQueue.add(selectedPosition)
        selectedPosition = RecyclerView.NO_POSITION
        processRemovals()
    }

    init {
        // event.x/y are RecyclerView coordinates, the same space as the rectangles drawn on the
        // RecyclerView canvas in onChildDraw.
        val detector = GestureDetector(recyclerView.context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapUp(event: MotionEvent): Boolean {
                val leftMenuIndex =
                    leftMenuCache[selectedPosition]?.indexOfFirst { it.contains(event.x, event.y) }
                        ?: -1
                // indexOfFirst gives -1 when no bounds match; the elvis covers a position with no
                // cache entry.
                if (leftMenuIndex > -1) {
                    leftMenuCache[selectedPosition]?.get(leftMenuIndex)?.onClick?.invoke(
                        selectedPosition
                    )
                }
                val rightMenuIndex =
                    rightMenuCache[selectedPosition]?.indexOfFirst { it.contains(event.x, event.y) }
                        ?: -1
                if (rightMenuIndex > -1) {
                    rightMenuCache[selectedPosition]?.get(rightMenuIndex)?.onClick?.invoke(
                        selectedPosition
                    )
                }
                // Posted whether or not a menu was hit, so any single tap closes the open menu.
                ThreadUtil.post(removeRunnable)
                return true
            }
        })
        // Always returns false, so the RecyclerView still handles every event itself; this
        // listener only observes.
        recyclerView.setOnTouchListener { _, motionEvent ->
            if (selectedPosition < 0) {
                return@setOnTouchListener false
            }
            val itemView =
                recyclerView.findViewHolderForAdapterPosition(selectedPosition)?.itemView
                    ?: return@setOnTouchListener false
            val bounds = Rect()
            // The visible rect is in global coordinates, which is why it is compared with rawY
            // rather than y.
            itemView.getGlobalVisibleRect(bounds)

            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP, MotionEvent.ACTION_MOVE -> {
                    // 如果不在菜单范围内，报告一个删除。
                    if (bounds.top <= motionEvent.rawY.toInt() && (motionEvent.rawY.toInt()
                            .compareTo(bounds.bottom) <= 0)
                    ) {
                        detector.onTouchEvent(motionEvent)
                        // Within the row, DOWN only feeds the detector; each UP or MOVE restarts
                        // the delayed close, so it runs once, 50 after the last such event.
                        if (motionEvent.action != MotionEvent.ACTION_DOWN) {
                            ThreadUtil.removeCallbacks(removeRunnable)
                            ThreadUtil.postDelayed(removeRunnable, 50)
                        }
                    } else {
                        // Any tracked event outside the row's vertical span, DOWN included,
                        // schedules the close.
                        ThreadUtil.removeCallbacks(removeRunnable)
                        ThreadUtil.postDelayed(removeRunnable, 50)
                    }
                }
            }

            return@setOnTouchListener false
        }
    }

    /**
     * For a leftward swipe, menus are laid out in list order from itemView.right - |dX| to the
     * right edge. Example: right 1080, dX -528, width 264 gives 552..816 and 816..1080.
     */
    private fun drawLeftMenus(
        c: Canvas, itemView: View, menus: List<SwipeLeftMenuConfig>?, dX: Float
    ) {
        menus ?: return
        var left = itemView.right - abs(dX)
        val width = SwipeLeftMenuConfig.getMenuWidth()
        menus.map {
            val right = left + width
            it.draw(
                c, RectF(
                    left, itemView.top.toFloat(),
                    right, itemView.bottom.toFloat()
                )
            )
            left = right
        }
    }

    /**
     * For a rightward swipe, menus fill from x = 0 up to |dX|, laid out right to left over the
     * reversed list so the first menu ends up leftmost. Example: dX 528, width 264 gives first
     * 0..264, second 264..528.
     */
    private fun drawRightMenus(
        c: Canvas, itemView: View, menus: List<SwipeRightMenuConfig>?, dX: Float
    ) {
        menus ?: return
        var right = abs(dX)
        val width = SwipeRightMenuConfig.getMenuWidth()
        menus.reversed().map {
            val left = right - width
            it.draw(c, RectF(left, itemView.top.toFloat(), right, itemView.bottom.toFloat()))
            right = left
        }
    }

    /**
     * Removing cache entries makes the next swipe reload menus from menuConfigs; notifyItemChanged
     * asks the adapter to rebind the row.
     */
    private fun processRemovals() {
        while (removerQueue.isNotEmpty()) {
            val position = removerQueue.poll()
            if (position != null && position > RecyclerView.NO_POSITION) {
                leftMenuCache.remove(position)
                rightMenuCache.remove(position)
                recyclerView.adapter?.notifyItemChanged(position)
            }
        }
    }

    fun attachToRecyclerView() {
        ItemTouchHelper(this).attachToRecyclerView(recyclerView)
    }

    /**
     * Example: menu open on row 2, swipe starts on row 5, so 2 is queued and rebound and 5 becomes
     * selected. On the first swipe the queued -1 is skipped. The idle state is ignored, so the
     * menu stays open after release.
     */
    override fun onSelectedChanged(
        viewHolder: RecyclerView.ViewHolder?, actionState: Int
    ) {
        // The view holder is null when the state goes back to idle.
        val adapterPosition = viewHolder?.adapterPosition ?: RecyclerView.NO_POSITION
        when (actionState) {
            // Only the start of a swipe switches the selection.
            ItemTouchHelper.ACTION_STATE_SWIPE -> {
                if (selectedPosition != adapterPosition) {
                    removerQueue.add(selectedPosition)
                }
                selectedPosition = adapterPosition
                processRemovals()
            }
        }
    }

    /**
     * A side is enabled whenever its list is non-null, even if empty, in which case maxWidth is 0
     * and the row cannot move. View types without a config get 0 and cannot be swiped.
     */
    override fun getSwipeDirs(
        recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder
    ): Int {
        return menuConfigs[viewHolder.itemViewType]?.run {
            val left = if (leftMenus == null) 0 else ItemTouchHelper.LEFT
            val right = if (rightMenus == null) 0 else ItemTouchHelper.RIGHT
            // This return exits getSwipeDirs directly from inside run.
            return left or right
        } ?: 0
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        // Example: two menus 264 wide give maxWidth 528; dX -700 becomes -528, while dX -300 is
        // kept.
        var afterDx = dX
        val viewType = viewHolder.itemViewType
        val adapterPosition = viewHolder.adapterPosition
        // A row with no adapter position resets the selection and is neither drawn nor translated.
        if (adapterPosition < 0) {
            selectedPosition = adapterPosition
            return
        }
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            if (dX < 0) {
                val menuWidth = SwipeLeftMenuConfig.getMenuWidth().toFloat()
                val count = menuConfigs[viewType]?.leftMenus?.size ?: 0
                val maxWidth = menuWidth * count

                val tan = abs(dX)
                if (tan > maxWidth) {
                    afterDx = dX / abs(dX) * maxWidth
                }

                var menus = leftMenuCache[adapterPosition]
                if (menus == null) {
                    menus = menuConfigs[viewType]?.leftMenus
                    if (menus != null) {
                        leftMenuCache[adapterPosition] = menus
                    }
                }
                drawLeftMenus(c, viewHolder.itemView, menus, afterDx)

            } else if (dX > 0) {
                val menuWidth = SwipeRightMenuConfig.getMenuWidth().toFloat()
                val count = menuConfigs[viewType]?.rightMenus?.size ?: 0
                val maxWidth = menuWidth * count

                val tan = abs(dX)
                if (tan > maxWidth) {
                    afterDx = dX / abs(dX) * maxWidth
                }

                var menus = rightMenuCache[adapterPosition]
                if (menus == null) {
                    menus = menuConfigs[viewType]?.rightMenus
                    if (menus != null) {
                        rightMenuCache[adapterPosition] = menus
                    }
                }
                drawRightMenus(c, viewHolder.itemView, menus, afterDx)
            }
        }
        // The row is translated by the clamped offset, so it stops at the menus' outer edge.
        super.onChildDraw(c, recyclerView, viewHolder, afterDx, dY, actionState, isCurrentlyActive)
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // A swipe only opens the row's menus (clamped in onChildDraw); a tap acts and closes it.
    }

    /**
     * Drag directions passed to SimpleCallback are 0, so no move is accepted.
     */
    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        return false
    }
}
