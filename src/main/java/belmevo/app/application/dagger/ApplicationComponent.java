/*
 * Wires the application's object graph for Dagger. A Builder collects an AppContext and an
 * AppModule, and build() checks that both were supplied before passing them to the private
 * constructor. The constructor runs initialize once, which creates one Provider per dependency.
 * Most providers are wrapped in DoubleCheck, so each object is created lazily on its first get()
 * and the same instance is returned for the life of this component; the configuration providers,
 * payRequestFactory and purchaseService are left unwrapped. Providers are chained by passing
 * earlier fields into later factories, so the assignment order in initialize is also the
 * dependency order. The public methods implement AppComponent and each returns the value of one
 * provider.
 */
package belmevo.app.application.dagger;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import belmevo.app.TrackNoCollector;
import belmevo.app.TrackNoCollectorFactory;
import belmevo.app.buyer.BuyerConfiguration;
import belmevo.app.buyer.BuyerPreferences;
import belmevo.app.buyer.BuyerPreferencesFactory;
import belmevo.app.buyer.network.BuyerApiRequests;
import belmevo.app.buyer.network.BuyerApiRequestsFactory;
import belmevo.app.buyer.network.BuyerCommunication;
import belmevo.app.buyer.network.BuyerCommunicationFactory;
import belmevo.app.tracksync.TrackSyncManager;
import belmevo.app.tracksync.TrackSyncManagerFactory;
import belmevo.app.tracksync.TrackSyncPresenter;
import belmevo.app.tracksync.TrackSyncPresenterFactory;
import belmevo.app.message.MsgCommunication;
import belmevo.app.message.MsgCommunicationFactory;
import belmevo.app.message.MsgConfiguration;
import belmevo.app.message.MsgRequestBuilder;
import belmevo.app.message.MsgRequestBuilderFactory;
import belmevo.app.message.SiteMessageManager;
import belmevo.app.message.SiteMessageManagerFactory;
import belmevo.app.network.api.RequestStatsListener;
import belmevo.app.network.api.RequestStatsListenerFactory;
import belmevo.app.network.api.ResponseStatusListener;
import belmevo.app.network.api.ResponseStatusListenerFactory;
import belmevo.app.network.api.request.CookieStore2;
import belmevo.app.network.api.request.CookieStoreFactory;
import belmevo.app.e.request.ApiRequestFactory;
import belmevo.app.e.request.DeviceInfoUpdater;
import belmevo.app.e.request.DeviceInfoUpdaterFactory;
import belmevo.app.e.request.RequestFactoryProvider;
import belmevo.app.e.request.UserModuleConfiguration;
import belmevo.app.e.request.UserManager;
import belmevo.app.e.request.UserManagerFactory;
import belmevo.app.e.request.UserPreferences;
import belmevo.app.e.request.UserPreferencesProvider;
import belmevo.app.e.request.UserRequestQueue;
import belmevo.app.e.request.UserRequestQueueFactory;
import belmevo.app.e.request.UserSessionManager;
import belmevo.app.e.request.UserSessionManagerFactory;
import belmevo.app.backendpay.PayConfiguration;
import belmevo.app.backendpay.net.PayHttpStack;
import belmevo.app.backendpay.net.PayHttpStackProvider;
import belmevo.app.backendpay.net.PayRequestFactory;
import belmevo.app.backendpay.net.VerifyResultProvider;
import belmevo.app.backendpay.pay.PayManager;
import belmevo.app.backendpay.pay.PayManager_Factory;
import belmevo.app.backendpay.purchase.PurchaseService;
import belmevo.app.backendpay.purchase.PurchaseService_Factory;
import belmevo.app.businesslayer.appindexing.IndexingManager;
import belmevo.app.businesslayer.appindexing.IndexingManagerFactory;
import belmevo.app.businesslayer.fcm.ChannelHelper;
import belmevo.app.businesslayer.fcm.ContextProviderFactory;
import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.BackendTrackManager.BackendTrackAutoHelper;
import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.BackendTrackManager.BackendTrackAutoHelperFactory;
import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.BackendTrackManager.BackendTrackProxyManager;
import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.BackendTrackManager.BackendTrackServiceFactory;
import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.BackendTrackManager.TrackingHelperFactory;
import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.BackendTrackManager.TrackingUpdater;
import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.BackendTrackConfiguration;
import belmevo.app.commonbusinesslayer.Translate.core.TranslateConfig;
import belmevo.app.commonbusinesslayer.VersionControl.VersionChecker;
import belmevo.app.commonbusinesslayer.VersionControl.VersionCheckerFactory;
import belmevo.app.commonbusinesslayer.captcha.CaptchaConfiguration;
import belmevo.app.commonbusinesslayer.carrier.CarrierFilter;
import belmevo.app.commonbusinesslayer.carrier.CarrierFilterFactory;
import belmevo.app.commonbusinesslayer.carrier.CarrierResRepository;
import belmevo.app.commonbusinesslayer.carrier.CarrierRepositoryFactory;
import belmevo.app.commonbusinesslayer.carrier.CarrierResReader;
import belmevo.app.commonbusinesslayer.carrier.CarrierResReaderFactory;
import belmevo.app.commonbusinesslayer.carrier.CarrierResFetcher;
import belmevo.app.commonbusinesslayer.carrier.CarrierSourceFactory;
import belmevo.app.commonbusinesslayer.carrier.CarrierResPreferences;
import belmevo.app.commonbusinesslayer.carrier.CarrierStoreFactory;
import belmevo.app.commonbusinesslayer.country.CountryFetcher;
import belmevo.app.commonbusinesslayer.country.CountryFetcherFactory;
import belmevo.app.commonbusinesslayer.deals.EntranceConfigFetcher;
import belmevo.app.commonbusinesslayer.deals.EntranceConfigParser;
import belmevo.app.commonbusinesslayer.deals.EntranceManager;
import belmevo.app.commonbusinesslayer.deals.HandlerFactory;
import belmevo.app.commonbusinesslayer.deals.ServiceFactory;
import belmevo.app.commonbusinesslayer.deals.SettingsFactory;
import belmevo.app.commonbusinesslayer.localcarrier.CarrierPreferences;
import belmevo.app.commonbusinesslayer.localcarrier.ContextCarrierProvider;
import belmevo.app.commonbusinesslayer.localcarrier.LocalCarrierControl;
import belmevo.app.commonbusinesslayer.localcarrier.LocalCarrierControlProvider;
import belmevo.app.commonbusinesslayer.router.Router;
import belmevo.app.commonbusinesslayer.router.RouterProvider;
import belmevo.app.commonbusinesslayer.service.CampaignPreferences;
import belmevo.app.commonbusinesslayer.service.ServiceProvider;
import belmevo.app.commonbusinesslayer.factory.CarrierControlProvider;
import belmevo.app.commonbusinesslayer.factory.CarrierProvider;
import belmevo.app.commonbusinesslayer.factory.ShipControl;
import belmevo.app.commonbusinesslayer.factory.ShipPreferences;
import belmevo.app.commonbusinesslayer.translate.TranslateLanguage;
import belmevo.app.commonbusinesslayer.translate.TranslateLanguageFactory;
import belmevo.app.commonbusinesslayer.translate.cache.TranslateManager;
import belmevo.app.commonbusinesslayer.translate.cache.TranslateManagerFactory;
import belmevo.app.donate.DonateStore;
import belmevo.app.donate.DonateStoreFactory;
import belmevo.app.fundamental.NetworkCommunication.NetworkClient;
import belmevo.app.fundamental.NetworkCommunication.NetworkClientFactory;
import belmevo.app.fundamental.NetworkCommunication.NetworkConfig;
import belmevo.app.fundamental.NetworkCommunication.NetworkConfigFactory;
import belmevo.app.fundamental.Tools.ToolsHelper;
import belmevo.app.fundamental.Tools.ToolsHelperFactory;
import belmevo.app.fundamental.Tools.tree.NodeCounter;
import belmevo.app.fundamental.Tools.tree.NodeCounterFactory;
import belmevo.app.fundamental.analytics.AnalyticsFactory;
import belmevo.app.fundamental.analytics.Bucket;
import belmevo.app.fundamental.contextutil.AppContext;
import belmevo.app.fundamental.contextutil.ContextProvider;
import belmevo.app.fundamental.contextutil.SharedPreferencesProvider;
import belmevo.app.fundamental.preferences.AppPreferences;
import belmevo.app.fundamental.preferences.AppPreferencesProvider;
import belmevo.app.login.LoginManager2;
import belmevo.app.login.LoginManagerProvider;
import belmevo.app.login.OAuthConfig;
import belmevo.app.login.OAuthConfigProvider;
import belmevo.app.holder.ContextHolder;
import belmevo.app.holder.ContextHolderFactory;
import belmevo.app.ordersyncdal.OrderSyncDALRepository;
import belmevo.app.ordersyncdal.OrderSyncDALRepositoryFactory;
import belmevo.app.resource.ErrorMessage;
import belmevo.app.resource.ErrorMessage_Factory;
import belmevo.app.resource.ResourceGroups;
import belmevo.app.resource.ResourceGroups_Factory;
import belmevo.app.resource.ResourceManager;
import belmevo.app.resource.ResourceManagerProvider;
import belmevo.app.resource.ResourceNameSearch;
import belmevo.app.resource.ResourceNameSearch_Factory;
import belmevo.app.resource.ResourceSearch;
import belmevo.app.resource.ResourceSearch_Factory;
import belmevo.app.startup.LocaleManager;
import belmevo.app.startup.LocaleManagerFactory;
import belmevo.app.startup.SettingsPromptController;
import belmevo.app.startup.SettingsPromptControllerFactory;
import belmevo.app.startup.StartupPreferences;
import belmevo.app.startup.StartupPreferencesFactory;
import belmevo.app.startup.VersionUpdateChecker;
import belmevo.app.startup.VersionUpdateCheckerFactory;
import belmevo.app.trackingdal.GreenDaoMigrator;
import belmevo.app.trackingdal.GreenDaoMigratorFactory;
import belmevo.app.trackingdal.TrackingDALRealmManager;
import belmevo.app.trackingdal.TrackingDALRealmManagerFactory;
import belmevo.app.trackrecorddal.TrackRecordStore;
import belmevo.app.trackrecorddal.TrackRecordStoreFactory;
import belmevo.app.ui.cooperate.di.component.CooperateDeps;
import belmevo.app.ui.cooperate.di.component.CooperateDepsFactory;
import belmevo.app.ui.track.common.utils.TrackDataHelperFactory;
import belmevo.app.ui.track.common.utils.TrackListBuilder;
import belmevo.app.ui.track.common.utils.TrackNoPendingDelHelper;
import belmevo.app.ui.track.common.utils.TrackNoPendingDelHelperFactory;
import belmevo.app.ui.track.common.utils.UnreadTrackCounter;
import belmevo.app.ui.track.common.utils.UnreadTrackCounterFactory;
import belmevo.app.ui.track.di.TrackDependencies;
import belmevo.app.ui.track.di.TrackDependenciesFactory;
import belmevo.app.ui.track.page.trackmain.viewmodel.TrackFilterProvider;
import belmevo.app.ui.track.page.trackmain.viewmodel.TrackFilterProviderFactory;
import belmevo.app.ui.track.page.widgetconfig.utils.OneTrackWidgetPrefs;
import belmevo.app.ui.track.page.widgetconfig.utils.OneTrackWidgetPrefsProvider;
import belmevo.app.ui.track.preferences.TrackPreferences;
import belmevo.app.ui.track.preferences.TrackPreferencesFactory;
import belmevo.app.ui.user.component.AppContainer;
import belmevo.app.ui.user.component.AppContainerFactory;
import belmevo.app.ui.user.usercenter.UserCenterPreferences;
import belmevo.app.ui.user.usercenter.UserCenterPreferencesFactory;
import belmevo.app.ui.splash.SplashImageProvider;
import belmevo.app.ui.splash.SplashImageProviderFactory;
import belmevo.app.ui.widget.WidgetRefreshLifecycleCallbacks;
import belmevo.app.ui.widget.WidgetRefresherFactory;
import belmevo.app.uikit.di.UiEnvironment;
import belmevo.app.uikit.di.UiEnvironmentFactory;
import belmevo.app.uikit.preferences.SearchHistoryStore;
import belmevo.app.uikit.preferences.SearchHistoryStoreFactory;
import belmevo.app.uikit.utils.toast.ActivityWindowProvider;
import belmevo.app.uikit.utils.toast.ActivityWindowProviderFactory;

