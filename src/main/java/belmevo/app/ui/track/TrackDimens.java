package belmevo.app.ui.track;

/**
 * Dimension resource ids of this module (R.dimen).
 */

public final class TrackDimens {
    // Used by the track pages.
    public final static int cornerRadius = R.dimen.cornerRadius;
    public final static int dividerHeight = R.dimen.dividerHeight;
    public final static int dividerSize = R.dimen.dividerSize;
    public final static int divider_height = R.dimen.divider_height;
    public final static int iconCornerRadius = R.dimen.iconCornerRadius;
    public final static int iconFontSize = R.dimen.iconFontSize;
    public final static int iconOffset = R.dimen.iconOffset;
    public final static int iconPadding = R.dimen.iconPadding;
    public final static int iconRadius = R.dimen.iconRadius;
    public final static int iconTextSize = R.dimen.iconTextSize;
    public final static int listSpacing = R.dimen.listSpacing;
    public final static int margin_8 = R.dimen.margin_8;
    public final static int spaceHeight = R.dimen.spaceHeight;

    public final static int appBarIconSize = R.dimen.appBarIconSize;
    public final static int iconSize = R.dimen.iconSize;
    public final static int statusIconInset = R.dimen.statusIconInset;
    public final static int statusIconSize = R.dimen.statusIconSize;

    private TrackDimens() {
    }
}
