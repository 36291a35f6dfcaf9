/*
 * Extends the shared navigation handler with two targets for the main screen: 20001 recreates the
 * activity and 20002 opens a confirm dialog filled with the beta-invite strings. Every other
 * target goes to the base class.
 */
package belmevo.app.ui.main.binding;

import androidx.appcompat.app.AppCompatActivity;

import belmevo.app.fundamental.Tools.SingleUIEvent;
import belmevo.app.h.resource.AppCDialogInviteBetaStrings;
import belmevo.app.uikit.activityandfragment.dialog.ConfirmDialogFragment;
import belmevo.app.uikit.utils.navigation.BaseNavigationUtils;
import belmevo.app.uikit.utils.navigation.NavigationData;
import belmevo.app.uikit.utils.navigation.NavigationWrapper;

/**
 * 实现一些YQMainActivity需要的跳转逻辑。
 *
 */
public class MainNavigationHandler extends BaseNavigationUtils {
    public MainNavigationHandler(AppCompatActivity activity, SingleUIEvent<NavigationData> navigationDataEvent) {
        super(activity, navigationDataEvent);
    }

    @Override
    protected boolean handleFragmentNav(NavigationWrapper navigationWrapper, NavigationData data) {
        int target = data.target;
        if(target == 20001){ //重建界面
            navigationWrapper.activity.recreate();
            return true;
        } else if (target == 20002) { //弹出确认对话框
            // The target, 20002, doubles as the request code, so the dialog's result comes back
            // under that code. Returning true keeps the base class from handling it again.
            navigationWrapper.startFragmentForResult(ConfirmDialogFragment.class,ConfirmDialogFragment.createArguments(AppCDialogInviteBetaStrings.title.getText(), AppCDialogInviteBetaStrings.message.getText(), AppCDialogInviteBetaStrings.actionsJoin.getText(), AppCDialogInviteBetaStrings.actionsCancel.getText(), false, true), data.target);
            return true;
        }

        return super.handleFragmentNav(navigationWrapper, data);
    }
}
