/*
 * Binds a parent-category row. Its text comes from FeedbackParentTypeWords.parent, and it is
 * checked when its key equals the view model's parentTypeNames. A tap toggles that selection,
 * which makes ProblemTypeListBinder rebuild the list and expand or collapse the child rows.
 */
package belmevo.app.ui.track.problemtype.binding.item

import android.view.View
import belmevo.app.fundamental.Tools.tuple.Pair2
import belmevo.app.h.resource.FeedbackParentTypeWords
import belmevo.app.ui.track.binding.ClickableTextBinding
import belmevo.app.ui.track.page.problemtype.viewmodel.TrackProblemTypeViewModel
import belmevo.app.uikit.binding2.ObservableBinding
import belmevo.app.uikit.binding2.ViewBinder

class ProblemTypeCheckBinder : ViewBinder<Pair2<String, TrackProblemTypeViewModel>, ClickableTextBinding>() {

    override fun onBind(
        binder: ObservableBinding,
        vm: Pair2<String, TrackProblemTypeViewModel>,
        vb: ClickableTextBinding
    ) {
        val value = vm.first
        val viewModel = vm.second

        vb.setText(FeedbackParentTypeWords.parent.getTextFor(value))
        vb.setChecked(viewModel.parentTypeNames.get() == value)
        vb.setClickListener { onToggleClick(viewModel, value, it) }
    }

    private fun onToggleClick(
        viewModel: TrackProblemTypeViewModel,
        value: String,
        view: View
    ) {
        // Tapping the open parent clears the selection to null and collapses everything. Tapping
        // another parent replaces the selection, so at most one parent is open.
        if (viewModel.parentTypeNames.get() == value) {
            viewModel.parentTypeNames.set(null)
        } else {
            viewModel.parentTypeNames.set(value)
        }
    }
}
