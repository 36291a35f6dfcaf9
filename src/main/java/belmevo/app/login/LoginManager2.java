package belmevo.app.login;

import android.app.Activity;
import android.content.SharedPreferences;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import belmevo.app.AppSettings;
import belmevo.app.activityresult.ActivityResultDispatcher;
import belmevo.app.fundamental.analytics.Logger;
import belmevo.app.fundamental.analytics.Statistics;
import belmevo.app.login2.AlipayLogin;
import belmevo.app.login2.FacebookLogin;
import belmevo.app.login2.GoogleLogin;
import belmevo.app.login2.TencentLogin;
import belmevo.app.login2.VkLogin;
import belmevo.app.login2.WeChatLogin;

/**
 * 管理所有第三方登录方式，并通过事件总线发送登录结果
 */
public class LoginManager2 extends ActivityResultDispatcher {

    public static final String logTag = "belmevo.app.d.e";

    private EventBus eventBus;
    private LoginItem currentItem;


    /**
     * 登录成功时缓存 token, 若是当前选中的登录方式则发送登录结果
     */
    public void onLoginSuccess(LoginItem item, OAuthToken result, boolean forced) {
        tokens.put(item, result);
        // 非当前选中的 返回 则直接缓存起来
        if (item != currentItem) {
            return;
        }
        // Clearing the current item first means a second callback for the same login is ignored.
        currentItem = null;
        Statistics.recordUsage("第三方登陆", "成功计数");
        eventBus.i(new LoginResult2(0, result, forced));
        Logger.debug(logTag, "获得第三方认证token type:" + result.itemClass + " email:" + result.email);
    }

    /**
     * Only the current item may report a failure, and stale items are dropped silently.
     */
    public void onLoginFailed(LoginItem item, Exception exception, int code) {
        // 非当前选中的直接返回
        if (item != currentItem) {
            return;
        }
        currentItem = null;

        // A cancel (code 1) or a null exception records an empty error string.
        String error = code != 1 && exception != null ? (exception.getClass().getName() + exception.getMessage()) : "";
        Statistics.recordUsageWithValue("第三方登陆", "失败计数", code + "_" + error);
        eventBus.i(new LoginResult2(code, null, true));
    }



    /**
     * 所有登录item的map
     */
    private LinkedHashMap<Class<? extends LoginItem>, LoginItem> items = new LinkedHashMap<>();
    /**
     * 登录缓存的token 结果
     */
    private Map<LoginItem, OAuthToken> tokens = new HashMap<>();

    private final AppSettings appSettings;

    public LoginManager2(SharedPreferences preferences) {
        eventBus = EventBus.b();

        appSettings = new AppSettings(preferences);
        items.put(GoogleLogin.class, new GoogleLogin(this));
        items.put(FacebookLogin.class, new FacebookLogin(this));
        items.put(VkLogin.class, new VkLogin(this));
        items.put(TencentLogin.class, new TencentLogin(this, appSettings));
        items.put(AlipayLogin.class, new AlipayLogin(this));
        items.put(WeChatLogin.class, new WeChatLogin(this));

        // The listeners must be set after all items are put, or the later ones would get no
        // activity results.
        setListeners(items.values());

    }

    /**
     * 使用指定的登录方式登录
     */
    public void login(Activity activity, Class<? extends LoginItem> type) {
        // An unknown type is only logged, with no event sent.
        LoginItem item = items.get(type);
        if (item == null) {
            Logger.debug(logTag, "没找到对应item %s", type);
            return;
        }
        currentItem = item;
        item.onLogin(activity);
        Logger.debug(logTag, "登陆按钮点击 type:" + type.getSimpleName());
    }

    /**
     * 登出
     */
    public void logout(Activity activity) {
        // Clearing the current item before logout stops a late success from posting a result.
        currentItem = null;
        for (LoginItem item : items.values()) {
            item.onLogout(activity);
        }
        tokens.clear();

        Logger.debug(logTag, "登出按钮点击");
    }


    public boolean isRegistered(Object object) {
        return eventBus.g(object);
    }

    public void register(Object subscriber) {
        eventBus.m(subscriber);
    }

    public void unregister(Object subscriber) {
        eventBus.p(subscriber);
    }


}
