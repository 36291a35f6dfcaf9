/*
 * Bundles the collaborators used by the track screens into one holder. The constructor receives 38
 * objects, stores each in a final field, and plain getters read them back. When the class is first
 * initialized, one shared instance is pulled from the application component, and getInstance hands
 * it out so that code calling it shares one object. Nothing is created, checked or changed here;
 * building and wiring each collaborator is left to whatever calls the constructor, such as
 * TrackDependenciesFactory.newInstance.
 */
package belmevo.app.ui.track.di;

import android.content.Context;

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
import belmevo.app.fundamental.contextutil.ApplicationComponentHolder;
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

public class TrackDependencies {
    /**
     * Runs once, during class initialization, which happens on the first getInstance call or the
     * first constructor call, whichever comes first. By then
     * ApplicationComponentHolder.getComponent() must return an object that implements
     * TrackDependenciesHost. Any other type throws ClassCastException, and null makes the
     * getDependencies call throw NullPointerException. Either one surfaces as
     * ExceptionInInitializerError, and every later use of the class in the process then fails with
     * NoClassDefFoundError.
     */
    private static final TrackDependencies instance = ((TrackDependenciesHost)ApplicationComponentHolder.getComponent()).getDependencies();
    /**
     * Each field keeps the name of its constructor parameter, and the getters reuse those names
     * whatever the type. For example, getStateProvider returns an ErrorMessage, getTimeProvider a
     * ResourceSearch, getNotifier a DonateStore and getNavigator a TrackPreferences. When looking
     * for a collaborator, search by type rather than by name.
     */
    private final Context context;
    private final AppPreferences appEnv;
    private final NodeCounter toolsHelper;
    private final NetworkClient networkClient;
    private final CaptchaConfiguration serviceHost;
    private final BackendTrackProxyManager backendTrackManager;
    private final TranslateManager dataRepository;
    private final VersionChecker versionControl;
    private final Router commonSettings;
    private final BackendTrackAutoHelper autoTrackHelper;
    private final ResourceManager userSession;
    private final CarrierFilter carrierFilter;
    private final CarrierResRepository carrierProvider;
    private final ErrorMessage stateProvider;
    private final TrackSyncManager syncController;
    private final TrackSyncPresenter localStore;
    private final UserSessionManager recordStore;
    private final UserPreferences dataStore;
    private final OrderSyncDALRepository orderSyncStore;
    private final TrackRecordStore trackRecordDal;
    private final TrackingDALRealmManager trackingDal;
    private final GreenDaoMigrator trackingCache;
    private final ResourceGroups preferenceStore;
    private final DonateStore notifier;
    private final TrackPreferences navigator;
    private final BuyerApiRequests carrierStore;
    private final BuyerCommunication carrierCache;
    private final ResourceSearch timeProvider;
    private final TrackFilterProvider trackMainViewModel;
    private final TrackNoCollector appCore;
    private final EntranceManager remoteConfig;
    private final OneTrackWidgetPrefs widgetConfigHelper;
    private final CarrierResReader carrierResReader;
    private final TrackNoPendingDelHelper noPendingDelHelper;
    private final TrackListBuilder commonUtils;
    private final ToolsHelper tools;
    private final TrackingUpdater backendTrackSync;
    private final LocalCarrierControl localCarrierControl;

    /**
     * Stores each argument as given, with no null check and no copying, so a null argument only
     * shows up later as a null from the matching getter. Arguments are matched by position, and
     * this order differs from the field order above. For instance, backendTrackManager comes
     * fourth, ahead of networkClient, and autoTrackHelper comes near the end.
     * TrackDependenciesFactory.newInstance passes its values in this same parameter order.
     */
    public TrackDependencies(Context context,
        AppPreferences appEnv,
        NodeCounter toolsHelper,
        BackendTrackProxyManager backendTrackManager,
        NetworkClient networkClient,
        CaptchaConfiguration serviceHost,
        TranslateManager dataRepository,
        VersionChecker versionControl,
        Router commonSettings,
        ResourceManager userSession,
        CarrierFilter carrierFilter,
        CarrierResRepository carrierProvider,
        ErrorMessage stateProvider,
        TrackSyncManager syncController,
        TrackSyncPresenter localStore,
        UserSessionManager recordStore,
        UserPreferences dataStore,
        OrderSyncDALRepository orderSyncStore,
        TrackRecordStore trackRecordDal,
        TrackingDALRealmManager trackingDal,
        GreenDaoMigrator trackingCache,
        ResourceGroups preferenceStore,
        DonateStore notifier,
        TrackPreferences navigator,
        BuyerApiRequests carrierStore,
        BuyerCommunication carrierCache,
        ResourceSearch timeProvider,
        TrackFilterProvider trackMainViewModel,
        TrackNoCollector appCore,
        EntranceManager remoteConfig,
        OneTrackWidgetPrefs widgetConfigHelper,
        BackendTrackAutoHelper autoTrackHelper,
        CarrierResReader carrierResReader,
        TrackNoPendingDelHelper noPendingDelHelper,
        TrackListBuilder commonUtils,
        ToolsHelper tools,
        TrackingUpdater backendTrackSync,
        LocalCarrierControl localCarrierControl) {
        // The assignments have no order dependency among themselves. Java requires every final
        // field to be assigned exactly once here, so adding a collaborator means adding a field, a
        // parameter and an assignment together.
        this.context = context;
        this.appEnv = appEnv;
        this.toolsHelper = toolsHelper;
        this.backendTrackManager = backendTrackManager;
        this.networkClient = networkClient;
        this.serviceHost = serviceHost;
        this.dataRepository = dataRepository;
        this.versionControl = versionControl;
        this.commonSettings = commonSettings;
        this.userSession = userSession;
        this.carrierFilter = carrierFilter;
        this.carrierProvider = carrierProvider;
        this.stateProvider = stateProvider;
        this.syncController = syncController;
        this.localStore = localStore;
        this.recordStore = recordStore;
        this.dataStore = dataStore;
        this.orderSyncStore = orderSyncStore;
        this.trackRecordDal = trackRecordDal;
        this.trackingDal = trackingDal;
        this.trackingCache = trackingCache;
        this.preferenceStore = preferenceStore;
        this.notifier = notifier;
        this.navigator = navigator;
        this.carrierStore = carrierStore;
        this.carrierCache = carrierCache;
        this.timeProvider = timeProvider;
        this.trackMainViewModel = trackMainViewModel;
        this.appCore = appCore;
        this.remoteConfig = remoteConfig;
        this.widgetConfigHelper = widgetConfigHelper;
        this.autoTrackHelper = autoTrackHelper;
        this.carrierResReader = carrierResReader;
        this.noPendingDelHelper = noPendingDelHelper;
        this.commonUtils = commonUtils;
        this.tools = tools;
        this.backendTrackSync = backendTrackSync;
        this.localCarrierControl = localCarrierControl;
    }

