/*
 * Builds TrackDependencies on demand through the javax.inject Provider interface. The factory
 * holds one Provider for each TrackDependencies constructor argument, 38 in all. Each get() call
 * asks every provider for a value and hands the results, in constructor order, to newInstance,
 * which calls the constructor. create is a static way to build the factory from the same
 * providers. newInstance skips providers entirely and takes finished objects. No result is cached
 * here, so any sharing of collaborators or of the built object comes from the providers or from
 * the code that calls get().
 */
package belmevo.app.ui.track.di;

import android.content.Context;

import javax.inject.Provider;

import belmevo.app.TrackNoCollector;
import belmevo.app.buyer.network.BuyerApiRequests;
import belmevo.app.buyer.network.BuyerCommunication;
import belmevo.app.tracksync.TrackSyncManager;
import belmevo.app.tracksync.TrackSyncPresenter;
import belmevo.app.e.request.UserPreferences;
import belmevo.app.e.request.UserSessionManager;
import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.BackendTrackManager.BackendTrackAutoHelper;
import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.BackendTrackManager.BackendTrackProxyManager;
import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.BackendTrackManager.TrackingUpdater;
import belmevo.app.commonbusinesslayer.VersionControl.VersionChecker;
import belmevo.app.commonbusinesslayer.captcha.CaptchaConfiguration;
import belmevo.app.commonbusinesslayer.carrier.CarrierFilter;
import belmevo.app.commonbusinesslayer.carrier.CarrierResRepository;
import belmevo.app.commonbusinesslayer.carrier.CarrierResReader;
import belmevo.app.commonbusinesslayer.deals.EntranceManager;
import belmevo.app.commonbusinesslayer.localcarrier.LocalCarrierControl;
import belmevo.app.commonbusinesslayer.router.Router;
import belmevo.app.commonbusinesslayer.translate.cache.TranslateManager;
import belmevo.app.donate.DonateStore;
import belmevo.app.fundamental.NetworkCommunication.NetworkClient;
import belmevo.app.fundamental.Tools.ToolsHelper;
import belmevo.app.fundamental.Tools.tree.NodeCounter;
import belmevo.app.fundamental.preferences.AppPreferences;
import belmevo.app.ordersyncdal.OrderSyncDALRepository;
import belmevo.app.resource.ErrorMessage;
import belmevo.app.resource.ResourceGroups;
import belmevo.app.resource.ResourceManager;
import belmevo.app.resource.ResourceSearch;
import belmevo.app.trackingdal.GreenDaoMigrator;
import belmevo.app.trackingdal.TrackingDALRealmManager;
import belmevo.app.trackrecorddal.TrackRecordStore;
import belmevo.app.ui.track.common.utils.TrackListBuilder;
import belmevo.app.ui.track.common.utils.TrackNoPendingDelHelper;
import belmevo.app.ui.track.page.trackmain.viewmodel.TrackFilterProvider;
import belmevo.app.ui.track.page.widgetconfig.utils.OneTrackWidgetPrefs;
import belmevo.app.ui.track.preferences.TrackPreferences;

/**
 * Apart from the Provider references fixed in the constructor, the factory holds no state, and
 * get() only reads those references.
 */
public final class TrackDependenciesFactory implements Provider<TrackDependencies> {
  /**
   * Supplies the value TrackDependencies receives as its context parameter; it is read once per
   * get() call.
   */
  private final Provider<Context> appContextProvider;

  private final Provider<AppPreferences> appEnvProvider;

  /**
   * Supplies the NodeCounter that TrackDependencies stores as toolsHelper. The ToolsHelper it
   * stores as tools comes separately, from toolsProvider further down.
   */
  private final Provider<NodeCounter> toolsHelperProvider;

  private final Provider<BackendTrackProxyManager> backendTrackManagerProvider;

  private final Provider<NetworkClient> networkClientProvider;

  private final Provider<CaptchaConfiguration> serviceHostProvider;

  private final Provider<TranslateManager> dataRepositoryProvider;

  private final Provider<VersionChecker> versionControlProvider;

  private final Provider<Router> commonSettingsProvider;

  private final Provider<ResourceManager> userSessionProvider;

  private final Provider<CarrierFilter> carrierFilterProvider;

  /**
   * carrierProvider, stateProvider and timeProvider keep their TrackDependencies names with no
   * extra suffix. Here they are the Provider wrappers, of CarrierResRepository, ErrorMessage and
   * ResourceSearch respectively. The value each one yields is what TrackDependencies stores under
   * the same name.
   */
  private final Provider<CarrierResRepository> carrierProvider;

  private final Provider<ErrorMessage> stateProvider;

  private final Provider<TrackSyncManager> syncControllerProvider;

  private final Provider<TrackSyncPresenter> localStoreProvider;

