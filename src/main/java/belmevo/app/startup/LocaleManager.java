/*
 * Keeps the app language consistent across the resource locale, the stored preference, the current
 * user's profile and open screens. applyLanguage validates the language and sets it through
 * ResourceManager. It then copies the resolved locale to the user (only when hasSpecialRole is
 * true) and saves it. The constructor registers this object for user events and activity lifecycle
 * callbacks. Each YQActivity remembers the locale it first resumed with and is recreated if the
 * locale differs on a later resume. A user-change event reapplies the user's saved language.
 */
package belmevo.app.startup;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import belmevo.app.e.request.UserChangedEvent;
import belmevo.app.e.request.UserManager;
import belmevo.app.e.request.UserModel;
import belmevo.app.e.request.UserSessionManager;
import belmevo.app.commonbusinesslayer.carrier.CarrierResFetcher;
import belmevo.app.fundamental.Tools.ThreadUtil;
import belmevo.app.fundamental.lifecycle.ActivityLifecycleAdapter;
import belmevo.app.fundamental.preferences.AppPreferences;
import belmevo.app.resource.ResourceManager;
import belmevo.app.uikit.activityandfragment.YQActivity;

public class LocaleManager extends ActivityLifecycleAdapter {

    private final CarrierResFetcher carrierService;
    private final UserSessionManager userSessionManager;
    private final AppPreferences languageStore;
    private final ResourceManager localeProvider;
    /**
     * 记录新进入的Activity
     */
    private final Map<Activity, String> activityLocales = new HashMap<>();

    /**
     * The context must be an Application, otherwise the cast throws. Registration happens here, so
     * every instance built starts receiving user events and lifecycle callbacks.
     */
    public LocaleManager(
            Context context,
            UserSessionManager userSessionManager,
            UserManager userManager,
            AppPreferences languageStore,
            ResourceManager localeProvider,
            CarrierResFetcher carrierService) {
        this.languageStore = languageStore;
        this.userSessionManager = userSessionManager;
        this.localeProvider = localeProvider;
        this.carrierService = carrierService;
        userManager.registerEventListener(this);
        ((Application) context).registerActivityLifecycleCallbacks(this);
    }

    /**
     * 应用语言
     */
    public boolean applyLanguage(String language) {
        // The carrier fetch runs before validation, so it also happens for a language that is then
        // rejected with false.
        carrierService.fetch(language);
        if (!ResourceManager.isSupportedLocale(language)) {
            return false;
        }
        // If setLocale fails, nothing is saved and the user is left unchanged.
        if (!localeProvider.setLocale(language)) {
            return false;
        }
        // The locale is read back from the provider, and this resolved value, not the raw
        // argument, is what gets compared, copied to the user and stored.
        String locale = localeProvider.getLocale();
        if (userSessionManager.hasSpecialRole()) {
            UserModel user = userSessionManager.getCurrentUser();
            // The comparison ignores case, so a saved language of "EN" against a locale of "en"
            // causes no profile update. This also stops an update loop when a user-change event
            // reapplies the same language.
            if (!locale.equalsIgnoreCase(user.getLanguage())) {
                user.setLanguage(locale);
                userSessionManager.updateCurrentUser(user);
            }
        }
        languageStore.setLanguage(locale);
        return true;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Removing the entry drops the map's reference to the destroyed activity.
        if (activityLocales.containsKey(activity)) {
            activityLocales.remove(activity);
        }
    }

    @Override
    public void onActivityResumed(final Activity activity) {
        // On a later resume, the locale recorded at first resume is compared with the current one.
        if (activityLocales.containsKey(activity)) {
            String locale = activityLocales.get(activity);
            // 同步界面的语言
            if (!TextUtils.equals(locale, localeProvider.getLocale())) {
                // Recreation is deferred through ThreadUtil.post instead of being run inside the
                // resume callback. The old instance's entry is removed on destroy, and the new
                // instance records the new locale on its first resume.
                ThreadUtil.post(new Runnable() {
                    @Override
                    public void run() {
                        activity.recreate();
                    }
                });
            }
        } else if (activity instanceof YQActivity) {
            // Only YQActivity screens are tracked; other activities are never recreated on a
            // language change.
            activityLocales.put(activity, localeProvider.getLocale());
        }
    }

    /**
     * Does nothing when there is no current user or the user's language is empty; otherwise the
     * user's saved language goes through the same path as a manual change.
     */
    public void onEventMainThread(UserChangedEvent changedEvent) {
        UserModel user = userSessionManager.getCurrentUser();
        if (user != null && !TextUtils.isEmpty(user.getLanguage())) {
            applyLanguage(user.getLanguage());
        }
    }
}
