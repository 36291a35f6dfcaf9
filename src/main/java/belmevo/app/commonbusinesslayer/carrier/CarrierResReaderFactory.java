/*
 * Supplies CarrierResReader objects from a preferences store and a fetcher. Each get takes one
 * value from both providers and constructs a new reader through newInstance.
 */
package belmevo.app.commonbusinesslayer.carrier;

import javax.inject.Provider;

public final class CarrierResReaderFactory implements Provider<CarrierResReader> {
  private final Provider<CarrierResPreferences> storeProvider;

  private final Provider<CarrierResFetcher> sourceProvider;

  public CarrierResReaderFactory(
      Provider<CarrierResPreferences> storeProvider,
      Provider<CarrierResFetcher> sourceProvider) {
    this.storeProvider = storeProvider;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public CarrierResReader get() {
    return newInstance(storeProvider.get(), sourceProvider.get());
  }

  public static CarrierResReaderFactory create(
      Provider<CarrierResPreferences> storeProvider,
      Provider<CarrierResFetcher> sourceProvider) {
    return new CarrierResReaderFactory(storeProvider, sourceProvider);
  }

  /**
   * The store comes first and the fetcher second, matching the CarrierResReader constructor.
   * Callers with ready values can skip the providers.
   */
  public static CarrierResReader newInstance(CarrierResPreferences store, CarrierResFetcher source) {
    return new CarrierResReader(store, source);
  }
}
