/*
 * Holds thirty service objects in final fields so other code can reach them through one object.
 * AppContainerFactory builds it by passing every dependency positionally into the constructor,
 * which only stores them. The shared copy is read once, when this class is first initialized: the
 * application component is cast to ContainerProvider and asked for its container. Each getter only
 * returns a stored reference. Several getters return a field whose name differs from the getter's
 * name, so pick a getter by its return type rather than its name.
 */
package belmevo.app.ui.user.component;

import android.content.Context;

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
import belmevo.app.fundamental.contextutil.ApplicationComponentHolder;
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
 * 保存一些单例的容器类
 */
public class AppContainer {

    // 从应用组件中取出容器实例
    private static AppContainer instance = ((ContainerProvider) ApplicationComponentHolder.getComponent()).get();

    /**
     * Returns the container captured by the static initializer. On the first use of AppContainer,
     * that initializer takes ApplicationComponentHolder.getComponent(), casts it to
     * ContainerProvider and calls get(). Whatever getComponent() returns at that moment must
     * implement ContainerProvider. If it does not, the cast throws ClassCastException inside class
     * initialization, Java reports an ExceptionInInitializerError, and later uses of the class
     * fail with NoClassDefFoundError. The value is fixed after that first read, so a component set
     * later is never seen here.
     */
    public static AppContainer getInstance() {
        return instance;
    }

    private final Context appContext;
    /**
     * This is the same ResourceManager type that is imported above; writing the full name changes
     * nothing.
     */
    private final belmevo.app.resource.ResourceManager settings;
    private final VersionChecker versionControl;
    private final UserRequestQueue notifier;
    private final UserSessionManager clientStore;
    private final LocaleManager userRepository;
    private final UserModuleConfiguration preferences;
    private final ApiRequestFactory logger;
    private final BuyerApiRequests trackingCache;
    private final BuyerCommunication trackingStore;
    private final AppPreferences eventBus;
    private final UserPreferences networkConfig;
    private final TranslateManager translateManager;
    private final VersionUpdateChecker carrierRepository;
    private final LoginManager2 loginManager;
    private final TranslateLanguage accountStore;
    private final ResourceNameSearch statusCache;
    private final SiteMessageManager dataManager;
    private final OAuthConfig listStore;
    private final PayManager payManager;
    private final PurchaseService payConfig;
    private final PayRequestFactory payRepository;
    private final PayHttpStack payStore;
    private final TrackingDALRealmManager trackingDal;
    private final TrackSyncPresenter dataModel;
    private final UserManager viewModelFactory;
    private final ErrorMessage hostInfo;
    private final UserCenterPreferences pageProvider;
    private final NodeCounter taskExecutor;
    private final CarrierResReader carrierResReader;

    /**
     * Stores each argument by reference in its matching final field, with no checks, so every
     * getter returns exactly the object passed here. The parameter order (context, hostInfo,
     * settings, versionControl, ... carrierResReader) differs from the order the fields are
     * declared in. AppContainerFactory.createContainer passes its arguments in this parameter
     * order. Each of the thirty parameters has a distinct declared type.
     */
    public AppContainer(Context appContext, ErrorMessage hostInfo, ResourceManager settings, VersionChecker versionControl, UserRequestQueue notifier, UserSessionManager clientStore, LocaleManager userRepository, ApiRequestFactory logger, UserModuleConfiguration preferences, BuyerApiRequests trackingCache, BuyerCommunication trackingStore, AppPreferences eventBus, UserPreferences networkConfig, TranslateManager translateManager, VersionUpdateChecker carrierRepository, LoginManager2 loginManager, TranslateLanguage accountStore, ResourceNameSearch statusCache, SiteMessageManager dataManager, OAuthConfig listStore, PayManager payManager, PurchaseService payConfig, PayRequestFactory payRepository, PayHttpStack payStore, TrackingDALRealmManager trackingDal, UserManager viewModelFactory, TrackSyncPresenter dataModel, UserCenterPreferences pageProvider, NodeCounter taskExecutor, CarrierResReader carrierResReader) {
        this.appContext = appContext;
        this.settings = settings;
        this.versionControl = versionControl;
        this.notifier = notifier;
        this.clientStore = clientStore;
        this.userRepository = userRepository;
        this.preferences = preferences;
        this.logger = logger;
        this.trackingCache = trackingCache;
        this.trackingStore = trackingStore;
        this.eventBus = eventBus;
        this.networkConfig = networkConfig;
        this.translateManager = translateManager;
        this.carrierRepository = carrierRepository;
        this.loginManager = loginManager;
        this.accountStore = accountStore;
        this.statusCache = statusCache;
        this.dataManager = dataManager;
        this.listStore = listStore;
        this.payManager = payManager;
        this.payConfig = payConfig;
        this.payRepository = payRepository;
        this.payStore = payStore;
        this.trackingDal = trackingDal;
        this.viewModelFactory = viewModelFactory;
        this.dataModel = dataModel;
        this.hostInfo = hostInfo;
        this.pageProvider = pageProvider;
        this.taskExecutor = taskExecutor;
        this.carrierResReader = carrierResReader;
    }

