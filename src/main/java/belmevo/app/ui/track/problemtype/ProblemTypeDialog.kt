/*
 * Shows the problem-type picker as a title-less alert dialog that cannot be dismissed from
 * outside. The list layout is bound to the view model through ProblemTypeListBinder.
 * ProblemTypeNavigator is attached to the view model's navigation event, so clicks posted there
 * act on the hosting activity.
 */
package belmevo.app.ui.track.problemtype

import android.app.Dialog
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import belmevo.app.ui.track.binding.TrackListBinding3
import belmevo.app.ui.track.page.problemtype.viewmodel.TrackProblemTypeViewModel
import belmevo.app.ui.track.problemtype.binding.ProblemTypeListBinder
import belmevo.app.ui.track.problemtype.binding.ProblemTypeNavigator
import belmevo.app.uikit.framework.toolbox.MVVMDialogFragment

class ProblemTypeDialog : MVVMDialogFragment<TrackProblemTypeViewModel>() {

    override fun createDialog(viewModel: TrackProblemTypeViewModel, inflater: LayoutInflater): Dialog {
        setStyle(STYLE_NO_TITLE, 0)
        // NOTE 禁止点击外部关闭
        isCancelable = false

        val binding = TrackListBinding3.inflate(inflater)
        ProblemTypeListBinder().bind(viewModel, binding)

        // 处理用户点击行为
        ProblemTypeNavigator(activity as AppCompatActivity, viewModel.navigationEvent)

        return AlertDialog.Builder(requireContext())
            .setView(binding.root)
            .create()
    }

    override fun createViewModel(): TrackProblemTypeViewModel {
       // Each call builds a new view model with no selected parent.
       return TrackProblemTypeViewModel()
    }
}
