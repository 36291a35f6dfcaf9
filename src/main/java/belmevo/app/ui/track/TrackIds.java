package belmevo.app.ui.track;

public final class TrackIds {
    public final static int id = R.id.button;

    private TrackIds() {
    }
}
