/*
 * Holds TrackInfo by string key plus sets of numbers and failed numbers; the references are final,
 * so callers clear these collections rather than replace them.
 */
package belmevo.app.tracking.state;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import belmevo.app.core.buyer.network.model.TrackInfo;

public class PageState {
    public final Map<String, TrackInfo> carrierDetails = new HashMap<>();

    public final Set<String> numbers = new HashSet<>();

    public final Set<String> failedNumbers = new HashSet<>();
}
