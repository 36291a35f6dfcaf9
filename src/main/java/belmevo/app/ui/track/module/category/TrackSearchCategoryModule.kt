/*
 * Supplies the category section's cells: a title, the chip list handled by
 * TrackSearchCategoryBinder, and a spacer. createItems reads the view model's state and adds all
 * three only when it holds a list. getBindings maps each cell id to its binder.
 */
package belmevo.app.ui.track.module.category

import androidx.databinding.ViewDataBinding
import belmevo.app.fundamental.Tools.tuple.Pair2
import belmevo.app.h.resource.GlobalWords
import belmevo.app.ui.track.TrackDimens
import belmevo.app.ui.track.TrackResourceIds
import belmevo.app.uikit.BindingIds
import belmevo.app.uikit.binding.recycler.BindingItem
import belmevo.app.uikit.binding2.ViewBinder
import belmevo.app.uikit.databinding.ext.VariableBinder
import belmevo.app.uikit.framework.module.ModuleSpec
import belmevo.app.uikit.utils.UITools

class TrackSearchCategoryModule : ModuleSpec<TrackSearchCategoryModuleViewModel> {
    override fun getBindings(): Map<Int, ViewBinder<*, *>> = mapOf(
        TrackResourceIds.item_title to VariableBinder(),
        TrackResourceIds.item_category_list to TrackSearchCategoryBinder(),
        TrackResourceIds.item_space to VariableBinder(),
    )

    override fun createItems(viewModel: TrackSearchCategoryModuleViewModel): List<BindingItem> {
        val items = mutableListOf<BindingItem>()

        // A null state, which the view model sets while a search has keywords, yields an empty
        // section.
        val categories = viewModel.state.get() ?: return items

        items.add(BindingItem(TrackResourceIds.item_title, arrayOf(Pair2.of(BindingIds.title, GlobalWords.otherCommon.getText()))))

        // This pair becomes t2 in TrackSearchCategoryBinder.onBind.
        items.add(BindingItem(TrackResourceIds.item_category_list, Pair2.of(viewModel, categories)))

        // The spacer height comes from the shared margin dimension, converted to pixels through
        // UITools.
        items.add(BindingItem(TrackResourceIds.item_space, arrayOf(Pair2.of(BindingIds.height, UITools.getDimen(TrackDimens.margin_8)))))

        return items
    }
}
