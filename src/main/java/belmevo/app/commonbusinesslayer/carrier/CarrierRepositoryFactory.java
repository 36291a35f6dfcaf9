/*
 * Supplies CarrierResRepository objects built from a resource manager, a reader and a fetcher. On
 * each get it pulls one value from each stored provider and passes them to newInstance, so every
 * call constructs a new repository.
 */
package belmevo.app.commonbusinesslayer.carrier;

import javax.inject.Provider;

public final class CarrierRepositoryFactory implements Provider<CarrierResRepository> {
  private final Provider<belmevo.app.resource.ResourceManager> resourceManagerProvider;

  private final Provider<CarrierResReader> readerProvider;

  private final Provider<CarrierResFetcher> sourceProvider;

  public CarrierRepositoryFactory(
      Provider<belmevo.app.resource.ResourceManager> resourceManagerProvider,
      Provider<CarrierResReader> readerProvider,
      Provider<CarrierResFetcher> sourceProvider) {
    this.resourceManagerProvider = resourceManagerProvider;
    this.readerProvider = readerProvider;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public CarrierResRepository get() {
    return newInstance(
        resourceManagerProvider.get(), readerProvider.get(), sourceProvider.get());
  }

  /**
   * create is the static equivalent of the constructor. newInstance builds a repository from ready
   * values and skips the providers entirely.
   */
  public static CarrierRepositoryFactory create(
      Provider<belmevo.app.resource.ResourceManager> resourceManagerProvider,
      Provider<CarrierResReader> readerProvider,
      Provider<CarrierResFetcher> sourceProvider) {
    return new CarrierRepositoryFactory(resourceManagerProvider, readerProvider, sourceProvider);
  }

  public static CarrierResRepository newInstance(
      belmevo.app.resource.ResourceManager resourceManager,
      CarrierResReader reader,
      CarrierResFetcher source) {
    return new CarrierResRepository(resourceManager, reader, source);
  }
}
