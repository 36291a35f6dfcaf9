/*
 * javax.inject Provider that builds a PayHttpStack from the context and network config supplied by
 * its two providers. The static provide method builds one directly from values already at hand.
 */
package belmevo.app.backendpay.net;

import javax.inject.Provider;

import android.content.Context;

import belmevo.app.fundamental.NetworkCommunication.NetworkConfig;

public final class PayHttpStackProvider implements Provider<PayHttpStack> {
    private final Provider<Context> contextProvider;
    private final Provider<NetworkConfig> communicationProvider;

    public PayHttpStackProvider(Provider<Context> contextProvider, Provider<NetworkConfig> communicationProvider) {
        this.contextProvider = contextProvider;
        this.communicationProvider = communicationProvider;
    }

    public static PayHttpStackProvider create(Provider<Context> contextProvider, Provider<NetworkConfig> communicationProvider) {
        return new PayHttpStackProvider(contextProvider, communicationProvider);
    }

    public static PayHttpStack provide(Context context, NetworkConfig networkConfig) {
        return new PayHttpStack(context, networkConfig);
    }

    @Override
    public PayHttpStack get() {
        // Each call builds a new client, and so a new TLS stack, instead of reusing an earlier
        // one.
        return provide(contextProvider.get(), communicationProvider.get());
    }
}
