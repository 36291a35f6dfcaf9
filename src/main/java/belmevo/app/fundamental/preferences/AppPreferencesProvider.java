/*
 * Builds AppPreferences from whatever a SharedPreferences provider yields.
 */
package belmevo.app.fundamental.preferences;

import android.content.SharedPreferences;

import javax.inject.Provider;

public final class AppPreferencesProvider implements Provider<AppPreferences> {
  private final Provider<SharedPreferences> preferencesProvider;

  public AppPreferencesProvider(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public AppPreferences get() {
    // A new AppPreferences wrapper is built on every get around the inner provider's current
    // result; no instance is cached here.
    return providePreferences(preferencesProvider.get());
  }

  public static AppPreferencesProvider create(Provider<SharedPreferences> preferencesProvider) {
    return new AppPreferencesProvider(preferencesProvider);
  }

  public static AppPreferences providePreferences(SharedPreferences preferences) {
    return new AppPreferences(preferences);
  }
}
