/*
 * Supplies CarrierResFetcher objects built from a network client, a preferences store and a
 * resource manager. An instance holds one provider per dependency. On each get it reads all three
 * and passes them to newInstance, which calls the fetcher constructor. The static create mirrors
 * the constructor.
 */
package belmevo.app.commonbusinesslayer.carrier;

import javax.inject.Provider;

public final class CarrierSourceFactory implements Provider<CarrierResFetcher> {
  private final Provider<belmevo.app.fundamental.NetworkCommunication.NetworkClient> networkClientProvider;

  private final Provider<CarrierResPreferences> storeProvider;

  private final Provider<belmevo.app.resource.ResourceManager> resourceManagerProvider;

  public CarrierSourceFactory(
      Provider<belmevo.app.fundamental.NetworkCommunication.NetworkClient> networkClientProvider,
      Provider<CarrierResPreferences> storeProvider,
      Provider<belmevo.app.resource.ResourceManager> resourceManagerProvider) {
    this.networkClientProvider = networkClientProvider;
    this.storeProvider = storeProvider;
    this.resourceManagerProvider = resourceManagerProvider;
  }

  @Override
  public CarrierResFetcher get() {
    // Each call reads the providers afresh and returns a new fetcher. The reader factory takes the
    // same store type, so whether the fetcher and the reader see one store depends on what the
    // bound provider returns.
    return newInstance(
        networkClientProvider.get(), storeProvider.get(), resourceManagerProvider.get());
  }

  public static CarrierSourceFactory create(
      Provider<belmevo.app.fundamental.NetworkCommunication.NetworkClient> networkClientProvider,
      Provider<CarrierResPreferences> storeProvider,
      Provider<belmevo.app.resource.ResourceManager> resourceManagerProvider) {
    return new CarrierSourceFactory(networkClientProvider, storeProvider, resourceManagerProvider);
  }

  public static CarrierResFetcher newInstance(
      belmevo.app.fundamental.NetworkCommunication.NetworkClient networkClient,
      CarrierResPreferences store,
      belmevo.app.resource.ResourceManager resourceManager) {
    return new CarrierResFetcher(networkClient, store, resourceManager);
  }
}
