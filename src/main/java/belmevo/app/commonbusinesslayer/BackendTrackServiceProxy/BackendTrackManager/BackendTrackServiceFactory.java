package belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.BackendTrackManager;

import e.a.a;

import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.BackendTrackConfiguration;
import belmevo.app.fundamental.NetworkCommunication.NetworkClient;
import belmevo.app.trackingdal.TrackingDALRealmManager;

/**
 * Provider that builds a new BackendTrackProxyManager on every get(). The four providers are each
 * queried once per call, in constructor order.
 */
public final class BackendTrackServiceFactory implements a<BackendTrackProxyManager> {
    private final a<NetworkClient> networkProvider;

    private final a<TrackingDALRealmManager> trackingDalProvider;

    private final a<TrackingUpdater> helperProvider;

    private final a<BackendTrackConfiguration> coreProvider;

    public BackendTrackServiceFactory(a<NetworkClient> networkProvider,
            a<TrackingDALRealmManager> trackingDalProvider,
            a<TrackingUpdater> helperProvider,
            a<BackendTrackConfiguration> coreProvider) {
        this.networkProvider = networkProvider;
        this.trackingDalProvider = trackingDalProvider;
        this.helperProvider = helperProvider;
        this.coreProvider = coreProvider;
    }

    @Override
    public BackendTrackProxyManager get() {
        return provide(networkProvider.get(), trackingDalProvider.get(), helperProvider.get(), coreProvider.get());
    }

    public static BackendTrackServiceFactory create(a<NetworkClient> networkProvider,
            a<TrackingDALRealmManager> trackingDalProvider, a<TrackingUpdater> helperProvider,
            a<BackendTrackConfiguration> coreProvider) {
        return new BackendTrackServiceFactory(networkProvider, trackingDalProvider, helperProvider, coreProvider);
    }

    /**
     * Static path that builds the manager directly; the argument order must match the manager's
     * constructor.
     */
    public static BackendTrackProxyManager provide(NetworkClient network,
            TrackingDALRealmManager trackingDalManager,
            TrackingUpdater helper,
            BackendTrackConfiguration core) {
        return new BackendTrackProxyManager(network, trackingDalManager, helper, core);
    }
}
