package belmevo.app.commonbusinesslayer.carrier;

import android.content.Context;

import e.a.a;

public final class CarrierStoreFactory implements a<CarrierStore> {
  private final a<Context> contextProvider;

  public CarrierStoreFactory(a<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CarrierStore get() {
    return newInstance(contextProvider.get());
  }

  public static CarrierStoreFactory create(a<Context> contextProvider) {
    return new CarrierStoreFactory(contextProvider);
  }

  public static CarrierStore newInstance(Context context) {
    return new CarrierStore(context);
  }
}
