package belmevo.app.trackrecorddal;

import android.content.Context;

/**
 * Provider that builds a new store on each get() call; it does not cache one instance.
 */
public final class TrackRecordStoreFactory implements e.a.a {
    private final e.a.a<Context> contextProvider;

    public TrackRecordStoreFactory(e.a.a<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

 public static TrackRecordStoreFactory create(e.a.a<Context> contextProvider) {
        return new TrackRecordStoreFactory(contextProvider);
    }

    /**
     * Always uses the single-argument constructor, so the default database name and a fresh
     * EventBus apply.
     */
    public static TrackRecordStore newTrackRecordStore(Context context) {
        return new TrackRecordStore(context);
    }

    @Override
    public TrackRecordStore get() {
        return newTrackRecordStore(contextProvider.get());
    }

}
