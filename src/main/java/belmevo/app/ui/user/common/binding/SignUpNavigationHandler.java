/*
 * Extends the shared navigation handler with one extra target that returns to the sign-up screen;
 * every other target is passed on to BaseNavigationUtils.
 */
package belmevo.app.ui.user.common.binding;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NavUtils;

import belmevo.app.fundamental.Tools.SingleUIEvent;
import belmevo.app.ui.user.page.usersignup.UserSignUpActivity;
import belmevo.app.uikit.utils.navigation.BaseNavigationUtils;
import belmevo.app.uikit.utils.navigation.NavigationData;
import belmevo.app.uikit.utils.navigation.NavigationWrapper;

public class SignUpNavigationHandler extends BaseNavigationUtils {

    public SignUpNavigationHandler(
            AppCompatActivity activity,
            SingleUIEvent<NavigationData> navigationEvent) {
        // A null event is replaced by a fresh SingleUIEvent so the base class always receives one.
        super(activity, navigationEvent == null ? new SingleUIEvent<NavigationData>() : navigationEvent);
    }

    @Override
    protected boolean handleCustomNav(NavigationWrapper data, NavigationData navData) {
        // 自定义的页面事件
        switch (navData.target) {
            case 10001:
                Intent signUpIntent = new Intent(data.activity, UserSignUpActivity.class);
                // navigateUpTo brings back UserSignUpActivity and finishes the current activity;
                // returning true here skips the base class handling for this target.
                NavUtils.navigateUpTo(data.activity, signUpIntent);
                return true;
        }

        return super.handleCustomNav(data, navData);
    }
}
