/*
 * Routes two navigation targets used by the web page screen before falling back to the shared
 * user-project navigation. Target 20001 builds an authorize URL from a query string and starts an
 * activity for it. Target 20002 turns an error code into message text and shows it in an alert
 * dialog. Both cases cast navigationData.object to String. Any other target reaches the parent
 * handler unchanged.
 */
package belmevo.app.ui.user.page.dhl.binding;

import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;

import belmevo.app.fundamental.Tools.SingleUIEvent;
import belmevo.app.fundamental.Tools.UrlTools;
import belmevo.app.h.resource.GlobalDialogRes;
import belmevo.app.ui.user.ActivityAnimations;
import belmevo.app.ui.user.common.binding.UserProjectV2NavigationUtils;
import belmevo.app.ui.user.component.AppContainer;
import belmevo.app.uikit.activityandfragment.dialog.AlertDialogFragment;
import belmevo.app.uikit.utils.navigation.NavigationData;
import belmevo.app.uikit.utils.navigation.NavigationWrapper;

public class DHLNavigationUtils extends UserProjectV2NavigationUtils {
    
    public DHLNavigationUtils(AppCompatActivity activity, SingleUIEvent<NavigationData> event) {
        super(activity, event);
    }

    @Override
    protected boolean handleFragmentNav(NavigationWrapper navigationWrapper, NavigationData navigationData) {
        switch (navigationData.target) {
            // OAuth login page
            case 20001: {
                // The object is the fixed query string that DHLWebViewClient posts for target
                // 20001, and UrlTools expands it into the full authorize URL.
                String url = UrlTools.buildAuthorizeUrl((String) navigationData.object);
                Intent intent = new Intent();
                intent.setData(Uri.parse(url));
                // SINGLE_TOP together with CLEAR_TOP reuses an existing instance of the target
                // activity and clears the activities above it, so repeated logins do not stack
                // copies.
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP |
                        Intent.FLAG_ACTIVITY_CLEAR_TOP
                );
                navigationWrapper.activity.startActivityForResult(intent, 20001);
                navigationWrapper.activity.overridePendingTransition(ActivityAnimations.enterAnimation, ActivityAnimations.exitAnimation);
                return true;
            }
            // OAuth error dialog
            case 20002: {
                // The object is the errorCode query value taken from the redirect URL, which may
                // be null, and the host info looks up the text for that code.
                String errorMessage = AppContainer.getInstance().getHostInfo().getRawMessage((String) navigationData.object);
                navigationWrapper.startFragmentForResult(AlertDialogFragment.class, AlertDialogFragment.createArguments(GlobalDialogRes.titleInfo.getText(), errorMessage, false), 20002);
                return true;
            }
            default: {
                break;
            }
        }

        // The handled cases above return true. Only unknown targets get here.
        return super.handleFragmentNav(navigationWrapper, navigationData);

    }
}
