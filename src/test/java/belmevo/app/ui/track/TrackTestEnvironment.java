package belmevo.app.ui.track;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import java.time.Duration;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import belmevo.app.TrackNoCollector;
import belmevo.app.buyer.BuyerConfiguration;
import belmevo.app.buyer.BuyerPreferences;
import belmevo.app.buyer.network.BuyerApiRequests;
import belmevo.app.buyer.network.BuyerCommunication;
import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.BackendTrackManager.BackendTrackAutoHelper;
import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.BackendTrackManager.BackendTrackProxyManager;
import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.BackendTrackManager.TrackingUpdater;
import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.BackendTrackConfiguration;
import belmevo.app.commonbusinesslayer.Translate.core.TranslateConfig;
import belmevo.app.commonbusinesslayer.VersionControl.VersionChecker;
import belmevo.app.commonbusinesslayer.carrier.CarrierResFetcher;
import belmevo.app.commonbusinesslayer.carrier.CarrierResPreferences;
import belmevo.app.commonbusinesslayer.carrier.CarrierResReader;
import belmevo.app.commonbusinesslayer.carrier.CarrierResRepository;
import belmevo.app.commonbusinesslayer.deals.EntranceConfigParser;
import belmevo.app.commonbusinesslayer.deals.EntranceManager;
import belmevo.app.commonbusinesslayer.localcarrier.CarrierPreferences;
import belmevo.app.commonbusinesslayer.service.CampaignPreferences;
import belmevo.app.commonbusinesslayer.translate.cache.TranslateManager;
import belmevo.app.fundamental.configuration.ConfigurationLoader;
import belmevo.app.commonbusinesslayer.localcarrier.LocalCarrierControl;
import belmevo.app.donate.DonateStore;
import belmevo.app.e.request.TestSession;
import belmevo.app.e.request.UserSessionManager;
import belmevo.app.fundamental.NetworkCommunication.NetworkClient;
import belmevo.app.fundamental.contextutil.AppContext2;
import belmevo.app.fundamental.contextutil.ApplicationComponentHolder;
import belmevo.app.fundamental.preferences.AppPreferences;
import belmevo.app.ordersyncdal.OrderSyncDALRepository;
import belmevo.app.resource.ErrorMessage;
import belmevo.app.resource.ResourceGroups;
import belmevo.app.resource.ResourceManager;
import belmevo.app.resource.ResourceManagerProvider;
import belmevo.app.resource.ResourceSearch;
import belmevo.stubserver.StubServer;
import belmevo.app.trackingdal.TrackingDALRealmManager;
import belmevo.app.tracksync.TrackSyncManager;
import belmevo.app.tracksync.TrackSyncManagerFactory;
import belmevo.app.tracksync.TrackSyncPresenter;
import belmevo.app.ui.track.common.utils.TrackListBuilder;
import belmevo.app.ui.track.common.utils.TrackNoPendingDelHelper;
import belmevo.app.commonbusinesslayer.captcha.CaptchaConfiguration;
import belmevo.app.ui.track.di.TrackDependencies;
import belmevo.app.ui.track.page.widgetconfig.utils.OneTrackWidgetPrefsProvider;
import belmevo.app.ui.track.di.TrackDependenciesHost;
import belmevo.app.ui.track.page.trackmain.viewmodel.TrackFilterProvider;
import belmevo.app.ui.track.preferences.TrackPreferences;
import belmevo.app.holder.ContextHolder;
import belmevo.app.holder.ContextHolderProvider;
import belmevo.app.ui.cooperate.di.component.CooperateComponentProvider;
import belmevo.app.ui.cooperate.di.component.CooperateDeps;
import belmevo.app.ui.user.component.AppContainer;
import belmevo.app.ui.user.component.ContainerProvider;
import belmevo.app.uikit.di.UiEnvironment;
import belmevo.app.uikit.preferences.SearchHistoryStore;
import belmevo.app.uikit.di.UiEnvironmentComponent;
import belmevo.app.uikit.di.UiEnvironmentFactory;
import belmevo.app.uikit.utils.toast.ActivityWindowProvider;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test support: the track module's dependencies built from the app's own classes as the
 * application component wires them (the collaborators the track pages use; the rest left null),
 * talking to the stand-in server. TrackDependencies keeps the first set for the process, as the
 * app does.
 */
public final class TrackTestEnvironment {
    private static TrackDependencies dependencies;
    private static TestSession session;

    private TrackTestEnvironment() {
    }

    public static synchronized TrackDependencies install() {
        Application app = RuntimeEnvironment.getApplication();
        AppContext2.init(app, "1.0", 1, "abroad");
        StubServer.ensureStarted();
        // As in the app, the first getInstance has the component build the dependencies.
        ApplicationComponentHolder.setComponent(new Component(app));
        TrackDependencies installed = TrackDependencies.getInstance();
        // The dependencies outlive a test, its main looper does not: a query an earlier test left
        // unanswered is cancelled, so each test starts with none in flight.
        BackendTrackProxyManager backend = installed.getBackendTrackManager();
        if (!backend.getPendingRequests().isEmpty()) {
            backend.cancelQuery(new java.util.HashSet<>(backend.getPendingRequests().keySet()));
        }
        return installed;
    }