/**
 * Every provider lives in a private field so that the accessors and the later factories share the
 * same provider objects. Fields are written only inside initialize, before the constructor
 * returns, and are only read after that.
 */
public final class ApplicationComponent implements AppComponent {

  /**
   * DeviceInfoUpdaterFactory, UserManagerFactory and AppContainerFactory all receive this same
   * provider, so they share one cached request factory.
   */
  private Provider<ApiRequestFactory> apiRequestFactory;


  private Provider<DeviceInfoUpdater> deviceInfoUpdater;


  /**
   * Exposed by userManager() and also handed to userSessionManager, localeManager and
   * appContainer, which therefore share the one cached instance.
   */
  private Provider<UserManager> userManager;

  private Provider<ChannelHelper> channelHelper;

  /**
   * Handed to many later factories, among them trackSyncManager, trackSyncPresenter,
   * trackDependencies, localeManager, siteMessageManager, payManager, appContainer, cooperateDeps
   * and settingsPromptController. It must therefore be assigned before any of them.
   */
  private Provider<UserSessionManager> userSessionManager;

  /**
   * Returned by widgetRefreshCallbacks(); the accessor name differs from this field's name.
   */
  private Provider<WidgetRefreshLifecycleCallbacks> widgetRefreshLifecycleCallbacks;

