/*
 * Assembles the country screen. The right stub becomes an app bar holding a search toolbar bound
 * to countryName. The left stub becomes a layout holding both the sticky full list and the search
 * list. Both child binders use the same view model and are disposed through this binder's cleanup.
 * A countryName observer switches which of the two is visible, and clearing the search sets
 * countryName to null, showing the full list again.
 */
package belmevo.app.ui.user.page.usercountry.binders

import android.view.View
import androidx.databinding.ViewStubProxy
import belmevo.app.h.resource.GlobalWords
import belmevo.app.h.resource.UserBaseInfoRes
import belmevo.app.ui.user.LayoutIds
import belmevo.app.ui.user.binding.ToolbarBindingBase
import belmevo.app.ui.user.binding.UserListBinding
import belmevo.app.ui.user.page.usercountry.viewmodel.UserCountryViewModel
import belmevo.app.uikit.binding.AppBarBinding
import belmevo.app.uikit.binding.StubLayoutBinding
import belmevo.app.uikit.databinding.ext.getBinding
import belmevo.app.uikit.binding2.ObservableBinding
import belmevo.app.uikit.binding2.ViewBinder

class UserCountryBinding : ViewBinder<UserCountryViewModel, StubLayoutBinding>() {
    override fun onBind(binder: ObservableBinding, viewModel: UserCountryViewModel, vb: StubLayoutBinding) {
        bindToolbar(viewModel, vb.rightStub!!)

        val inflateBinding = vb.leftStub!!.getBinding<UserListBinding>(LayoutIds.countryContent)
        val listBinder = CountryListBinder().bind(viewModel, inflateBinding.stickyList)
        val searchBinder = CountrySearchBinder().bind(viewModel, inflateBinding.countrySearch)
        // The child binders are bound separately from binder, so their handles are disposed here
        // when this binder is cleaned up.
        binder.addCleanup {
            listBinder.dispose()
            searchBinder.dispose()
        }

        // Show the full list while the keyword is empty, the search results otherwise
        binder.bindSingle(viewModel.countryName) { keywords ->
            val isEmptyKeyword = keywords.isNullOrEmpty()
            // Exactly one of the two views is visible: a null or empty keyword shows the full
            // list, and a keyword such as "ch" shows the search view.
            inflateBinding.countrySearch.root.visibility = if (isEmptyKeyword) View.GONE else View.VISIBLE
            inflateBinding.stickyList.root.visibility = if (isEmptyKeyword) View.VISIBLE else View.GONE
            emptyArray<ObservableBinding>()
        }
    }

    private fun bindToolbar(model: UserCountryViewModel, toolbarStub: ViewStubProxy) {
        val appBar = toolbarStub.getBinding<AppBarBinding>(LayoutIds.appBar)
        appBar.setTitle(UserBaseInfoRes.labCountry.text)
        appBar.setClickListener { view -> navigateBack(model, view) }

        val binding = appBar.contentStub.getBinding<ToolbarBindingBase>(LayoutIds.searchToolbar)
        val searchBar = binding.toolbar
        searchBar.setText(GlobalWords.otherSearch.text)
        // The search bar writes into countryName, which drives both this screen's visibility
        // switch and the search in CountrySearchBinder.
        searchBar.setSearchText(model.countryName)
        searchBar.setClickListener { view -> clearSearch(model, view) }
    }

    private fun navigateBack(model: UserCountryViewModel, view: View) {
        model.navigationEvent.postNavigation(1)
    }

    private fun clearSearch(viewModel: UserCountryViewModel, view: View) {
        // The cast keeps the argument typed as a nullable String; null then counts as an empty
        // keyword in the observers.
        viewModel.countryName.set(null as? String)
    }
}
