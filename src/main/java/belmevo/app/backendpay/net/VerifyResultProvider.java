package belmevo.app.backendpay.net;

import belmevo.app.backendpay.PayConfiguration;

/**
 * Each get() builds a new PayRequestFactory from the current PayConfiguration.
 */
public final class
VerifyResultProvider implements e.a.a<PayRequestFactory> {
    private final e.a.a<PayConfiguration> payApiProvider;

    public VerifyResultProvider(e.a.a<PayConfiguration> payApiProvider) {
        this.payApiProvider = payApiProvider;
    }

    public static VerifyResultProvider create(e.a.a<PayConfiguration> payApiProvider){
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
