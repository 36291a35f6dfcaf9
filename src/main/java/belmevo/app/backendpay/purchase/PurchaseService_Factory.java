/*
 * Supplies PurchaseService instances to injection from three dependency providers, building a new
 * service on every get call. The static create and provide methods offer the same construction
 * directly.
 */
package belmevo.app.backendpay.purchase;

import javax.inject.Provider;

import belmevo.app.backendpay.net.PayHttpStack;
import belmevo.app.backendpay.net.PayRequestFactory;
import belmevo.app.backendpay.pay.PayManager;

public final class PurchaseService_Factory implements Provider<PurchaseService> {
    private final Provider<PayHttpStack> orderStoreProvider;
    private final Provider<PayRequestFactory> paymentStoreProvider;
    private final Provider<PayManager> payManagerProvider;

    public PurchaseService_Factory(Provider<PayHttpStack> provider, Provider<PayRequestFactory> provider2, Provider<PayManager> provider3) {
        this.orderStoreProvider = provider;
        this.paymentStoreProvider = provider2;
        this.payManagerProvider = provider3;
    }

    public static PurchaseService_Factory create(Provider<PayHttpStack> provider, Provider<PayRequestFactory> provider2, Provider<PayManager> provider3) {
        return new PurchaseService_Factory(provider, provider2, provider3);
    }

    public static PurchaseService provide(PayHttpStack orderStore, PayRequestFactory paymentStore, PayManager payManager) {
        return new PurchaseService(orderStore, paymentStore, payManager);
    }

    @Override
    public PurchaseService get() {
        // Each call resolves the HTTP stack, the request factory and PayManager at that moment,
        // and passes them in constructor order.
        return provide(this.orderStoreProvider.get(), this.paymentStoreProvider.get(), this.payManagerProvider.get());
    }
}