  /**
   * Not wrapped in DoubleCheck, so every get() goes back through BuyerConfigFactory instead of a
   * cache.
   */
  private Provider<BuyerConfiguration> buyerConfiguration;

  private Provider<IndexingManager> indexingManager;

  private Provider<BuyerApiRequests> buyerApiRequests;

  private Provider<Bucket> bucket;

  private Provider<BuyerCommunication> buyerCommunication;

  private Provider<StartupPreferences> startupPreferences;

  private Provider<OrderSyncDALRepository> orderSyncDALRepository;

  private Provider<CookieStore2> cookieStore;

  private Provider<BackendTrackAutoHelper> backendTrackAutoHelper;

  private Provider<RequestStatsListener> requestStatsListener;

  /**
   * Has no accessor of its own; callers reach it only through the TrackDependencies bundle built
   * from trackDependencies.
   */
  private Provider<TrackSyncManager> trackSyncManager;

  private Provider<ResponseStatusListener> responseStatusListener;

  private Provider<BuyerPreferences> buyerPreferences;

  private Provider<CountryFetcher> countryFetcher;

  private Provider<TrackSyncPresenter> trackSyncPresenter;

  private Provider<UnreadTrackCounter> unreadTrackCounter;

  private Provider<TrackRecordStore> trackRecordStore;

  private Provider<SettingsPromptController> settingsPromptController;

  /**
   * Built from trackRecordStore, trackingRealmManager and orderSyncDALRepository. Like
   * trackSyncManager, it reaches callers only through trackDependencies.
   */
  private Provider<GreenDaoMigrator> greenDaoMigrator;


  private Provider<ResourceGroups> resourceGroups;

  private Provider<EntranceConfigFetcher> entranceConfigFetcher;

  private Provider<TrackPreferences> trackPreferences;

  private Provider<ShipPreferences> shipPreferences;

  private Provider<DonateStore> donateStore;

  private Provider<ShipControl> shipControl;

  private Provider<ResourceSearch> resourceSearch;

  private Provider<TrackFilterProvider> trackFilterProvider;

  private Provider<TrackNoCollector> trackNoCollector;

  private Provider<CampaignPreferences> campaignPreferences;

