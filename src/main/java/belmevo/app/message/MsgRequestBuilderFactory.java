/*
 * Provider that builds a new MsgRequestBuilder around the configuration from its injected provider
 * on every get() call; create and provideInstance are static entry points for wiring.
 */
package belmevo.app.message;

import javax.inject.Provider;

@SuppressWarnings("ConstantConditions")
public final class MsgRequestBuilderFactory implements Provider<MsgRequestBuilder> {
  private final Provider<MsgConfiguration> configProvider;

  public MsgRequestBuilderFactory(
      Provider<MsgConfiguration> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public MsgRequestBuilder get() {
    // No caching: the configuration provider is asked again on each call.
    return provideInstance(configProvider.get());
  }

  public static MsgRequestBuilder provideInstance(
      MsgConfiguration config) {
    return new MsgRequestBuilder(
        config);
  }

  public static MsgRequestBuilderFactory create(
      Provider<MsgConfiguration> configProvider) {
    return new MsgRequestBuilderFactory(configProvider);
  }
}
