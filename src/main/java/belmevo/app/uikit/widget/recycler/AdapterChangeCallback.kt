/*
 * Forwards each ObservableList callback to the matching notify call on the adapter it was built
 * with, so the RecyclerView updates just the changed rows, or all rows for a general change. It
 * keeps no state besides the adapter.
 */
package belmevo.app.uikit.widget.recycler

import androidx.databinding.ObservableList
import androidx.recyclerview.widget.RecyclerView

/**
 * Tells a RecyclerView adapter of each change of the observable list it shows.
 */
class AdapterChangeCallback(private val adapter: RecyclerView.Adapter<*>) : ObservableList.OnListChangedCallback<ObservableList<*>>() {

    override fun onChanged(sender: ObservableList<*>?) {
        adapter.notifyDataSetChanged()
    }

    override fun onItemRangeChanged(sender: ObservableList<*>?, positionStart: Int, itemCount: Int) {
        adapter.notifyItemRangeChanged(positionStart, itemCount)
    }

    override fun onItemRangeInserted(sender: ObservableList<*>?, positionStart: Int, itemCount: Int) {
        adapter.notifyItemRangeInserted(positionStart, itemCount)
    }

    /**
     * A moved block is reported one item at a time: fromPosition 2, toPosition 5 and itemCount 2
     * notify 2→5 then 3→6; a count of 0 notifies nothing.
     */
    override fun onItemRangeMoved(sender: ObservableList<*>?, fromPosition: Int, toPosition: Int, itemCount: Int) {
        for (i in 0 until itemCount) {
            adapter.notifyItemMoved(fromPosition + i, toPosition + i)
        }
    }

    override fun onItemRangeRemoved(sender: ObservableList<*>?, positionStart: Int, itemCount: Int) {
        adapter.notifyItemRangeRemoved(positionStart, itemCount)
    }
}
