/*
 * Provider that assembles a BackendTrackProxyManager from four dependencies: a NetworkClient, the
 * TrackingDALRealmManager, a TrackingUpdater and the BackendTrackConfiguration. get() resolves
 * each one through its own provider and hands them to the static provide(), the only place the
 * manager's constructor is called. create() is the static way to build the factory itself from the
 * four providers.
 */
package belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.BackendTrackManager;

import javax.inject.Provider;

import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.BackendTrackConfiguration;
import belmevo.app.fundamental.NetworkCommunication.NetworkClient;
import belmevo.app.trackingdal.TrackingDALRealmManager;

public final class BackendTrackServiceFactory implements Provider<BackendTrackProxyManager> {
    private final Provider<NetworkClient> networkProvider;

    private final Provider<TrackingDALRealmManager> trackingDalProvider;

    private final Provider<TrackingUpdater> helperProvider;

    private final Provider<BackendTrackConfiguration> coreProvider;

    public BackendTrackServiceFactory(Provider<NetworkClient> networkProvider,
            Provider<TrackingDALRealmManager> trackingDalProvider,
            Provider<TrackingUpdater> helperProvider,
            Provider<BackendTrackConfiguration> coreProvider) {
        this.networkProvider = networkProvider;
        this.trackingDalProvider = trackingDalProvider;
        this.helperProvider = helperProvider;
        this.coreProvider = coreProvider;
    }

    @Override
    public BackendTrackProxyManager get() {
        // Providers are resolved in constructor order on every call, and each call yields a new
        // manager instance.
        return provide(networkProvider.get(), trackingDalProvider.get(), helperProvider.get(), coreProvider.get());
    }

    public static BackendTrackServiceFactory create(Provider<NetworkClient> networkProvider,
            Provider<TrackingDALRealmManager> trackingDalProvider, Provider<TrackingUpdater> helperProvider,
            Provider<BackendTrackConfiguration> coreProvider) {
        return new BackendTrackServiceFactory(networkProvider, trackingDalProvider, helperProvider, coreProvider);
    }

    /**
     * Arguments must follow the BackendTrackProxyManager constructor order: network client, data
     * layer manager, updater, configuration.
     */
    public static BackendTrackProxyManager provide(NetworkClient network,
            TrackingDALRealmManager trackingDalManager,
            TrackingUpdater helper,
            BackendTrackConfiguration core) {
        return new BackendTrackProxyManager(network, trackingDalManager, helper, core);
    }
}
