/*
 * Maps the OAuth page's navigation targets. 20001 starts UserSignUpActivity with a slide-in-right
 * transition, and 20002 opens ChoiceDialogFragment through nav.startFragment. Every other target
 * goes to SignUpNavigationHandler. Returning true marks the target as handled.
 */
package belmevo.app.ui.user.page.oauth.binding;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import belmevo.app.fundamental.Tools.SingleUIEvent;
import belmevo.app.choicedialog.ChoiceDialogFragment;
import belmevo.app.ui.user.ActivityAnimations;
import belmevo.app.ui.user.common.binding.SignUpNavigationHandler;
import belmevo.app.ui.user.page.usersignup.UserSignUpActivity;
import belmevo.app.uikit.utils.navigation.NavigationData;
import belmevo.app.uikit.utils.navigation.NavigationWrapper;

/**
 * {@link belmevo.app.ui.user.page.oauth.UserOAuthActivity}
 */
public class UserOAuthEventHandler extends SignUpNavigationHandler {
    public UserOAuthEventHandler(AppCompatActivity activity, SingleUIEvent<NavigationData> navigationEvent) {
        super(activity, navigationEvent);
    }

    @Override
    protected boolean handleFragmentNav(NavigationWrapper nav, NavigationData data) {
        switch (data.target) {
            case 20001: {
                Intent intent = new Intent(nav.activity, UserSignUpActivity.class);
                nav.activity.startActivity(intent);
                // This transition is the reverse of the one UserOAuthActivity.finish applies.
                nav.activity.overridePendingTransition(ActivityAnimations.slideInRight, ActivityAnimations.slideOutLeft);
                return true;
            }
            case 20002: {
                nav.startFragment(ChoiceDialogFragment.class, null);
                return true;
            }
            default:
                // Targets not listed here, such as 1 and 4 posted by the OAuth page, are left to
                // SignUpNavigationHandler.
                return super.handleFragmentNav(nav, data);
        }
    }


}