    public ResourceNameSearch getStatusCache() {
        return statusCache;
    }

    public OAuthConfig getListStore() {
        return listStore;
    }

    /**
     * Returns the LoginManager2 held in loginManager. It is the only LoginManager2 in the
     * container.
     */
    public LoginManager2 getTrackingDataManager() {
        return loginManager;
    }

    public AppPreferences getEventBus() {
        return eventBus;
    }

    /**
     * Returns the BuyerCommunication passed in as trackingStore. The BuyerApiRequests passed in as
     * trackingCache comes from getTrackingStore, so these two getters are crossed relative to the
     * field names.
     */
    public BuyerCommunication getTrackingCache() {
        return trackingStore;
    }

    /**
     * Returns the BuyerApiRequests stored in the trackingCache field; this is the counterpart of
     * getTrackingCache above.
     */
    public BuyerApiRequests getTrackingStore() {
        return trackingCache;
    }

    public CarrierResReader getCarrierResReader() {
        return carrierResReader;
    }

    public ErrorMessage getHostInfo() {
        return hostInfo;
    }

    /**
     * Returns the SiteMessageManager stored as dataManager. The UserModuleConfiguration held in
     * the field named preferences comes from getUserRepository instead.
     */
    public SiteMessageManager getPreferences() {
        return dataManager;
    }

    public TrackSyncPresenter getDataModel() {
        return dataModel;
    }

    public PayManager getPayManager() {
        return payManager;
    }

    public PayHttpStack getPayStore() {
        return payStore;
    }

    public PayRequestFactory getPayRepository() {
        return payRepository;
    }

    public PurchaseService getPayConfig() {
        return payConfig;
    }

    public ResourceManager getSettings() {
        return settings;
    }

    public TrackingDALRealmManager getTrackingDal() {
        return trackingDal;
    }

    public TranslateLanguage getAccountStore() {
        return accountStore;
    }

    public NodeCounter getTaskExecutor() {
        return taskExecutor;
    }

    public UserPreferences getNetworkConfig() {
        return networkConfig;
    }

    /**
     * Returns the UserModuleConfiguration held in the preferences field.
     */
    public UserModuleConfiguration getUserRepository() {
        return preferences;
    }

    /**
     * Returns the LocaleManager held in the userRepository field.
     */
    public LocaleManager getClientStore() {
        return userRepository;
    }

    /**
     * Returns the UserSessionManager passed in as clientStore.
     */
    public UserSessionManager getNotifier() {
        return clientStore;
    }

    public UserManager getViewModelFactory() {
        return viewModelFactory;
    }

    /**
     * Returns the UserRequestQueue passed in as notifier.
     */
    public UserRequestQueue getResourceProvider() {
        return notifier;
    }

    public ApiRequestFactory getLogger() {
        return logger;
    }

    /**
     * Returns the VersionChecker. It is a different object from the VersionUpdateChecker returned
     * by getDataManagerList.
     */
    public VersionChecker getVersionControl() {
        return versionControl;
    }

    /**
     * Returns the VersionUpdateChecker stored as carrierRepository. The CarrierResReader is
     * returned by getCarrierResReader.
     */
    public VersionUpdateChecker getDataManagerList() {
        return carrierRepository;
    }
}
