package belmevo.app.donate;

import belmevo.app.ui.track.preferences.TrackPreferences;

/**
 * Whether the donate banner of the track list is shown: state 1 while donating is enabled in the
 * track preferences, 0 once the banner has been dismissed.
 */
public class DonateStore {
    private final TrackPreferences preferences;

    public DonateStore(TrackPreferences preferences) {
        this.preferences = preferences;
    }

    /**
     * Reads the preference on every call, so a dismiss is seen by the next call at once.
     */
    public int getState() {
        return preferences.isDonateEnabled() ? 1 : 0;
    }

    /**
     * The banner stays away on later launches too.
     */
    public void dismiss() {
        preferences.setDonateEnabled(false);
    }
}
