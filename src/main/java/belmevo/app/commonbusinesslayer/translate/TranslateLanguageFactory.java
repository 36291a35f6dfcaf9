package belmevo.app.commonbusinesslayer.translate;

import e.a.a;
import belmevo.app.fundamental.preferences.AppPreferences;
import belmevo.app.resource.ResourceManager;

public final class TranslateLanguageFactory implements a<TranslateLanguage> {
  private final a<ResourceManager> resourceManagerProvider;

  private final a<AppPreferences> preferencesProvider;

  public TranslateLanguageFactory(
      a<ResourceManager> resourceManagerProvider, a<AppPreferences> preferencesProvider) {
    this.resourceManagerProvider = resourceManagerProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public TranslateLanguage get() {
    return newInstance(resourceManagerProvider.get(), preferencesProvider.get());
  }

  public static TranslateLanguageFactory create(
      a<ResourceManager> resourceManagerProvider,
      a<AppPreferences> preferencesProvider) {
    return new TranslateLanguageFactory(resourceManagerProvider, preferencesProvider);
  }

  public static TranslateLanguage newInstance(ResourceManager resourceManager, AppPreferences preferences) {
    return new TranslateLanguage(resourceManager, preferences);
  }
}
