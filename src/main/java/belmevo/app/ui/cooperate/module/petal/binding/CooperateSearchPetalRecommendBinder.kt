/*
 * Renders the Petal card and its recommendation list from the module view model's state. onBind
 * subscribes to the state, and each new value rebuilds the card through buildRecommendations. That
 * method fills the header, stores the list size, wires the more button and, if the list is
 * non-empty, sets up a fresh adapter with up to three keyword rows. Both the more button and each
 * keyword row post navigation target 20001 with a query string, which the navigation utils turn
 * into a search page launch.
 */
package belmevo.app.ui.cooperate.module.petal.binding

import android.view.View
import belmevo.app.fundamental.Tools.tuple.Pair2
import belmevo.app.ui.cooperate.CooperateActions
import belmevo.app.ui.cooperate.ViewTypes
import belmevo.app.ui.cooperate.databinding.CardBinding
import belmevo.app.ui.cooperate.module.petal.CooperateSearchPetalModuleViewModel
import belmevo.app.uikit.binding.recycler.BindingAdapter
import belmevo.app.uikit.binding.recycler.BindingItem
import belmevo.app.uikit.binding2.ObservableBinding
import belmevo.app.uikit.binding2.ViewBinder
import belmevo.app.uikit.databinding.ext.VariableBinder
import belmevo.app.uikit.widget.recycler.DividerDecoration
import belmevo.app.uikit.widget.recycler.setupRecyclerView

class CooperateSearchPetalRecommendBinder :
    ViewBinder<CooperateSearchPetalModuleViewModel, CardBinding>() {

    private fun onMoreClicked(
        viewModel: CooperateSearchPetalModuleViewModel,
        view: CardBinding,
        source: View
    ) {
        // The "more" click sends the typed search text as the query.
        viewModel.navigationEvent.postNavigationWithObject(20001, viewModel.searchText)
    }

    private fun buildRecommendations(
        view: CardBinding,
        viewModel: CooperateSearchPetalModuleViewModel,
        list: List<String>?
    ): Array<out ObservableBinding> {
        // A null state leaves the card as it was and binds nothing.
        if (list == null) return arrayOf()
        view.setIconText(viewModel.searchText)
        view.titleText = "Powered by Petal Search"
        // The count is kept on the binding and checked below; zero skips the subtitle and the
        // list.
        view.position = list.size
        view.setClickListener(View.OnClickListener { it -> this.onMoreClicked(viewModel, view, it) })

        if (view.position == 0) return arrayOf()
        view.setSubtitleText("You may also like：")
        val adapter = BindingAdapter()
        adapter.addBinding(ViewTypes.recommendItem, VariableBinder())
        view.recyclerView.setupRecyclerView(
            adapter,
            DividerDecoration(view.recyclerView.context, 1)
        )
        // Only the first three keywords are shown. For example, five results give three rows, each
        // with a listener that sends its own keyword as the query.
        adapter.setItems(list.take(3).map {
            BindingItem(
                ViewTypes.recommendItem, arrayOf(
                    Pair2.of(CooperateActions.keyword, it),
                    Pair2.of(
                        CooperateActions.clickListener,
                        View.OnClickListener { view -> this.onRecommendationClicked(viewModel, it, view) })
                )
            )
        })
        return arrayOf()
    }

    private fun onRecommendationClicked(
        viewModel: CooperateSearchPetalModuleViewModel,
        it: String,
        view: View
    ) {
        viewModel.navigationEvent.postNavigationWithObject(20001, it)
    }

    override fun onBind(
        binder: ObservableBinding,
        viewModel: CooperateSearchPetalModuleViewModel,
        view: CardBinding
    ) {
        binder.bindSingle(viewModel.state) { buildRecommendations(view, viewModel, it) }
    }
}
