package belmevo.app.commonbusinesslayer.carrier;

import e.a.a;

public final class CarrierFilterFactory implements a<CarrierFilter> {
  private final a<belmevo.app.resource.ResourceManager> resourceManagerProvider;

  private final a<CarrierRepository> repositoryProvider;

  private final a<CarrierResReader> readerProvider;

  private final a<CarrierSource> sourceProvider;

  public CarrierFilterFactory(
      a<belmevo.app.resource.ResourceManager> resourceManagerProvider,
      a<CarrierRepository> repositoryProvider,
      a<CarrierResReader> readerProvider,
      a<CarrierSource> sourceProvider) {
    this.resourceManagerProvider = resourceManagerProvider;
    this.repositoryProvider = repositoryProvider;
    this.readerProvider = readerProvider;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public CarrierFilter get() {
    return newInstance(
        resourceManagerProvider.get(), repositoryProvider.get(), readerProvider.get(), sourceProvider.get());
  }

  public static CarrierFilterFactory create(
      a<belmevo.app.resource.ResourceManager> resourceManagerProvider,
      a<CarrierRepository> repositoryProvider,
      a<CarrierResReader> readerProvider,
      a<CarrierSource> sourceProvider) {
    return new CarrierFilterFactory(resourceManagerProvider, repositoryProvider, readerProvider, sourceProvider);
  }

  public static CarrierFilter newInstance(
      belmevo.app.resource.ResourceManager resourceManager,
      CarrierRepository repository,
      CarrierResReader reader,
      CarrierSource source) {
    return new CarrierFilter(resourceManager, repository, reader, source);
  }
}