  private final Provider<UserSessionManager> recordStoreProvider;

  private final Provider<UserPreferences> dataStoreProvider;

  private final Provider<OrderSyncDALRepository> orderSyncStoreProvider;

  private final Provider<TrackRecordStore> trackRecordDalProvider;

  private final Provider<TrackingDALRealmManager> trackingDalProvider;

  private final Provider<GreenDaoMigrator> trackingCacheProvider;

  private final Provider<ResourceGroups> preferenceStoreProvider;

  private final Provider<DonateStore> notifierProvider;

  private final Provider<TrackPreferences> navigatorProvider;

  private final Provider<BuyerApiRequests> carrierStoreProvider;

  private final Provider<BuyerCommunication> carrierCacheProvider;

  private final Provider<ResourceSearch> timeProvider;

  private final Provider<TrackFilterProvider> trackMainViewModelProvider;

  private final Provider<TrackNoCollector> appCoreProvider;

  private final Provider<EntranceManager> remoteConfigProvider;

  private final Provider<OneTrackWidgetPrefs> widgetConfigHelperProvider;

  /**
   * Sits between widgetConfigHelperProvider and carrierResReaderProvider because that is where
   * autoTrackHelper comes among the TrackDependencies constructor parameters, not where that class
   * declares the field.
   */
  private final Provider<BackendTrackAutoHelper> autoTrackHelperProvider;

  private final Provider<CarrierResReader> carrierResReaderProvider;

  private final Provider<TrackNoPendingDelHelper> noPendingDelHelperProvider;

  private final Provider<TrackListBuilder> commonUtilsProvider;

  private final Provider<ToolsHelper> toolsProvider;

  private final Provider<TrackingUpdater> backendTrackSyncProvider;

  /**
   * Adding a dependency touches several places in step: a field here, a parameter in the
   * constructor and in create, an argument in get(), and a parameter in newInstance.
   */
  private final Provider<LocalCarrierControl> localCarrierControlProvider;

  /**
   * Only stores the providers; none of them is called yet, so a provider that would fail only
   * fails when get() runs. Nulls are not rejected here. A null provider shows up as a
   * NullPointerException when get() dereferences it.
   */
  public TrackDependenciesFactory(Provider<Context> appContextProvider,
      Provider<AppPreferences> appEnvProvider, Provider<NodeCounter> toolsHelperProvider,
      Provider<BackendTrackProxyManager> backendTrackManagerProvider,
      Provider<NetworkClient> networkClientProvider,
      Provider<CaptchaConfiguration> serviceHostProvider,
      Provider<TranslateManager> dataRepositoryProvider,
      Provider<VersionChecker> versionControlProvider, Provider<Router> commonSettingsProvider,
      Provider<ResourceManager> userSessionProvider,
      Provider<CarrierFilter> carrierFilterProvider,
      Provider<CarrierResRepository> carrierProvider, Provider<ErrorMessage> stateProvider,
      Provider<TrackSyncManager> syncControllerProvider,
      Provider<TrackSyncPresenter> localStoreProvider,
      Provider<UserSessionManager> recordStoreProvider, Provider<UserPreferences> dataStoreProvider,
      Provider<OrderSyncDALRepository> orderSyncStoreProvider,
      Provider<TrackRecordStore> trackRecordDalProvider,
      Provider<TrackingDALRealmManager> trackingDalProvider,
      Provider<GreenDaoMigrator> trackingCacheProvider,
      Provider<ResourceGroups> preferenceStoreProvider, Provider<DonateStore> notifierProvider,
      Provider<TrackPreferences> navigatorProvider,
      Provider<BuyerApiRequests> carrierStoreProvider,
      Provider<BuyerCommunication> carrierCacheProvider,
      Provider<ResourceSearch> timeProvider,
      Provider<TrackFilterProvider> trackMainViewModelProvider,
      Provider<TrackNoCollector> appCoreProvider,
      Provider<EntranceManager> remoteConfigProvider,
      Provider<OneTrackWidgetPrefs> widgetConfigHelperProvider,
      Provider<BackendTrackAutoHelper> autoTrackHelperProvider,
      Provider<CarrierResReader> carrierResReaderProvider,
      Provider<TrackNoPendingDelHelper> noPendingDelHelperProvider,
      Provider<TrackListBuilder> commonUtilsProvider, Provider<ToolsHelper> toolsProvider,
      Provider<TrackingUpdater> backendTrackSyncProvider,
      Provider<LocalCarrierControl> localCarrierControlProvider) {
    this.appContextProvider = appContextProvider;
    this.appEnvProvider = appEnvProvider;
    this.toolsHelperProvider = toolsHelperProvider;
    this.backendTrackManagerProvider = backendTrackManagerProvider;
    this.networkClientProvider = networkClientProvider;
    this.serviceHostProvider = serviceHostProvider;
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.versionControlProvider = versionControlProvider;
    this.commonSettingsProvider = commonSettingsProvider;
    this.userSessionProvider = userSessionProvider;
    this.carrierFilterProvider = carrierFilterProvider;
    this.carrierProvider = carrierProvider;
    this.stateProvider = stateProvider;
    this.syncControllerProvider = syncControllerProvider;
    this.localStoreProvider = localStoreProvider;
    this.recordStoreProvider = recordStoreProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.orderSyncStoreProvider = orderSyncStoreProvider;
    this.trackRecordDalProvider = trackRecordDalProvider;
    this.trackingDalProvider = trackingDalProvider;
    this.trackingCacheProvider = trackingCacheProvider;
    this.preferenceStoreProvider = preferenceStoreProvider;
    this.notifierProvider = notifierProvider;
    this.navigatorProvider = navigatorProvider;
    this.carrierStoreProvider = carrierStoreProvider;
    this.carrierCacheProvider = carrierCacheProvider;
    this.timeProvider = timeProvider;
    this.trackMainViewModelProvider = trackMainViewModelProvider;
    this.appCoreProvider = appCoreProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.widgetConfigHelperProvider = widgetConfigHelperProvider;
    this.autoTrackHelperProvider = autoTrackHelperProvider;
    this.carrierResReaderProvider = carrierResReaderProvider;
    this.noPendingDelHelperProvider = noPendingDelHelperProvider;
    this.commonUtilsProvider = commonUtilsProvider;
    this.toolsProvider = toolsProvider;
    this.backendTrackSyncProvider = backendTrackSyncProvider;
    this.localCarrierControlProvider = localCarrierControlProvider;
  }

