/*
 * Builds AppContainer objects through the javax.inject Provider interface. It keeps one Provider
 * for each container dependency. Each get() call resolves all thirty providers and hands the
 * results to createContainer, which calls the AppContainer constructor. The static create method
 * does the same job as the constructor. createContainer can also be called directly when the
 * dependencies are already at hand. No provider is called until get() runs, so building the
 * factory never creates a dependency. Whether two get() calls share dependency objects depends
 * only on what the supplied providers return.
 */
package belmevo.app.ui.user.component;

import android.content.Context;

import javax.inject.Provider;

import belmevo.app.backendpay.net.PayHttpStack;
import belmevo.app.backendpay.net.PayRequestFactory;
import belmevo.app.backendpay.purchase.PurchaseService;
import belmevo.app.backendpay.pay.PayManager;
import belmevo.app.buyer.network.BuyerApiRequests;
import belmevo.app.buyer.network.BuyerCommunication;
import belmevo.app.commonbusinesslayer.VersionControl.VersionChecker;
import belmevo.app.commonbusinesslayer.carrier.CarrierResReader;
import belmevo.app.commonbusinesslayer.translate.TranslateLanguage;
import belmevo.app.commonbusinesslayer.translate.cache.TranslateManager;
import belmevo.app.e.request.ApiRequestFactory;
import belmevo.app.e.request.UserManager;
import belmevo.app.e.request.UserModuleConfiguration;
import belmevo.app.e.request.UserPreferences;
import belmevo.app.e.request.UserRequestQueue;
import belmevo.app.e.request.UserSessionManager;
import belmevo.app.fundamental.Tools.tree.NodeCounter;
import belmevo.app.fundamental.preferences.AppPreferences;
import belmevo.app.login.LoginManager2;
import belmevo.app.login.OAuthConfig;
import belmevo.app.message.SiteMessageManager;
import belmevo.app.resource.ErrorMessage;
import belmevo.app.resource.ResourceManager;
import belmevo.app.resource.ResourceNameSearch;
import belmevo.app.startup.LocaleManager;
import belmevo.app.startup.VersionUpdateChecker;
import belmevo.app.tracksync.TrackSyncPresenter;
import belmevo.app.trackingdal.TrackingDALRealmManager;
import belmevo.app.ui.user.usercenter.UserCenterPreferences;

/**
 * Each get() builds a new AppContainer, so any sharing of a single container must be arranged by
 * whoever calls get().
 */
public final class AppContainerFactory implements Provider<AppContainer> {

    /**
     * There is one provider for each AppContainer constructor parameter, named after that
     * parameter rather than after its type; hostInfoProvider, for example, supplies an
     * ErrorMessage. The providers are only stored here and are first invoked in get().
     */
    private final Provider<Context> contextProvider;
    private final Provider<ErrorMessage> hostInfoProvider;
    private final Provider<ResourceManager> settingsProvider;
    private final Provider<VersionChecker> versionControlProvider;
    private final Provider<UserRequestQueue> notifierProvider;
    private final Provider<UserSessionManager> clientStoreProvider;
    private final Provider<LocaleManager> userRepositoryProvider;
    private final Provider<ApiRequestFactory> loggerProvider;
    private final Provider<UserModuleConfiguration> preferencesProvider;
    private final Provider<BuyerApiRequests> trackingCacheProvider;
    private final Provider<BuyerCommunication> trackingStoreProvider;
    private final Provider<AppPreferences> eventBusProvider;
    private final Provider<UserPreferences> networkConfigProvider;
    private final Provider<TranslateManager> translateManagerProvider;
    private final Provider<VersionUpdateChecker> carrierRepositoryProvider;
    private final Provider<LoginManager2> loginManagerProvider;
    private final Provider<TranslateLanguage> accountStoreProvider;
    private final Provider<ResourceNameSearch> statusCacheProvider;
    private final Provider<SiteMessageManager> dataManagerProvider;
    private final Provider<OAuthConfig> listStoreProvider;
    private final Provider<PayManager> payManagerProvider;
    private final Provider<PurchaseService> payConfigProvider;
    private final Provider<PayRequestFactory> payRepositoryProvider;
    private final Provider<PayHttpStack> payStoreProvider;
    private final Provider<TrackingDALRealmManager> trackingDalProvider;
    private final Provider<UserManager> viewModelFactoryProvider;
    private final Provider<TrackSyncPresenter> dataModelProvider;
    private final Provider<UserCenterPreferences> pageProviderProvider;
    private final Provider<NodeCounter> taskExecutorProvider;
    /**
     * This is the last provider resolved by get(), matching the last AppContainer constructor
     * parameter.
     */
    private final Provider<CarrierResReader> carrierResReaderProvider;

