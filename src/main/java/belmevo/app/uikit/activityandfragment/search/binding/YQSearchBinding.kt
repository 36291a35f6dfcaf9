/*
 * Binds the search screen. The right stub becomes a search app bar whose text is bound to the
 * query field. The left stub hosts a list page whose content is driven by the module binder. Each
 * non-empty query scrolls the list back to the top. A keyboard submit posts a navigation carrying
 * the query, so an empty query submits nothing.
 */
package belmevo.app.uikit.activityandfragment.search.binding

import androidx.recyclerview.widget.LinearLayoutManager
import belmevo.app.fundamental.Tools.ThreadUtil
import belmevo.app.h.resource.AppCSearchStrings
import belmevo.app.h.resource.GlobalWords
import belmevo.app.uikit.LayoutIds
import belmevo.app.uikit.activityandfragment.search.viewmodel.YQSearchViewModel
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

class YQSearchBinding(moduleBindingMap: Map<Class<out ModuleViewModel<*>>, out ModuleSpec<*>>) :
    ViewBinder<YQSearchViewModel, StubLayoutBinding>() {

    /**
     * Created on the first bind and then reused by later binds of this instance.
     */
    private val moduleRootBinding: ModuleBinder<ListPageBinding> by lazy {
        ModuleBinder(moduleBindingMap, true)
    }

    override fun onBind(binder: ObservableBinding, viewModel: YQSearchViewModel, vb: StubLayoutBinding) {
        vb.rightStub!!.getBinding<AppBarSearchBinding>(LayoutIds.appBarSearch).apply {
            bindToolbar(viewModel, this)
        }

        val listBinding = vb.leftStub!!.getToolbarBinding().apply {
            setupRecyclerView(this)
        }

        moduleRootBinding.bind(viewModel.moduleViewModels, listBinding)

        // The scroll is posted rather than run at once, so it happens after the current work on
        // the thread; clearing the query leaves the list position unchanged.
        binder.bindSingle(viewModel.query) {
            if (!it.isNullOrEmpty()) {
                ThreadUtil.post {
                    listBinding.list.scrollToPosition(0)
                }
            }
            emptyArray()
        }
    }

    private fun bindToolbar(viewModel: YQSearchViewModel, toolbarBinding: AppBarSearchBinding) {
        toolbarBinding.toolbarSearch.searchBar.editText.requestFocus()
        toolbarBinding.setSearchText(viewModel.query)
        toolbarBinding.setHint(AppCSearchStrings.searchPlaceholder.getText())
        toolbarBinding.setClickListener {
            // 清楚输入
            viewModel.query.set("")
        }
        toolbarBinding.setNavigationOnClickListener {
            viewModel.navigationEvent.postNavigation(1)
        }
        // Returns true for every editor action, so the keyboard action is always consumed, even
        // when the query is blank and nothing is posted.
        toolbarBinding.setEditorActionListener { v, _, _ ->
            viewModel.query.get().orEmpty().takeIf { it.isNotEmpty() }
                ?.let {
                    // 打开搜索结果页
                    viewModel.navigationEvent.postNavigationWithObject(
                        20001,
                        it
                    )
                }
            true
        }
    }

    private fun setupRecyclerView(binding: ListPageBinding) {
        // The empty state starts hidden, and the not-found subtitle is set in advance for when it
        // is shown.
        binding.setShowEmpty(false)
        binding.setSubtitle(GlobalWords.otherMsgNotFound.getText())
        binding.list.setHasFixedSize(true)
        binding.list.layoutManager = LinearLayoutManager(binding.root.context)
    }

}