  private Provider<EntranceConfigParser> entranceConfigParser;

  private Provider<EntranceManager> entranceManager;

  private Provider<OneTrackWidgetPrefs> oneTrackWidgetPrefs;

  private Provider<TrackNoPendingDelHelper> trackNoPendingDelHelper;

  /**
   * Root of the graph, built from the AppContext module. Every factory that needs an Android
   * Context receives this provider.
   */
  private Provider<Context> contextProvider;

  private Provider<TrackListBuilder> trackListBuilder;

  /**
   * One SharedPreferences source, created from the AppContext module, that backs the
   * preference-style stores built from it (appPreferences, userPreferences, buyerPreferences,
   * trackPreferences, cookieStore, loginManager and others).
   */
  private Provider<SharedPreferences> sharedPreferencesProvider;

  private Provider<ToolsHelper> toolsHelper;

  private Provider<AppPreferences> appPreferences;

  private Provider<TrackDependencies> trackDependencies;

  private Provider<NodeCounter> nodeCounter;

  private Provider<LocaleManager> localeManager;

  private Provider<NetworkConfig> networkConfig;

  private Provider<VersionUpdateChecker> versionUpdateChecker;

  private Provider<NetworkClient> networkClient;

  private Provider<LoginManager2> loginManager;

  /**
   * Obtained from TrackingDALRealmManagerFactory.getInstance() with no inputs, then cached by
   * DoubleCheck. The same provider is passed to many track-related factories, so they all share
   * one instance.
   */
  private Provider<TrackingDALRealmManager> trackingRealmManager;

  private Provider<TranslateLanguage> translateLanguage;

  private Provider<CarrierPreferences> carrierPreferences;

  private Provider<ResourceNameSearch> resourceNameSearch;

  private Provider<LocalCarrierControl> localCarrierControl;

  private Provider<MsgConfiguration> msgConfiguration;

  private Provider<TrackingUpdater> trackingUpdater;

  private Provider<MsgRequestBuilder> msgRequestBuilder;

  /**
   * Unwrapped: each get() goes through BackendTrackConfigFactory, which reads from the AppModule.
   */
  private Provider<BackendTrackConfiguration> backendTrackConfiguration;

  private Provider<MsgCommunication> msgCommunication;

  private Provider<BackendTrackProxyManager> backendTrackProxyManager;

  private Provider<SiteMessageManager> siteMessageManager;

  private Provider<CaptchaConfiguration> captchaConfiguration;

  private Provider<OAuthConfig> oAuthConfig;

  private Provider<TranslateConfig> translateConfig;

  private Provider<PayHttpStack> payHttpStack;

  private Provider<VersionChecker> versionChecker;

  private Provider<SplashImageProvider> splashImageProvider;

  private Provider<PayConfiguration> payConfiguration;

  private Provider<TranslateManager> translateManager;

  private Provider<PayRequestFactory> payRequestFactory;

  private Provider<Router> router;

  private Provider<PayManager> payManager;

  private Provider<ResourceManager> resourceManager;

  /**
   * Unwrapped, so PurchaseService_Factory is asked anew on every get() instead of returning a
   * cached object.
   */
  private Provider<PurchaseService> purchaseService;

  /**
   * The field is called carrierStore, but its type is CarrierResPreferences; it is built by
   * CarrierStoreFactory from the Context.
   */
  private Provider<CarrierResPreferences> carrierStore;

  private Provider<UserCenterPreferences> userCenterPreferences;

  /**
   * The field is called carrierSource, but its type is CarrierResFetcher. It is exposed through
   * carrierManager().
   */
  private Provider<CarrierResFetcher> carrierSource;

  /**
   * Returned by the interface method get(); its factory receives 30 other providers.
   */
  private Provider<AppContainer> appContainer;

  private Provider<CarrierResReader> carrierResReader;

  private Provider<SearchHistoryStore> searchHistoryStore;

  private Provider<CarrierResRepository> carrierRepository;

  private Provider<ActivityWindowProvider> activityWindowProvider;

  private Provider<CarrierFilter> carrierFilter;

  private Provider<UiEnvironment> uiEnvironment;

  private Provider<ErrorMessage> errorMessage;

  private Provider<CooperateDeps> cooperateDeps;

  private Provider<UserRequestQueue> userRequestQueue;

  private Provider<ContextHolder> contextHolder;

  private Provider<UserPreferences> userPreferences;

  /**
   * Unwrapped configuration: each get() goes through UserModuleConfigFactory, which reads from the
   * AppModule.
   */
  private Provider<UserModuleConfiguration> userModuleConfig;


  /**
   * Reachable only through Builder.build(), which has already rejected a missing module, so both
   * parameters are non-null here.
   */
  private ApplicationComponent(AppContext contextModuleParam, AppModule applicationModuleParam) {

    initialize(contextModuleParam, applicationModuleParam);
  }

