package belmevo.app.commonbusinesslayer.VersionControl;

import android.content.SharedPreferences;

import belmevo.app.fundamental.NetworkCommunication.NetworkClient;

/**
 * 版本状态检查器的工厂
 */
public final class VersionCheckerFactory implements e.a.a {
    /**
     * Providers are resolved on each get(), so every call builds a new VersionChecker and starts a
     * new version request.
     */
    private final e.a.a<NetworkClient> requestQueueProvider;
    private final e.a.a<SharedPreferences> preferencesProvider;

    public VersionCheckerFactory(e.a.a<NetworkClient> requestQueueProvider, e.a.a<SharedPreferences> preferencesProvider) {
        this.requestQueueProvider = requestQueueProvider;
        this.preferencesProvider = preferencesProvider;
    }

    public static VersionCheckerFactory create(e.a.a<NetworkClient> requestQueueProvider, e.a.a<SharedPreferences> preferencesProvider) {
        return new VersionCheckerFactory(requestQueueProvider, preferencesProvider);
    }

    /**
     * Constructing the checker immediately issues the network request.
     */
    public static VersionChecker createChecker(NetworkClient requestQueue, SharedPreferences preferences) {
        return new VersionChecker(requestQueue, preferences);
    }

    @Override
    public VersionChecker get() {
        return createChecker(requestQueueProvider.get(), preferencesProvider.get());
    }
}
