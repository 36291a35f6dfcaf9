/*
 * Builds the problem-category list. The header shows a subtitle and a cancel button that posts
 * navigation target 1. The RecyclerView adapter knows two row kinds: parent categories and child
 * types. Each change of the view model's parentTypeNames rebuilds the whole item list, so the
 * selected parent's child types appear directly below it while the other parents stay collapsed.
 */
package belmevo.app.ui.track.problemtype.binding

import android.view.View
import belmevo.app.fundamental.Tools.tuple.Pair2
import belmevo.app.h.resource.BuyerStrings
import belmevo.app.h.resource.FeedbackParentTypeWords
import belmevo.app.h.resource.GlobalDialogRes
import belmevo.app.h.resource.FeedbackChildTypeWords
import belmevo.app.ui.track.TrackResourceIds
import belmevo.app.ui.track.binding.TrackListBinding3
import belmevo.app.ui.track.di.TrackDependencies
import belmevo.app.ui.track.page.problemtype.viewmodel.TrackProblemTypeViewModel
import belmevo.app.ui.track.problemtype.binding.item.ProblemTypeCheckBinder
import belmevo.app.ui.track.problemtype.binding.item.ProblemTypeItemBinder
import belmevo.app.uikit.binding.recycler.BindingAdapter
import belmevo.app.uikit.binding.recycler.BindingItem
import belmevo.app.uikit.binding2.ObservableBinding
import belmevo.app.uikit.binding2.ViewBinder
import belmevo.app.uikit.widget.recycler.setupRecyclerView

class ProblemTypeListBinder : ViewBinder<TrackProblemTypeViewModel, TrackListBinding3>() {
    override fun onBind(
        binder: ObservableBinding,
        viewModel: TrackProblemTypeViewModel,
        vb: TrackListBinding3
    ) {
        vb.setSubtitle(BuyerStrings.gMasterCategory.text)
        // 取消
        vb.setTitle(GlobalDialogRes.buttonCancel.text)
        vb.setOnClick { onCancelClick(viewModel, it) }

        // 初始化列表
        val adapter = BindingAdapter()
        adapter.addBinding(TrackResourceIds.problemParentTypeItem, ProblemTypeCheckBinder())
        adapter.addBinding(TrackResourceIds.problemChildTypeItem, ProblemTypeItemBinder())

        vb.mList.setupRecyclerView(adapter)
        // The check rows write parentTypeNames when tapped, so a tap on a parent leads back here
        // and the list is replaced as a whole.
        binder.bindSingle(viewModel.parentTypeNames) {
            adapter.setItems(buildItems(viewModel))
            emptyArray()
        }
    }

    private fun onCancelClick(viewModel: TrackProblemTypeViewModel, it: View) {
        // ProblemTypeNavigator only intercepts target 20001, so target 1 falls through to its
        // superclass.
        viewModel.navigationEvent.postNavigation(1)
    }

    /**
     * Every item carries its key together with the view model, so the row binders can read and
     * change the selection.
     */
    private fun buildItems(model: TrackProblemTypeViewModel): List<BindingItem> {
        val parentType = model.parentTypeNames.get()
        val resourceTools = TrackDependencies.getInstance().userSession
        val result = ArrayList<BindingItem>()

        val parentKeys = resourceTools.getItems(FeedbackParentTypeWords::class.java).getKeys()
        // index is -1 when parentTypeNames is null or holds a value that is not among the parent
        // keys; in that case every parent is listed flat.
        val index = parentKeys.indexOf(parentType)
        if (index < 0) {
            // NOTE 父类都拆开
            for ( childType in parentKeys ) {
                result += BindingItem(
                    TrackResourceIds.problemParentTypeItem,
                    Pair2.of(childType, model)
                )
            }
            return result
        } else {
            // 把整个放到原来的地方上面, 但是其他的则要单独展开
            for ( childType in parentKeys.subList(0, index+1) ) {
                result += BindingItem(
                    TrackResourceIds.problemParentTypeItem,
                    Pair2.of(childType, model)
                )
            }

            if (parentType in parentKeys) {
                // Looks up the child keys filed under FeedbackChildTypeWords.parent for the
                // selected parent key.
                val childTypes = resourceTools.findKeys(
                    FeedbackChildTypeWords.parent,
                    parentType
                )
                for (childType in childTypes) {
                    result += BindingItem(
                        TrackResourceIds.problemChildTypeItem,
                        Pair2.of(childType, model)
                    )
                }
            }

            // When the selected parent is the last key, no parent rows follow its children.
            if (index < parentKeys.size-1) {
                for (childType in parentKeys.subList(index+1, parentKeys.size)) {
                    result += BindingItem(
                        TrackResourceIds.problemParentTypeItem,
                        Pair2.of(childType, model)
                    )
                }
            }

            return result
        }
    }

}
