package belmevo.app.application.dagger;

import belmevo.app.buyer.BuyerConfiguration;

/**
 * Provider that hands out the buyer configuration held by AppModule.
 */
public final class BuyerConfigFactory implements e.a.a {
  private final AppModule module;

  public BuyerConfigFactory(AppModule module) {
    this.module = module;
  }

  public static BuyerConfigFactory create(AppModule module) {
    return new BuyerConfigFactory(module);
  }

  public static BuyerConfiguration provideBuyerConfig(AppModule instance) {
    // Rejects a null configuration with the given message rather than passing null to consumers.
    return c.a.c_2.c(instance.buyerConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public BuyerConfiguration get() {
    return provideBuyerConfig(module);
  }
}
