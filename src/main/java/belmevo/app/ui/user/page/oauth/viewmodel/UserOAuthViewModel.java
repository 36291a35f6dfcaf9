/*
 * Loads an app's OAuth info for the launch query and builds the callback URL that grants the
 * chosen scopes. checkLaunchArgs stores query, which both loadOAuthInfo and openOAuthPage read.
 * onCreate either redirects through navigationEvent or starts a load. status and userInfo are
 * observable fields that UserOAuthBinder renders.
 */
package belmevo.app.ui.user.page.oauth.viewmodel;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.databinding.ObservableField;
import androidx.lifecycle.LifecycleOwner;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import belmevo.app.network.request.appinfo.AppInfo;
import belmevo.app.network.api.request.ApiResponse;
import belmevo.app.network.api.request.JsonRequest;
import belmevo.app.fundamental.result.Result2;
import belmevo.app.ui.user.component.AppContainer;
import belmevo.app.uikit.framework.toolbox.InstanceUtils;
import belmevo.app.uikit.framework.toolbox.MVVMViewModel;

public class UserOAuthViewModel extends MVVMViewModel {

    /**
     * Kept in saved state so that only the first onCreate without a user posts 20001; later
     * creations post 1 instead.
     */
    @InstanceUtils.InstanceStateField
    private boolean firstLoad = true;

    /**
     * Saved in instance state so the query survives recreation.
     */
    @InstanceUtils.InstanceStateField
    public String query;

    public final ObservableField<AppInfo> userInfo = new ObservableField<>();

    public final ObservableField<Result2> status = new ObservableField<>();

    private final AppContainer userManager = AppContainer.getInstance();

    @Override
    public void onCreate(LifecycleOwner owner) {
        super.onCreate(owner);

        // When no user is signed in, the first creation posts 20001, which opens sign-up; later
        // creations post 1.
        if (AppContainer.getInstance().getNotifier().getCurrentUser() == null) {
            if (firstLoad) {
                navigationEvent.postNavigation(20001);
            } else {
                navigationEvent.postNavigation(1);
            }
        } else {
            // Info that is already loaded, e.g. after recreation, is not requested again.
            if (userInfo.get() == null){
                loadOAuthInfo();
            }
        }
        firstLoad = false;
    }

    @Override
    public boolean checkLaunchArgs(Bundle savedState, Intent intent) {
        // Launches without an intent or without a data URI are rejected before super is consulted.
        if (intent == null) return false;
        Uri uri = intent.getData();

        if (uri ==null ) return false;

        query = uri.getQuery();

        return super.checkLaunchArgs(savedState, intent);
    }

    public void openOAuthPage(String scopes) {
        AppInfo info = userInfo.get();
        // Does nothing until userInfo has loaded, since info.sessionId is needed.
        if (info == null) return;
        // The launch query is passed on as already encoded, with the scopes the user granted in
        // place of the requested ones and the session id appended, e.g. "a=1&scope=x,y" with y
        // granted becomes "a=1&scope=y&sessionId=S".
        String grantedQuery = query.replaceAll("(^|&)scope=[^&]*", "") + "&scope=" + Uri.encode(scopes);
        // encodedQuery replaces any query the callback URL already had. The session id is appended
        // as is.
        String url = Uri.parse(userManager.getUserRepository().getUserCallUrl()).buildUpon().encodedQuery(grantedQuery + "&sessionId=" + info.sessionId).toString();
        // Target 4 carries the finished URL as its payload.
        navigationEvent.postNavigationWithObject(4, url);
    }

    public void loadOAuthInfo() {
        // Skips a new request while status still holds code 0, the code the binder shows as
        // loading.
        if (status.get() != null && status.get().getCode() == 0) {
            return;
        }

        JsonRequest oAuthInfoRequest = userManager.getLogger().createAppInfoRequest(query, new JsonRequest.ResultListener<AppInfo>() {
            @Override
            public void onResponse(ApiResponse<AppInfo> response) {
                // A non-zero API code becomes an error status carrying the server message, and
                // userInfo keeps its old value.
                if (response.getCode() != 0) {
                    status.set(Result2.error(new Exception(response.getMessage())));
                    return;
                }
                status.set(Result2.SUCCESS);
                userInfo.set(response.getData());
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                status.set(Result2.error(error));
            }
        });

        // LOADING is set before sending, so a retry tapped while the request is in flight hits the
        // guard above.
        status.set(Result2.LOADING);
        userManager.getResourceProvider().send(oAuthInfoRequest);
    }

}
