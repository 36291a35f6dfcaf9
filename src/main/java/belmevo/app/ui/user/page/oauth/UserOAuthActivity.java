/*
 * Builds the OAuth authorization screen. It creates a UserOAuthViewModel, inflates a stub layout
 * and has UserOAuthBinder fill both stubs from the view model. It also connects the view model's
 * navigationEvent to UserOAuthEventHandler. Closing the screen slides it out to the right, the
 * reverse of the transition the handler uses to open sign-up.
 */
package belmevo.app.ui.user.page.oauth;

import android.view.View;

import belmevo.app.ui.user.ActivityAnimations;
import belmevo.app.ui.user.page.oauth.binding.UserOAuthBinder;
import belmevo.app.ui.user.page.oauth.binding.UserOAuthEventHandler;
import belmevo.app.ui.user.page.oauth.viewmodel.UserOAuthViewModel;
import belmevo.app.uikit.binding.StubLayoutBinding;
import belmevo.app.uikit.framework.toolbox.MVVMActivity;

public class UserOAuthActivity extends MVVMActivity<UserOAuthViewModel> {
    @Override
    public void finish() {
        // The transition is overridden after super.finish() so that it applies to this closing
        // activity.
        super.finish();
        //调整动画
        overridePendingTransition(ActivityAnimations.slideInLeft, ActivityAnimations.slideOutRight);
    }

    @Override
    protected UserOAuthViewModel createViewModel() {
        return new UserOAuthViewModel();
    }

    @Override
    protected View createView(UserOAuthViewModel userMainViewModel) {

        StubLayoutBinding stubLayoutBinding = StubLayoutBinding.inflate(getLayoutInflater());

        //处理父控件绑定
        new UserOAuthBinder().bind(userMainViewModel, stubLayoutBinding);

        //处理导航事件
        new UserOAuthEventHandler(this, userMainViewModel.navigationEvent);

        return stubLayoutBinding.getRoot();
    }

}