  /**
   * Each call returns a fresh Builder with both modules unset; builders share no state.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each create(...) call receives the current value of the fields it is given. A field must
   * therefore be assigned on an earlier line than any line that passes it; otherwise the factory
   * would be handed null. DoubleCheck.provider only wraps a factory, so no application object is
   * built here. For example, networkClient (needs networkConfig and contextProvider) comes after
   * both of them, and localCarrierControl comes after networkClient, carrierPreferences and
   * appPreferences.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppContext contextModuleParam, final AppModule applicationModuleParam) {
    // Assigned first because so many later factories take the Context provider.
    this.contextProvider = DoubleCheck.provider(ContextProvider.create(contextModuleParam));
    this.sharedPreferencesProvider = DoubleCheck.provider(SharedPreferencesProvider.create(contextModuleParam));
    // Depends on sharedPreferencesProvider, so it must follow that line.
    this.appPreferences = DoubleCheck.provider(AppPreferencesProvider.create(sharedPreferencesProvider));
    this.nodeCounter = DoubleCheck.provider(NodeCounterFactory.create(contextProvider));
    // Has no inputs, so it can sit anywhere before its first consumer, networkClient on the next
    // line.
    this.networkConfig = DoubleCheck.provider(NetworkConfigFactory.create());
    this.networkClient = DoubleCheck.provider(NetworkClientFactory.create(networkConfig, contextProvider));
    this.trackingRealmManager = DoubleCheck.provider(TrackingDALRealmManagerFactory.getInstance());
    this.carrierPreferences = DoubleCheck.provider(ContextCarrierProvider.create(contextProvider));
    this.localCarrierControl = DoubleCheck.provider(LocalCarrierControlProvider.create(networkClient, carrierPreferences, appPreferences));
    this.trackingUpdater = DoubleCheck.provider(TrackingHelperFactory.create(trackingRealmManager, localCarrierControl));
    // These configuration providers are built directly from the AppModule and are not wrapped in
    // DoubleCheck, so nothing caches them at this level.
    this.backendTrackConfiguration = BackendTrackConfigFactory.create(applicationModuleParam);
    // Needs networkClient, trackingRealmManager, trackingUpdater and backendTrackConfiguration,
    // which are all assigned on the lines above.
    this.backendTrackProxyManager = DoubleCheck.provider(BackendTrackServiceFactory.create(networkClient, trackingRealmManager, trackingUpdater, backendTrackConfiguration));
    this.captchaConfiguration = CaptchaConfigFactory.create(applicationModuleParam);
    this.translateConfig = TranslateConfigFactory.create(applicationModuleParam);
    // Placed before translateManager because that factory takes versionChecker as its last
    // argument.
    this.versionChecker = DoubleCheck.provider(VersionCheckerFactory.create(networkClient, sharedPreferencesProvider));
    this.translateManager = DoubleCheck.provider(TranslateManagerFactory.create(contextProvider, trackingRealmManager, appPreferences, networkClient, networkConfig, translateConfig, versionChecker));
    // Router and ResourceManager come from parameterless getInstance() factories; DoubleCheck
    // still caches what they yield per component.
    this.router = DoubleCheck.provider(RouterProvider.getInstance());
    this.resourceManager = DoubleCheck.provider(ResourceManagerProvider.getInstance());
    // Carrier chain: carrierStore feeds carrierSource, both feed carrierResReader, and
    // carrierRepository and carrierFilter then combine them with resourceManager. Each line uses
    // only fields assigned above it.
    this.carrierStore = DoubleCheck.provider(CarrierStoreFactory.create(contextProvider));
    this.carrierSource = DoubleCheck.provider(CarrierSourceFactory.create(networkClient, carrierStore, resourceManager));
    this.carrierResReader = DoubleCheck.provider(CarrierResReaderFactory.create(carrierStore, carrierSource));
    this.carrierRepository = DoubleCheck.provider(CarrierRepositoryFactory.create(resourceManager, carrierResReader, carrierSource));
    this.carrierFilter = DoubleCheck.provider(CarrierFilterFactory.create(resourceManager, carrierRepository, carrierResReader, carrierSource));
    this.errorMessage = DoubleCheck.provider(ErrorMessage_Factory.create(resourceManager));
    // User chain: userRequestQueue, userPreferences and userModuleConfig feed apiRequestFactory.
    // That feeds deviceInfoUpdater and userManager, and those two plus networkConfig feed
    // userSessionManager.
    this.userRequestQueue = DoubleCheck.provider(UserRequestQueueFactory.create(contextProvider, networkConfig));
    this.userPreferences = DoubleCheck.provider(UserPreferencesProvider.create(sharedPreferencesProvider));
    this.userModuleConfig = UserModuleConfigFactory.create(applicationModuleParam);
    this.apiRequestFactory = DoubleCheck.provider(RequestFactoryProvider.create(userPreferences, userModuleConfig));
    this.deviceInfoUpdater = DoubleCheck.provider(DeviceInfoUpdaterFactory.create(userRequestQueue, apiRequestFactory));
    this.userManager = DoubleCheck.provider(UserManagerFactory.create(userRequestQueue, apiRequestFactory, userPreferences));
    this.userSessionManager = DoubleCheck.provider(UserSessionManagerFactory.create(deviceInfoUpdater, userManager, networkConfig));
    this.buyerConfiguration = BuyerConfigFactory.create(applicationModuleParam);
    this.buyerApiRequests = DoubleCheck.provider(BuyerApiRequestsFactory.create(buyerConfiguration));
    this.buyerCommunication = DoubleCheck.provider(BuyerCommunicationFactory.create(contextProvider, networkConfig));
    this.orderSyncDALRepository = DoubleCheck.provider(OrderSyncDALRepositoryFactory.getInstance());
    this.backendTrackAutoHelper = DoubleCheck.provider(BackendTrackAutoHelperFactory.create(backendTrackProxyManager, trackingRealmManager));
    // Must come after userSessionManager, the buyer providers, orderSyncDALRepository and
    // backendTrackAutoHelper, all of which it receives.
    this.trackSyncManager = DoubleCheck.provider(TrackSyncManagerFactory.create(userSessionManager, buyerApiRequests, buyerCommunication, buyerConfiguration, trackingRealmManager, orderSyncDALRepository, userSessionManager, backendTrackAutoHelper));
    this.buyerPreferences = DoubleCheck.provider(BuyerPreferencesFactory.create(sharedPreferencesProvider));
    this.trackSyncPresenter = DoubleCheck.provider(TrackSyncPresenterFactory.create(userSessionManager, buyerPreferences, buyerApiRequests, buyerCommunication, networkConfig));
    this.trackRecordStore = DoubleCheck.provider(TrackRecordStoreFactory.create(contextProvider));
    // Follows trackRecordStore and orderSyncDALRepository, whose providers it takes together with
    // trackingRealmManager.
    this.greenDaoMigrator = DoubleCheck.provider(GreenDaoMigratorFactory.create(trackRecordStore, trackingRealmManager, orderSyncDALRepository));
    this.resourceGroups = DoubleCheck.provider(ResourceGroups_Factory.create(resourceManager));
    this.trackPreferences = DoubleCheck.provider(TrackPreferencesFactory.create(sharedPreferencesProvider));
    this.donateStore = DoubleCheck.provider(DonateStoreFactory.create(trackPreferences));
    this.resourceSearch = DoubleCheck.provider(ResourceSearch_Factory.create(resourceManager));
    this.trackFilterProvider = DoubleCheck.provider(TrackFilterProviderFactory.create(trackPreferences));
    this.trackNoCollector = DoubleCheck.provider(TrackNoCollectorFactory.create(trackingRealmManager, orderSyncDALRepository));
    // The CampaignPreferences provider comes from ServiceProvider.getInstance(), and
    // entranceConfigParser comes from SettingsFactory. Both must precede entranceManager, which
    // takes them along with appPreferences.
    this.campaignPreferences = DoubleCheck.provider(ServiceProvider.getInstance());
    this.entranceConfigParser = DoubleCheck.provider(SettingsFactory.create(appPreferences));
    this.entranceManager = DoubleCheck.provider(ServiceFactory.create(campaignPreferences, appPreferences, entranceConfigParser));
    this.oneTrackWidgetPrefs = DoubleCheck.provider(OneTrackWidgetPrefsProvider.getInstance());
    this.trackNoPendingDelHelper = DoubleCheck.provider(TrackNoPendingDelHelperFactory.create(trackingRealmManager));
    // Needs trackFilterProvider and trackNoPendingDelHelper, so it comes after both.
    this.trackListBuilder = DoubleCheck.provider(TrackDataHelperFactory.create(trackingRealmManager, trackFilterProvider, trackNoPendingDelHelper));
    this.toolsHelper = DoubleCheck.provider(ToolsHelperFactory.create(contextProvider));
    // Bundles 38 providers into one TrackDependencies, so it sits after the last of them
    // (toolsHelper). Any provider added to this argument list must be assigned above this line.
    this.trackDependencies = DoubleCheck.provider(TrackDependenciesFactory.create(contextProvider, appPreferences, nodeCounter, backendTrackProxyManager, networkClient, captchaConfiguration, translateManager, versionChecker, router, resourceManager, carrierFilter, carrierRepository, errorMessage, trackSyncManager, trackSyncPresenter, userSessionManager, userPreferences, orderSyncDALRepository, trackRecordStore, trackingRealmManager, greenDaoMigrator, resourceGroups, donateStore, trackPreferences, buyerApiRequests, buyerCommunication, resourceSearch, trackFilterProvider, trackNoCollector, entranceManager, oneTrackWidgetPrefs, backendTrackAutoHelper, carrierResReader, trackNoPendingDelHelper, trackListBuilder, toolsHelper, trackingUpdater, localCarrierControl));
    // Uses carrierSource as well as the user providers, so it can only follow both chains.
    this.localeManager = DoubleCheck.provider(LocaleManagerFactory.create(contextProvider, userSessionManager, userManager, appPreferences, resourceManager, carrierSource));
    this.versionUpdateChecker = DoubleCheck.provider(VersionUpdateCheckerFactory.create(contextProvider, versionChecker));
    this.loginManager = DoubleCheck.provider(LoginManagerProvider.create(sharedPreferencesProvider));
    this.translateLanguage = DoubleCheck.provider(TranslateLanguageFactory.create(resourceManager, appPreferences));
    this.resourceNameSearch = DoubleCheck.provider(ResourceNameSearch_Factory.create(resourceManager));
    // Message chain: msgConfiguration (unwrapped) feeds msgRequestBuilder. That, msgCommunication,
    // userSessionManager and the Context then feed siteMessageManager.
    this.msgConfiguration = MsgConfigFactory.create(applicationModuleParam);
    this.msgRequestBuilder = DoubleCheck.provider(MsgRequestBuilderFactory.create(msgConfiguration));
    this.msgCommunication = DoubleCheck.provider(MsgCommunicationFactory.create(contextProvider, networkConfig));
    this.siteMessageManager = DoubleCheck.provider(SiteMessageManagerFactory.create(msgRequestBuilder, msgCommunication, userSessionManager, contextProvider));
    this.oAuthConfig = DoubleCheck.provider(OAuthConfigProvider.create(networkClient, sharedPreferencesProvider));
    this.payHttpStack = DoubleCheck.provider(PayHttpStackProvider.create(contextProvider, networkConfig));
    // Pay chain: payConfiguration and payRequestFactory are unwrapped, while payManager is cached
    // and also needs userSessionManager and trackSyncPresenter. purchaseService, also unwrapped,
    // is handed the one cached payManager provider.
    this.payConfiguration = PayConfigFactory.create(applicationModuleParam);
    this.payRequestFactory = VerifyResultProvider.create(payConfiguration);
    this.payManager = DoubleCheck.provider(PayManager_Factory.create(contextProvider, payHttpStack, payRequestFactory, networkConfig, userSessionManager, trackSyncPresenter));
    this.purchaseService = PurchaseService_Factory.create(payHttpStack, payRequestFactory, payManager);
    this.userCenterPreferences = DoubleCheck.provider(UserCenterPreferencesFactory.create(sharedPreferencesProvider));
    // Placed after localeManager, versionUpdateChecker, loginManager, siteMessageManager,
    // oAuthConfig, the pay providers and userCenterPreferences, because its factory takes all of
    // them.
    this.appContainer = DoubleCheck.provider(AppContainerFactory.create(contextProvider, errorMessage, resourceManager, versionChecker, userRequestQueue, userSessionManager, localeManager, apiRequestFactory, userModuleConfig, buyerApiRequests, buyerCommunication, appPreferences, userPreferences, translateManager, versionUpdateChecker, loginManager, translateLanguage, resourceNameSearch, siteMessageManager, oAuthConfig, payManager, purchaseService, payRequestFactory, payHttpStack, trackingRealmManager, userManager, trackSyncPresenter, userCenterPreferences, nodeCounter, carrierResReader));
    this.searchHistoryStore = DoubleCheck.provider(SearchHistoryStoreFactory.create(sharedPreferencesProvider));
    this.activityWindowProvider = DoubleCheck.provider(ActivityWindowProviderFactory.create(contextProvider));
    // Needs searchHistoryStore and activityWindowProvider, assigned on the two lines above.
    this.uiEnvironment = DoubleCheck.provider(UiEnvironmentFactory.create(contextProvider, searchHistoryStore, activityWindowProvider));
    this.cooperateDeps = DoubleCheck.provider(CooperateDepsFactory.create(resourceManager, errorMessage, userSessionManager, searchHistoryStore, nodeCounter, networkClient));
    // Takes loginManager, which was assigned earlier in this method.
    this.contextHolder = DoubleCheck.provider(ContextHolderFactory.create(loginManager));
    // The ChannelHelper provider is produced by ContextProviderFactory from the Context provider.
    this.channelHelper = DoubleCheck.provider(ContextProviderFactory.create(contextProvider));
    this.widgetRefreshLifecycleCallbacks = DoubleCheck.provider(WidgetRefresherFactory.create(contextProvider));
    // Needs trackNoCollector as well as trackingRealmManager, so it comes after both.
    this.indexingManager = DoubleCheck.provider(IndexingManagerFactory.create(trackingRealmManager, trackNoCollector));
    this.bucket = DoubleCheck.provider(AnalyticsFactory.create(appPreferences));
    this.startupPreferences = DoubleCheck.provider(StartupPreferencesFactory.create(sharedPreferencesProvider));
    this.splashImageProvider = DoubleCheck.provider(SplashImageProviderFactory.create(versionChecker));
    this.cookieStore = DoubleCheck.provider(CookieStoreFactory.create(sharedPreferencesProvider));
    this.requestStatsListener = DoubleCheck.provider(RequestStatsListenerFactory.create(networkConfig));
    this.responseStatusListener = DoubleCheck.provider(ResponseStatusListenerFactory.create(networkConfig));
    this.countryFetcher = DoubleCheck.provider(CountryFetcherFactory.create(networkClient, appPreferences));
    this.unreadTrackCounter = DoubleCheck.provider(UnreadTrackCounterFactory.create(nodeCounter, trackingRealmManager));
    // Combines nodeCounter, siteMessageManager, userSessionManager and userCenterPreferences, all
    // assigned earlier.
    this.settingsPromptController = DoubleCheck.provider(SettingsPromptControllerFactory.create(nodeCounter, siteMessageManager, userSessionManager, userCenterPreferences));
    this.entranceConfigFetcher = DoubleCheck.provider(HandlerFactory.create(networkClient, networkConfig));
    this.shipPreferences = DoubleCheck.provider(CarrierProvider.getInstance());
    // Depends on shipPreferences from the previous line, plus networkClient and appPreferences.
    this.shipControl = DoubleCheck.provider(CarrierControlProvider.create(networkClient, appPreferences, shipPreferences));
  }

  /**
   * Each accessor returns one provider's value. For DoubleCheck fields, the first call builds the
   * object, along with whatever its factory pulls from other providers, and later calls from any
   * thread return that same instance.
   */
  @Override
  public IndexingManager indexingManager() {
    return indexingManager.get();
  }

