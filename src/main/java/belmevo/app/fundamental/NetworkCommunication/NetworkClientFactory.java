/*
 * A javax.inject Provider of NetworkClient built from a NetworkConfig and a Context provider.
 */
package belmevo.app.fundamental.NetworkCommunication;

import android.content.Context;

import javax.inject.Provider;

public final class NetworkClientFactory implements Provider<NetworkClient> {
    private final Provider<NetworkConfig> networkConfigProvider;
    private final Provider<Context> contextProvider;

    public NetworkClientFactory(Provider<NetworkConfig> networkConfigProvider, Provider<Context> contextProvider) {
        this.networkConfigProvider = networkConfigProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public NetworkClient get() {
        // Every call creates a new client, and each new client starts its own RequestQueue and
        // attaches it to the config. Whether the app gets a single queue depends on how this
        // provider is scoped.
        return new NetworkClient(networkConfigProvider.get(), contextProvider.get());
    }

    public static NetworkClientFactory create(Provider<NetworkConfig> networkConfigProvider, Provider<Context> contextProvider) {
        return new NetworkClientFactory(networkConfigProvider, contextProvider);
    }
}
