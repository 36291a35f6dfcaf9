/*
 * Shows a carrier preview as a bottom sheet. createView inflates the layout, binds it through
 * TrackCarrierContainerBinding, and hooks TrackPreviewNavigationHandler to the view model's
 * navigation events. When the dialog is shown, the sheet container is resized to the window height
 * minus 100dp and expanded, so it opens near full height instead of at a peek height.
 */
package belmevo.app.ui.track.trackpreview

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import belmevo.app.ui.track.binding.TrackFragmentBinding2
import belmevo.app.ui.track.page.trackpreview.binding.TrackCarrierContainerBinding
import belmevo.app.ui.track.page.trackpreview.binding.TrackPreviewNavigationHandler
import belmevo.app.ui.track.page.trackpreview.viewmodel.TrackCarrierPreviewViewModel
import belmevo.app.uikit.framework.toolbox.MVVMBottomSheetFragment
import belmevo.app.uikit.utils.UITools

class TrackCarrierPreviewDialog : MVVMBottomSheetFragment<TrackCarrierPreviewViewModel>() {
    override fun createViewModel(): TrackCarrierPreviewViewModel = TrackCarrierPreviewViewModel()
    override fun createView(viewModel: TrackCarrierPreviewViewModel, inflater: LayoutInflater): View {
        val binding = TrackFragmentBinding2.inflate(inflater)
        TrackCarrierContainerBinding().bind(viewModel, binding)
        TrackPreviewNavigationHandler(this, viewModel.navigationEvent)
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // The resize runs on show because by then the fragment view sits inside the sheet
            // container.
            setOnShowListener { onShowExpand(this@TrackCarrierPreviewDialog, it) }
        }
    }

    private fun onShowExpand(fragment: TrackCarrierPreviewDialog, it: DialogInterface) {
        val view = fragment.requireView()
        // The fragment view's parent is the sheet container. BottomSheetBehavior.from throws if
        // that view carries no BottomSheetBehavior.
        val p = view.parent as View
        // The window height (the second value of the window size) is the reference, and the sheet
        // is made 100dp shorter than it.
        val windowSize = UITools.getWindowSize(requireActivity()).second
        val layoutParams = p.layoutParams
        // For example, a window height of 2000 px at 3x density gives a 1700 px sheet.
        layoutParams.height = windowSize - UITools.dpToPx(100)
        // Reassigning the layout params makes the container lay itself out again with the new
        // height.
        p.layoutParams = layoutParams
        val sheetBehavior = BottomSheetBehavior.from(p)
        // Opens the sheet fully instead of in its collapsed peek state.
        sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