  @Override
  public NodeCounter nodeCounter() {
    return nodeCounter.get();
  }

  @Override
  public StartupPreferences startupPreferences() {
    return startupPreferences.get();
  }

  @Override
  public SplashImageProvider splashImageProvider() {
    return splashImageProvider.get();
  }

  @Override
  public WidgetRefreshLifecycleCallbacks widgetRefreshCallbacks() {
    return widgetRefreshLifecycleCallbacks.get();
  }

  @Override
  public ResponseStatusListener responseStatusListener() {
    return responseStatusListener.get();
  }

  /**
   * Returns the ToolsHelper held in toolsHelper; the method name differs from the type.
   */
  @Override
  public ToolsHelper toolsComponent() {
    return toolsHelper.get();
  }

  /**
   * The first call can build a large part of the graph, because the AppContainer factory receives
   * 30 providers.
   */
  @Override
  public AppContainer get() {
    return appContainer.get();
  }

  @Override
  public ResourceManager resourceManager() {
    return resourceManager.get();
  }

  @Override
  public EntranceManager entranceManager() {
    return entranceManager.get();
  }

  @Override
  public PayManager payManager() {
    return payManager.get();
  }

  @Override
  public VersionUpdateChecker versionUpdateChecker() {
    return versionUpdateChecker.get();
  }

