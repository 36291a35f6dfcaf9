/*
 * Supplies CarrierResPreferences objects. Each get reads an Android Context from its provider and
 * constructs a new store with it, and newInstance does the same from a Context passed in directly.
 */
package belmevo.app.commonbusinesslayer.carrier;

import android.content.Context;

import javax.inject.Provider;

public final class CarrierStoreFactory implements Provider<CarrierResPreferences> {
  private final Provider<Context> contextProvider;

  public CarrierStoreFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CarrierResPreferences get() {
    return newInstance(contextProvider.get());
  }

  public static CarrierStoreFactory create(Provider<Context> contextProvider) {
    return new CarrierStoreFactory(contextProvider);
  }

  public static CarrierResPreferences newInstance(Context context) {
    return new CarrierResPreferences(context);
  }
}
