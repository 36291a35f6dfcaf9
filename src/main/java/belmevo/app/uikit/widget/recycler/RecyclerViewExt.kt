/*
 * Applies a standard RecyclerView setup in one call: fixed size, a layout manager defaulting to
 * vertical linear, the adapter, an item animator, and an optional decoration. @JvmOverloads lets
 * Java callers omit the trailing defaults.
 */
package belmevo.app.uikit.widget.recycler

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 *  设置RecyclerView
 */
@JvmOverloads
fun RecyclerView.setupRecyclerView(
    adapter: RecyclerView.Adapter<*>,
    decoration: RecyclerView.ItemDecoration? = null,
    layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(this.context),
    itemAnimator: RecyclerView.ItemAnimator = DefaultItemAnimator().apply {
        // Turning off change animations stops notifyItemChanged from cross-fading the item.
        supportsChangeAnimations = false
    },
) {
    // Tells RecyclerView that adapter content changes do not change the view's own size.
    setHasFixedSize(true)
    setLayoutManager(layoutManager)
    setAdapter(adapter)
    setItemAnimator(itemAnimator)
    if (decoration != null) {
        addItemDecoration(decoration)
    }
}
