package belmevo.app.e.request;

import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

import java.net.CookieManager;
import java.net.CookieStore;

import de.greenrobot.event.EventBus;
import belmevo.app.fundamental.NetworkCommunication.NetworkConfig;
import belmevo.app.fundamental.NetworkCommunication.NetworkReceiver;
import belmevo.app.fundamental.NetworkCommunication.cookie.CookieManagerHelper;
import belmevo.app.fundamental.analytics.Logger;
import belmevo.app.network.api.request.ApiResponse;
import belmevo.app.network.api.request.JsonRequest;

/**
 * 用户会话管理器。
 */
public class UserSessionManager implements RequestQueue.RequestFinishedListener {

    public static final String TAG = "belmevo.app.e.d.d";
    private final DeviceInfoUpdater deviceUpdater;
    private final UserManager userManager;
    private final CookieStore cookieStore;
    private final EventBus eventBus;
    private JsonRequest pendingRequest;
    private final NetworkConfig networkCommunication;

    public UserSessionManager(DeviceInfoUpdater deviceUpdater, UserManager userManager, NetworkConfig networkCommunication) {
        this(null, deviceUpdater, userManager, networkCommunication, null);
    }

    /**
     * Null cookieStore falls back to the store of the default CookieManager; this cast fails if
     * the default handler is not a CookieManager.
     */
    public UserSessionManager(CookieStore cookieStore, DeviceInfoUpdater deviceUpdater,
                              UserManager userManager, NetworkConfig networkCommunication,
                              EventBus eventBus) {

        this.eventBus = eventBus == null ? new EventBus() : eventBus;
        this.cookieStore = cookieStore == null ? ((CookieManager) CookieManager.getDefault()).getCookieStore() : cookieStore;
        this.deviceUpdater = deviceUpdater;
        this.userManager = userManager;
        this.networkCommunication = networkCommunication;

        // Called last so every field is set before listeners are registered and the user is
        // restored.
        initialize();
    }

    /**
     * 停止所有请求。
     */
    private void cancelPendingRequests() {

        if (pendingRequest != null) {
            pendingRequest.cancel();
            pendingRequest = null;
        }

        userManager.cancelFetch();
        deviceUpdater.cancelRequest();
    }

    /**
     * 获得当前用户。
     *
     * @return 用户模型实例，可能为null，如果用户没有登录。
     */
    public UserModel getCurrentUser() {
        return userManager.getCurrentUser();
    }

    /**
     * 判断用户角色是否在逻辑中有特定的用途。
     */
    public boolean hasSpecialRole() {
        UserModel user = getCurrentUser();
        // Role 4 is the only role that triggers fetching and the -6 logout.
        return user != null && user.getRole() == 4;
    }

    /**
     * 判断用户是否不同。
     */
    private boolean isUserChanged(UserModel user) {
        UserModel last = getCurrentUser();
        // -1 stands for no user on either side.
        int lastRole = last != null ? last.getRole() : -1;
        int newRole = user != null ? user.getRole() : -1;
        // Different placeholders "last" and "new" make two null users count as changed, since
        // their emails differ.
        String lastEmail = last != null ? last.getEmail() : "last";
        String newEmail = user != null ? user.getEmail() : "new";

        return newRole != lastRole || !TextUtils.equals(lastEmail, newEmail);
    }

    /**
     * 处理登录成功事件。
     *
     * @param user 登录的用户的模型。
     */
    private void onSignInSuccess(UserModel user) {
        Logger.debug(TAG, "登录成功");
        // Cancelled first so a stale pending response cannot overwrite the user that is set next.
        cancelPendingRequests();

        // The old role must be read before updateUser replaces the current user.
        int lastRole = getCurrentUser() != null ? getCurrentUser().getRole() : -1;
        int newRole = user.getRole();

        userManager.updateUser(user, true);

        // The last argument 1 marks an ordinary change; logoutInternal passes 2 when the token
        // expired.
        postUserStateChange(lastRole, newRole, true, 1);
        deviceUpdater.forceUpdate();
    }

