/*
 * Supplies TranslateLanguage objects from a ResourceManager provider and an AppPreferences
 * provider. get reads both and calls newInstance, which runs the TranslateLanguage constructor.
 */
package belmevo.app.commonbusinesslayer.translate;

import javax.inject.Provider;
import belmevo.app.fundamental.preferences.AppPreferences;
import belmevo.app.resource.ResourceManager;

public final class TranslateLanguageFactory implements Provider<TranslateLanguage> {
  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<AppPreferences> preferencesProvider;

  public TranslateLanguageFactory(
      Provider<ResourceManager> resourceManagerProvider, Provider<AppPreferences> preferencesProvider) {
    this.resourceManagerProvider = resourceManagerProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public TranslateLanguage get() {
    // Every call builds a new TranslateLanguage. Its constructor may write a fallback code to
    // preferences, so get has a side effect when the saved code is missing or unknown.
    return newInstance(resourceManagerProvider.get(), preferencesProvider.get());
  }

  public static TranslateLanguageFactory create(
      Provider<ResourceManager> resourceManagerProvider,
      Provider<AppPreferences> preferencesProvider) {
    return new TranslateLanguageFactory(resourceManagerProvider, preferencesProvider);
  }

  public static TranslateLanguage newInstance(ResourceManager resourceManager, AppPreferences preferences) {
    return new TranslateLanguage(resourceManager, preferences);
  }
}
