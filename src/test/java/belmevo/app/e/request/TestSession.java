/*
 * Builds the app's account layer on the Robolectric application, pointed at the StubServer account
 * server, for tests to drive. The constructor initialises the app context and cookies, then the
 * preferences and the request factory, then the network through restart. start builds a session
 * manager on the current queue. send queues a request and waits for its answer with await, which
 * sleeps and idles the main looper until a condition holds or about ten seconds pass; signUp and
 * signIn are built on send.
 */
package belmevo.app.e.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

import belmevo.app.fundamental.NetworkCommunication.NetworkConfig;
import belmevo.app.fundamental.NetworkCommunication.cookie.CookieManagerHelper;
import belmevo.app.fundamental.contextutil.AppContext2;
import belmevo.app.network.api.request.ApiResponse;
import belmevo.app.network.api.request.JsonRequest;
import belmevo.stubserver.AccountServer;
import belmevo.stubserver.StubServer;

/** Test support: the account layer as the app builds it, talking to the stand-in user server. */
public final class TestSession {
    public final Application app = RuntimeEnvironment.getApplication();
    public final AccountServer users;
    public final UserPreferences preferences;
    public final ApiRequestFactory api;
    public NetworkConfig network;
    public UserRequestQueue queue;

    public TestSession() {
        // The app context and the cookie helper are set up before anything here builds or sends
        // requests.
        AppContext2.init(app, "1.0", 1, null);
        CookieManagerHelper.init(app);
        users = StubServer.ensureStarted().accounts();
        // Preferences live in the appConfig shared preferences, which restart leaves alone, so a
        // stored user is still there for the next session manager.
        preferences = new UserPreferences(app.getSharedPreferences("appConfig", Context.MODE_PRIVATE));
        api = new ApiRequestFactory(preferences, new UserModuleConfiguration());
        restart();
    }

    /** New network queues, as after a process start (preferences and cookies stay). */
    public void restart() {
        // restart replaces only the network config and the queue. A session manager made by start
        // before it keeps the old ones.
        network = new NetworkConfig();
        queue = new UserRequestQueue(app, network);
    }

    /** A session manager as the app builds one at start. */
    public UserSessionManager start() {
        return new UserSessionManager(new DeviceInfoUpdater(queue, api), new UserManager(queue, api, preferences), network);
    }

    public static void await(BooleanSupplier done) {
        // Up to 1000 rounds of a 10 ms sleep plus a main-looper idle, so about ten seconds pass
        // before the timeout assertion fails.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt fails the test rather than being swallowed and looping on.
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** Sends a request of the user API and waits for its answer. */
    public <T> ApiResponse<T> send(JsonRequest<T> request) {
        queue.send(request);
        await(() -> request.getLastResponse() != null);
        // One more idle runs the main-thread work posted with the answer, so listeners have
        // finished before the caller checks any state.
        shadowOf(Looper.getMainLooper()).idle();
        @SuppressWarnings("unchecked") ApiResponse<T> response = request.getLastResponse();
        return response;
    }

    public void signUp(String mail, String password) {
        assertEquals(0, send(api.createRegisterRequest(mail, "", false, false, r -> { }, null)).getCode());
        // The second call completes registration with the code the account server issued for this
        // mail; both calls must return 0.
        assertEquals(0, send(api.createUserProfileRequest(mail, users.code(mail), password, password, r -> { }, null)).getCode());
    }

    public int signIn(String mail, String password) {
        return send(api.createLoginRequest(mail, password, "", r -> { }, null)).getCode();
    }
}
