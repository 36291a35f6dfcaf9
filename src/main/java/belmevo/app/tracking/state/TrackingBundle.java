/*
 * Groups tracking records into active and archived TrackingDALModel sets, plus string sets for
 * pending numbers, carriers, statuses and ids. The first three fields can be reassigned, while the
 * last three can only be mutated.
 */
package belmevo.app.tracking.state;

import java.util.HashSet;
import java.util.Set;

import belmevo.app.trackingdal.TrackingDALModel;

public class TrackingBundle {
    public Set<TrackingDALModel> activeTrackings = new HashSet<>();
    public Set<TrackingDALModel> archivedTrackings = new HashSet<>();
    public Set<String> pendingNumbers = new HashSet<>();
    public final Set<String> carriers = new HashSet<>();
    public final Set<String> statuses = new HashSet<>();
    public final Set<String> ids = new HashSet<>();
}
