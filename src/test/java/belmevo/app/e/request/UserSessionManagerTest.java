package belmevo.app.e.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import belmevo.app.fundamental.NetworkCommunication.NetworkConfig;
import belmevo.app.fundamental.NetworkCommunication.cookie.CookieManagerHelper;
import belmevo.app.fundamental.contextutil.AppContext2;
import belmevo.app.network.api.request.ApiResponse;
import belmevo.stubserver.AccountServer;
import belmevo.stubserver.StubServer;

/**
 * Sign-up, sign-in and the session, through the account layer against the stand-in user server.
 */
@RunWith(RobolectricTestRunner.class)
public class UserSessionManagerTest {
    private AccountServer users;
    private UserPreferences preferences;
    private ApiRequestFactory api;
    private UserRequestQueue queue;
    private NetworkConfig network;
    private final List<SyncStateEvent> events = new ArrayList<>();

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        AppContext2.init(app, "1.0", 1, null);
        CookieManagerHelper.init(app);
        users = StubServer.ensureStarted().accounts();
        preferences = new UserPreferences(app.getSharedPreferences("appConfig", Context.MODE_PRIVATE));
        api = new ApiRequestFactory(preferences, new UserModuleConfiguration());
        network = new NetworkConfig();
        queue = new UserRequestQueue(app, network);
    }

    /** A session manager as the app builds one at start. */
    private UserSessionManager start() {
        UserSessionManager session = new UserSessionManager(new DeviceInfoUpdater(queue, api),
                new UserManager(queue, api, preferences), network);
        session.registerSubscriber(this);
        return session;
    }

    public void onEventMainThread(SyncStateEvent event) {
        events.add(event);
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private <T> ApiResponse<T> send(List<ApiResponse<T>> answers, belmevo.app.network.api.request.JsonRequest<T> request) throws InterruptedException {
        queue.send(request);
        await(() -> !answers.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        return answers.get(0);
    }

    private void signUp(String mail, String password) throws InterruptedException {
        List<ApiResponse<java.util.Map>> code = new ArrayList<>();
        assertEquals(0, send(code, api.createRegisterRequest(mail, "", false, false, code::add, null)).getCode());
        List<ApiResponse<UserModel>> signedUp = new ArrayList<>();
        assertEquals(0, send(signedUp, api.createUserProfileRequest(mail, users.code(mail), password, password, signedUp::add, null)).getCode());
    }

    private int signIn(String mail, String password) throws InterruptedException {
        List<ApiResponse<Object>> answer = new ArrayList<>();
        return send(answer, api.createLoginRequest(mail, password, "", answer::add, null)).getCode();
    }

    @Test
    public void signUpSignsInAndSignInNeedsTheRightPassword() throws Exception {
        UserSessionManager session = start();
        signUp("new.user@example.com", "secret12");
        assertEquals("new.user@example.com", session.getCurrentUser().getEmail());
        assertTrue(session.hasSpecialRole());
        assertEquals(4, events.get(events.size() - 1).getCurrentState());

        session.logout();
        assertTrue(signIn("new.user@example.com", "wrong-one") != 0);
        assertNull(session.getCurrentUser());

        assertEquals(0, signIn("new.user@example.com", "secret12"));
        assertEquals("new.user@example.com", session.getCurrentUser().getEmail());
        assertTrue(events.get(events.size() - 1).isSyncNeeded());
    }

    @Test
    public void sessionOutlivesARestartAndEndsOnSignOutOrWhenTheServerDropsIt() throws Exception {
        start();
        signUp("kept@example.com", "secret12");

        // a restart restores the stored user, and the server still knows the session
        network = new NetworkConfig();
        queue = new UserRequestQueue(RuntimeEnvironment.getApplication(), network);
        UserSessionManager session = start();
        assertEquals("kept@example.com", session.getCurrentUser().getEmail());
        List<ApiResponse<UserModel>> user = new ArrayList<>();
        assertEquals(0, send(user, api.createAccountInfoRequest(user::add, null)).getCode());

        session.logout();
        assertNull(session.getCurrentUser());
        assertEquals(-1, events.get(events.size() - 1).getStatus());
        List<ApiResponse<UserModel>> after = new ArrayList<>();
        assertEquals(-6, send(after, api.createAccountInfoRequest(after::add, null)).getCode());

        // a session the server ends (expired token) signs the user out on the next call
        assertEquals(0, signIn("kept@example.com", "secret12"));
        assertTrue(session.hasSpecialRole());
        users.endSessions("kept@example.com");
        List<ApiResponse<UserModel>> expired = new ArrayList<>();
        send(expired, api.createAccountInfoRequest(expired::add, null));
        assertFalse(session.hasSpecialRole());
    }
}
