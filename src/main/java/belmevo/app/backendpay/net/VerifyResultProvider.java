/*
 * Provider that builds a PayRequestFactory from the PayConfiguration fetched on each get(). The
 * static create and provide methods build the provider and the factory directly.
 */
package belmevo.app.backendpay.net;

import javax.inject.Provider;

import belmevo.app.backendpay.PayConfiguration;

public final class
VerifyResultProvider implements Provider<PayRequestFactory> {
    private final Provider<PayConfiguration> payApiProvider;

    public VerifyResultProvider(Provider<PayConfiguration> payApiProvider) {
        this.payApiProvider = payApiProvider;
    }

    public static VerifyResultProvider create(Provider<PayConfiguration> payApiProvider){
        return new VerifyResultProvider(payApiProvider);
    }

    public static PayRequestFactory provide(PayConfiguration payApi) {
        return new PayRequestFactory(payApi);
    }

    @Override
    public PayRequestFactory get() {
        return provide(payApiProvider.get());
    }
}
