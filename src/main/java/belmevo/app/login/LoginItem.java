/*
 * Base class for one third-party login method. Subclasses implement onLogin and onLogout and
 * supply their icon and title resource ids. The empty onAttachActivity and onReset bodies let a
 * subclass ignore those result-dispatcher callbacks, and getManager leads back to the manager that
 * accepts results.
 */
package belmevo.app.login;

import android.app.Activity;

import belmevo.app.activityresult.ActivityResultDispatcher;

public abstract class LoginItem implements ActivityResultDispatcher.ActivityResultListener {

    private final LoginManager2 manager;

    /**
     * 登录
     */
    public abstract void onLogin(Activity activity);

    public LoginItem(LoginManager2 manager) {
        this.manager = manager;
    }

    /**
     * 登出
     */
    public abstract void onLogout(Activity activity);

    @Override
    public void onAttachActivity(Activity activity) {
    }

    @Override
    public void onReset() {

    }

    /**
     * 所属的登录管理器
     */
    public LoginManager2 getManager() {
        return manager;
    }

    public abstract int getIconRes();

    public abstract int getTitleRes();
}
