package belmevo.app.ui.track;

public final class TrackLayoutIds {
    public final static int layoutId = 2130903238;

    private TrackLayoutIds() {
    }
}
