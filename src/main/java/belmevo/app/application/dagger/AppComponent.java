/*
 * Declares the application-wide set of objects as an interface: each zero-argument method hands
 * out one service, store or settings object, and the extended interfaces add more accessors of the
 * same kind. Code that holds an AppComponent reaches app-level collaborators through these methods
 * instead of building them itself. The implementing class decides how each instance is created and
 * whether it is reused.
 */
package belmevo.app.application.dagger;

import belmevo.app.backendpay.pay.PayManager;
import belmevo.app.businesslayer.appindexing.IndexingManager;
import belmevo.app.businesslayer.fcm.ChannelHelper;
import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.BackendTrackManager.BackendTrackProxyManager;
import belmevo.app.commonbusinesslayer.VersionControl.VersionChecker;
import belmevo.app.commonbusinesslayer.carrier.CarrierResFetcher;
import belmevo.app.commonbusinesslayer.country.CountryFetcher;
import belmevo.app.commonbusinesslayer.deals.EntranceManager;
import belmevo.app.commonbusinesslayer.factory.ShipControl;
import belmevo.app.commonbusinesslayer.translate.TranslateLanguage;
import belmevo.app.commonbusinesslayer.translate.cache.TranslateManager;
import belmevo.app.donate.DonateStore;
import belmevo.app.fundamental.Tools.ToolsHelper;
import belmevo.app.fundamental.Tools.tree.NodeCounter;
import belmevo.app.fundamental.analytics.Bucket;
import belmevo.app.fundamental.preferences.AppPreferences;
import belmevo.app.login.LoginManager2;
import belmevo.app.login.OAuthConfig;
import belmevo.app.holder.ContextHolderProvider;
import belmevo.app.resource.ResourceManager;
import belmevo.app.tracksync.TrackSyncPresenter;
import belmevo.app.network.api.RequestStatsListener;
import belmevo.app.network.api.ResponseStatusListener;
import belmevo.app.network.api.request.CookieStore2;
import belmevo.app.e.request.UserManager;
import belmevo.app.e.request.UserPreferences;
import belmevo.app.e.request.UserSessionManager;
import belmevo.app.startup.LocaleManager;
import belmevo.app.startup.SettingsPromptController;
import belmevo.app.startup.StartupPreferences;
import belmevo.app.startup.VersionUpdateChecker;
import belmevo.app.trackingdal.TrackingDALRealmManager;
import belmevo.app.ui.cooperate.di.component.CooperateComponentProvider;
import belmevo.app.ui.track.common.utils.UnreadTrackCounter;
import belmevo.app.ui.track.di.TrackDependenciesHost;
import belmevo.app.ui.user.component.ContainerProvider;
import belmevo.app.ui.widget.WidgetRefreshLifecycleCallbacks;
import belmevo.app.ui.splash.SplashImageProvider;
import belmevo.app.uikit.di.UiEnvironmentComponent;

/**
 * Extending the five host and provider interfaces lets code that needs only one of them receive
 * this component typed as that narrower interface.
 */
public interface AppComponent extends TrackDependenciesHost, ContainerProvider, UiEnvironmentComponent, CooperateComponentProvider, ContextHolderProvider {

    /**
     * The accessor name does not match its ToolsHelper return type, so callers must ask for
     * toolsComponent().
     */
    ToolsHelper toolsComponent();
    OAuthConfig oAuthConfig();
    EntranceManager entranceManager();
    TranslateLanguage translateLanguage();
    CountryFetcher countryFetcher();
    UnreadTrackCounter unreadTrackCounter();
    Bucket bucket();

    BackendTrackProxyManager backendTrackProxyManager();
    /**
     * Reached as carrierManager() although it returns a CarrierResFetcher; callers go by the
     * method name.
     */
    CarrierResFetcher carrierManager();
    TranslateManager translateManager();
    ShipControl shipControl();
    IndexingManager indexingManager();

    UserPreferences userPreferences();
    UserManager userManager();
    DonateStore donateStore();
    /**
     * Returns LoginManager2 under the plain name loginManager().
     */
    LoginManager2 loginManager();
    UserSessionManager userSessionManager();
    PayManager payManager();

    ResourceManager resourceManager();
    TrackingDALRealmManager trackingDalRealmManager();
    VersionChecker versionChecker();

    StartupPreferences startupPreferences();
    SplashImageProvider splashImageProvider();
    LocaleManager localeManager();
    AppPreferences appPreferences();
    VersionUpdateChecker versionUpdateChecker();
    SettingsPromptController settingsPromptController();

    /**
     * Returns CookieStore2 under the name cookieStore().
     */
    CookieStore2 cookieStore();
    NodeCounter nodeCounter();
    ResponseStatusListener responseStatusListener();
    ChannelHelper channelHelper();
    RequestStatsListener requestStatsListener();
    /**
     * Returns the WidgetRefreshLifecycleCallbacks object under the shorter name
     * widgetRefreshCallbacks().
     */
    WidgetRefreshLifecycleCallbacks widgetRefreshCallbacks();

    TrackSyncPresenter trackSyncPresenter();
}
