package belmevo.app.ui.user;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import belmevo.app.TestComponent;
import belmevo.app.backendpay.PayConfiguration;
import belmevo.app.backendpay.net.PayHttpStack;
import belmevo.app.backendpay.net.PayRequestFactory;
import belmevo.app.backendpay.pay.PayManager;
import belmevo.app.backendpay.purchase.PurchaseService;
import belmevo.app.buyer.BuyerConfiguration;
import belmevo.app.buyer.BuyerPreferences;
import belmevo.app.buyer.network.BuyerApiRequests;
import belmevo.app.buyer.network.BuyerCommunication;
import belmevo.app.commonbusinesslayer.VersionControl.VersionChecker;
import belmevo.app.commonbusinesslayer.carrier.CarrierResFetcher;
import belmevo.app.commonbusinesslayer.carrier.CarrierResPreferences;
import belmevo.app.commonbusinesslayer.translate.TranslateLanguage;
import belmevo.app.e.request.TestSession;
import belmevo.app.e.request.UserManager;
import belmevo.app.e.request.UserSessionManager;
import belmevo.app.fundamental.NetworkCommunication.NetworkClient;
import belmevo.app.fundamental.Tools.tree.NodeCounter;
import belmevo.app.login.LoginManager2;
import belmevo.app.login.OAuthConfig;
import belmevo.app.message.MsgCommunication;
import belmevo.app.message.MsgConfiguration;
import belmevo.app.message.MsgRequestBuilder;
import belmevo.app.message.SiteMessageManager;
import belmevo.app.resource.ErrorMessage;
import belmevo.app.resource.ResourceManager;
import belmevo.app.resource.ResourceManagerProvider;
import belmevo.app.resource.ResourceNameSearch;
import belmevo.app.startup.LocaleManager;
import belmevo.app.trackingdal.TrackingDALRealmManager;
import belmevo.app.tracksync.TrackSyncPresenter;
import belmevo.app.ui.user.component.AppContainer;
import belmevo.app.ui.user.usercenter.UserCenterPreferences;
import belmevo.stubserver.AccountServer;

/**
 * Test support: the account, message and pay parts of the app wired to the stand-in server as the
 * app component wires them, held as the app's container (until YQApplication builds it).
 */
public final class UserPagesApp {
    public final TestSession t = new TestSession();
    public final AccountServer users = t.users;
    public final UserSessionManager session;
    public final UserManager userManager;
    public final ResourceManager resources;
    public AppContainer container;

    public UserPagesApp() {
        resources = ResourceManagerProvider.createManager();
        resources.setLocale("en");
        t.preferences.setLanguage("en");
        // the manifest's Facebook provider starts the Facebook SDK with the app
        org.robolectric.Robolectric.setupContentProvider(com.facebook.internal.FacebookInitProvider.class);
        TestComponent.register(t.app).container = () -> this.container;
        session = t.start();
        userManager = (UserManager) field(UserSessionManager.class, "userManager", session);
        SharedPreferences prefs = t.app.getSharedPreferences("appConfig", Context.MODE_PRIVATE);
        NetworkClient client = new NetworkClient(t.network, t.app);
        VersionChecker versions = new VersionChecker(client, t.app.getSharedPreferences("version", Context.MODE_PRIVATE));
        BuyerApiRequests buyer = new BuyerApiRequests(new BuyerConfiguration());
        BuyerCommunication buyerQueue = new BuyerCommunication(t.app, t.network);
        TrackSyncPresenter trackLimit = new TrackSyncPresenter(session, new BuyerPreferences(prefs), buyer, buyerQueue, t.network);
        PayHttpStack payQueue = new PayHttpStack(t.app, t.network);
        PayRequestFactory payRequests = new PayRequestFactory(new PayConfiguration());
        PayManager payManager = new PayManager(t.app, payQueue, payRequests, t.network, session, trackLimit);
        LocaleManager locales = new LocaleManager(t.app, session, userManager, t.preferences, resources,
                new CarrierResFetcher(client, new CarrierResPreferences(t.app), resources));
        NodeCounter unread = new NodeCounter(t.app);
        unread.init(belmevo.app.R.xml.unread_trees);
        container = new AppContainer(t.app, new ErrorMessage(resources), resources, versions, t.queue, session, locales,
                t.api, new belmevo.app.e.request.UserModuleConfiguration(), buyer, buyerQueue, t.preferences, t.preferences,
                null, null, new LoginManager2(prefs), new TranslateLanguage(resources, t.preferences), new ResourceNameSearch(resources),
                new SiteMessageManager(new MsgRequestBuilder(new MsgConfiguration()), new MsgCommunication(t.app, t.network), session, t.app),
                new OAuthConfig(client, prefs), payManager, new PurchaseService(payQueue, payRequests, payManager), payRequests, payQueue,
                new TrackingDALRealmManager(), userManager, trackLimit, new UserCenterPreferences(prefs), unread, null);
        // the container is read once per class loading; an earlier test may have left another one
        setField(AppContainer.class, "instance", null, container);
    }

