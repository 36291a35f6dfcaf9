/*
 * Builds the platform-type picker as an untitled, non-cancelable AlertDialog. It inflates the list
 * layout and binds it with PlatformTypeListBinder. It also hands the same view model's
 * navigationEvent to a PlatformTypeResultNavigator on the host activity, whose navigateInActivity
 * handles target 20001 by finishing that activity with the chosen type.
 */
package belmevo.app.ui.track.selectplatformtype.ui;

import android.app.Dialog;
import android.view.LayoutInflater;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import belmevo.app.ui.track.binding.TrackListBinding3;
import belmevo.app.ui.track.selectplatformtype.adapter.PlatformTypeListBinder;
import belmevo.app.ui.track.selectplatformtype.adapter.PlatformTypeResultNavigator;
import belmevo.app.ui.track.selectplatformtype.viewmodel.TrackSelectPlatformTypeViewModel;
import belmevo.app.uikit.framework.toolbox.MVVMDialogFragment;

public class PlatformTypeDialog extends MVVMDialogFragment<TrackSelectPlatformTypeViewModel> {
    @Override
    protected Dialog createDialog(TrackSelectPlatformTypeViewModel viewModel, LayoutInflater inflater) {
        setStyle(STYLE_NO_TITLE, 0);
        // Back presses and outside taps do not dismiss the dialog, so the list's own taps are the
        // way out.
        setCancelable(false);
        TrackListBinding3 dataBinding = TrackListBinding3.inflate(inflater);
        new PlatformTypeListBinder(viewModel).bind(viewModel, dataBinding);
        // The host activity must be an AppCompatActivity for this cast to succeed.
        new PlatformTypeResultNavigator((AppCompatActivity) getActivity(), viewModel.navigationEvent);
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setView(dataBinding.getRoot());
        Dialog dialog = builder.create();
        return dialog;
    }

    @Override
    protected TrackSelectPlatformTypeViewModel createViewModel() {
        return new TrackSelectPlatformTypeViewModel();
    }
}
