/*
 * Exposes AppModule.captchaConfig() through the Provider interface, with get() delegating to the
 * static provideCaptchaConfig.
 */
package belmevo.app.application.dagger;

import belmevo.app.commonbusinesslayer.captcha.CaptchaConfiguration;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CaptchaConfigFactory implements Provider<CaptchaConfiguration> {
  private final AppModule module;

  public CaptchaConfigFactory(AppModule module) {
    this.module = module;
  }

  public static CaptchaConfigFactory create(AppModule module) {
    return new CaptchaConfigFactory(module);
  }

  /**
   * Static, so a caller holding an AppModule can get the configuration without a factory instance;
   * a null from captchaConfig() becomes a NullPointerException here.
   */
  public static CaptchaConfiguration provideCaptchaConfig(AppModule instance) {
    return Preconditions.checkNotNull(instance.captchaConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CaptchaConfiguration get() {
    return provideCaptchaConfig(module);
  }
}
