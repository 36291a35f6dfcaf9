/*
 * Pairs a set of carrier codes with a map from string key to SetOrderRequestItem; both collections
 * are mutable and unsynchronized.
 */
package belmevo.app.tracking.state;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import belmevo.app.core.buyer.network.model.SetOrderRequestItem;

public class CarrierIndex {
    public final Set<String> carrierCodes = new HashSet<>();

    public final Map<String, SetOrderRequestItem> carrierInfo = new HashMap<>();
}
