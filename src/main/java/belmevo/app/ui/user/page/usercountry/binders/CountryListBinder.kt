/*
 * Fills the sticky list with every country. Keys from the settings' GWdCountryStrings items are
 * parsed as integers, and each becomes a section item labelled by its firstCode text. A
 * SectionedAdapter renders the items through CountryItemBinder. The list is built once at bind
 * time and is not rebuilt from any observable.
 */
package belmevo.app.ui.user.page.usercountry.binders

import belmevo.app.fundamental.Tools.tuple.Pair2
import belmevo.app.h.resource.GWdCountryStrings
import belmevo.app.ui.user.ColorIds
import belmevo.app.ui.user.ColorRes
import belmevo.app.ui.user.LayoutIds
import belmevo.app.ui.user.component.AppContainer
import belmevo.app.ui.user.page.usercountry.viewmodel.UserCountryViewModel
import belmevo.app.uikit.binding.BaseStickyListBinding
import belmevo.app.uikit.binding2.ObservableBinding
import belmevo.app.uikit.binding2.ViewBinder
import belmevo.app.uikit.binding.recycler.BindingItem
import belmevo.app.uikit.utils.UITools
import belmevo.app.uikit.widget.section.SectionItem
import belmevo.app.uikit.widget.section.SectionedAdapter

class CountryListBinder : ViewBinder<UserCountryViewModel, BaseStickyListBinding>() {
    override fun onBind(binder: ObservableBinding, viewModel: UserCountryViewModel, vb: BaseStickyListBinding) {
        val listView = vb.listView
        listView.setBackgroundColor(UITools.getColor(vb.root.context, ColorIds.listBackground))
        listView.setFastScrollEnabled(true)
        // The divider drawable is taken from listView's own context, while the background colour
        // uses the root view's context.
        listView.divider = UITools.getDrawable(listView.context, ColorRes.listDivider)

        val adapter = SectionedAdapter()
        adapter.addBinding(LayoutIds.countryItem, CountryItemBinder())
        val items = buildCountryItems(viewModel)
        adapter.setItems2(items)
        listView.adapter = adapter
    }

    private fun buildCountryItems(model: UserCountryViewModel): List<SectionItem> {
        // Item order follows the key set returned by getItems; nothing here sorts the keys.
        val allKeys = AppContainer.getInstance().settings.getItems(GWdCountryStrings::class.java).keys
        return allKeys
            .mapNotNull { key ->
                key.toIntOrNull()?.let {
                    // The section label is looked up with the raw string key, but the row's pair
                    // holds the parsed integer.
                    SectionItem(BindingItem(LayoutIds.countryItem, Pair2.of(model, it)),
                        GWdCountryStrings.firstCode.getTextFor(key))
                }
            }
    }
}
