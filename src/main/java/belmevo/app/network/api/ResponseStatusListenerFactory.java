package belmevo.app.network.api;

import javax.inject.Provider;

import belmevo.app.fundamental.NetworkCommunication.NetworkConfig;

/**
 * Injection provider for ResponseStatusListener. Each get call wraps the injected NetworkConfig in
 * a new listener, and the listener's constructor registers it there, so repeated calls register
 * repeated listeners.
 */
public final class ResponseStatusListenerFactory implements Provider {
    private final Provider<NetworkConfig> provider;

    public ResponseStatusListenerFactory(Provider<NetworkConfig> provider) {
        this.provider = provider;
    }

    public static ResponseStatusListenerFactory create(Provider<NetworkConfig> provider) {
        return new ResponseStatusListenerFactory(provider);
    }

    public static ResponseStatusListener newListener(NetworkConfig networkConfig) {
        return new ResponseStatusListener(networkConfig);
    }

    @Override
    public ResponseStatusListener get() {
        return newListener(provider.get());
    }
}
