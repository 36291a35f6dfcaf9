package belmevo.app.commonbusinesslayer.deals;

import e.a.a;

import belmevo.app.fundamental.preferences.AppPreferences;

/**
 * Builds a new EntranceConfigParser per get from the current app preferences provider.
 */
public final class SettingsFactory implements a<EntranceConfigParser> {
  private final a<AppPreferences> settingsProvider;

  public SettingsFactory(a<AppPreferences> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  public static SettingsFactory create(a<AppPreferences> settingsProvider) {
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
