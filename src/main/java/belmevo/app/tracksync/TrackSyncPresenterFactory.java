/*
 * Provider that builds a new TrackSyncPresenter on every get, pulling each dependency from its own
 * Provider at that moment. create and the constructor only store the providers, so no dependency
 * is resolved before get. newInstance does the same construction for callers that already hold the
 * instances. Each presenter subscribes to session events and may send a count request in its
 * constructor, so every get call has those side effects.
 */
package belmevo.app.tracksync;

import javax.inject.Provider;

import belmevo.app.buyer.BuyerPreferences;
import belmevo.app.buyer.network.BuyerApiRequests;
import belmevo.app.buyer.network.BuyerCommunication;
import belmevo.app.e.request.UserSessionManager;
import belmevo.app.fundamental.NetworkCommunication.NetworkConfig;

public final class TrackSyncPresenterFactory implements Provider<TrackSyncPresenter> {
    /**
     * Supplies the UserSessionManager that becomes the presenter's first constructor argument.
     */
    private final Provider<UserSessionManager> eventBusProvider;
    private final Provider<BuyerPreferences> settingsProvider;
    private final Provider<BuyerApiRequests> apiProvider;
    private final Provider<BuyerCommunication> requestProvider;
    private final Provider<NetworkConfig> networkProvider;

    public TrackSyncPresenterFactory(Provider<UserSessionManager> eventBusProvider,
            Provider<BuyerPreferences> settingsProvider,
            Provider<BuyerApiRequests> apiProvider,
            Provider<BuyerCommunication> requestProvider,
            Provider<NetworkConfig> networkProvider){
        this.eventBusProvider = eventBusProvider;
        this.settingsProvider = settingsProvider;
        this.apiProvider = apiProvider;
        this.requestProvider = requestProvider;
        this.networkProvider = networkProvider;
    }

    public static TrackSyncPresenterFactory create(Provider<UserSessionManager> eventBusProvider,
            Provider<BuyerPreferences> settingsProvider,
            Provider<BuyerApiRequests> apiProvider,
            Provider<BuyerCommunication> requestProvider,
            Provider<NetworkConfig> networkProvider){
        return new TrackSyncPresenterFactory(eventBusProvider, settingsProvider, apiProvider,
                requestProvider, networkProvider);
    }

    public static TrackSyncPresenter newInstance(
            UserSessionManager accountManager, BuyerPreferences settings,
            BuyerApiRequests requestFactory,
            BuyerCommunication requestQueue, NetworkConfig networkCommunication){
        // Uses the five-argument constructor, so the presenter gets its own EventBus.
        return new TrackSyncPresenter(accountManager, settings, requestFactory, requestQueue, networkCommunication);
    }

    @Override
    public TrackSyncPresenter get(){
        // Each call resolves the providers again; whether they hand back shared instances depends
        // on the providers themselves.
        return newInstance(eventBusProvider.get(), settingsProvider.get(), apiProvider.get(),
                requestProvider.get(), networkProvider.get());

    }
}
