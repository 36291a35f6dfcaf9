/*
 * Shows search results for the country keyword. Whenever countryName changes to a non-empty value,
 * it searches statusCache and keeps the ids that parse as integers. It then replaces the
 * recycler's items with rows bound by CountryItemBinder. An empty keyword leaves the previous
 * results in place, because UserCountryBinding hides this view in that case.
 */
package belmevo.app.ui.user.page.usercountry.binders

import belmevo.app.fundamental.Tools.tuple.Pair2
import belmevo.app.h.resource.GlobalWords
import belmevo.app.ui.user.LayoutIds
import belmevo.app.ui.user.binding.AccountListBinding
import belmevo.app.ui.user.component.AppContainer
import belmevo.app.ui.user.page.usercountry.viewmodel.UserCountryViewModel
import belmevo.app.uikit.binding2.ObservableBinding
import belmevo.app.uikit.binding2.ViewBinder
import belmevo.app.uikit.binding.recycler.BindingAdapter
import belmevo.app.uikit.binding.recycler.BindingItem
import belmevo.app.uikit.widget.recycler.setupRecyclerView

class CountrySearchBinder : ViewBinder<UserCountryViewModel, AccountListBinding>() {
    override fun onBind(binder: ObservableBinding, viewModel: UserCountryViewModel, vb: AccountListBinding) {
        val adapter = BindingAdapter()
        // Uses the same row binder and layout id as the full list, so a search hit looks and
        // behaves like a list row.
        adapter.addBinding(LayoutIds.countryItem, CountryItemBinder())

        vb.setTitle(GlobalWords.otherMsgNotFound.text)
        vb.recyclerView.setupRecyclerView(adapter)

        binder.bindSingle(viewModel.countryName) { searchWord ->
            if (searchWord.isNullOrEmpty()) emptyArray<ObservableBinding>()
            else {
                // Search results that do not parse as integers are dropped, so the shown rows can
                // be fewer than the hits.
                val ids = AppContainer.getInstance().statusCache.search(searchWord).mapNotNull { it.toIntOrNull() }
                adapter.setItems(ids.map { BindingItem(LayoutIds.countryItem, Pair2.of(viewModel, it)) })
                // setVisible receives true only when no id survives, which pairs it with the
                // not-found title set above.
                vb.setVisible(ids.isEmpty())
                // Both branches return an empty array, so this observer creates no nested
                // bindings.
                emptyArray<ObservableBinding>()
            }
        }

    }

}
