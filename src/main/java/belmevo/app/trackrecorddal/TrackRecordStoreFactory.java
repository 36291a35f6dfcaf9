/*
 * Supplies TrackRecordStore instances to an injection framework through javax.inject.Provider,
 * taking the Context from another provider each time.
 */
package belmevo.app.trackrecorddal;

import android.content.Context;

public final class TrackRecordStoreFactory implements javax.inject.Provider<TrackRecordStore> {
    private final javax.inject.Provider<Context> contextProvider;

    public TrackRecordStoreFactory(javax.inject.Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

 public static TrackRecordStoreFactory create(javax.inject.Provider<Context> contextProvider) {
        return new TrackRecordStoreFactory(contextProvider);
    }

    public static TrackRecordStore newTrackRecordStore(Context context) {
        return new TrackRecordStore(context);
    }

    @Override
    public TrackRecordStore get() {
        // Builds a new store on every call and does not cache it, so each get opens the database
        // again and reloads all records.
        return newTrackRecordStore(contextProvider.get());
    }

}
