/*
 * Holds the signed-in user in memory and in UserPreferences, and fetches account info over the
 * user request queue. restoreUser loads the saved JSON at startup, updateUser stores a new model
 * and clear wipes it. The last two announce the change with a UserChangedEvent on the event bus
 * and through the lifecycle notifier, then push the user's group id to Logger. fetchIfNeeded
 * starts fetchUser only when userFetched is false, no live request is pending and a uid cookie
 * exists. The fetch callbacks only clear pendingRequest and do not apply the returned model.
 */
package belmevo.app.e.request;

import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.net.CookieManager;
import java.net.CookieStore;

import de.greenrobot.event.EventBus;
import belmevo.app.fundamental.NetworkCommunication.cookie.CookieManagerHelper;
import belmevo.app.fundamental.Tools.lifecycleobserver.LifecycleNotifier;
import belmevo.app.fundamental.Tools.lifecycleobserver.LifecycleObservable;
import belmevo.app.fundamental.analytics.Logger;
import belmevo.app.network.api.request.ApiResponse;
import belmevo.app.network.api.request.JsonRequest;

/**
 * 用户管理类。所有与用户登录信息有关的属性和设计保存和加载逻辑都放在这里。
 */
public class UserManager {
    public static final String TAG = "belmevo.app.e.d.h";

    private UserRequestQueue requestQueue;
    private ApiRequestFactory api;
    private JsonRequest pendingRequest;
    private UserModel currentUser;
    /**
     * Set only by updateUser with flagFetched true and reset by clear; while true, fetchIfNeeded
     * sends nothing.
     */
    private boolean userFetched = false;
    private EventBus eventBus;
    private UserPreferences preferences;

    private CookieStore cookieStore;

    /**
     * Second notification channel besides the event bus; outside code subscribes through
     * getObservable.
     */
    private LifecycleNotifier<UserChangedEvent> observable = new LifecycleNotifier<UserChangedEvent>();

    UserManager(UserRequestQueue requestQueue, ApiRequestFactory api, UserPreferences preferences) {
        this(requestQueue, api, null, preferences, null);
    }

    UserManager(UserRequestQueue requestQueue, ApiRequestFactory api, CookieStore cookieStore, UserPreferences preferences, EventBus eventBus) {
        this.requestQueue = requestQueue;
        this.api = api;
        // Without an explicit store, the cookie store of the JVM-wide default handler is used,
        // which requires a CookieManager to be installed as that default.
        this.cookieStore = cookieStore == null ? ((CookieManager) CookieManager.getDefault()).getCookieStore() : cookieStore;
        this.preferences = preferences;
        // Here the fallback is the shared default bus, not a new instance.
        this.eventBus = eventBus == null ? EventBus.getDefault() : eventBus;
    }

    /**
     * Tags later log output with the current user's group id, or with null when nobody is signed
     * in.
     */
    private void logUser() {
        if (currentUser != null) {
            Logger.setGroupId(currentUser.getGroupId());
        } else {
            Logger.setGroupId(null);
        }
    }

    /**
     * The model and the message-read and dismissed flags are cleared before listeners are
     * notified, so a listener reading preferences sees the cleared state.
     */
    public void clear() {
        currentUser = null;
        preferences.setUserModel(null);
        preferences.setMessageRead(false);
        preferences.setMessageDismissed(false);

        eventBus.post(new UserChangedEvent());
        observable.notifyObservers(new UserChangedEvent());

        // Resetting the flag lets the next fetchIfNeeded request account info again.
        userFetched = false;
        logUser();
    }

    /**
     * 同步用户信息。
     */
    public void fetchUser() {
        // Each call builds and sends a new account-info request and stores it so cancelFetch can
        // stop it; both callbacks only free the slot.
        pendingRequest = api.createAccountInfoRequest(new JsonRequest.ResultListener<UserModel>() {
            @Override
            public void onResponse(ApiResponse<UserModel> response) {
                pendingRequest = null;
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                pendingRequest = null;
                Logger.debug(TAG, "获得用户信息失败 %s", error);
            }
        });

        requestQueue.send(pendingRequest);
    }

    UserModel getCurrentUser() {
        return currentUser;
    }

    public LifecycleObservable<UserChangedEvent> getObservable() {
        return observable.observable;
    }

    /**
     * 向事件总线注册订阅。
     */
    @Deprecated
    public void registerEventListener(Object object) {
        if (!eventBus.isRegistered(object)) {
            eventBus.register(object);
        }
    }

    /**
     * 更新当前用户变量。
     */
    void updateUser(UserModel user, boolean flagFetched) {
        Logger.debug(TAG, "用户模型更新 %s", user);

        // 保存用户信息。
        preferences.setUserModel(user.toJson3());

        // 消息等级不是4020时重置消息标记。
        UserModel.UserMessage um = user.getPrimaryMessage();
        // getPrimaryMessage returns a level-0 placeholder when no type-40 message exists, so this
        // branch resets the flags then too; only a type-40 message with level 4020 keeps them.
        if (um != null && um.getLevel() != 4020) {
            preferences.setMessageRead(false);
            preferences.setMessageDismissed(false);
        }

        currentUser = user;
        eventBus.post(new UserChangedEvent());
        observable.notifyObservers(new UserChangedEvent());

        // With false, as from updateCurrentUser, the model is stored but userFetched keeps its
        // value, so fetchIfNeeded can still fetch.
        if (flagFetched) {
            userFetched = true;
        }

        logUser();

        // 保存帐号。
        preferences.setLastUserEmail(user.getEmail());
    }

    /**
     * 恢复本地保存的用户信息。
     */
    void restoreUser() {
        String json = preferences.getUserModel();
        // 恢复用户信息的JSON
        if (!TextUtils.isEmpty(json)) {
            try {
                // On a parse failure currentUser keeps its previous value and the raw text is
                // logged; IncompatibleClassChangeError is caught separately because it is an
                // Error, not an Exception.
                currentUser = (new Gson()).fromJson(preferences.getUserModel(), UserModel.class);
            } catch (Exception e) {
                Logger.error(TAG, "解析异常 错误类型:%s 输入文本:%s", e, json);
            } catch (IncompatibleClassChangeError e) {
                Logger.error(TAG, "解析异常 错误类型:%s 输入文本:%s", e, json);
            }
        }

        // Runs even when nothing was restored, setting the log group id to null if currentUser is
        // null.
        logUser();
    }

    public void cancelFetch() {
        if (pendingRequest != null) {
            pendingRequest.cancel();
            pendingRequest = null;
        }
    }

    /**
     * Returns true only when a fetch was started; with userFetched false, no live request and a
     * uid cookie present it returns true, while a missing uid cookie returns false without
     * sending.
     */
    boolean fetchIfNeeded() {
        if (userFetched) {
            return false;
        }

        // A canceled request that is still referenced does not block a new fetch.
        if (pendingRequest != null && !pendingRequest.isCanceled()) {
            return false;
        }

        if (CookieManagerHelper.containsCookie(cookieStore, "uid")) {
            fetchUser();
            return true;
        }
        return false;
    }
}