    /**
     * Returns the object fetched during class initialization without asking
     * ApplicationComponentHolder again, so replacing the component afterwards does not change the
     * result. An object built directly with the constructor is a separate instance and is never
     * the one returned here.
     */
    public static TrackDependencies getInstance() {
        return instance;
    }

    /**
     * Getters return the stored reference with no lazy creation, so repeated calls on one instance
     * yield the same object, or null if null was passed in.
     */
    public ResourceGroups getPreferenceStore() {
        return preferenceStore;
    }

    public TrackingDALRealmManager getTrackingDal() {
        return trackingDal;
    }

    public TranslateManager getDataRepository() {
        return dataRepository;
    }

    public TrackPreferences getNavigator() {
        return navigator;
    }

    public UserPreferences getDataStore() {
        return dataStore;
    }

    public NetworkClient getNetworkClient() {
        return networkClient;
    }

    public Router getCommonSettings() {
        return commonSettings;
    }

    public ToolsHelper getTools() {
        return tools;
    }

    public BackendTrackAutoHelper getAutoTrackHelper() {
        return autoTrackHelper;
    }

    public BackendTrackProxyManager getBackendTrackManager() {
        return backendTrackManager;
    }

    public TrackingUpdater getBackendTrackSync() {
        return backendTrackSync;
    }

    public AppPreferences getAppEnv() {
        return appEnv;
    }

    public BuyerCommunication getCarrierCache() {
        return carrierCache;
    }

    public BuyerApiRequests getCarrierStore() {
        return carrierStore;
    }

    public CaptchaConfiguration getServiceHost() {
        return serviceHost;
    }

    public CarrierFilter getCarrierFilter() {
        return carrierFilter;
    }

    public CarrierResReader getCarrierResReader() {
        return carrierResReader;
    }

    /**
     * Returns the Context exactly as passed in; the factory fills it from its appContextProvider.
     */
    public Context getContext() {
        return context;
    }

    public CarrierResRepository getCarrierProvider() {
        return carrierProvider;
    }

    public EntranceManager getRemoteConfig() {
        return remoteConfig;
    }

    public DonateStore getNotifier() {
        return notifier;
    }

    public ErrorMessage getStateProvider() {
        return stateProvider;
    }

    public TrackSyncPresenter getLocalStore() {
        return localStore;
    }

    public LocalCarrierControl getLocalCarrierControl() {
        return localCarrierControl;
    }

    public UserSessionManager getRecordStore() {
        return recordStore;
    }

    public OneTrackWidgetPrefs getWidgetConfigHelper() {
        return widgetConfigHelper;
    }

    public TrackSyncManager getSyncController() {
        return syncController;
    }

    public ResourceManager getUserSession() {
        return userSession;
    }

    public ResourceSearch getTimeProvider() {
        return timeProvider;
    }

    public TrackNoCollector getAppCore() {
        return appCore;
    }

    public TrackListBuilder getCommonUtils() {
        return commonUtils;
    }

    public TrackFilterProvider getTrackMainViewModel() {
        return trackMainViewModel;
    }

    /**
     * The fields are private and these getters are their only accessors, so a collaborator without
     * a getter here cannot be reached from outside this class.
     */
    public TrackNoPendingDelHelper getNoPendingDelHelper() {
        return noPendingDelHelper;
    }
}
