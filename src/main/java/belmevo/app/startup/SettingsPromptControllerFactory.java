/*
 * Provider of SettingsPromptController that holds one provider per constructor dependency. On
 * every get it resolves all of them and builds a new controller. Each new controller registers
 * itself again with the site message and account managers and reseeds all the badge values. create
 * and newInstance are static shortcuts to the factory and controller constructors.
 */
package belmevo.app.startup;

import javax.inject.Provider;

import belmevo.app.message.SiteMessageManager;
import belmevo.app.e.request.UserSessionManager;
import belmevo.app.fundamental.Tools.tree.NodeCounter;
import belmevo.app.ui.user.usercenter.UserCenterPreferences;

public final class SettingsPromptControllerFactory implements Provider<SettingsPromptController> {
    private final Provider<NodeCounter> notificationManagerProvider;
    /**
     * Despite its name, this supplies the SiteMessageManager, which goes in as the second
     * constructor argument.
     */
    private final Provider<SiteMessageManager> eventBusProvider;
    private final Provider<UserSessionManager> accountManagerProvider;
    private final Provider<UserCenterPreferences> userPreferencesProvider;

    public SettingsPromptControllerFactory(
        Provider<NodeCounter> notificationManagerProvider,
        Provider<SiteMessageManager> eventBusProvider,
        Provider<UserSessionManager> accountManagerProvider,
        Provider<UserCenterPreferences> userPreferencesProvider) {
        this.notificationManagerProvider = notificationManagerProvider;
        this.eventBusProvider = eventBusProvider;
        this.accountManagerProvider = accountManagerProvider;
        this.userPreferencesProvider = userPreferencesProvider;
    }

    public static SettingsPromptControllerFactory create(
        Provider<NodeCounter> notificationManagerProvider,
        Provider<SiteMessageManager> eventBusProvider,
        Provider<UserSessionManager> accountManagerProvider,
        Provider<UserCenterPreferences> userPreferencesProvider) {
        return new SettingsPromptControllerFactory(notificationManagerProvider, eventBusProvider,
            accountManagerProvider, userPreferencesProvider);
    }

    /**
     * Builds a controller directly from resolved dependencies, bypassing the providers.
     */
    public static SettingsPromptController newInstance(
        NodeCounter notificationManager,
        SiteMessageManager siteMessageManager,
        UserSessionManager accountManager,
        UserCenterPreferences userPreferences) {
        return new SettingsPromptController(notificationManager, siteMessageManager,
            accountManager, userPreferences);
    }

    @Override
    public SettingsPromptController get() {
        // The order must match the controller constructor: counter, site message manager, account
        // manager, preferences.
        return newInstance(notificationManagerProvider.get(), eventBusProvider.get(),
            accountManagerProvider.get(), userPreferencesProvider.get());
    }
}
