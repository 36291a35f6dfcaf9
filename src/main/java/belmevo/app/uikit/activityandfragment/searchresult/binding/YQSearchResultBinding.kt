/*
 * Wires the search result screen into a StubLayoutBinding. The right stub gets an app bar whose
 * search field shows the view model's query. The left stub gets a list page whose RecyclerView is
 * filled by a ModuleBinder built from the module spec map. Taps on the field and on the back
 * button become navigation events on the view model instead of being handled here. onBind does all
 * of this setup in one pass and creates the module binder at that point.
 */
package belmevo.app.uikit.activityandfragment.searchresult.binding

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import belmevo.app.h.resource.GlobalWords
import belmevo.app.uikit.LayoutIds
import belmevo.app.uikit.activityandfragment.searchresult.viewmodel.YQSearchResultViewModel
import belmevo.app.uikit.binding.AppBarSearchBinding
import belmevo.app.uikit.binding.ListPageBinding
import belmevo.app.uikit.binding.StubLayoutBinding
import belmevo.app.uikit.databinding.ext.getToolbarBinding
import belmevo.app.uikit.databinding.ext.getBinding
import belmevo.app.uikit.binding2.ObservableBinding
import belmevo.app.uikit.binding2.ViewBinder
import belmevo.app.uikit.framework.module.ModuleBinder
import belmevo.app.uikit.framework.module.ModuleSpec
import belmevo.app.uikit.framework.module.ModuleViewModel

class YQSearchResultBinding(moduleBindingMap: Map<Class<out ModuleViewModel<*>>, ModuleSpec<*>>) : ViewBinder<YQSearchResultViewModel, StubLayoutBinding>() {

    /**
     * The module binder is created only on first access, when onBind runs.
     */
    private val moduleRootLazy = lazy {
        ModuleBinder<ListPageBinding>(moduleBindingMap, false)
    }
    private val moduleRootBinding: ModuleBinder<ListPageBinding> by moduleRootLazy

    private fun bindSearchField(viewModel: YQSearchResultViewModel, appBarSearchBinding: AppBarSearchBinding) {
        appBarSearchBinding.toolbarSearch.searchBar.editText.apply {
            // The text cannot be edited in place. A tap instead posts navigation 20002 with the
            // current query.
            this.isFocusable = false
            setOnClickListener {
                onSearchFieldClick(viewModel, it)
            }
        }
        appBarSearchBinding.setSearchText(viewModel.query)
        appBarSearchBinding.setNavigationOnClickListener {
            onBackClick(viewModel, it)
        }
    }

    private fun onSearchFieldClick(viewModel: YQSearchResultViewModel, view: View) {
        viewModel.navigationEvent.postNavigationWithObject(20002, viewModel.query.get())
    }

    private fun onBackClick(viewModel: YQSearchResultViewModel, view: View) {
        viewModel.navigationEvent.postNavigation(1)
    }

    private fun setupResultList(listPageBinding: ListPageBinding) {
        // The empty view starts hidden, and its subtitle is preset to the not-found message.
        listPageBinding.setShowEmpty(false)
        listPageBinding.setSubtitle(GlobalWords.otherMsgNotFound.text)
        listPageBinding.list.run {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(listPageBinding.root.context)
        }
    }

    override fun onBind(binder: ObservableBinding, viewModel: YQSearchResultViewModel, vb: StubLayoutBinding) {
        // Both stubs are asserted non-null, so a layout without them throws here.
        bindSearchField(viewModel, vb.rightStub!!.getBinding(LayoutIds.layout_appbar_search))
        val listPage = vb.leftStub!!.getToolbarBinding()
        setupResultList(listPage)
        moduleRootBinding.bind(viewModel.moduleViewModels, listPage)
    }
}
