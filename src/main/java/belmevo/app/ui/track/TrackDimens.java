package belmevo.app.ui.track;

/**
 * Dimension resource ids of this module (R.dimen).
 */

public final class TrackDimens {
    public final static int appBarIconSize = R.dimen.appBarIconSize;
    public final static int iconSize = R.dimen.iconSize;
    public final static int statusIconInset = R.dimen.statusIconInset;
    public final static int statusIconSize = R.dimen.statusIconSize;

    private TrackDimens() {
    }
}
