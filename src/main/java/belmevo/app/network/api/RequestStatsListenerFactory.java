/*
 * Injection provider for RequestStatsListener. Every get call builds a new listener from the
 * injected NetworkConfig, and constructing a listener registers it on that config, so each call
 * adds one more registered listener.
 */
package belmevo.app.network.api;

import javax.inject.Provider;

import belmevo.app.fundamental.NetworkCommunication.NetworkConfig;

public final class RequestStatsListenerFactory implements Provider {
    private final Provider<NetworkConfig> provider;

    public RequestStatsListenerFactory(Provider<NetworkConfig> provider) {
        this.provider = provider;
    }

    public static RequestStatsListenerFactory create(Provider<NetworkConfig> provider) {
        return new RequestStatsListenerFactory(provider);
    }

    public static RequestStatsListener newListener(NetworkConfig networkConfig) {
        return new RequestStatsListener(networkConfig);
    }

    @Override
    public RequestStatsListener get() {
        return newListener(provider.get());
    }
}
