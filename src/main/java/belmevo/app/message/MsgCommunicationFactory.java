/*
 * Provider that builds a MsgCommunication on every get() call from a context and a network config,
 * each taken from its own injected provider.
 */
package belmevo.app.message;

import android.content.Context;

import javax.inject.Provider;

import belmevo.app.fundamental.NetworkCommunication.NetworkConfig;

@SuppressWarnings("ConstantConditions")
public final class MsgCommunicationFactory implements Provider<MsgCommunication> {
  private final Provider<Context> contextProvider;
  private final Provider<NetworkConfig> networkCommunicationProvider;

  public MsgCommunicationFactory(
      Provider<Context> contextProvider,
      Provider<NetworkConfig> networkCommunicationProvider) {
    this.contextProvider = contextProvider;
    this.networkCommunicationProvider = networkCommunicationProvider;
  }

  @Override
  public MsgCommunication get() {
    // Both providers are asked again on each call and nothing is cached, so every get() returns a
    // new client.
    return provideInstance(contextProvider.get(), networkCommunicationProvider.get());
  }

  /**
   * Static path for callers that already hold both values; it does not use the providers.
   */
  public static MsgCommunication provideInstance(
      Context context,
      NetworkConfig networkConfig) {
    return new MsgCommunication(
        context,
        networkConfig);
  }

  /**
   * Entry point for wiring; it stores the two providers and does not call them.
   */
  public static MsgCommunicationFactory create(
      Provider<Context> contextProvider,
      Provider<NetworkConfig> networkCommunicationProvider) {
    return new MsgCommunicationFactory(contextProvider, networkCommunicationProvider);
  }
}
