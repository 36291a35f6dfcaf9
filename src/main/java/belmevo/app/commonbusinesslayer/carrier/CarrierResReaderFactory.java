package belmevo.app.commonbusinesslayer.carrier;

import e.a.a;

public final class CarrierResReaderFactory implements a<CarrierResReader> {
  private final a<CarrierStore> storeProvider;

  private final a<CarrierSource> sourceProvider;

  public CarrierResReaderFactory(
      a<CarrierStore> storeProvider,
      a<CarrierSource> sourceProvider) {
    this.storeProvider = storeProvider;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public CarrierResReader get() {
    return newInstance(storeProvider.get(), sourceProvider.get());
  }

  public static CarrierResReaderFactory create(
      a<CarrierStore> storeProvider,
      a<CarrierSource> sourceProvider) {
    return new CarrierResReaderFactory(storeProvider, sourceProvider);
  }

  public static CarrierResReader newInstance(CarrierStore store, CarrierSource source) {
    return new CarrierResReader(store, source);
  }
}
