/*
 * Builds CarrierFilter objects from four providers: a resource manager, a carrier repository, a
 * reader and a fetcher. An instance keeps the providers. On each get it pulls one value from every
 * provider and hands them to newInstance, which calls the CarrierFilter constructor in that
 * argument order.
 */
package belmevo.app.commonbusinesslayer.carrier;

import javax.inject.Provider;

public final class CarrierFilterFactory implements Provider<CarrierFilter> {
  private final Provider<belmevo.app.resource.ResourceManager> resourceManagerProvider;

  private final Provider<CarrierResRepository> repositoryProvider;

  private final Provider<CarrierResReader> readerProvider;

  private final Provider<CarrierResFetcher> sourceProvider;

  public CarrierFilterFactory(
      Provider<belmevo.app.resource.ResourceManager> resourceManagerProvider,
      Provider<CarrierResRepository> repositoryProvider,
      Provider<CarrierResReader> readerProvider,
      Provider<CarrierResFetcher> sourceProvider) {
    this.resourceManagerProvider = resourceManagerProvider;
    this.repositoryProvider = repositoryProvider;
    this.readerProvider = readerProvider;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public CarrierFilter get() {
    // Nothing is cached here, so two get calls yield two CarrierFilter objects. Whether they share
    // dependencies depends on what each provider returns.
    return newInstance(
        resourceManagerProvider.get(), repositoryProvider.get(), readerProvider.get(), sourceProvider.get());
  }

  public static CarrierFilterFactory create(
      Provider<belmevo.app.resource.ResourceManager> resourceManagerProvider,
      Provider<CarrierResRepository> repositoryProvider,
      Provider<CarrierResReader> readerProvider,
      Provider<CarrierResFetcher> sourceProvider) {
    return new CarrierFilterFactory(resourceManagerProvider, repositoryProvider, readerProvider, sourceProvider);
  }

  public static CarrierFilter newInstance(
      belmevo.app.resource.ResourceManager resourceManager,
      CarrierResRepository repository,
      CarrierResReader reader,
      CarrierResFetcher source) {
    return new CarrierFilter(resourceManager, repository, reader, source);
  }
}
