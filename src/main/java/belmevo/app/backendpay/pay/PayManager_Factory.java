/*
 * Supplies PayManager instances to injection, holding one Provider per constructor dependency. The
 * get method resolves every dependency and builds a new PayManager on each call. Because nothing
 * is cached in this class, each instance gets its own providers, EventBus, record store and
 * network listener. The static create and provide methods offer the same construction without
 * needing a factory instance.
 */
package belmevo.app.backendpay.pay;

import javax.inject.Provider;

import android.content.Context;

import belmevo.app.backendpay.net.PayHttpStack;
import belmevo.app.backendpay.net.PayRequestFactory;
import belmevo.app.e.request.UserSessionManager;
import belmevo.app.tracksync.TrackSyncPresenter;
import belmevo.app.fundamental.NetworkCommunication.NetworkConfig;

public final class PayManager_Factory implements Provider<PayManager> {
    private final Provider<Context> contextProvider;
    private final Provider<PayHttpStack> orderStoreProvider;
    private final Provider<PayRequestFactory> paymentStoreProvider;
    private final Provider<NetworkConfig> networkProvider;
    private final Provider<UserSessionManager> settingsProvider;
    private final Provider<TrackSyncPresenter> messageProvider;

    /**
     * The arguments are positional: the first through sixth supply the context, HTTP stack,
     * request factory, network config, session manager and track-sync presenter.
     */
    public PayManager_Factory(Provider<Context> provider, Provider<PayHttpStack> provider2, Provider<PayRequestFactory> provider3, Provider<NetworkConfig> provider4, Provider<UserSessionManager> provider5, Provider<TrackSyncPresenter> provider6) {
        this.contextProvider = provider;
        this.orderStoreProvider = provider2;
        this.paymentStoreProvider = provider3;
        this.networkProvider = provider4;
        this.settingsProvider = provider5;
        this.messageProvider = provider6;
    }

    public static PayManager_Factory create(Provider<Context> provider, Provider<PayHttpStack> provider2, Provider<PayRequestFactory> provider3, Provider<NetworkConfig> provider4, Provider<UserSessionManager> provider5, Provider<TrackSyncPresenter> provider6) {
        return new PayManager_Factory(provider, provider2, provider3, provider4, provider5, provider6);
    }

    /**
     * Arguments pass straight through in PayManager's constructor order, so swapping two of the
     * same type would silently miswire the manager.
     */
    public static PayManager provide(Context context, PayHttpStack orderStore, PayRequestFactory store, NetworkConfig queue, UserSessionManager settings, TrackSyncPresenter messageManager) {
        return new PayManager(context, orderStore, store, queue, settings,messageManager);
    }

    @Override
    public PayManager get() {
        // Each call resolves all six dependencies at that moment and hands them to provide.
        return provide(this.contextProvider.get(), this.orderStoreProvider.get(), this.paymentStoreProvider.get(), this.networkProvider.get(), this.settingsProvider.get(),this.messageProvider.get());
    }
}
