/*
 * Immutable pair of an int version and a TrackingBundle, with getters for both; the bundle's
 * public sets can still be changed.
 */
package belmevo.app.tracking.state;

public class VersionedData {
    private final int version;
    private final TrackingBundle bundle;

    public VersionedData(int version, TrackingBundle bundle) {
        this.version = version;
        this.bundle = bundle;
    }

    public TrackingBundle getBundle() {
        return bundle;
    }

    public int getVersion() {
        return version;
    }
}
