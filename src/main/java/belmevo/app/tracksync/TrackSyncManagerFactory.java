/*
 * Dependency-injection provider that builds a new TrackSyncManager on every get(). Each dependency
 * is pulled from its Provider at that moment, never cached here. create only wraps the eight
 * providers, and newInstance builds a manager directly from resolved dependencies. Both paths pass
 * arguments in the same order as the manager's constructor.
 */
package belmevo.app.tracksync;

import javax.inject.Provider;

import belmevo.app.buyer.BuyerConfiguration;
import belmevo.app.buyer.network.BuyerApiRequests;
import belmevo.app.buyer.network.BuyerCommunication;
import belmevo.app.e.request.UserSessionManager;
import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.BackendTrackManager.BackendTrackAutoHelper;
import belmevo.app.ordersyncdal.OrderSyncDALRepository;
import belmevo.app.trackingdal.TrackingDALRealmManager;

public final class TrackSyncManagerFactory implements Provider<TrackSyncManager> {
  /**
   * This first session manager is handed to the LogoutTrackCleaner that the manager builds.
   */
  private final Provider<UserSessionManager> userSessionProvider;

  private final Provider<BuyerApiRequests> buyerApiRequestsProvider;

  private final Provider<BuyerCommunication> buyerCommunicationProvider;

  private final Provider<BuyerConfiguration> buyerConfigurationProvider;

  private final Provider<TrackingDALRealmManager> trackingDalManagerProvider;

  private final Provider<OrderSyncDALRepository> orderSyncRepositoryProvider;

  /**
   * This second session manager is the one the manager subscribes to and whose user role decides
   * auto-activation. Mixing up the two providers would swap those roles.
   */
  private final Provider<UserSessionManager> currentUserSessionProvider;

  private final Provider<BackendTrackAutoHelper> backendTrackAutoHelperProvider;

  public TrackSyncManagerFactory(
      Provider<UserSessionManager> userSessionProvider,
      Provider<BuyerApiRequests> buyerApiRequestsProvider,
      Provider<BuyerCommunication> buyerCommunicationProvider,
      Provider<BuyerConfiguration> buyerConfigurationProvider,
      Provider<TrackingDALRealmManager> trackingDalManagerProvider,
      Provider<OrderSyncDALRepository> orderSyncRepositoryProvider,
      Provider<UserSessionManager> currentUserSessionProvider,
      Provider<BackendTrackAutoHelper> backendTrackAutoHelperProvider) {
    this.userSessionProvider = userSessionProvider;
    this.buyerApiRequestsProvider = buyerApiRequestsProvider;
    this.buyerCommunicationProvider = buyerCommunicationProvider;
    this.buyerConfigurationProvider = buyerConfigurationProvider;
    this.trackingDalManagerProvider = trackingDalManagerProvider;
    this.orderSyncRepositoryProvider = orderSyncRepositoryProvider;
    this.currentUserSessionProvider = currentUserSessionProvider;
    this.backendTrackAutoHelperProvider = backendTrackAutoHelperProvider;
  }

  /**
   * No scoping happens here, so each call yields a separate manager. Each one registers its own
   * Realm listener and subscriber.
   */
  @Override
  public TrackSyncManager get() {
    return newInstance(
        userSessionProvider.get(),
        buyerApiRequestsProvider.get(),
        buyerCommunicationProvider.get(),
        buyerConfigurationProvider.get(),
        trackingDalManagerProvider.get(),
        orderSyncRepositoryProvider.get(),
        currentUserSessionProvider.get(),
        backendTrackAutoHelperProvider.get());
  }

  /**
   * Static entry point matching the constructor one to one, so injection code can build the
   * factory without calling new.
   */
  public static TrackSyncManagerFactory create(
      Provider<UserSessionManager> userSessionProvider,
      Provider<BuyerApiRequests> buyerApiRequestsProvider,
      Provider<BuyerCommunication> buyerCommunicationProvider,
      Provider<BuyerConfiguration> buyerConfigurationProvider,
      Provider<TrackingDALRealmManager> trackingDalManagerProvider,
      Provider<OrderSyncDALRepository> orderSyncRepositoryProvider,
      Provider<UserSessionManager> currentUserSessionProvider,
      Provider<BackendTrackAutoHelper> backendTrackAutoHelperProvider) {
    return new TrackSyncManagerFactory(
        userSessionProvider,
        buyerApiRequestsProvider,
        buyerCommunicationProvider,
        buyerConfigurationProvider,
        trackingDalManagerProvider,
        orderSyncRepositoryProvider,
        currentUserSessionProvider,
        backendTrackAutoHelperProvider);
  }

  /**
   * Bypasses the providers for callers that already hold the dependencies. The argument order must
   * stay aligned with TrackSyncManager's package-private constructor.
   */
  public static TrackSyncManager newInstance(
      UserSessionManager userSessionManager,
      BuyerApiRequests buyerApiRequests,
      BuyerCommunication buyerCommunication,
      BuyerConfiguration buyerConfiguration,
      TrackingDALRealmManager trackingDalManager,
      OrderSyncDALRepository orderSyncRepository,
      UserSessionManager currentUserSessionManager,
      BackendTrackAutoHelper backendTrackAutoHelper) {
    return new TrackSyncManager(
        userSessionManager,
        buyerApiRequests,
        buyerCommunication,
        buyerConfiguration,
        trackingDalManager,
        orderSyncRepository,
        currentUserSessionManager,
        backendTrackAutoHelper);
  }
}
