package belmevo.app.commonbusinesslayer.deals;

import e.a.a;

import belmevo.app.fundamental.NetworkCommunication.NetworkClient;
import belmevo.app.fundamental.NetworkCommunication.NetworkConfig;

/**
 * Builds a new EntranceConfigFetcher on each get from the network client and network config
 * providers.
 */
public final class HandlerFactory implements a<EntranceConfigFetcher> {
  private final a<NetworkClient> requesterProvider;

  private final a<NetworkConfig> clientProvider;

  public HandlerFactory(a<NetworkClient> requesterProvider,
      a<NetworkConfig> clientProvider) {
    this.requesterProvider = requesterProvider;
    this.clientProvider = clientProvider;
  }

  public static HandlerFactory create(a<NetworkClient> requesterProvider,
      a<NetworkConfig> clientProvider) {
    return new HandlerFactory(requesterProvider, clientProvider);
  }

  public static EntranceConfigFetcher newHandler(NetworkClient requester, NetworkConfig client) {
    return new EntranceConfigFetcher(requester, client);
  }

  @Override
  public EntranceConfigFetcher get() {
    // Both providers are queried on each call, so any caching depends on them.
    return newHandler(requesterProvider.get(), clientProvider.get());
  }
}
