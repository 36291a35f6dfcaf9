package belmevo.app.commonbusinesslayer.carrier;

import e.a.a;

public final class CarrierSourceFactory implements a<CarrierSource> {
  private final a<belmevo.app.fundamental.NetworkCommunication.NetworkClient> networkClientProvider;

  private final a<CarrierStore> storeProvider;

  private final a<belmevo.app.resource.ResourceManager> resourceManagerProvider;

  public CarrierSourceFactory(
      a<belmevo.app.fundamental.NetworkCommunication.NetworkClient> networkClientProvider,
      a<CarrierStore> storeProvider,
      a<belmevo.app.resource.ResourceManager> resourceManagerProvider) {
    this.networkClientProvider = networkClientProvider;
    this.storeProvider = storeProvider;
    this.resourceManagerProvider = resourceManagerProvider;
  }

  @Override
  public CarrierSource get() {
    return newInstance(
        networkClientProvider.get(), storeProvider.get(), resourceManagerProvider.get());
  }

  public static CarrierSourceFactory create(
      a<belmevo.app.fundamental.NetworkCommunication.NetworkClient> networkClientProvider,
      a<CarrierStore> storeProvider,
      a<belmevo.app.resource.ResourceManager> resourceManagerProvider) {
    return new CarrierSourceFactory(networkClientProvider, storeProvider, resourceManagerProvider);
  }

  public static CarrierSource newInstance(
      belmevo.app.fundamental.NetworkCommunication.NetworkClient networkClient,
      CarrierStore store,
      belmevo.app.resource.ResourceManager resourceManager) {
    return new CarrierSource(networkClient, store, resourceManager);
  }
}
