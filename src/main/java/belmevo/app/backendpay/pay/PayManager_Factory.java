package belmevo.app.backendpay.pay;

import android.content.Context;

import belmevo.app.backendpay.net.PayHttpStack;
import belmevo.app.backendpay.net.PayRequestFactory;
import belmevo.app.e.request.UserSessionManager;
import belmevo.app.tracksync.TrackSyncPresenter;
import belmevo.app.fundamental.NetworkCommunication.NetworkConfig;

public final class PayManager_Factory implements e.a.a<PayManager> {
    private final e.a.a<Context> contextProvider;
    private final e.a.a<PayHttpStack> orderStoreProvider;
    private final e.a.a<PayRequestFactory> paymentStoreProvider;
    private final e.a.a<NetworkConfig> networkProvider;
    private final e.a.a<UserSessionManager> settingsProvider;
    private final e.a.a<TrackSyncPresenter> messageProvider;

    public PayManager_Factory(e.a.a<Context> provider, e.a.a<PayHttpStack> provider2, e.a.a<PayRequestFactory> provider3, e.a.a<NetworkConfig> provider4, e.a.a<UserSessionManager> provider5, e.a.a<TrackSyncPresenter> provider6) {
        this.contextProvider = provider;
        this.orderStoreProvider = provider2;
        this.paymentStoreProvider = provider3;
        this.networkProvider = provider4;
        this.settingsProvider = provider5;
        this.messageProvider = provider6;
    }

    public static PayManager_Factory newInstance(e.a.a<Context> provider, e.a.a<PayHttpStack> provider2, e.a.a<PayRequestFactory> provider3, e.a.a<NetworkConfig> provider4, e.a.a<UserSessionManager> provider5, e.a.a<TrackSyncPresenter> provider6) {
        return new PayManager_Factory(provider, provider2, provider3, provider4, provider5, provider6);
    }

    public static PayManager provide(Context context, PayHttpStack orderStore, PayRequestFactory store, NetworkConfig queue, UserSessionManager settings, TrackSyncPresenter messageManager) {
        return new PayManager(context, orderStore, store, queue, settings,messageManager);
    }

    @Override // e.a.a
    public PayManager get() {
        return provide(this.contextProvider.get(), this.orderStoreProvider.get(), this.paymentStoreProvider.get(), this.networkProvider.get(), this.settingsProvider.get(),this.messageProvider.get());
    }
}