    /**
     * Stores the thirty providers in the same order as the AppContainer constructor's parameters,
     * without calling or checking them. A null provider only shows up later, as a
     * NullPointerException when get() reaches it, and by then every provider before it in the list
     * has already run.
     */
    public AppContainerFactory(Provider<Context> contextProvider, Provider<ErrorMessage> hostInfoProvider, Provider<ResourceManager> settingsProvider, Provider<VersionChecker> versionControlProvider, Provider<UserRequestQueue> notifierProvider, Provider<UserSessionManager> clientStoreProvider, Provider<LocaleManager> userRepositoryProvider, Provider<ApiRequestFactory> loggerProvider, Provider<UserModuleConfiguration> preferencesProvider, Provider<BuyerApiRequests> trackingCacheProvider, Provider<BuyerCommunication> trackingStoreProvider, Provider<AppPreferences> eventBusProvider, Provider<UserPreferences> networkConfigProvider, Provider<TranslateManager> translateManagerProvider, Provider<VersionUpdateChecker> carrierRepositoryProvider, Provider<LoginManager2> loginManagerProvider, Provider<TranslateLanguage> accountStoreProvider, Provider<ResourceNameSearch> statusCacheProvider, Provider<SiteMessageManager> dataManagerProvider, Provider<OAuthConfig> listStoreProvider, Provider<PayManager> payManagerProvider, Provider<PurchaseService> payConfigProvider, Provider<PayRequestFactory> payRepositoryProvider, Provider<PayHttpStack> payStoreProvider, Provider<TrackingDALRealmManager> trackingDalProvider, Provider<UserManager> viewModelFactoryProvider, Provider<TrackSyncPresenter> dataModelProvider, Provider<UserCenterPreferences> pageProviderProvider, Provider<NodeCounter> taskExecutorProvider, Provider<CarrierResReader> carrierResReaderProvider) {
        this.contextProvider = contextProvider;
        this.hostInfoProvider = hostInfoProvider;
        this.settingsProvider = settingsProvider;
        this.versionControlProvider = versionControlProvider;
        this.notifierProvider = notifierProvider;
        this.clientStoreProvider = clientStoreProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.loggerProvider = loggerProvider;
        this.preferencesProvider = preferencesProvider;
        this.trackingCacheProvider = trackingCacheProvider;
        this.trackingStoreProvider = trackingStoreProvider;
        this.eventBusProvider = eventBusProvider;
        this.networkConfigProvider = networkConfigProvider;
        this.translateManagerProvider = translateManagerProvider;
        this.carrierRepositoryProvider = carrierRepositoryProvider;
        this.loginManagerProvider = loginManagerProvider;
        this.accountStoreProvider = accountStoreProvider;
        this.statusCacheProvider = statusCacheProvider;
        this.dataManagerProvider = dataManagerProvider;
        this.listStoreProvider = listStoreProvider;
        this.payManagerProvider = payManagerProvider;
        this.payConfigProvider = payConfigProvider;
        this.payRepositoryProvider = payRepositoryProvider;
        this.payStoreProvider = payStoreProvider;
        this.trackingDalProvider = trackingDalProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.dataModelProvider = dataModelProvider;
        this.pageProviderProvider = pageProviderProvider;
        this.taskExecutorProvider = taskExecutorProvider;
        this.carrierResReaderProvider = carrierResReaderProvider;
    }

