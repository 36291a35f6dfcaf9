/*
 * Supplies VersionChecker instances for dependency injection. Each get() pulls a NetworkClient and
 * SharedPreferences from the two injected providers and builds a new checker. The static
 * createChecker lets callers build one directly from ready instances.
 */
package belmevo.app.commonbusinesslayer.VersionControl;

import android.content.SharedPreferences;

import belmevo.app.fundamental.NetworkCommunication.NetworkClient;

/**
 * 版本状态检查器的工厂
 */
public final class VersionCheckerFactory implements javax.inject.Provider<VersionChecker> {
    private final javax.inject.Provider<NetworkClient> requestQueueProvider;
    private final javax.inject.Provider<SharedPreferences> preferencesProvider;

    public VersionCheckerFactory(javax.inject.Provider<NetworkClient> requestQueueProvider, javax.inject.Provider<SharedPreferences> preferencesProvider) {
        this.requestQueueProvider = requestQueueProvider;
        this.preferencesProvider = preferencesProvider;
    }

    public static VersionCheckerFactory create(javax.inject.Provider<NetworkClient> requestQueueProvider, javax.inject.Provider<SharedPreferences> preferencesProvider) {
        return new VersionCheckerFactory(requestQueueProvider, preferencesProvider);
    }

    public static VersionChecker createChecker(NetworkClient requestQueue, SharedPreferences preferences) {
        return new VersionChecker(requestQueue, preferences);
    }

    @Override
    public VersionChecker get() {
        return createChecker(requestQueueProvider.get(), preferencesProvider.get());
    }
}