    private static Object field(Class<?> type, String name, Object owner) {
        try {
            Field f = type.getDeclaredField(name);
            f.setAccessible(true);
            return f.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void setField(Class<?> type, String name, Object owner, Object value) {
        try {
            Field f = type.getDeclaredField(name);
            f.setAccessible(true);
            f.set(owner, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static final List<org.robolectric.android.controller.ActivityController<?>> opened = new ArrayList<>();

    /** Starts a page as the app starts it (the given intent, or none). */
    public <T extends android.app.Activity> T open(Class<T> page, Intent intent) {
        org.robolectric.android.controller.ActivityController<T> controller = org.robolectric.Robolectric.buildActivity(page, intent);
        opened.add(controller);
        T activity = controller.setup().get();
        idle();
        return activity;
    }

    /** Keeps a page built elsewhere so that {@link #closeAll()} closes it too. */
    public static <T extends android.app.Activity> org.robolectric.android.controller.ActivityController<T> keep(org.robolectric.android.controller.ActivityController<T> controller) {
        opened.add(controller);
        return controller;
    }

    public <T extends android.app.Activity> T open(Class<T> page) {
        return open(page, null);
    }

    /** Closes the pages a test opened, so that what they observe stops with them. */
    public static void closeAll() {
        for (org.robolectric.android.controller.ActivityController<?> controller : opened) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException alreadyClosed) {
                // a page that finished itself is closed already
            }
        }
        opened.clear();
    }

    /** An account signed up on the stand-in and signed in here. */
    public UserPagesApp signedIn(String mail, String password) {
        t.signUp(mail, password);
        TestSession.await(() -> session.getCurrentUser() != null);
        return this;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void await(java.util.function.BooleanSupplier done) {
        TestSession.await(done);
    }

    /** Waits until none of the form's requests is in flight. */
    public static void settle(belmevo.app.ui.base.viewmodel.UserCommonSetupAccountViewModel vm) {
        TestSession.await(() -> vm.getRequestFields().stream().allMatch(f -> f.get() == null));
        idle();
    }

    /** The activity the app started last (and takes it off the list). */
    public Intent nextStarted() {
        return shadowOf(t.app).getNextStartedActivity();
    }

    /** The activity of this class the app started (the ones started before it are taken off the list). */
    public Intent nextStarted(Class<? extends android.app.Activity> page) {
        for (Intent next = nextStarted(); next != null; next = nextStarted()) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(page.getName())) return next;
        }
        throw new AssertionError("not started: " + page.getName());
    }

    /** Every text shown under a view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** Clicks the view showing this text, or the nearest parent that takes clicks. */
    public static void click(View root, String text) {
        List<View> found = new ArrayList<>();
        withText(root, text, found);
        if (found.isEmpty()) throw new AssertionError("no view shows " + text + ": " + texts(root));
        View view = found.get(0);
        for (View v : found) {
            if (v.hasOnClickListeners()) {
                view = v;
                break;
            }
        }
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        idle();
    }

    private static void withText(View root, String text, List<View> out) {
        if (root.getVisibility() != View.VISIBLE) return;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) out.add(root);
        if (text.equals(String.valueOf(root.getContentDescription()))) out.add(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) withText(((ViewGroup) root).getChildAt(i), text, out);
        }
    }

    /** The view under root showing exactly this text. */
    public static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
