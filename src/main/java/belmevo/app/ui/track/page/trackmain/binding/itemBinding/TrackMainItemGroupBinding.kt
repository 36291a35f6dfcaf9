/*
 * Binds one tracking-number row from a triple of the number, the page view model and a flag. Each
 * bind asks the page view model for an item view model and binds it into two nested views through
 * the two sub-binders held as fields. Their disposers are registered as cleanup on the outer
 * binding. The item's isTracked value then decides which of the two nested views is visible.
 */
package belmevo.app.ui.track.page.trackmain.binding.itemBinding

import android.text.TextUtils
import android.view.View
import belmevo.app.fundamental.Tools.tuple.Triple
import belmevo.app.ui.track.binding.TrackMainContentBinding
import belmevo.app.ui.track.page.trackmain.viewmodel.TrackMainViewModel
import belmevo.app.uikit.binding2.ObservableBinding
import belmevo.app.uikit.binding2.ViewBinder
import belmevo.app.uikit.binding.recycler.diff.ItemComparator
import belmevo.app.uikit.widget.recycler.YQGridLayoutManager

class TrackMainItemGroupBinding : ViewBinder<Triple<String, TrackMainViewModel, Boolean>, TrackMainContentBinding>(),
    ItemComparator<Triple<String, TrackMainViewModel, Boolean>>, YQGridLayoutManager.SpanSizeProvider {

    /**
     * Both sub-binders are created once per group binder and reused for every row it binds.
     */
    private val itemNormalBinding: TrackMainItemNormalBinding = TrackMainItemNormalBinding()

    private val headerBinding: TrackItemBinding = TrackItemBinding()

    /**
     * Reported as 1 to the grid layout manager's SpanSizeProvider for every row.
     */
    override val size: Int
        get() = 1

    /**
     * Rows are matched by tracking number, and their contents differ only when the flag changes.
     */
    override fun areItemsTheSame(
        oldItem: Triple<String, TrackMainViewModel, Boolean>,
        newItem: Triple<String, TrackMainViewModel, Boolean>
    ): Boolean = TextUtils.equals(oldItem.first, newItem.first)

    override fun areContentsTheSame(
        oldItem: Triple<String, TrackMainViewModel, Boolean>,
        newItem: Triple<String, TrackMainViewModel, Boolean>
    ): Boolean = oldItem.third == newItem.third

    override fun onBind(
        binder: ObservableBinding,
        t3: Triple<String, TrackMainViewModel, Boolean>,
        vb: TrackMainContentBinding
    ) {
        val trackNo = t3.first
        val viewModel = t3.second
        val showDivider = t3.third

        vb.loading = showDivider

        val itemViewModel = viewModel.createItemViewModel(trackNo)
        val normalBinder = itemNormalBinding.bind(itemViewModel, vb.normalItem)
        val headerBinder = headerBinding.bind(itemViewModel, vb.loadingItem)

        // Tying both nested disposals to the outer binding makes their lifetime end with the row's
        // binding.
        binder.addCleanup {
            normalBinder.dispose()
            headerBinder.dispose()
        }

        // A true value shows loadingItem and hides normalItem, and false does the reverse. A null
        // value leaves both visibilities as they were. No child bindings are returned.
        binder.bindSingle(itemViewModel.isTracked) { tracked: Boolean? ->
            if (tracked != null) {
                vb.loadingItem.root.visibility = if (tracked) View.VISIBLE else View.GONE
                vb.normalItem.root.visibility = if (tracked) View.GONE else View.VISIBLE
            }
            emptyArray<ObservableBinding>()
        }
    }
}