    /**
     * Static entry point equivalent to the constructor. It adds no caching or validation, so two
     * calls with the same providers give two independent factories that each build their own
     * containers.
     */
    public static AppContainerFactory create(Provider<Context> contextProvider, Provider<ErrorMessage> hostInfoProvider, Provider<ResourceManager> settingsProvider, Provider<VersionChecker> versionControlProvider, Provider<UserRequestQueue> notifierProvider, Provider<UserSessionManager> clientStoreProvider, Provider<LocaleManager> userRepositoryProvider, Provider<ApiRequestFactory> loggerProvider, Provider<UserModuleConfiguration> preferencesProvider, Provider<BuyerApiRequests> trackingCacheProvider, Provider<BuyerCommunication> trackingStoreProvider, Provider<AppPreferences> eventBusProvider, Provider<UserPreferences> networkConfigProvider, Provider<TranslateManager> translateManagerProvider, Provider<VersionUpdateChecker> carrierRepositoryProvider, Provider<LoginManager2> loginManagerProvider, Provider<TranslateLanguage> accountStoreProvider, Provider<ResourceNameSearch> statusCacheProvider, Provider<SiteMessageManager> dataManagerProvider, Provider<OAuthConfig> listStoreProvider, Provider<PayManager> payManagerProvider, Provider<PurchaseService> payConfigProvider, Provider<PayRequestFactory> payRepositoryProvider, Provider<PayHttpStack> payStoreProvider, Provider<TrackingDALRealmManager> trackingDalProvider, Provider<UserManager> viewModelFactoryProvider, Provider<TrackSyncPresenter> dataModelProvider, Provider<UserCenterPreferences> pageProviderProvider, Provider<NodeCounter> taskExecutorProvider, Provider<CarrierResReader> carrierResReaderProvider) {
        return new AppContainerFactory(contextProvider, hostInfoProvider, settingsProvider, versionControlProvider, notifierProvider, clientStoreProvider, userRepositoryProvider, loggerProvider, preferencesProvider, trackingCacheProvider, trackingStoreProvider, eventBusProvider, networkConfigProvider, translateManagerProvider, carrierRepositoryProvider, loginManagerProvider, accountStoreProvider, statusCacheProvider, dataManagerProvider, listStoreProvider, payManagerProvider, payConfigProvider, payRepositoryProvider, payStoreProvider, trackingDalProvider, viewModelFactoryProvider, dataModelProvider, pageProviderProvider, taskExecutorProvider, carrierResReaderProvider);
    }

    /**
     * Builds a container from objects that are already resolved, forwarding them in the exact
     * AppContainer constructor order. That order begins with context, hostInfo and settings and
     * ends with taskExecutor and carrierResReader. Nothing is resolved or checked here; each
     * argument is stored by the constructor as given.
     */
    public static AppContainer createContainer(Context context, ErrorMessage hostInfo, ResourceManager settings, VersionChecker versionControl, UserRequestQueue notifier, UserSessionManager clientStore, LocaleManager userRepository, ApiRequestFactory logger, UserModuleConfiguration preferences, BuyerApiRequests trackingCache, BuyerCommunication trackingStore, AppPreferences eventBus, UserPreferences networkConfig, TranslateManager translateManager, VersionUpdateChecker carrierRepository, LoginManager2 loginManager, TranslateLanguage accountStore, ResourceNameSearch statusCache, SiteMessageManager dataManager, OAuthConfig listStore, PayManager payManager, PurchaseService payConfig, PayRequestFactory payRepository, PayHttpStack payStore, TrackingDALRealmManager trackingDal, UserManager viewModelFactory, TrackSyncPresenter dataModel, UserCenterPreferences pageProvider, NodeCounter taskExecutor, CarrierResReader carrierResReader) {
        return new AppContainer(context, hostInfo, settings, versionControl, notifier, clientStore, userRepository, logger, preferences, trackingCache, trackingStore, eventBus, networkConfig, translateManager, carrierRepository, loginManager, accountStore, statusCache, dataManager, listStore, payManager, payConfig, payRepository, payStore, trackingDal, viewModelFactory, dataModel, pageProvider, taskExecutor, carrierResReader);
    }

    /**
     * Resolves every provider and builds a new AppContainer through createContainer. Java
     * evaluates method arguments left to right, so the providers run in the listed order, from
     * contextProvider to carrierResReaderProvider. If any provider throws, the ones after it are
     * never called and no container is built.
     */
    @Override
    public AppContainer get() {
        // Example: if trackingDalProvider throws, the twenty-four providers before it have already
        // run and the remaining five (viewModelFactory through carrierResReader) have not. Keep
        // this argument list aligned with the constructor field order when adding a dependency.
        return createContainer(contextProvider.get(), hostInfoProvider.get(), settingsProvider.get(), versionControlProvider.get(), notifierProvider.get(), clientStoreProvider.get(), userRepositoryProvider.get(), loggerProvider.get(), preferencesProvider.get(), trackingCacheProvider.get(), trackingStoreProvider.get(), eventBusProvider.get(), networkConfigProvider.get(), translateManagerProvider.get(), carrierRepositoryProvider.get(), loginManagerProvider.get(), accountStoreProvider.get(), statusCacheProvider.get(), dataManagerProvider.get(), listStoreProvider.get(), payManagerProvider.get(), payConfigProvider.get(), payRepositoryProvider.get(), payStoreProvider.get(), trackingDalProvider.get(), viewModelFactoryProvider.get(), dataModelProvider.get(), pageProviderProvider.get(), taskExecutorProvider.get(), carrierResReaderProvider.get());
    }
}
