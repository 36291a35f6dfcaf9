package belmevo.app.ui.track;

public final class TrackLayoutIds {
    public final static int layoutId = 2130903238;
    public final static int headerBackground = R.attr.headerBackground;

    private TrackLayoutIds() {
    }
}