  /**
   * Implements Provider.get without remembering any earlier result, so two calls give two distinct
   * TrackDependencies objects even when every provider returns the same collaborators.
   */
  @Override
  public TrackDependencies get() {
    // Java evaluates arguments left to right, so the providers are asked in constructor order,
    // from appContextProvider to localCarrierControlProvider. If one throws, the ones after it are
    // never asked and no TrackDependencies is built, though providers already called may have
    // created their objects. For example, the twelfth value comes from carrierProvider.get() and
    // becomes the CarrierResRepository that TrackDependencies.getCarrierProvider returns.
    return newInstance(appContextProvider.get(), appEnvProvider.get(), toolsHelperProvider.get(), backendTrackManagerProvider.get(), networkClientProvider.get(), serviceHostProvider.get(), dataRepositoryProvider.get(), versionControlProvider.get(), commonSettingsProvider.get(), userSessionProvider.get(), carrierFilterProvider.get(), carrierProvider.get(), stateProvider.get(), syncControllerProvider.get(), localStoreProvider.get(), recordStoreProvider.get(), dataStoreProvider.get(), orderSyncStoreProvider.get(), trackRecordDalProvider.get(), trackingDalProvider.get(), trackingCacheProvider.get(), preferenceStoreProvider.get(), notifierProvider.get(), navigatorProvider.get(), carrierStoreProvider.get(), carrierCacheProvider.get(), timeProvider.get(), trackMainViewModelProvider.get(), appCoreProvider.get(), remoteConfigProvider.get(), widgetConfigHelperProvider.get(), autoTrackHelperProvider.get(), carrierResReaderProvider.get(), noPendingDelHelperProvider.get(), commonUtilsProvider.get(), toolsProvider.get(), backendTrackSyncProvider.get(), localCarrierControlProvider.get());
  }

