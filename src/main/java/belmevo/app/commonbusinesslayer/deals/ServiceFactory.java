/*
 * Provider of EntranceManager. Each get() resolves CampaignPreferences, AppPreferences and an
 * EntranceConfigParser from the three providers and hands them, in that order, to newService,
 * which constructs a new manager every time. Since every get() also calls dataProvider.get(),
 * whether the parser is shared depends on that provider; SettingsFactory, for one, builds a new
 * parser on each call. create and newService are static shortcuts.
 */
package belmevo.app.commonbusinesslayer.deals;

import javax.inject.Provider;

import belmevo.app.commonbusinesslayer.service.CampaignPreferences;
import belmevo.app.fundamental.preferences.AppPreferences;

public final class ServiceFactory implements Provider<EntranceManager> {
  private final Provider<CampaignPreferences> configProvider;

  private final Provider<AppPreferences> settingsProvider;

  private final Provider<EntranceConfigParser> dataProvider;

  public ServiceFactory(Provider<CampaignPreferences> configProvider,
      Provider<AppPreferences> settingsProvider, Provider<EntranceConfigParser> dataProvider) {
    this.configProvider = configProvider;
    this.settingsProvider = settingsProvider;
    this.dataProvider = dataProvider;
  }

  public static ServiceFactory create(Provider<CampaignPreferences> configProvider,
      Provider<AppPreferences> settingsProvider, Provider<EntranceConfigParser> dataProvider) {
    return new ServiceFactory(configProvider, settingsProvider, dataProvider);
  }

  public static EntranceManager newService(CampaignPreferences config, AppPreferences settings,
      EntranceConfigParser data) {
    return new EntranceManager(config, settings, data);
  }

  @Override
  public EntranceManager get() {
    return newService(configProvider.get(), settingsProvider.get(), dataProvider.get());
  }
}
