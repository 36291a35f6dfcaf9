/*
 * Serves AppModule.translateConfig() through the Provider interface, with get() and the static
 * provideTranslateConfig sharing one code path.
 */
package belmevo.app.application.dagger;

import belmevo.app.commonbusinesslayer.Translate.core.TranslateConfig;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TranslateConfigFactory implements Provider<TranslateConfig> {
  private final AppModule module;

  public TranslateConfigFactory(AppModule module) {
    this.module = module;
  }

  public static TranslateConfigFactory create(AppModule module) {
    return new TranslateConfigFactory(module);
  }

  public static TranslateConfig provideTranslateConfig(AppModule instance) {
    // A null from translateConfig() fails here with a NullPointerException carrying this message,
    // instead of reaching the caller.
    return Preconditions.checkNotNull(instance.translateConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public TranslateConfig get() {
    return provideTranslateConfig(module);
  }
}
