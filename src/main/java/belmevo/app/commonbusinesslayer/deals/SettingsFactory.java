/*
 * Provider that builds a new EntranceConfigParser on every get(), passing it the AppPreferences
 * obtained from its single provider. create and newInstance are static shortcuts for building the
 * factory and the parser directly.
 */
package belmevo.app.commonbusinesslayer.deals;

import javax.inject.Provider;

import belmevo.app.fundamental.preferences.AppPreferences;

public final class SettingsFactory implements Provider<EntranceConfigParser> {
  private final Provider<AppPreferences> settingsProvider;

  public SettingsFactory(Provider<AppPreferences> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  public static SettingsFactory create(Provider<AppPreferences> settingsProvider) {
    return new SettingsFactory(settingsProvider);
  }

  public static EntranceConfigParser newInstance(AppPreferences settings) {
    return new EntranceConfigParser(settings);
  }

  @Override
  public EntranceConfigParser get() {
    return newInstance(settingsProvider.get());
  }
}
