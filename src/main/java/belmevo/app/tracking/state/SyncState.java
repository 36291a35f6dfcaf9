/*
 * Pairs an int version with a TrackingBundle reference, both fixed at construction.
 */
package belmevo.app.tracking.state;

public class SyncState {
    private final int version;
    private final TrackingBundle bundle;

    public SyncState(int version, TrackingBundle bundle) {
        this.version = version;
        this.bundle = bundle;
    }
}
