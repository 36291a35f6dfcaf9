/*
 * Binds a recycler cell that lays out product-category chips in wrapping rows. onBind gets the
 * view model and the category keys as one pair and registers the chip layout. It then fills the
 * adapter with one item per key. Tapping a chip posts a navigation event that carries the chip's
 * localized text.
 */
package belmevo.app.ui.track.module.category

import android.view.View
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import belmevo.app.fundamental.Tools.tuple.Pair2
import belmevo.app.h.resource.ProductCategoryWords
import belmevo.app.ui.track.TrackResourceIds
import belmevo.app.ui.track.binding.RecyclerBinding
import belmevo.app.uikit.BindingIds
import belmevo.app.uikit.binding.recycler.BindingAdapter
import belmevo.app.uikit.binding.recycler.BindingItem
import belmevo.app.uikit.binding2.ObservableBinding
import belmevo.app.uikit.binding2.ViewBinder
import belmevo.app.uikit.databinding.ext.VariableBinder
import belmevo.app.uikit.widget.recycler.setupRecyclerView

class TrackSearchCategoryBinder :
    ViewBinder<Pair2<TrackSearchCategoryModuleViewModel, List<String>>, RecyclerBinding>() {
    /**
     * Each key is shown through ProductCategoryWords, and the click listener captures the
     * translated text, not the key.
     */
    private fun createCategoryItem(viewModel: TrackSearchCategoryModuleViewModel, category: String): BindingItem{
        val categoryText = ProductCategoryWords.name.getTextFor(category)
        return BindingItem(TrackResourceIds.item_category, arrayOf(
            Pair2.of(BindingIds.title, categoryText),
            Pair2.of(BindingIds.onClick, View.OnClickListener { view -> onCategoryClick(viewModel, categoryText, view) }),
        ))
    }

    private fun onCategoryClick(viewModel: TrackSearchCategoryModuleViewModel, categorySmallText: String, view: View?) {
        // Navigation code 20001 is sent with the localized category name as its object.
        viewModel.navigationEvent.postNavigationWithObject(20001, categorySmallText)
    }
    override fun onBind(
        binder: ObservableBinding,
        t2: Pair2<TrackSearchCategoryModuleViewModel, List<String>>,
        vb: RecyclerBinding,
    ) {
        val viewModel = t2.first
        val categories = t2.second

        val bindingAdapter = BindingAdapter()
        bindingAdapter.addBinding(TrackResourceIds.item_category, VariableBinder())
        // Chips flow left to right and wrap onto new lines, each placed at the top of its line.
        val flexBoxLayoutManager = FlexboxLayoutManager(vb.root.context)
        flexBoxLayoutManager.flexWrap = FlexWrap.WRAP
        flexBoxLayoutManager.flexDirection = FlexDirection.ROW
        flexBoxLayoutManager.alignItems = AlignItems.FLEX_START

        vb.recyclerView.setupRecyclerView(
            bindingAdapter,
            layoutManager = flexBoxLayoutManager
        )

        // A new adapter and layout manager are built on every bind, and the list is sized to the
        // key count; an empty list binds no chips.
        val items = ArrayList<BindingItem>(categories.size)
        for(category in categories) {
            items.add(createCategoryItem(viewModel, category))
        }
        bindingAdapter.setItems(items)
    }
}
