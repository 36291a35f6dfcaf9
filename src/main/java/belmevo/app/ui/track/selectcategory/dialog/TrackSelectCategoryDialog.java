/*
 * Shows the category picker as an untitled alert dialog that cannot be cancelled, hosting a
 * TrackListBinding3. createDialog binds the view model to the list through
 * TrackSelectCategoryBinder. It then creates TrackSelectCategoryNavigation with the host activity
 * and the view model's navigation events, and finally builds the dialog around the bound view.
 * createViewModel supplies a fresh view model for each dialog.
 */
package belmevo.app.ui.track.selectcategory.dialog;

import android.app.Dialog;
import android.view.LayoutInflater;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import belmevo.app.ui.track.binding.TrackListBinding3;
import belmevo.app.ui.track.selectcategory.binding.TrackSelectCategoryBinder;
import belmevo.app.ui.track.selectcategory.binding.TrackSelectCategoryNavigation;
import belmevo.app.ui.track.selectcategory.viewmodel.TrackSelectCategoryViewModel;
import belmevo.app.uikit.framework.toolbox.MVVMDialogFragment;

/**
 * 选择分类对话框
 */
public class TrackSelectCategoryDialog extends MVVMDialogFragment<TrackSelectCategoryViewModel> {

    @Override
    protected Dialog createDialog(TrackSelectCategoryViewModel t, LayoutInflater inflater) {
        setStyle(STYLE_NO_TITLE, 0);
        // Back presses and outside taps do not dismiss the dialog, so it closes only through its
        // own rows or title-bar button.
        setCancelable(false);
        //创建列表
        TrackListBinding3 binding = TrackListBinding3.inflate(inflater);
        //绑定
        TrackSelectCategoryBinder binder = new TrackSelectCategoryBinder(t);
        binder.bind(t, binding);

        //处理导航事件
        new TrackSelectCategoryNavigation((AppCompatActivity) getActivity(), t.navigationEvent);

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setView(binding.getRoot());
        return builder.create();
    }

    @Override
    protected TrackSelectCategoryViewModel createViewModel() {
        return new TrackSelectCategoryViewModel();
    }


}
