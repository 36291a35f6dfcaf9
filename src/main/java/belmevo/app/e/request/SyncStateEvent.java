package belmevo.app.e.request;

/**
 * Posted by UserSessionManager when the session changes: a sign-in, a sign-out, or a sign-out
 * forced by an expired token. States are user roles, -1 for a guest (4 is a signed-in buyer).
 */
public class SyncStateEvent {
    private final int previousState;
    private final int currentState;
    /**
     * Passed in by the poster, not worked out from the two states, so it can be true with equal
     * roles.
     */
    private final boolean stateChanged;
    /**
     * 1 for an ordinary change, 2 when the token expired.
     */
    private final int by;

    public SyncStateEvent(int previousState, int currentState, boolean stateChanged, int by) {
        this.previousState = previousState;
        this.currentState = currentState;
        this.stateChanged = stateChanged;
        this.by = by;
    }

    public int getPreviousState() {
        return previousState;
    }

    public int getCurrentState() {
        return currentState;
    }

    /**
     * The state the session is in now; -1 when signed out.
     */
    public int getStatus() {
        // Same value as getCurrentState().
        return currentState;
    }

    /**
     * True when the user (or the role) is another one than before.
     */
    public boolean isStateChanged() {
        return stateChanged;
    }

    /**
     * True when a signed-in buyer (role 4) has newly taken the session, so the account's numbers
     * must be synced.
     */
    public boolean isSyncNeeded() {
        // Reads stateChanged, not previousState, so a switch from one buyer account to another (4
        // to 4) still needs a sync.
        return currentState == 4 && stateChanged;
    }

    @Override
    public String toString() {
        return "SyncStateEvent{previousState=" + previousState + ", currentState=" + currentState
                + ", stateChanged=" + stateChanged + ", by=" + by + '}';
    }
}
