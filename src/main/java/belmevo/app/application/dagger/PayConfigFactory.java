/*
 * Turns AppModule.payConfig() into a Provider; get() forwards to the static providePayConfig,
 * which refuses a null configuration.
 */
package belmevo.app.application.dagger;

import belmevo.app.backendpay.PayConfiguration;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PayConfigFactory implements Provider<PayConfiguration> {
  /**
   * The module this factory reads from, fixed at construction and used on every get().
   */
  private final AppModule module;

  public PayConfigFactory(AppModule module) {
    this.module = module;
  }

  public static PayConfigFactory create(AppModule module) {
    return new PayConfigFactory(module);
  }

  public static PayConfiguration providePayConfig(AppModule instance) {
    return Preconditions.checkNotNull(instance.payConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PayConfiguration get() {
    return providePayConfig(module);
  }
}