    /**
     * 发送用户状态变更事件。
     */
    private void postUserStateChange(int lastRole, int newRole, boolean switched, int by) {
        SyncStateEvent event = new SyncStateEvent(lastRole, newRole, switched, by);
        Logger.debug(TAG, "发送用户状态变更通知 %s", event);
        eventBus.i(event);
    }

    /**
     * 初始化。
     */
    private void initialize() {
        // Registered before restoreUser, so requests finishing from here on are seen by
        // onRequestFinished.
        networkCommunication.addRequestFinishedListener(this);
        userManager.restoreUser(); // 恢复存储的用户。
        NetworkReceiver.getInstance().register(this);

        // Runs for every start, whatever the user's role.
        deviceUpdater.forceUpdate();

        if (hasSpecialRole()) {
            // 只有特殊身份才获取用户信息。
            userManager.fetchIfNeeded();
        }

    }

    /**
     * 退出当前帐号的登录，退出后用户变为游客。
     */
    public void logout() {
        logoutInternal(false);
    }

    /**
     * 退出当前帐号的登录，退出后用户变为游客。
     */
    private void logoutInternal(boolean tokenExpired) {
        Logger.debug(TAG, "登出调用");
        cancelPendingRequests();

        int lastRole = getCurrentUser() != null ? getCurrentUser().getRole() : -1;
        // Checked before clear(), since after it getCurrentUser() returns null.
        boolean switched = isUserChanged(null);

        userManager.clear();

        // 清除登录用户的Cookie。
        CookieManagerHelper.removeCookie(cookieStore, "uid");
        postUserStateChange(lastRole, -1, switched, tokenExpired ? 2 : 1);
        deviceUpdater.forceUpdate(); // 更新设备信息。
    }

    /**
     * 注册事件订阅。
     */
    public void registerSubscriber(Object object) {
        // Guards against subscribing the same object twice.
        if (!eventBus.g(object)) {
            eventBus.m(object);
        }
    }

    /**
     * 发生设备网络变化时尝试更新设备信息或者同步用户信息。
     */
    public void onEventMainThread(String event) {
        // Throws NullPointerException on a null event.
        if (event.equals("NETWORK_CHANGE_EVENT")) {
            deviceUpdater.updateOnce();
            userManager.fetchIfNeeded();
        }
    }

    /**
     * 强制更新设备信息。
     */
    public void refreshDeviceInfo() {
        deviceUpdater.forceUpdate();
    }

    /**
     * 刷新当前用户信息。
     */
    public void refreshUserInfo() {
        userManager.fetchUser();
    }

    /**
     * 请求完成后，服务器返回-6时登出；响应中带有用户模型且存在uid Cookie时更新当前用户。
     */
    @Override
    public void onRequestFinished(Request request) {

        if (!(request instanceof JsonRequest)) {
            return;
        }

        ApiResponse response = ((JsonRequest) request).getLastResponse();
        if (response != null) {
            // Only role 4 users are logged out on -6; for others the code is ignored.
            if (response.getCode() == -6 && hasSpecialRole()) {
                Logger.debug(TAG, "服务器返回-6");
                logoutInternal(true);
            }

            boolean hasUid = CookieManagerHelper.containsCookie(cookieStore, "uid");
            Object data = response.getData();
            // Without a uid cookie a UserModel in the response is ignored.
            if(data != null && data instanceof UserModel && hasUid) {
                UserModel user = (UserModel)data;
                // A different role or email is handled as a fresh sign-in, which also cancels
                // pending requests and forces a device update.
                if(isUserChanged(user)) {
                    onSignInSuccess(user);
                }
                else{
                    userManager.updateUser(user,true);
                }
            }
        }
    }

    /**
     * Passes false, so userFetched is not set and fetchIfNeeded may still fetch.
     */
    public void updateCurrentUser(UserModel user) {
        userManager.updateUser(user, false);
    }
}
