package belmevo.app.ui.track;

public final class TrackIds {
    public final static int id = R.id.button;
    public final static int footerInteger = R.integer.footerInteger;

    private TrackIds() {
    }
}
