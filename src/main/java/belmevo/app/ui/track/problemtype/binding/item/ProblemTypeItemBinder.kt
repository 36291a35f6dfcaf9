/*
 * Binds a child problem-type row. The text comes from FeedbackChildTypeWords.child for the key, no
 * icon is shown, and a tap passes the key to openChildType. ProblemTypeListBinder creates these
 * rows only beneath the selected parent.
 */
package belmevo.app.ui.track.problemtype.binding.item

import android.view.View
import belmevo.app.fundamental.Tools.tuple.Pair2
import belmevo.app.h.resource.FeedbackChildTypeWords
import belmevo.app.ui.track.TrackColors
import belmevo.app.ui.track.binding.ItemTrackBinding
import belmevo.app.ui.track.page.problemtype.viewmodel.TrackProblemTypeViewModel
import belmevo.app.uikit.binding2.ObservableBinding
import belmevo.app.uikit.binding2.ViewBinder
import belmevo.app.uikit.utils.UITools

class ProblemTypeItemBinder : ViewBinder<Pair2<String, TrackProblemTypeViewModel>, ItemTrackBinding>() {

    override fun onBind(
        binder: ObservableBinding,
        vm: Pair2<String, TrackProblemTypeViewModel>,
        vb: ItemTrackBinding
    ) {
        val key = vm.first
        val viewModel = vm.second

        // 仅在非深色模式下设置背景
        if (!UITools.isDarkMode(vb.root.context)) {
            vb.root.setBackgroundResource(TrackColors.itemBackground)
        }

        // The icon is cleared explicitly, so the row always shows text only.
        vb.setIcon(null)
        vb.setText(FeedbackChildTypeWords.child.getTextFor(key))
        vb.setClickListener { onItemClick(viewModel, key, it) }
    }

    private fun onItemClick(
        viewModel: TrackProblemTypeViewModel,
        key: String,
        view: View
    ) {
        viewModel.openChildType(key)
    }
}
