/*
 * Provider of LocaleManager that keeps one provider for each constructor dependency. On every get
 * it resolves all six and builds a new manager, and each new manager registers itself again for
 * lifecycle and user events. create and newInstance are static shortcuts to the factory and
 * manager constructors.
 */
package belmevo.app.startup;

import android.content.Context;

import javax.inject.Provider;

import belmevo.app.e.request.UserManager;
import belmevo.app.e.request.UserSessionManager;
import belmevo.app.commonbusinesslayer.carrier.CarrierResFetcher;
import belmevo.app.fundamental.preferences.AppPreferences;
import belmevo.app.resource.ResourceManager;

public final class LocaleManagerFactory implements Provider<LocaleManager> {
    private final Provider<Context> contextProvider;
    /**
     * The names do not follow the types: accountProvider supplies the UserSessionManager, and
     * eventBusProvider supplies the UserManager that the manager registers with.
     */
    private final Provider<UserSessionManager> accountProvider;
    private final Provider<UserManager> eventBusProvider;
    private final Provider<AppPreferences> languageStoreProvider;
    /**
     * Supplies the ResourceManager used as the manager's locale source.
     */
    private final Provider<ResourceManager> localeProviderField;
    private final Provider<CarrierResFetcher> carrierProvider;

    public LocaleManagerFactory(
        Provider<Context> contextProvider,
        Provider<UserSessionManager> accountProvider,
        Provider<UserManager> eventBusProvider,
        Provider<AppPreferences> languageStoreProvider,
        Provider<ResourceManager> localeProviderField,
        Provider<CarrierResFetcher> carrierProvider) {
        this.contextProvider = contextProvider;
        this.accountProvider = accountProvider;
        this.eventBusProvider = eventBusProvider;
        this.languageStoreProvider = languageStoreProvider;
        this.localeProviderField = localeProviderField;
        this.carrierProvider = carrierProvider;
    }

    public static LocaleManagerFactory create(
        Provider<Context> contextProvider,
        Provider<UserSessionManager> accountProvider,
        Provider<UserManager> eventBusProvider,
        Provider<AppPreferences> languageStoreProvider,
        Provider<ResourceManager> localeProviderField,
        Provider<CarrierResFetcher> carrierProvider) {
        return new LocaleManagerFactory(contextProvider, accountProvider, eventBusProvider,
            languageStoreProvider, localeProviderField, carrierProvider);
    }

    /**
     * Builds a manager directly from resolved dependencies without going through any provider.
     */
    public static LocaleManager newInstance(
        Context context,
        UserSessionManager userSessionManager,
        UserManager userManager,
        AppPreferences languageStore,
        ResourceManager localeProvider,
        CarrierResFetcher carrierService) {
        return new LocaleManager(context, userSessionManager, userManager, languageStore,
            localeProvider, carrierService);
    }

    @Override
    public LocaleManager get() {
        // The argument order must match the LocaleManager constructor: context, session manager,
        // user manager, preferences, resource manager, carrier fetcher. Swapping two arguments of
        // the same type would not be caught by the compiler.
        return newInstance(contextProvider.get(), accountProvider.get(), eventBusProvider.get(),
            languageStoreProvider.get(), localeProviderField.get(), carrierProvider.get());
    }
}
