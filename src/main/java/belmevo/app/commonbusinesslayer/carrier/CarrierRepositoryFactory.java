package belmevo.app.commonbusinesslayer.carrier;

import e.a.a;

public final class CarrierRepositoryFactory implements a<CarrierRepository> {
  private final a<belmevo.app.resource.ResourceManager> resourceManagerProvider;

  private final a<CarrierResReader> readerProvider;

  private final a<CarrierSource> sourceProvider;

  public CarrierRepositoryFactory(
      a<belmevo.app.resource.ResourceManager> resourceManagerProvider,
      a<CarrierResReader> readerProvider,
      a<CarrierSource> sourceProvider) {
    this.resourceManagerProvider = resourceManagerProvider;
    this.readerProvider = readerProvider;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public CarrierRepository get() {
    return newInstance(
        resourceManagerProvider.get(), readerProvider.get(), sourceProvider.get());
  }

  public static CarrierRepositoryFactory create(
      a<belmevo.app.resource.ResourceManager> resourceManagerProvider,
      a<CarrierResReader> readerProvider,
      a<CarrierSource> sourceProvider) {
    return new CarrierRepositoryFactory(resourceManagerProvider, readerProvider, sourceProvider);
  }

  public static CarrierRepository newInstance(
      belmevo.app.resource.ResourceManager resourceManager,
      CarrierResReader reader,
      CarrierSource source) {
    return new CarrierRepository(resourceManager, reader, source);
  }
}