  /**
   * Returns the cached TrackDependencies bundle, which is the only route to trackSyncManager and
   * greenDaoMigrator.
   */
  @Override
  public TrackDependencies getDependencies() {
    return trackDependencies.get();
  }

  @Override
  public DonateStore donateStore() {
    return donateStore.get();
  }

  @Override
  public TranslateLanguage translateLanguage() {
    return translateLanguage.get();
  }

  /**
   * Returns the same instance that the track, translate, indexing and container factories were
   * given.
   */
  @Override
  public TrackingDALRealmManager trackingDalRealmManager() {
    return trackingRealmManager.get();
  }

  @Override
  public VersionChecker versionChecker() {
    return versionChecker.get();
  }

  @Override
  public CountryFetcher countryFetcher() {
    return countryFetcher.get();
  }

  @Override
  public BackendTrackProxyManager backendTrackProxyManager() {
    return backendTrackProxyManager.get();
  }

  @Override
  public LoginManager2 loginManager() {
    return loginManager.get();
  }

  @Override
  public LocaleManager localeManager() {
    return localeManager.get();
  }

  @Override
  public CookieStore2 cookieStore() {
    return cookieStore.get();
  }

  @Override
  public AppPreferences appPreferences() {
    return appPreferences.get();
  }

  @Override
  public TrackSyncPresenter trackSyncPresenter() {
    return trackSyncPresenter.get();
  }

