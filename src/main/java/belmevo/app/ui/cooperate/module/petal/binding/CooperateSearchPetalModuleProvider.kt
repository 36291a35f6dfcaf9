/*
 * Turns a petal module view model into the recycler rows for the search page, and supplies the
 * binder for each row type. createItems yields a title row, a card row that carries the view model
 * itself, and a spacer row. getBindings maps each of those three view types to the binder that
 * renders it, so the two methods must keep the same set of view types.
 */
package belmevo.app.ui.cooperate.module.petal.binding

import androidx.databinding.ViewDataBinding
import belmevo.app.fundamental.Tools.tuple.Pair2
import belmevo.app.ui.cooperate.StyleIds
import belmevo.app.ui.cooperate.ViewTypes
import belmevo.app.ui.cooperate.module.petal.CooperateSearchPetalModuleViewModel
import belmevo.app.uikit.BindingIds
import belmevo.app.uikit.binding.recycler.BindingItem
import belmevo.app.uikit.binding2.ViewBinder
import belmevo.app.uikit.databinding.ext.VariableBinder
import belmevo.app.uikit.framework.module.ModuleSpec
import belmevo.app.uikit.utils.UITools

class CooperateSearchPetalModuleProvider :
    ModuleSpec<CooperateSearchPetalModuleViewModel> {
    override fun createItems(moduleViewModel: CooperateSearchPetalModuleViewModel): List<BindingItem> {
        // The state is read once here. A null state gives an empty list, and any non-null value
        // gives exactly three items in title, card, spacer order.
        return (moduleViewModel.takeIf { it.state.get() !== null })?.let {
            arrayOf(
                BindingItem(
                    ViewTypes.moduleTitle,
                    arrayOf(Pair2.of(BindingIds.title, "Petal"))
                ),
                BindingItem(ViewTypes.petalCard, moduleViewModel),
                BindingItem(
                    ViewTypes.spacer,
                    arrayOf(Pair2.of(BindingIds.height, UITools.getDimen(StyleIds.moduleSpacing)))
                )
            ).toList()
        } ?: emptyList()
    }

    override fun getBindings(): Map<Int, ViewBinder<out Any, out ViewDataBinding>> {
        return mapOf(
            ViewTypes.moduleTitle to VariableBinder(),
            ViewTypes.petalCard to CooperateSearchPetalRecommendBinder(),
            ViewTypes.spacer to PetalDiffCallback()
        )
    }
}
