/*
 * Provider that builds a BuyerPreferences around whatever SharedPreferences the injected provider
 * yields. Each get() asks that provider again and returns a new wrapper, so a caller wanting one
 * shared instance has to keep it. createPreferences builds one directly from a store already in
 * hand.
 */
package belmevo.app.buyer;

import android.content.SharedPreferences;

import javax.inject.Provider;

public final class BuyerPreferencesFactory implements Provider<BuyerPreferences> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public BuyerPreferencesFactory(Provider<SharedPreferences> sharedPreferencesProvider) {  
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }  

  public static BuyerPreferencesFactory create(Provider<SharedPreferences> sharedPreferencesProvider) {
    return new BuyerPreferencesFactory(sharedPreferencesProvider);
  }  

  public static BuyerPreferences createPreferences(SharedPreferences sharedPreferences) {
    return new BuyerPreferences(sharedPreferences);
  }  

  @Override  
  public BuyerPreferences get() {  
    return createPreferences(sharedPreferencesProvider.get());
  }

}
