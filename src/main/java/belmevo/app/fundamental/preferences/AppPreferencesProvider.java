package belmevo.app.fundamental.preferences;

import android.content.SharedPreferences;

public final class AppPreferencesProvider implements e.a.a  {
  private final e.a.a<SharedPreferences> preferencesProvider;

  public AppPreferencesProvider(e.a.a<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public AppPreferences get() {
    // Each get builds a new AppPreferences over the preferences from the upstream provider, so no
    // instance is shared.
    return providePreferences(preferencesProvider.get());
  }

  public static AppPreferencesProvider create(e.a.a<SharedPreferences> preferencesProvider) {
    return new AppPreferencesProvider(preferencesProvider);
  }

  public static AppPreferences providePreferences(SharedPreferences preferences) {
    return new AppPreferences(preferences);
  }
}
