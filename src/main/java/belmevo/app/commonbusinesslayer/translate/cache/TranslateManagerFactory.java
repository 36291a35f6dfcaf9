/*
 * Supplies TranslateManager instances for dependency injection. The factory holds one javax.inject
 * Provider per constructor dependency. On each get it pulls a value from every provider and builds
 * a manager through newTranslateManager. The static create and newTranslateManager methods let
 * callers build the factory, or a manager, directly without an existing factory instance.
 */
package belmevo.app.commonbusinesslayer.translate.cache;

import android.content.Context;

import javax.inject.Provider;

import belmevo.app.commonbusinesslayer.Translate.core.TranslateConfig;
import belmevo.app.commonbusinesslayer.VersionControl.VersionChecker;
import belmevo.app.fundamental.NetworkCommunication.NetworkClient;
import belmevo.app.fundamental.NetworkCommunication.NetworkConfig;
import belmevo.app.fundamental.preferences.AppPreferences;
import belmevo.app.trackingdal.TrackingDALRealmManager;

public final class TranslateManagerFactory implements Provider<TranslateManager> {
    /**
     * Providers are stored rather than resolved, so dependencies are fetched only when get is
     * called.
     */
    private final Provider<Context> contextProvider;
    private final Provider<TrackingDALRealmManager> trackingDataStoreProvider;
    private final Provider<AppPreferences> appEnvironmentProvider;
    private final Provider<NetworkClient> networkClientProvider;
    private final Provider<NetworkConfig> networkConfigProvider;
    private final Provider<TranslateConfig> translateConfigProvider;
    private final Provider<VersionChecker> versionControlProvider;

    public TranslateManagerFactory(Provider<Context> contextProvider, Provider<TrackingDALRealmManager> trackingDataStoreProvider, Provider<AppPreferences> appEnvironmentProvider, Provider<NetworkClient> networkClientProvider, Provider<NetworkConfig> networkConfigProvider, Provider<TranslateConfig> translateConfigProvider, Provider<VersionChecker> versionControlProvider) {
        this.contextProvider = contextProvider;
        this.trackingDataStoreProvider = trackingDataStoreProvider;
        this.appEnvironmentProvider = appEnvironmentProvider;
        this.networkClientProvider = networkClientProvider;
        this.networkConfigProvider = networkConfigProvider;
        this.translateConfigProvider = translateConfigProvider;
        this.versionControlProvider = versionControlProvider;
    }

    @Override
    public TranslateManager get() {
        // No instance is cached: each call resolves all seven providers and returns a new
        // TranslateManager, so sharing a single manager has to be arranged by whoever calls get.
        return newTranslateManager(contextProvider.get(), trackingDataStoreProvider.get(), appEnvironmentProvider.get(), networkClientProvider.get(), networkConfigProvider.get(), translateConfigProvider.get(), versionControlProvider.get());
    }

    public static TranslateManagerFactory create(Provider<Context> contextProvider, Provider<TrackingDALRealmManager> trackingDataStoreProvider, Provider<AppPreferences> appEnvironmentProvider, Provider<NetworkClient> networkClientProvider, Provider<NetworkConfig> networkConfigProvider, Provider<TranslateConfig> translateConfigProvider, Provider<VersionChecker> versionControlProvider) {
        return new TranslateManagerFactory(contextProvider, trackingDataStoreProvider, appEnvironmentProvider, networkClientProvider, networkConfigProvider, translateConfigProvider, versionControlProvider);
    }

    public static TranslateManager newTranslateManager(Context context, TrackingDALRealmManager trackingDataStore, AppPreferences appEnvironment, NetworkClient networkClient, NetworkConfig networkConfig, TranslateConfig translateConfig, VersionChecker versionChecker) {
        // Uses the convenience constructor, which builds the TranslateCache and BingTimeSync from
        // these services.
        return new TranslateManager(context, trackingDataStore, appEnvironment, networkClient, networkConfig, translateConfig, versionChecker);
    }
}