  @Override
  public SettingsPromptController settingsPromptController() {
    return settingsPromptController.get();
  }

  /**
   * For a first call, DoubleCheck asks UserSessionManagerFactory, which has deviceInfoUpdater,
   * userManager and networkConfig behind it. Those in turn sit on userRequestQueue,
   * apiRequestFactory, userPreferences and the Context, so the whole user chain can be built here.
   * A second call returns the cached object.
   */
  @Override
  public UserSessionManager userSessionManager() {
    return userSessionManager.get();
  }

  @Override
  public RequestStatsListener requestStatsListener() {
    return requestStatsListener.get();
  }

  /**
   * Returns the UiEnvironment from uiEnvironment.
   */
  @Override
  public UiEnvironment getEnvironment() {
    return uiEnvironment.get();
  }

  /**
   * Returns the CarrierResFetcher held in carrierSource.
   */
  @Override
  public CarrierResFetcher carrierManager() {
    return carrierSource.get();
  }

  /**
   * Returns the CooperateDeps from cooperateDeps.
   */
  @Override
  public CooperateDeps provideComponent() {
    return cooperateDeps.get();
  }

  @Override
  public TranslateManager translateManager() {
    return translateManager.get();
  }

  @Override
  public UnreadTrackCounter unreadTrackCounter() {
    return unreadTrackCounter.get();
  }

  @Override
  public UserPreferences userPreferences() {
    return userPreferences.get();
  }

  @Override
  public UserManager userManager() {
    return userManager.get();
  }

  @Override
  public Bucket bucket() {
    return bucket.get();
  }

  @Override
  public ShipControl shipControl() {
    return shipControl.get();
  }

  /**
   * Returns the ContextHolder, which is built on loginManager.
   */
  @Override
  public ContextHolder getHolder() {
    return contextHolder.get();
  }

  @Override
  public ChannelHelper channelHelper() {
    return channelHelper.get();
  }

  @Override
  public OAuthConfig oAuthConfig() {
    return oAuthConfig.get();
  }

  /**
   * Both module fields stay null until their setters are called; the setters may be called in
   * either order.
   */
  public static final class Builder {
    private AppContext contextModule;

    private AppModule applicationModule;

    private Builder() {
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException for null, so a null module is never
     * stored; calling this again replaces the earlier value.
     */
    public Builder appModule(AppModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    /**
     * Same rule as appModule: a null argument throws at once instead of failing later in build().
     */
    public Builder appContext(AppContext contextModule) {
      this.contextModule = Preconditions.checkNotNull(contextModule);
      return this;
    }

    /**
     * checkBuilderRequirement throws IllegalStateException if either setter was never called. Each
     * successful build creates a new component whose DoubleCheck providers cache separately from
     * those of any other component.
     */
    public AppComponent build() {
      Preconditions.checkBuilderRequirement(contextModule, AppContext.class);
      Preconditions.checkBuilderRequirement(applicationModule, AppModule.class);
      return new ApplicationComponent(contextModule, applicationModule);
    }
  }
}
