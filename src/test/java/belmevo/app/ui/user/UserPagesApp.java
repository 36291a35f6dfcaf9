package belmevo.app.ui.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.RuntimeEnvironment;

import belmevo.app.e.request.ApiRequestFactory;
import belmevo.app.e.request.TestSession;
import belmevo.app.e.request.UserSessionManager;
import belmevo.app.network.api.request.ApiResponse;
import belmevo.app.network.api.request.JsonRequest;
import belmevo.app.ui.user.component.AppContainer;
import belmevo.stubserver.AccountServer;
import belmevo.stubserver.StubServer;

/**
 * Test support: the user pages on the parts they read from the app's own container (made by the
 * component YQApplication built when the container class loaded), talking to the stand-in server.
 */
public final class UserPagesApp {
    /**
     * Field initializers run in this order before the constructor body, so the container and the
     * server exist before the host's start below.
     */
    public final Application app = RuntimeEnvironment.getApplication();
    public final AccountServer users = StubServer.ensureStarted().accounts();
    public final AppContainer container = AppContainer.getInstance();
    public final UserSessionManager session = container.getNotifier();
    public final ApiRequestFactory api = container.getLogger();
    /** Resolved with the container: the sign-in manager WeChat's entry activity reaches is the pages' own (one app, as in a process). */
    public final belmevo.app.login.LoginManager2 logins = belmevo.app.holder.ContextHolder.getInstance().getData();

    public UserPagesApp() {
        // the host's part of the start: the manifest's providers (Facebook's starts the Facebook SDK with the app)
        belmevo.app.LaunchApp.beforeTheLauncher();
    }

    /** Installs another app on this device: it opens from the launcher and takes https links. */
    public void install(String packageName) {
        // Package manager resolution sees this package only through the entries added here.
        android.content.pm.PackageInfo info = new android.content.pm.PackageInfo();
        info.packageName = packageName;
        shadowOf(app.getPackageManager()).installPackage(info);
        // One activity, named after the package, takes both filters below.
        android.content.ComponentName main = new android.content.ComponentName(packageName, packageName + ".Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
        android.content.IntentFilter launcher = new android.content.IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, launcher);
        android.content.IntentFilter links = new android.content.IntentFilter(Intent.ACTION_VIEW);
        // CATEGORY_DEFAULT is needed for an implicit VIEW intent to resolve to this activity.
        links.addCategory(Intent.CATEGORY_DEFAULT);
        links.addDataScheme("https");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, links);
    }

    /** Sends a request of the user API on the app's queue and waits for its answer. */
    public <T> ApiResponse<T> send(JsonRequest<T> request) {
        container.getResourceProvider().send(request);
        // The answer comes on another thread. Idling afterwards runs the main-thread callbacks it
        // posted before the caller reads the response.
        await(() -> request.getLastResponse() != null);
        idle();
        @SuppressWarnings("unchecked") ApiResponse<T> response = request.getLastResponse();
        return response;
    }

    private static final List<org.robolectric.android.controller.ActivityController<?>> opened = new ArrayList<>();

    /** Starts a page as the app starts it (the given intent, or none). */
    public <T extends android.app.Activity> T open(Class<T> page, Intent intent) {
        // The controller is listed before setup, so a page whose setup throws is still closed by
        // closeAll.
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
                // Pause, stop and destroy run in the lifecycle's order, and destroy ends what the
                // page observes.
                controller.pause().stop().destroy();
            } catch (RuntimeException alreadyClosed) {
                // a page that finished itself is closed already
            }
        }
        // Cleared so the next test's list starts empty.
        opened.clear();
    }

    /** An account signed up on the stand-in with its mailed code (which signs it in), by the app's own calls. */
    public UserPagesApp signedIn(String mail, String password) {
        // Each step must answer code 0. The profile call takes the code the server mailed to this
        // address.
        assertEquals(0, send(api.createRegisterRequest(mail, "", false, false, r -> { }, null)).getCode());
        assertEquals(0, send(api.createUserProfileRequest(mail, users.code(mail), password, password, r -> { }, null)).getCode());
        // Sign-in finishes after the answer, so the session's user is waited for rather than read
        // at once.
        await(() -> session.getCurrentUser() != null);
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
        // A request field holds its call while in flight and is null otherwise.
        TestSession.await(() -> vm.getRequestFields().stream().allMatch(f -> f.get() == null));
        idle();
    }

    /** The form's code step as the user does it: "Send", the code mailed to the address typed, "Next". */
    public void passCodeStep(View root, belmevo.app.ui.base.viewmodel.UserCommonSetupAccountViewModel vm, String address) {
        click(root, "Send");
        settle(vm);
        type(root, "Verification code", users.code(address));
        click(root, "Next");
        settle(vm);
    }

    /** The activity the app started last (and takes it off the list). */
    public Intent nextStarted() {
        // Each call removes the intent it returns, and returns null when nothing more was started.
        return shadowOf(app).getNextStartedActivity();
    }

    /** The activity of this class the app started (the ones started before it are taken off the list). */
    public Intent nextStarted(Class<? extends android.app.Activity> page) {
        // Intents of other classes met on the way are dropped for good. An emptied list ends in an
        // AssertionError.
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
        // A view that is not VISIBLE (INVISIBLE or GONE) hides its whole subtree, so its children
        // are not visited.
        if (view.getVisibility() != View.VISIBLE) return;
        // Empty texts are left out so that unset labels don't pad the list.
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
        // The first match that takes clicks wins. When no match takes clicks, the walk starts from
        // the first match.
        View view = found.get(0);
        for (View v : found) {
            if (v.hasOnClickListeners()) {
                view = v;
                break;
            }
        }
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        // Idling runs what the click posted (started pages, dialogs, requests) before the next
        // step.
        idle();
    }

    private static void withText(View root, String text, List<View> out) {
        if (root.getVisibility() != View.VISIBLE) return;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) out.add(root);
        // Content descriptions count too, so buttons that show only an icon are found by their
        // description.
        if (text.equals(String.valueOf(root.getContentDescription()))) out.add(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) withText(((ViewGroup) root).getChildAt(i), text, out);
        }
    }

    /** Types into the shown input whose hint is this text, as the user does. */
    public static void type(View root, String hint, String text) {
        List<View> found = new ArrayList<>();
        withHint(root, hint, found);
        if (found.isEmpty()) throw new AssertionError("no input hints " + hint);
        ((TextView) found.get(0)).setText(text);
        idle();
    }

    private static void withHint(View root, String hint, List<View> out) {
        if (root.getVisibility() != View.VISIBLE) return;
        if (root instanceof android.widget.EditText && hint.equals(String.valueOf(((TextView) root).getHint()))) out.add(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) withHint(((ViewGroup) root).getChildAt(i), hint, out);
        }
    }

    /** The view under root showing exactly this text. */
    public static View withText(View root, String text) {
        // Unlike the search behind click, this one ignores visibility and content descriptions. It
        // returns the first match in depth-first order, or null.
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