    /**
     * The part of the application component the track screens reach; the other parts stay those of
     * the component YQApplication built.
     */
    private static final class Component implements TrackDependenciesHost, UiEnvironmentComponent,
            CooperateComponentProvider, ContainerProvider, ContextHolderProvider {
        private final Application app;
        private final Object appComponent = ApplicationComponentHolder.getComponent();
        private UiEnvironment environment;

        Component(Application app) {
            this.app = app;
        }

        @Override
        public CooperateDeps provideComponent() {
            return ((CooperateComponentProvider) appComponent).provideComponent();
        }

        @Override
        public AppContainer get() {
            return ((ContainerProvider) appComponent).get();
        }

        @Override
        public ContextHolder getHolder() {
            return ((ContextHolderProvider) appComponent).getHolder();
        }

        @Override
        public TrackDependencies getDependencies() {
            synchronized (TrackTestEnvironment.class) {
                if (dependencies == null) {
                    dependencies = build(app);
                }
                return dependencies;
            }
        }

        @Override
        public UiEnvironment getEnvironment() {
            if (environment == null) {
                environment = UiEnvironmentFactory.provideUiEnvironment(app,
                        new SearchHistoryStore(app.getSharedPreferences("uikit", Context.MODE_PRIVATE)),
                        new ActivityWindowProvider(app));
            }
            return environment;
        }
    }

    /** The account layer the dependencies talk through (signing up there signs the track pages in). */
    public static TestSession session() {
        return session;
    }

    private static TrackDependencies build(Application app) {
        session = new TestSession();
        UserSessionManager userSession = session.start();
        SharedPreferences appConfig = app.getSharedPreferences("appConfig", Context.MODE_PRIVATE);
        AppPreferences appPreferences = new AppPreferences(appConfig);
        NetworkClient client = new NetworkClient(session.network, app);
        ResourceManager resources = ResourceManagerProvider.createManager();
        resources.setLocale("en");

        TrackingDALRealmManager dal = new TrackingDALRealmManager();
        LocalCarrierControl localCarriers = new LocalCarrierControl(client, new CarrierPreferences(app), appPreferences);
        TrackingUpdater updater = new TrackingUpdater(dal, localCarriers);
        BackendTrackProxyManager backend = new BackendTrackProxyManager(client, dal, updater, new BackendTrackConfiguration());
        BackendTrackAutoHelper autoHelper = new BackendTrackAutoHelper(backend, dal);

        BuyerApiRequests buyerApi = new BuyerApiRequests(new BuyerConfiguration());
        BuyerCommunication buyer = new BuyerCommunication(app, session.network);
        TrackSyncPresenter limit = new TrackSyncPresenter(userSession, new BuyerPreferences(appConfig), buyerApi, buyer, session.network);
        OrderSyncDALRepository orders = new OrderSyncDALRepository();
        TrackSyncManager sync = TrackSyncManagerFactory.newInstance(userSession, buyerApi, buyer, new BuyerConfiguration(),
                dal, orders, userSession, autoHelper);

        CarrierResPreferences carrierPreferences = new CarrierResPreferences(app);
        CarrierResFetcher fetcher = new CarrierResFetcher(client, carrierPreferences, resources);
        CarrierResReader carriers = new CarrierResReader(carrierPreferences, fetcher);

        TranslateConfig translateConfig = new ConfigurationLoader(app, "SystemConfiguration.xml",
                Collections.singletonMap("TranslateConfig", TranslateConfig.class), null).getConfig().get(TranslateConfig.class);
        appPreferences.setLanguage("en");
        VersionChecker versions = new VersionChecker(client, appConfig);
        TranslateManager translations = new TranslateManager(app, dal, appPreferences, client, session.network,
                translateConfig, versions);
        EntranceManager entrances = new EntranceManager(new CampaignPreferences(), appPreferences,
                new EntranceConfigParser(appPreferences));

        TrackPreferences trackPreferences = new TrackPreferences(app.getSharedPreferences("track", Context.MODE_PRIVATE));
        TrackFilterProvider filter = new TrackFilterProvider(trackPreferences);
        TrackNoPendingDelHelper pendingDelete = new TrackNoPendingDelHelper(dal);
        return new TrackDependencies(app, appPreferences, null, backend, client, new CaptchaConfiguration(), translations, versions, null, resources,
                null, new CarrierResRepository(resources, carriers, fetcher), new ErrorMessage(resources), sync, limit,
                userSession, session.preferences, orders, null, dal, null, new ResourceGroups(resources), new DonateStore(trackPreferences),
                trackPreferences, buyerApi, buyer, new ResourceSearch(resources), filter, new TrackNoCollector(dal, orders),
                entrances, OneTrackWidgetPrefsProvider.create(), autoHelper, carriers, pendingDelete, new TrackListBuilder(dal, filter, pendingDelete),
                new belmevo.app.fundamental.Tools.ToolsHelper(app),
                updater, localCarriers);
    }

    /** Runs what the main looper has queued (change notifications are posted to it). */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (network answers come in on other threads). */
    public static void await(BooleanSupplier done) {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
