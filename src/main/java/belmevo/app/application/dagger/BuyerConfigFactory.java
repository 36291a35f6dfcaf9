/*
 * Wraps AppModule.buyerConfig() as a Provider whose get() forwards to the static
 * provideBuyerConfig, which rejects a null result.
 */
package belmevo.app.application.dagger;

import belmevo.app.buyer.BuyerConfiguration;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BuyerConfigFactory implements Provider<BuyerConfiguration> {
  private final AppModule module;

  public BuyerConfigFactory(AppModule module) {
    this.module = module;
  }

  /**
   * Yields the same object the constructor would; the static form builds a factory without a
   * direct new.
   */
  public static BuyerConfigFactory create(AppModule module) {
    return new BuyerConfigFactory(module);
  }

  public static BuyerConfiguration provideBuyerConfig(AppModule instance) {
    return Preconditions.checkNotNull(instance.buyerConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public BuyerConfiguration get() {
    return provideBuyerConfig(module);
  }
}
