/*
 * Tests sign-up, sign-in, sign-out, restart and a server-side session end, through a
 * UserSessionManager built by TestSession. Each test subscribes itself, so onEventMainThread
 * collects every SyncStateEvent, and the assertions read the latest one. Each step sends requests
 * to the StubServer account server and checks both the response code and what the session manager
 * then reports.
 */
package belmevo.app.e.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Sign-up, sign-in and the session, through the account layer against the stand-in user server. */
@RunWith(RobolectricTestRunner.class)
public class UserSessionManagerTest {
    /**
     * Each test gets its own TestSession. The account server comes from StubServer.ensureStarted,
     * so each test signs up its own mail.
     */
    private final TestSession t = new TestSession();
    private final List<SyncStateEvent> events = new ArrayList<>();

    /**
     * registerSubscriber delivers the session's sync events to this method, and they are kept in
     * order.
     */
    public void onEventMainThread(SyncStateEvent event) {
        events.add(event);
    }

    private UserSessionManager start() {
        UserSessionManager session = t.start();
        session.registerSubscriber(this);
        return session;
    }

    @Test
    public void signUpSignsInAndSignInNeedsTheRightPassword() {
        UserSessionManager session = start();
        t.signUp("new.user@account-test.example", "secret12");
        assertEquals("new.user@account-test.example", session.getCurrentUser().getEmail());
        // A user who has just signed up reports hasSpecialRole as true.
        assertTrue(session.hasSpecialRole());

        session.logout();
        assertNotEquals(0, t.signIn("new.user@account-test.example", "wrong-one"));
        assertNull(session.getCurrentUser());

        assertEquals(0, t.signIn("new.user@account-test.example", "secret12"));
        assertEquals("new.user@account-test.example", session.getCurrentUser().getEmail());
        // The last event after a successful sign-in asks for a sync.
        assertTrue(events.get(events.size() - 1).isSyncNeeded());
    }

    @Test
    public void sessionOutlivesARestartAndEndsOnSignOutOrWhenTheServerDropsIt() {
        start();
        t.signUp("kept.session@account-test.example", "secret12");

        // a restart restores the stored user, and the server still knows the session
        t.restart();
        // The new manager takes the user from the preferences kept across restart. The kept cookie
        // lets the account call still answer 0.
        UserSessionManager session = start();
        assertEquals("kept.session@account-test.example", session.getCurrentUser().getEmail());
        assertEquals(0, t.send(t.api.createAccountInfoRequest(r -> { }, null)).getCode());

        session.logout();
        assertNull(session.getCurrentUser());
        // Logging out posts an event with status -1, and the server then answers -6 to the account
        // call.
        assertEquals(-1, events.get(events.size() - 1).getStatus());
        assertEquals(-6, t.send(t.api.createAccountInfoRequest(r -> { }, null)).getCode());

        // a session the server ends (expired token) signs the user out on the next call
        assertEquals(0, t.signIn("kept.session@account-test.example", "secret12"));
        assertTrue(session.hasSpecialRole());
        // endSessions drops this account's sessions on the server only. The manager learns of it
        // from the next response, and hasSpecialRole turns false.
        t.users.endSessions("kept.session@account-test.example");
        t.send(t.api.createAccountInfoRequest(r -> { }, null));
        assertFalse(session.hasSpecialRole());
    }
}
