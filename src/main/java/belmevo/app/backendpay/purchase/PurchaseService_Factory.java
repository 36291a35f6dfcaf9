package belmevo.app.backendpay.purchase;

import belmevo.app.backendpay.net.PayHttpStack;
import belmevo.app.backendpay.net.PayRequestFactory;
import belmevo.app.backendpay.pay.PayManager;

public final class PurchaseService_Factory implements e.a.a<PurchaseService> {
    private final e.a.a<PayHttpStack> orderStoreProvider;
    private final e.a.a<PayRequestFactory> paymentStoreProvider;
    private final e.a.a<PayManager> payManagerProvider;

    public PurchaseService_Factory(e.a.a<PayHttpStack> provider, e.a.a<PayRequestFactory> provider2, e.a.a<PayManager> provider3) {
        this.orderStoreProvider = provider;
        this.paymentStoreProvider = provider2;
        this.payManagerProvider = provider3;
    }

    public static PurchaseService_Factory newInstance(e.a.a<PayHttpStack> provider, e.a.a<PayRequestFactory> provider2, e.a.a<PayManager> provider3) {
        return new PurchaseService_Factory(provider, provider2, provider3);
    }

    public static PurchaseService provide(PayHttpStack orderStore, PayRequestFactory paymentStore, PayManager payManager) {
        return new PurchaseService(orderStore, paymentStore, payManager);
    }

    @Override // e.a.a
    public PurchaseService get() {
        return provide(this.orderStoreProvider.get(), this.paymentStoreProvider.get(), this.payManagerProvider.get());
    }
}
