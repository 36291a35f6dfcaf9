/*
 * Declares the state a track page exposes: a cached track result, an observable tracking model, a
 * cached string map of extra information, and a navigation event.
 */
package belmevo.app.ui.track.preview.ext;

import androidx.databinding.ObservableField;

import java.util.Map;

import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.model.TrackResult;
import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.uikit.utils.CacheField;
import belmevo.app.uikit.utils.navigation.NavigationEvent;

public interface TrackPageState {
    CacheField<TrackResult> getTrackCache();
    /**
     * Data binding's ObservableField notifies its registered callbacks when set() changes the held
     * value.
     */
    ObservableField<TrackingDALModel> getTrackingModel();
    CacheField<Map<String, String>> getExtraInfo();
    NavigationEvent getNavigationEvent();
}
