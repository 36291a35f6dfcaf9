/*
 * Provider of EntranceConfigFetcher. Each get() resolves a NetworkClient and a NetworkConfig from
 * its providers and passes them, in that order, to newHandler, which constructs a new fetcher, so
 * no instance is shared between calls. The field named clientProvider supplies the NetworkConfig.
 * create is a static shorthand for the constructor.
 */
package belmevo.app.commonbusinesslayer.deals;

import javax.inject.Provider;

import belmevo.app.fundamental.NetworkCommunication.NetworkClient;
import belmevo.app.fundamental.NetworkCommunication.NetworkConfig;

public final class HandlerFactory implements Provider<EntranceConfigFetcher> {
  private final Provider<NetworkClient> requesterProvider;

  private final Provider<NetworkConfig> clientProvider;

  public HandlerFactory(Provider<NetworkClient> requesterProvider,
      Provider<NetworkConfig> clientProvider) {
    this.requesterProvider = requesterProvider;
    this.clientProvider = clientProvider;
  }

  public static HandlerFactory create(Provider<NetworkClient> requesterProvider,
      Provider<NetworkConfig> clientProvider) {
    return new HandlerFactory(requesterProvider, clientProvider);
  }

  public static EntranceConfigFetcher newHandler(NetworkClient requester, NetworkConfig client) {
    return new EntranceConfigFetcher(requester, client);
  }

  @Override
  public EntranceConfigFetcher get() {
    return newHandler(requesterProvider.get(), clientProvider.get());
  }
}
