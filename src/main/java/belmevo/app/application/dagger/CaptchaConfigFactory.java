package belmevo.app.application.dagger;

import belmevo.app.commonbusinesslayer.captcha.CaptchaConfiguration;

/**
 * Provider for the captcha configuration, fetched from AppModule on every call.
 */
public final class CaptchaConfigFactory implements e.a.a {
  private final AppModule module;

  public CaptchaConfigFactory(AppModule module) {
    this.module = module;
  }

  public static CaptchaConfigFactory create(AppModule module) {
    return new CaptchaConfigFactory(module);
  }

  public static CaptchaConfiguration provideCaptchaConfig(AppModule instance) {
    // A null configuration fails at this point with the given message, not later in consumers.
    return c.a.c_2.c(instance.captchaConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CaptchaConfiguration get() {
    return provideCaptchaConfig(module);
  }
}
