package belmevo.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import belmevo.stubserver.StubServer;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Not a test: a "main" for the app under Robolectric. Its name matches none of surefire's
 * default test patterns, so it runs only when asked:  mvn -q test -Dtest=LaunchApp
 * It does the host's part as Android does (the stand-in server first, then the manifest's providers, see
 * {@link #startServer()} and {@link #beforeTheLauncher()}), finds the MAIN/LAUNCHER activity in the manifest,
 * starts it and prints the visible views, then starts and prints each screen the app opens in turn, and last
 * the country the app stored from its start-up call.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {
    /**
     * The Application whose manifest providers were last created. Robolectric gives each test a
     * new Application, so an identity check against it creates the providers once per test.
     */
    private static Application providersCreatedFor;

    /**
     * The app calls its servers while its Application is being created: the stand-in server (stubs/server)
     * answers from before that. Tests that need the start-up answers call this from a @BeforeClass too.
     */
    @BeforeClass
    public static void startServer() {
        StubServer.ensureStarted();
    }

    /**
     * The host's part once the Application exists, before the launcher starts (tests share it): puts the
     * stand-in's hostname verifier back in front of the one Robolectric set for this test (so the tracking
     * API answers from the first query on), and creates every {@code <provider>} the merged manifest declares,
     * once per Application, as Android does at process start and Robolectric does not.
     */
    public static void beforeTheLauncher() {
        StubServer.ensureStarted();
        Application app = RuntimeEnvironment.getApplication();
        // A second call in the same test returns here, so no provider is created twice. A later
        // test's new Application fails the check and gets its own providers.
        if (providersCreatedFor == app) return;
        providersCreatedFor = app;
        try {
            ProviderInfo[] providers = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
            // providers is null when the manifest declares none; the loop then runs over an empty
            // array.
            for (ProviderInfo provider : providers == null ? new ProviderInfo[0] : providers) {
                // create(provider) passes the manifest's ProviderInfo, so the provider gets the
                // authority it declares. A class that is not a ContentProvider fails in asSubclass
                // with a ClassCastException, which is not caught below.
                Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            // Rethrown unchecked so tests and @BeforeClass methods can call this without declaring
            // the checked exceptions.
            throw new IllegalStateException("the manifest's providers could not be created: " + e, e);
        }
    }

    @Test
    public void launch() throws Exception {
        beforeTheLauncher();
        android.content.Context ctx = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(ctx.getPackageName());
        List<ResolveInfo> found = ctx.getPackageManager().queryIntentActivities(main, 0);
        // If several activities answer MAIN/LAUNCHER, the first one the package manager returns is
        // used.
        String name = found.isEmpty() ? null : found.get(0).activityInfo.name;
        if (name == null) throw new AssertionError("no launcher activity in the manifest");
        Class<?> found2;
        try {
            // A launcher class missing from the build ends the run with a message, not a failure.
            found2 = Class.forName(name);
        } catch (ClassNotFoundException e) {
            System.out.println("launcher " + name + " is not built yet (see tools/excluded/ and the README)");
            return;
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) found2;
        // The launcher intent is passed on, so the activity sees the intent a home screen would
        // send.
        Activity a = Robolectric.buildActivity(cls, main).setup().get();
        print(ctx, name, a);
        // The screens the launcher opens in turn (the splash hands over after its delay), each printed
        // in the order it was started.
        for (int round = 0; round < 3; round++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            List<Intent> started = new ArrayList<>();
            // Each call removes the intent it returns, so this loop empties the queue.
            for (Intent next; (next = shadowOf((Application) ctx).getNextStartedActivity()) != null; ) {
                started.add(0, next); // the shadow hands out the most recent first
            }
            if (started.isEmpty()) break;
            for (Intent next : started) {
                // An intent that no manifest activity takes is reported and skipped, and the
                // rounds go on.
                ResolveInfo target = ctx.getPackageManager().resolveActivity(next, 0);
                if (target == null) {
                    System.out.println("nothing in the manifest takes " + next);
                    continue;
                }
                @SuppressWarnings("unchecked")
                Class<? extends Activity> nextClass = (Class<? extends Activity>) Class.forName(target.activityInfo.name);
                print(ctx, target.activityInfo.name, Robolectric.buildActivity(nextClass, next).setup().get());
            }
        }
        // the answer to the start-up call (/home/getcountry) comes in on a network thread; the app keeps it in
        // its settings ("appConfig"), which give the locale's country while nothing is stored
        android.content.SharedPreferences settings = ctx.getSharedPreferences("appConfig", android.content.Context.MODE_PRIVATE);
        // Polls for at most 500 × 10 ms, about 5 seconds of real time. Each idle() runs whatever
        // the network thread posted to the main looper.
        for (int i = 0; i < 500 && !settings.contains("SHARE_PREFERENCES_ISO_COUNTRY"); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println(settings.contains("SHARE_PREFERENCES_ISO_COUNTRY")
                ? "stored country=" + settings.getString("SHARE_PREFERENCES_ISO_COUNTRY", null) + " (the server's answer to the start-up call)"
                : "no stored country: the start-up call was not answered");
    }

    private static void print(android.content.Context ctx, String name, Activity a) {
        // Runs pending main-looper work first, so posted layout and text changes show in the dump.
        shadowOf(Looper.getMainLooper()).idle();
        StringBuilder sb = new StringBuilder("application=" + ctx.getClass().getName() + " screen=" + name + "\n");
        dump(a.getWindow().getDecorView(), 0, sb);
        System.out.println(sb);
    }

    static void dump(View v, int depth, StringBuilder sb) {
        // Invisible and gone views are left out together with their whole subtree.
        if (v.getVisibility() != View.VISIBLE) return;
        sb.append("  ".repeat(depth)).append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            // getResourceEntryName throws for ids with no resource entry, such as generated ones;
            // the line then keeps only the class name.
            try { sb.append(" #").append(v.getResources().getResourceEntryName(v.getId())); } catch (Exception ignored) { }
        }
        if (v instanceof TextView) sb.append(" \"").append(((TextView) v).getText()).append('"');
        sb.append('\n');
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            // Each level of nesting adds two spaces of indent.
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), depth + 1, sb);
        }
    }
}
