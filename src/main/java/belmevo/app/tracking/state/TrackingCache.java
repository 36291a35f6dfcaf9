/*
 * Caches tracking state. Its pages, bundle and carrier index start null because the constructor
 * creates none of them, while the alias map and queued-number set start empty.
 */
package belmevo.app.tracking.state;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class TrackingCache {

    public PageState pages;

    public PageState archivedPages;

    public PageState failedPages;

    public TrackingBundle bundle;

    public CarrierIndex carrierIndex;

    public HashMap<String, String> aliases = new HashMap<>();

    public final Set<String> queuedNumbers = new HashSet<>();

    public TrackingCache() {
    }
}