  /**
   * Equivalent to calling the constructor with the same providers in the same order. It adds no
   * checks or caching, and each call returns a new factory.
   */
  public static TrackDependenciesFactory create(Provider<Context> appContextProvider,
      Provider<AppPreferences> appEnvProvider, Provider<NodeCounter> toolsHelperProvider,
      Provider<BackendTrackProxyManager> backendTrackManagerProvider,
      Provider<NetworkClient> networkClientProvider,
      Provider<CaptchaConfiguration> serviceHostProvider,
      Provider<TranslateManager> dataRepositoryProvider,
      Provider<VersionChecker> versionControlProvider, Provider<Router> commonSettingsProvider,
      Provider<ResourceManager> userSessionProvider,
      Provider<CarrierFilter> carrierFilterProvider,
      Provider<CarrierResRepository> carrierProvider, Provider<ErrorMessage> stateProvider,
      Provider<TrackSyncManager> syncControllerProvider,
      Provider<TrackSyncPresenter> localStoreProvider,
      Provider<UserSessionManager> recordStoreProvider, Provider<UserPreferences> dataStoreProvider,
      Provider<OrderSyncDALRepository> orderSyncStoreProvider,
      Provider<TrackRecordStore> trackRecordDalProvider,
      Provider<TrackingDALRealmManager> trackingDalProvider,
      Provider<GreenDaoMigrator> trackingCacheProvider,
      Provider<ResourceGroups> preferenceStoreProvider, Provider<DonateStore> notifierProvider,
      Provider<TrackPreferences> navigatorProvider,
      Provider<BuyerApiRequests> carrierStoreProvider,
      Provider<BuyerCommunication> carrierCacheProvider,
      Provider<ResourceSearch> timeProvider,
      Provider<TrackFilterProvider> trackMainViewModelProvider,
      Provider<TrackNoCollector> appCoreProvider,
      Provider<EntranceManager> remoteConfigProvider,
      Provider<OneTrackWidgetPrefs> widgetConfigHelperProvider,
      Provider<BackendTrackAutoHelper> autoTrackHelperProvider,
      Provider<CarrierResReader> carrierResReaderProvider,
      Provider<TrackNoPendingDelHelper> noPendingDelHelperProvider,
      Provider<TrackListBuilder> commonUtilsProvider, Provider<ToolsHelper> toolsProvider,
      Provider<TrackingUpdater> backendTrackSyncProvider,
      Provider<LocalCarrierControl> localCarrierControlProvider) {
    return new TrackDependenciesFactory(appContextProvider, appEnvProvider, toolsHelperProvider, backendTrackManagerProvider, networkClientProvider, serviceHostProvider, dataRepositoryProvider, versionControlProvider, commonSettingsProvider, userSessionProvider, carrierFilterProvider, carrierProvider, stateProvider, syncControllerProvider, localStoreProvider, recordStoreProvider, dataStoreProvider, orderSyncStoreProvider, trackRecordDalProvider, trackingDalProvider, trackingCacheProvider, preferenceStoreProvider, notifierProvider, navigatorProvider, carrierStoreProvider, carrierCacheProvider, timeProvider, trackMainViewModelProvider, appCoreProvider, remoteConfigProvider, widgetConfigHelperProvider, autoTrackHelperProvider, carrierResReaderProvider, noPendingDelHelperProvider, commonUtilsProvider, toolsProvider, backendTrackSyncProvider, localCarrierControlProvider);
  }

  /**
   * Builds a TrackDependencies from objects already in hand, with no Provider involved, for code
   * that holds the collaborators itself. Its parameters match the TrackDependencies constructor
   * position for position; only the first is named appContext here and context there.
   */
  public static TrackDependencies newInstance(Context appContext, AppPreferences appEnv,
      NodeCounter toolsHelper, BackendTrackProxyManager backendTrackManager,
      NetworkClient networkClient, CaptchaConfiguration serviceHost,
      TranslateManager dataRepository, VersionChecker versionControl, Router commonSettings,
      ResourceManager userSession, CarrierFilter carrierFilter, CarrierResRepository carrierProvider,
      ErrorMessage stateProvider, TrackSyncManager syncController, TrackSyncPresenter localStore,
      UserSessionManager recordStore, UserPreferences dataStore,
      OrderSyncDALRepository orderSyncStore, TrackRecordStore trackRecordDal,
      TrackingDALRealmManager trackingDal, GreenDaoMigrator trackingCache,
      ResourceGroups preferenceStore, DonateStore notifier, TrackPreferences navigator,
      BuyerApiRequests carrierStore, BuyerCommunication carrierCache,
      ResourceSearch timeProvider, TrackFilterProvider trackMainViewModel,
      TrackNoCollector appCore, EntranceManager remoteConfig,
      OneTrackWidgetPrefs widgetConfigHelper, BackendTrackAutoHelper autoTrackHelper,
      CarrierResReader carrierResReader, TrackNoPendingDelHelper noPendingDelHelper,
      TrackListBuilder commonUtils, ToolsHelper tools, TrackingUpdater backendTrackSync,
      LocalCarrierControl localCarrierControl) {
    // Passes each argument straight through in the same position. Any reordering of the
    // TrackDependencies constructor parameters must be mirrored here, in get(), and in the
    // factory's own parameter lists.
    return new TrackDependencies(appContext, appEnv, toolsHelper, backendTrackManager, networkClient, serviceHost, dataRepository, versionControl, commonSettings, userSession, carrierFilter, carrierProvider, stateProvider, syncController, localStore, recordStore, dataStore, orderSyncStore, trackRecordDal, trackingDal, trackingCache, preferenceStore, notifier, navigator, carrierStore, carrierCache, timeProvider, trackMainViewModel, appCore, remoteConfig, widgetConfigHelper, autoTrackHelper, carrierResReader, noPendingDelHelper, commonUtils, tools, backendTrackSync, localCarrierControl);
  }
}
